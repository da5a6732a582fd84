package de.ixrolix.botanik.renbebex.types;

/**
 * The cover code of an occurrence in the scale named by scaleCode, and the percentage range the
 * code stands for.
 */
public class Coverage
{
   private String code;
   private String percentage;
   private String scaleCode;
   private Float min;
   private Float max;

   public String getCode()
   {
      return code;
   }

   public void setCode(String code)
   {
      this.code = code;
   }

   public String getPercentage()
   {
      return percentage;
   }

   public void setPercentage(String percentage)
   {
      this.percentage = percentage;
   }

   public String getScaleCode()
   {
      return scaleCode;
   }

   public void setScaleCode(String scaleCode)
   {
      this.scaleCode = scaleCode;
   }

   public Float getMin()
   {
      return min;
   }

   public void setMin(Float min)
   {
      this.min = min;
   }

   public Float getMax()
   {
      return max;
   }

   public void setMax(Float max)
   {
      this.max = max;
   }
}
