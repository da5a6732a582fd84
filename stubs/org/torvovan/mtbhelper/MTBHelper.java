/*
 * Stand-in for the map-sheet helper library that no package registry serves: a small working
 * replacement holding only what this project calls.
 */
package org.torvovan.mtbhelper;

public class MTBHelper
{
   /**
    * Reads a four digit map sheet code, optionally followed by "/" and quadrant digits 1 to 4.
    *
    * @throws IllegalArgumentException
    *            for anything else
    */
   public static MTB toMTB(String mtb)
   {
      if (mtb == null || !mtb.trim().matches("\\d{4}(/[1-4]+)?"))
      {
         throw new IllegalArgumentException("Not a MTB: " + mtb);
      }
      return new MTB(mtb.trim());
   }
}
