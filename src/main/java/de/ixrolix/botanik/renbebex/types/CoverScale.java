/*
 * A mutable cover scale: its id is fixed at construction, while the code, names and publication
 * have setters. Its values live in a list that is created with the scale.
 */
package de.ixrolix.botanik.renbebex.types;

import java.util.ArrayList;
import java.util.List;

/**
 * A scale of cover codes, each with the percentage range it stands for.
 */
public class CoverScale
{
   /**
    * Has no setter, so it stays 0 unless it is given to the three-argument constructor.
    */
   private int id;
   private String code;
   private String scaleName;
   private String scaleNameShort;
   private Publication publication;
   /**
    * Final, and the getter returns this list itself, so values are added by changing the returned
    * list; there is no setter.
    */
   private final List<CoverScaleValue> coverScaleValues = new ArrayList<>();

   public CoverScale()
   {
   }

   /**
    * Sets only id, code and name; the short name and publication stay null until set.
    */
   public CoverScale(int id, String code, String scaleName)
   {
      this.id = id;
      this.code = code;
      this.scaleName = scaleName;
   }

   public int getId()
   {
      return id;
   }

   public String getCode()
   {
      return code;
   }

   public void setCode(String code)
   {
      this.code = code;
   }

   public String getScaleName()
   {
      return scaleName;
   }

   public void setScaleName(String scaleName)
   {
      this.scaleName = scaleName;
   }

   public String getScaleNameShort()
   {
      return scaleNameShort;
   }

   public void setScaleNameShort(String scaleNameShort)
   {
      this.scaleNameShort = scaleNameShort;
   }

   public Publication getPublication()
   {
      return publication;
   }

   public void setPublication(Publication publication)
   {
      this.publication = publication;
   }

   public List<CoverScaleValue> getCoverScaleValues()
   {
      return coverScaleValues;
   }
}
