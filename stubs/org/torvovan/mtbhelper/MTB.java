/*
 * Stand-in for the map-sheet helper library that no package registry serves: a small working
 * replacement holding only what this project calls.
 */
package org.torvovan.mtbhelper;

/**
 * A map sheet (MTB) code such as "4711", or "4711/2" for one of its quadrants.
 */
public class MTB
{
   private final String mtb;

   MTB(String mtb)
   {
      this.mtb = mtb;
   }

   public String getMtb()
   {
      return mtb;
   }

   @Override
   public boolean equals(Object obj)
   {
      return obj instanceof MTB && mtb.equals(((MTB) obj).mtb);
   }

   @Override
   public int hashCode()
   {
      return mtb.hashCode();
   }

   @Override
   public String toString()
   {
      return mtb;
   }
}
