/*
 * A Pageable that selects rows by raw offset and limit instead of by page number, so repository
 * queries can read an arbitrary window of rows. For example, offset 40 with limit 20 reads rows 40
 * to 59. Page navigation methods throw, and no sort is carried.
 */
package org.renbebex.jpa;

import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;

public class OffsetPageRequest implements Pageable
{

   private int offset;
   private int limit;

   public OffsetPageRequest(int offset, int limit)
   {
      this.offset = offset;
      this.limit = limit;
   }

   @Override
   public int getPageNumber()
   {
      throw new IllegalArgumentException("Pages are not supported!");
   }

   @Override
   public int getPageSize()
   {
      // The limit doubles as the page size, which is the value Spring Data uses as the maximum
      // number of rows.
      return limit;
   }

   @Override
   public int getOffset()
   {
      return offset;
   }

   @Override
   public Sort getSort()
   {
      // Returns no sort, so this request adds no ordering of its own to the query.
      return null;
   }

   @Override
   public Pageable next()
   {
      throw new IllegalArgumentException("Pages are not supported!");
   }

   @Override
   public Pageable previousOrFirst()
   {
      throw new IllegalArgumentException("Pages are not supported!");
   }

   @Override
   public Pageable first()
   {
      throw new IllegalArgumentException("Pages are not supported!");
   }

   @Override
   public boolean hasPrevious()
   {
      return false;
   }
}
