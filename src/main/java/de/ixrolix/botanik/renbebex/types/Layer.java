/*
 * A mutable record of a layer's numeric code, name and abbreviation; the layer model looks layers
 * up by the abbreviation.
 */
package de.ixrolix.botanik.renbebex.types;

/**
 * A vegetation layer, such as the tree or the herb layer.
 */
public class Layer
{
   /**
    * Boxed, so null means no code has been set.
    */
   private Integer code;
   private String name;
   private String abbreviation;

   public Integer getCode()
   {
      return code;
   }

   public void setCode(Integer code)
   {
      this.code = code;
   }

   public String getName()
   {
      return name;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public String getAbbreviation()
   {
      return abbreviation;
   }

   public void setAbbreviation(String abbreviation)
   {
      this.abbreviation = abbreviation;
   }
}
