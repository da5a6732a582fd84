package de.ixrolix.botanik.renbebex.types.shoppingcard;

import de.ixrolix.botanik.renbebex.types.SelectionCriterion;

/**
 * Selects the samples located at least as precisely as the given number of meters.
 */
public class ByGeographicPrecisionCriterion implements SelectionCriterion
{
   private final int precisionInMeter;

   public ByGeographicPrecisionCriterion(int precisionInMeter)
   {
      this.precisionInMeter = precisionInMeter;
   }

   public int getPrecisionInMeter()
   {
      return precisionInMeter;
   }
}
