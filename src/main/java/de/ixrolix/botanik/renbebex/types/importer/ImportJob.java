package de.ixrolix.botanik.renbebex.types.importer;

import de.ixrolix.botanik.renbebex.types.User;

import java.time.LocalDateTime;
import java.util.List;
import java.util.UUID;

/**
 * The state of an import: how far it got, and which samples it skipped because they existed.
 */
public class ImportJob
{
   /**
    * A sample that was skipped, with the title of its survey.
    */
   public static class ExistingSampleEntry
   {
      private final UUID uuid;
      private final String surveyName;

      public ExistingSampleEntry(UUID uuid, String surveyName)
      {
         this.uuid = uuid;
         this.surveyName = surveyName;
      }

      public UUID getUuid()
      {
         return uuid;
      }

      public String getSurveyName()
      {
         return surveyName;
      }
   }

   private final UUID uuid;
   private final float progress;
   private final List<ExistingSampleEntry> existingSamples;
   private final User starter;
   private final String surveyName;
   private final LocalDateTime created;

   public ImportJob(UUID uuid, float progress, List<ExistingSampleEntry> existingSamples,
         User starter, String surveyName, LocalDateTime created)
   {
      this.uuid = uuid;
      this.progress = progress;
      this.existingSamples = existingSamples;
      this.starter = starter;
      this.surveyName = surveyName;
      this.created = created;
   }

   public UUID getUuid()
   {
      return uuid;
   }

   /**
    * The share of samples handled, from 0 to 1.
    */
   public float getProgress()
   {
      return progress;
   }

   public List<ExistingSampleEntry> getExistingSamples()
   {
      return existingSamples;
   }

   public User getStarter()
   {
      return starter;
   }

   public String getSurveyName()
   {
      return surveyName;
   }

   public LocalDateTime getCreated()
   {
      return created;
   }
}
