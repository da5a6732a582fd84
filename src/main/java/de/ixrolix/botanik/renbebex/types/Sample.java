/*
 * A mutable sample identified by UUID and tied to its survey and cover scale; its occurrence list
 * is final and filled through the getter.
 */
package de.ixrolix.botanik.renbebex.types;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A vegetation sample (relevé) with the cover scale its occurrences are recorded in.
 */
public class Sample
{
   private UUID uuid;
   private Survey survey;
   private CoverScale coverScale;
   /**
    * There is no setter: callers add occurrences to the list the getter returns.
    */
   private final List<Occurrence> occurrences = new ArrayList<>();

   public UUID getUuid()
   {
      return uuid;
   }

   public void setUuid(UUID uuid)
   {
      this.uuid = uuid;
   }

   public Survey getSurvey()
   {
      return survey;
   }

   public void setSurvey(Survey survey)
   {
      this.survey = survey;
   }

   public CoverScale getCoverScale()
   {
      return coverScale;
   }

   public void setCoverScale(CoverScale coverScale)
   {
      this.coverScale = coverScale;
   }

   public List<Occurrence> getOccurrences()
   {
      return occurrences;
   }
}
