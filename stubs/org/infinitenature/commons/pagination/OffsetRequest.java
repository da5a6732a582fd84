/*
 * Stand-in for the pagination library that no package registry serves: a small working
 * replacement holding only what this project calls.
 */
package org.infinitenature.commons.pagination;

/**
 * Asks for count results, starting after the first offset ones.
 */
public class OffsetRequest
{
   private final int offset;
   private final int count;

   public OffsetRequest(int offset, int count)
   {
      this.offset = offset;
      this.count = count;
   }

   public int getOffset()
   {
      return offset;
   }

   public int getCount()
   {
      return count;
   }
}
