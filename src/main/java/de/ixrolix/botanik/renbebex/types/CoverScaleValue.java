/*
 * An immutable scale value. The constructor that takes the code first leaves the id null, as for a
 * value that is not yet stored.
 */
package de.ixrolix.botanik.renbebex.types;

/**
 * One code of a cover scale with the minimum, maximum and mean percentage it stands for.
 */
public class CoverScaleValue
{
   private final Long id;
   private final String code;
   private final float min;
   private final float max;
   private final float mean;
   private final CoverScale coverScale;

   /**
    * Takes the code last; the other constructor takes it first and forwards here with a null id.
    */
   public CoverScaleValue(Long id, float min, float max, float mean, CoverScale coverScale,
         String code)
   {
      this.id = id;
      this.min = min;
      this.max = max;
      this.mean = mean;
      this.coverScale = coverScale;
      this.code = code;
   }

   public CoverScaleValue(String code, float min, float max, float mean, CoverScale coverScale)
   {
      this(null, min, max, mean, coverScale, code);
   }

   public Long getId()
   {
      return id;
   }

   public String getCode()
   {
      return code;
   }

   /**
    * The primitive floats are boxed on return, so these getters never return null.
    */
   public Float getMin()
   {
      return min;
   }

   public Float getMax()
   {
      return max;
   }

   public Float getMean()
   {
      return mean;
   }
}
