/*
 * Immutable snapshot of one survey's sample figures. Every field is final and set once by the
 * single constructor, and the getters only return them. NO_STATS is a shared instance with zero
 * counts, null dates and empty collections. It is built with TreeMap for the two SortedMap
 * parameters because Collections.emptyMap does not return a SortedMap. Collections are stored and
 * returned by reference and never copied, so whatever a caller passes in, or changes later, is
 * what every reader of the instance sees.
 */
package de.ixrolix.botanik.renbebex.types;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.torvovan.mtbhelper.MTB;

/**
 * Figures on the samples of one survey.
 */
public class SurveyStatistic
{
   /**
    * Stands for a survey that has no statistic yet.
    */
   public static final SurveyStatistic NO_STATS = new SurveyStatistic(0, 0, 0, 0, null, null,
         null, Collections.emptyList(), Collections.emptyMap(), new TreeMap<>(),
         Collections.emptyMap(), new TreeMap<>(), Collections.emptyList(),
         Collections.emptyList());

   /**
    * How often a taxon occurs in the survey.
    */
   public static class MostUsedTaxa
   {
      /**
       * Both fields are public and not final, so any holder of the list from getMostUsedTaxa can
       * change an entry in place.
       */
      public int amount;
      public int taxonMeaningId;

      public MostUsedTaxa(int amount, int taxonMeaningId)
      {
         this.amount = amount;
         this.taxonMeaningId = taxonMeaningId;
      }
   }

   private final int surveyId;
   private final int sampleCount;
   private final int occurrenceCount;
   private final int distinctTaxa;
   /**
    * Null in NO_STATS, as is latestSample and updatedOn, so callers that format these dates must
    * handle null.
    */
   private final LocalDate earliestSample;
   private final LocalDate latestSample;
   private final LocalDateTime updatedOn;
   private final List<MostUsedTaxa> mostUsedTaxa;
   private final Map<MTB, Integer> coverage;
   /**
    * Being a SortedMap, its keys iterate in ascending order: keys put in as 3, 1, 2 come out as 1,
    * 2, 3.
    */
   private final SortedMap<Integer, Integer> samplesPerDecade;
   /**
    * In NO_STATS this map is empty, so a lookup there returns null rather than 0.
    */
   private final Map<SurveyHeader.Availability, Integer> samplesPerAvailability;
   private final SortedMap<Integer, Integer> samplesPerCoverage;
   private final List<Range> samplesPerPrecision;
   private final List<Range> samplesPerElevation;

   /**
    * Takes every value as given, without null checks or copies; NO_STATS shows that the dates and
    * updatedOn may be null.
    */
   public SurveyStatistic(int surveyId, int sampleCount, int occurrenceCount, int distinctTaxa,
         LocalDate earliestSample, LocalDate latestSample, LocalDateTime updatedOn,
         List<MostUsedTaxa> mostUsedTaxa, Map<MTB, Integer> coverage,
         SortedMap<Integer, Integer> samplesPerDecade,
         Map<SurveyHeader.Availability, Integer> samplesPerAvailability,
         SortedMap<Integer, Integer> samplesPerCoverage, List<Range> samplesPerPrecision,
         List<Range> samplesPerElevation)
   {
      this.surveyId = surveyId;
      this.sampleCount = sampleCount;
      this.occurrenceCount = occurrenceCount;
      this.distinctTaxa = distinctTaxa;
      this.earliestSample = earliestSample;
      this.latestSample = latestSample;
      this.updatedOn = updatedOn;
      this.mostUsedTaxa = mostUsedTaxa;
      this.coverage = coverage;
      this.samplesPerDecade = samplesPerDecade;
      this.samplesPerAvailability = samplesPerAvailability;
      this.samplesPerCoverage = samplesPerCoverage;
      this.samplesPerPrecision = samplesPerPrecision;
      this.samplesPerElevation = samplesPerElevation;
   }

   public int getSurveyId()
   {
      return surveyId;
   }

   public int getSampleCount()
   {
      return sampleCount;
   }

   public int getOccurrenceCount()
   {
      return occurrenceCount;
   }

   public int getDistinctTaxa()
   {
      return distinctTaxa;
   }

   public LocalDate getEarliestSample()
   {
      return earliestSample;
   }

   public LocalDate getLatestSample()
   {
      return latestSample;
   }

   public LocalDateTime getUpdatedOn()
   {
      return updatedOn;
   }

   public List<MostUsedTaxa> getMostUsedTaxa()
   {
      return mostUsedTaxa;
   }

   /**
    * The number of samples per map sheet.
    */
   public Map<MTB, Integer> getCoverage()
   {
      return coverage;
   }

   public SortedMap<Integer, Integer> getSamplesPerDecade()
   {
      return samplesPerDecade;
   }

   public Map<SurveyHeader.Availability, Integer> getSamplesPerAvailability()
   {
      return samplesPerAvailability;
   }

   public SortedMap<Integer, Integer> getSamplesPerCoverage()
   {
      return samplesPerCoverage;
   }

   public List<Range> getSamplesPerPrecision()
   {
      return samplesPerPrecision;
   }

   public List<Range> getSamplesPerElevation()
   {
      return samplesPerElevation;
   }
}
