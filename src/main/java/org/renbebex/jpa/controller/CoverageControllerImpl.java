/*
 * Resolves cover scales for imported samples, sets min and max cover values on their occurrences,
 * and maps cover scales between the domain types and the JPA entities held by the repository.
 * process groups samples by the code of their cover scale and matches each group against the given
 * scales by code and name. A matched group has every occurrence code checked and then gets min and
 * max copied from the scale. An unmatched group either gets a scale built from its percentage
 * codes, or, unless its code is 98, is returned as a failure. findAll, get, saveOrUpdate and
 * delete read and write CoverageScale rows, mapping values in both directions, and
 * getNextAvailableCode probes the repository for an unused numeric code.
 */
package org.renbebex.jpa.controller;

import de.ixrolix.botanik.renbebex.model.CoverageModel;
import de.ixrolix.botanik.renbebex.model.QuarasekModel;
import de.ixrolix.botanik.renbebex.types.CoverScale;
import de.ixrolix.botanik.renbebex.types.CoverScaleValue;
import de.ixrolix.botanik.renbebex.types.Occurrence;
import de.ixrolix.botanik.renbebex.types.Sample;
import de.ixrolix.botanik.renbebex.types.importer.ScaleError;
import de.ixrolix.botanik.renbebex.types.importer.UnknownCoverCodeError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.renbebex.jpa.entites.CoverageScale;
import org.renbebex.jpa.entites.CoverageScaleValue;
import org.renbebex.jpa.repositories.CoverageScaleRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * JPA implementation of the coverage model
 */
public class CoverageControllerImpl implements CoverageModel
{

   @Autowired
   private CoverageScaleRepository coverageScaleRepository;

   /**
    * First code tried by getNextAvailableCode; that method never returns a code below it.
    */
   private static int OPEN_CODE = 50;

   @Autowired
   private QuarasekModel quarasekModel;

   private static Logger LOGGER = Logger.getLogger(CoverageControllerImpl.class);

   /**
    * Process coverage values: validate all cover scale codes. Set default
    * cover scale values if no scale was given (0-1-100%, or percentage scale).
    * Return all samples which could not been processed.
    *
    * @param samples
    *           list of samples to be processed
    * @param coverScales
    *           list of scales used for processing
    * @return samples where cover scale codes are unknown by the model
    */
   public List<Sample> process(List<Sample> samples,
         List<CoverScale> coverScales)
   {
      return addCoverScaleValues(samples, coverScales);
   }

   /**
    * Set min and max values for all covers of all samples
    *
    * @param samples
    *           samples to be processed
    * @param coverScales
    *           scales used for the lookup
    * @return samples which could not be assigned to a known scale
    */
   protected List<Sample> addCoverScaleValues(List<Sample> samples,
         List<CoverScale> coverScales)
   {
      // Collects samples from rejected groups and rejected single samples; accepted samples stay
      // out of it, and samples of a 98 group are neither updated nor added here.
      List<Sample> samplesWithoutCoverScale = new ArrayList<Sample>();
      // One entry per distinct scale code. When samples share a code but name different scales,
      // the last sample's name wins, so only that name is used for the lookup.
      Map<String, String> codeNameMap = createCodeNameMap(samples);

      for (Entry<String, String> entry : codeNameMap.entrySet())
      {
         CoverScale scale = getByCodeAndScaleName(coverScales, entry.getKey(),
               entry.getValue());
         // Never empty: the key was taken from at least one of these samples, and the same exact
         // comparison selects them again, so the get(0) in processPercentage always finds a
         // sample.
         List<Sample> samplesByCoverScale = getSamplesByCoverScale(samples,
               entry.getKey());

         if (scale == null)
         {
            processPercentage(samplesWithoutCoverScale, entry,
                  samplesByCoverScale);
         }
         else
         {
            processKnownScales(samplesWithoutCoverScale, entry, scale,
                  samplesByCoverScale);
         }
      }

      return samplesWithoutCoverScale;
   }

   /**
    * Returns the first given scale whose code and scale name both match, ignoring case, or null
    * when none does, which sends the group down the percentage path.
    */
   private CoverScale getByCodeAndScaleName(List<CoverScale> coverScales,
         String code, String name)
   {
      for (CoverScale coverScale : coverScales)
      {
         if (StringUtils.equalsIgnoreCase(coverScale.getCode(), code)
               && StringUtils.equalsIgnoreCase(coverScale.getScaleName(), name))
         {
            return coverScale;
         }
      }
      return null;
   }

   private boolean codeExists(List<CoverScaleValue> coverScaleValues,
         String code)
   {
      return (getScaleValueByCode(coverScaleValues, code) != null);
   }

   /**
    * Linear search by exact, case-sensitive code returning the first match or null, so codeExists
    * and setMinMaxValues treat a missing code alike.
    */
   private CoverScaleValue getScaleValueByCode(
         List<CoverScaleValue> coverageScaleValues, String code)
   {
      for (CoverScaleValue value : coverageScaleValues)
      {
         if (StringUtils.equals(code, value.getCode()))
         {
            return value;
         }
      }
      return null;
   }

   /**
    * Check if the existing scale contains all cover scales from the sample
    *
    * @param scale
    * @param coverageCodes
    * @param surveyTitle
    * @return list of errors - empty if all covers are defined in the scale
    */
   private List<ScaleError> validateCoverCodes(CoverScale scale,
         Set<String> coverageCodes, String surveyTitle)
   {
      // Each unknown code adds its own UnknownCoverCodeError with scale code, cover code and
      // survey title, so a sample with two unknown codes gives two errors.
      List<ScaleError> errors = new ArrayList<ScaleError>();
      for (String code : coverageCodes)
      {
         if (!codeExists(scale.getCoverScaleValues(), code))
         {
            LOGGER.error("Unknown coverCode:" + scale.getCode() + " - " + code);
            errors.add(
                  new UnknownCoverCodeError(scale.getCode(), code, surveyTitle));
         }
      }
      return errors;
   }

   private List<Sample> getSamplesByCoverScale(List<Sample> samples,
         String scaleCode)
   {
      List<Sample> samplesByCoverScale = new ArrayList<Sample>();
      for (Sample sample : samples)
      {
         // Exact comparison here, unlike the case-insensitive scale lookup, so grouping follows
         // the code string exactly as each sample holds it.
         if (StringUtils.equals(scaleCode, sample.getCoverScale().getCode()))
         {
            samplesByCoverScale.add(sample);
         }
      }
      return samplesByCoverScale;
   }

   /**
    * Look for every cover value of the entries (occurrences) in the sample and
    * set min max on them
    *
    * @param samples
    * @param scale
    *           where min max should be looked up
    */
   public void setMinMaxValues(List<Sample> samples, CoverScale scale)
   {
      for (Sample sample : samples)
      {
         for (Occurrence occurrence : sample.getOccurrences())
         {
            // Occurrences whose code the scale lacks keep whatever min and max they already had.
            CoverScaleValue value = getScaleValueByCode(
                  scale.getCoverScaleValues(), occurrence.getCoverage().getCode());
            if (value != null)
            {
               occurrence.getCoverage().setMin(value.getMin());
               occurrence.getCoverage().setMax(value.getMax());
            }
         }
      }
   }

   /**
    * Setup min,max for a generic percentage scale - 0 to 100
    *
    * @param samples
    */
   public void setMinMaxTo0to100(List<Sample> samples)
   {
      for (Sample sample : samples)
      {
         for (Occurrence occurrence : sample.getOccurrences())
         {
            // Every occurrence gets the full range, whatever its cover code.
            occurrence.getCoverage().setMin(0f);
            occurrence.getCoverage().setMax(100f);
         }
      }
   }

   private Set<String> collectCoverageCodes(Sample sample)
   {
      Set<String> codes = new HashSet<String>();
      for (Occurrence occurrence : sample.getOccurrences())
      {
         codes.add(occurrence.getCoverage().getCode());
      }
      return codes;
   }

   private Map<String, String> createCodeNameMap(List<Sample> samples)
   {
      Map<String, String> codeNameMap = new HashMap<String, String>();
      for (Sample sample : samples)
      {
         codeNameMap.put(sample.getCoverScale().getCode(),
               sample.getCoverScale().getScaleName());
      }
      return codeNameMap;
   }

   private void processKnownScales(List<Sample> samplesWithoutCoverScale,
         Entry<String, String> entry, CoverScale scale,
         List<Sample> samplesByCoverScale)
   {
      // An explicit iterator lets rejected samples be removed from the group while looping.
      for (Iterator<Sample> sampleIt = samplesByCoverScale.iterator(); sampleIt
            .hasNext();)
      {
         Sample sample = sampleIt.next();

         // A sample without occurrences is only logged; it stays in the group, and setMinMaxValues
         // finds nothing to set on it.
         if (sample.getOccurrences().isEmpty())
         {
            LOGGER.error("Sample does not contain any occurrences:" + sample.getUuid()
                  + ", " + sample.getSurvey().getTitle());
            continue;
         }
         // Only the first occurrence's scale code decides whether the sample is validated. A
         // sample whose first occurrence names another scale skips validation yet still gets min
         // and max for any codes this scale knows.
         if (StringUtils.equals(
               sample.getOccurrences().get(0).getCoverage().getScaleCode(),
               entry.getKey()))
         {
            List<ScaleError> sampleErrors = validateCoverCodes(scale,
                  collectCoverageCodes(sample), sample.getSurvey().getTitle());
            if (!sampleErrors.isEmpty())
            {
               LOGGER.error("Skip Sample: scaleCode="
                     + sample.getOccurrences().get(0).getCoverage().getScaleCode() + ", coverCode="
                     + entry.getKey());
               // A single unknown code rejects the whole sample, and removing it from the group
               // keeps setMinMaxValues from touching it.
               sampleIt.remove();
               samplesWithoutCoverScale.add(sample);
            }
         }
      }
      // Runs once for the group after validation, so only samples still in the list get min and
      // max.
      setMinMaxValues(samplesByCoverScale, scale);
   }

   private void processPercentage(List<Sample> samplesWithoutCoverScale,
         Entry<String, String> entry, List<Sample> samplesByCoverScale)
   {
      // A group whose codes are all literal percentages gets a scale generated from those codes;
      // for example, codes 5 and 25 give values with min, max and mean of 5 and of 25.
      if (isPercentageScale(samplesByCoverScale))
      {
         setMinMaxValues(samplesByCoverScale,
               generatePercentageCoverScale(samplesByCoverScale));
      }
      else
      {
         // A 98 group is not reported but also gets no min or max; every other unmatched group is
         // returned whole.
         if (!"98".equals(samplesByCoverScale.get(0).getCoverScale().getCode()))
         {
            LOGGER.error("Unknown scale:" + entry.getKey() + " - " + entry.getValue());
            samplesWithoutCoverScale.addAll(samplesByCoverScale);
         }
      }
   }

   protected boolean isPercentageScale(
         Collection<? extends Sample> samplesByCoverScale)
   {
      // Starts true, so an empty group or samples without occurrences count as percentage data.
      boolean percentage = true;
      for (Sample sample : samplesByCoverScale)
      {
         for (Occurrence occurrence : sample.getOccurrences())
         {
            // An occurrence fits when its code equals its percentage text (code 5 with percentage
            // 5) or its code is exactly lowercase x. The first misfit, such as code r with
            // percentage 1, stops both loops.
            if (!StringUtils.equals(occurrence.getCoverage().getCode(),
                  occurrence.getCoverage().getPercentage())
                  && !StringUtils.equals("x", occurrence.getCoverage().getCode()))
            {

               percentage = false;
               break;
            }
         }
         if (!percentage)
         {
            break;
         }
      }
      return percentage;
   }

   /**
    * Blank text gives 0.0 after one log line. Unparsable text logs the parse error, then falls
    * through to the second message and also returns 0.0.
    */
   private float toFloat(String percentage)
   {
      if (StringUtils.isNotBlank(percentage))
      {
         try
         {
            return Float.parseFloat(percentage);
         }
         catch (NumberFormatException e)
         {
            LOGGER.error("Error parsing float from percentage scale:" + percentage, e);
         }
      }
      LOGGER.error("No percentage value given:" + percentage);
      return 0.0f;
   }

   protected CoverScale generatePercentageCoverScale(List<Sample> samples)
   {
      CoverScale scale = new CoverScale();
      // A set, so each distinct code yields one scale value however many occurrences use it.
      Set<String> codes = new HashSet<String>();
      for (Sample sample : samples)
      {
         for (Occurrence occurrence : sample.getOccurrences())
         {
            codes.add(occurrence.getCoverage().getCode());
         }
      }
      for (String code : codes)
      {
         // Matching ignores case here. x maps to min 0.1, max 100 and mean 1, r maps to 0 for all
         // three, and any other code maps to its number for all three, so 25 becomes 25/25/25 and
         // a non-number becomes 0/0/0.
         if (StringUtils.equalsIgnoreCase("x", code))
         {
            scale.getCoverScaleValues()
                  .add(
                        new CoverScaleValue(null, 0.1f, 100.0f, 1.0f, scale, code));
         }
         else
         {
            if (StringUtils.equalsIgnoreCase("r", code))
            {
               scale.getCoverScaleValues()
                     .add(
                           new CoverScaleValue(null, 0.0f, 0.0f, 0.0f, scale, code));
            }
            else
            {
               scale.getCoverScaleValues()
                     .add(new CoverScaleValue(null, toFloat(code), toFloat(code),
                           toFloat(code), scale, code));
            }

         }
      }

      return scale;
   }

   @SuppressWarnings("javadoc")
   @Transactional
   @Override
   public List<CoverScale> findAll()
   {
      // Each row is mapped with its values, and its publication is fetched through quarasekModel,
      // one lookup per scale.
      List<CoverScale> coverScales = new ArrayList<CoverScale>();
      for (CoverageScale dbScale : coverageScaleRepository.findAll())
      {
         coverScales.add(map(dbScale));
      }
      return coverScales;
   }

   private CoverScale map(CoverageScale dbScale)
   {
      // The entity id is cast to int for the domain type, keeping only its low 32 bits.
      CoverScale scale = new CoverScale((int) dbScale.getId(), dbScale.getCode(),
            dbScale.getScaleName());
      scale.setScaleNameShort(dbScale.getScaleNameShort());
      scale.setPublication(quarasekModel.findByCiteId(dbScale.getCiteId()));
      // Values are built with this scale as their parent, so each value refers back to the scale
      // it is added to.
      scale.getCoverScaleValues()
            .addAll(map(dbScale.getCoverageScaleValues(), scale));
      return scale;
   }

   private Collection<? extends CoverScaleValue> map(
         List<CoverageScaleValue> coverageScaleValues, CoverScale scale)
   {
      List<CoverScaleValue> values = new ArrayList<CoverScaleValue>();
      for (CoverageScaleValue dbValue : coverageScaleValues)
      {
         values.add(map(dbValue, scale));
      }
      return values;
   }

   private CoverScaleValue map(CoverageScaleValue dbValue, CoverScale scale)
   {
      // Converts the stored min, max and mean to float and keeps the entity id, which the reverse
      // mapping copies back on save.
      return new CoverScaleValue(dbValue.getId(),
            dbValue.getMin().floatValue(), dbValue.getMax().floatValue(),
            dbValue.getMean().floatValue(), scale, dbValue.getCode());
   }

   @SuppressWarnings("javadoc")
   @Transactional
   @Override
   public CoverScale get(long id)
   {
      return map(coverageScaleRepository.findOne(id));
   }

   @SuppressWarnings("javadoc")
   @Transactional
   @Override
   public CoverScale get(String code)
   {
      // Code 00 has no database row. Each call builds a scale with id 0 and 100 values, one per
      // whole percent from 1 to 100, each built from the number as text plus that number three
      // times.
      if ("00".equals(code))
      {
         CoverScale coverScale = new CoverScale(0, code, "Percentage");
         for (int percent = 1; percent <= 100; percent++)
         {

            coverScale.getCoverScaleValues()
                  .add(new CoverScaleValue("" + percent, percent, percent,
                        percent, coverScale));
         }
         return coverScale;
      }
      else if ("98".equals(code))
      {
         // Code 98 also has no database row: id 0 and no cover values, so setMinMaxValues with it
         // sets nothing.
         return new CoverScale(0, code, "Z\u00e4hldaten");
      }
      else
      {
         // the code is not unique, the first match is used
         return map(coverageScaleRepository.findByCode(code).get(0));
      }
   }

   @SuppressWarnings("javadoc")
   @Transactional
   @Override
   public void saveOrUpdate(CoverScale coverScale)
   {
      // Builds a fresh entity carrying the domain id and value ids; the repository's save then
      // inserts it or updates the row with that id.
      coverageScaleRepository.save(map(coverScale));
   }

   private CoverageScale map(CoverScale coverScale)
   {
      CoverageScale scale = new CoverageScale(coverScale.getId(),
            coverScale.getScaleName());
      scale.setCode(coverScale.getCode());
      scale.setScaleNameShort(coverScale.getScaleNameShort());
      // A scale without a publication is stored with a null cite id.
      scale.setCiteId(coverScale.getPublication() != null
            ? coverScale.getPublication().getCiteId()
            : null);
      // Values are mapped with the new entity as parent, so each stored value refers to this
      // scale.
      scale.setCoverageScaleValues(
            map(coverScale.getCoverScaleValues(), scale));
      return scale;
   }

   private List<CoverageScaleValue> map(List<CoverScaleValue> coverScaleValues,
         CoverageScale scale)
   {
      List<CoverageScaleValue> values = new ArrayList<CoverageScaleValue>();
      for (CoverScaleValue value : coverScaleValues)
      {
         CoverageScaleValue coverageScaleValue = new CoverageScaleValue(
               value.getMin().floatValue(), value.getMax().floatValue(),
               value.getMean().floatValue(), scale, value.getCode());

         // Copies the value id so stored values are matched by id; values built with a null id, as
         // in generated percentage scales, carry no id.
         coverageScaleValue.setId(value.getId());
         values.add(coverageScaleValue);
      }
      return values;
   }

   @SuppressWarnings("javadoc")
   @Override
   public void delete(CoverScale coverScale)
   {
      // The int domain id is widened to Long for the lookup, and the entity the repository returns
      // is what gets deleted.
      coverageScaleRepository.delete(coverageScaleRepository.findOne(Long.valueOf(coverScale.getId())));
   }


   @Override
   public String getNextAvailableCode()
   {
      // Probes upward one code at a time with one repository query each; with 50 and 51 taken the
      // result is "52".
      int code = OPEN_CODE;
      while (coverageScaleRepository.getByCode(String.valueOf(code)) != null)
      {
         code++;
      }

      return String.valueOf(code);
   }
}
