package de.ixrolix.botanik.renbebex.types.importer;

/**
 * A problem with the cover scale of imported data.
 */
public abstract class ScaleError
{
   private final String scaleCode;

   protected ScaleError(String scaleCode)
   {
      this.scaleCode = scaleCode;
   }

   public String getScaleCode()
   {
      return scaleCode;
   }
}
