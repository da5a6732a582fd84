/*
 * Round-trips survey statistics through StatisticsController in a Spring test context and compares
 * them field by field. The statistic helper fills every part with fixed values and takes only the
 * survey id, sample count and most-used taxa as arguments. Taxa and ranges are compared as
 * strings. Tests also cover a statistic saved twice for one survey, a single taxon row deleted
 * behind the controller, and lookups for surveys that have no statistic.
 */
package org.renbebex.jpa.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import de.ixrolix.botanik.renbebex.types.Range;
import de.ixrolix.botanik.renbebex.types.SurveyHeader;
import de.ixrolix.botanik.renbebex.types.SurveyStatistic;
import de.ixrolix.botanik.renbebex.types.SurveyStatistic.MostUsedTaxa;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.renbebex.jpa.TestConfiguration;
import org.renbebex.jpa.entites.stats.SurveyTaxa;
import org.renbebex.jpa.repositories.SurveyStatisticsRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;
import org.torvovan.mtbhelper.MTB;
import org.torvovan.mtbhelper.MTBHelper;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = TestConfiguration.class)
public class StatisticsControllerTest {

   @Autowired
   private StatisticsController statisticsController;

   @Autowired
   private SurveyStatisticsRepository surveyStatisticsRepository;

   @Autowired
   private PlatformTransactionManager transactionManager;

   @PersistenceContext
   private EntityManager entityManager;

   @Before
   public void clean() {
      surveyStatisticsRepository.deleteAll();
   }

   /**
    * Fixed parts are 40 occurrences, 12 distinct taxa, two map sheets counted 3 and 1, the decades
    * 1980 and 1990, one FREE availability entry, one coverage class, two precision ranges and one
    * elevation range.
    */
   private static SurveyStatistic statistic(int surveyId, int sampleCount, MostUsedTaxa... taxa) {
      Map<MTB, Integer> coverage = new HashMap<>();
      coverage.put(MTBHelper.toMTB("4711"), 3);
      coverage.put(MTBHelper.toMTB("4712/2"), 1);
      SortedMap<Integer, Integer> perDecade = new TreeMap<>();
      perDecade.put(1980, 1);
      perDecade.put(1990, 3);
      SortedMap<Integer, Integer> perCoverage = new TreeMap<>();
      perCoverage.put(25, 4);
      return new SurveyStatistic(surveyId, sampleCount, 40, 12, LocalDate.of(1985, 5, 1), LocalDate.of(1999, 7, 2),
            LocalDateTime.of(2026, 12, 1, 8, 30), Arrays.asList(taxa), coverage, perDecade,
            Collections.singletonMap(SurveyHeader.Availability.FREE, 4), perCoverage,
            Arrays.asList(new Range(0, 10, 3), new Range(10, 100, 1)), Collections.singletonList(new Range(100, 200, 4)));
   }

   private static Set<String> taxa(SurveyStatistic statistic) {
      // Each taxon becomes "meaning id x amount". For example, new MostUsedTaxa(8, 102) reads
      // "102x8", so the first constructor argument is the amount.
      return statistic.getMostUsedTaxa().stream().map(taxon -> taxon.taxonMeaningId + "x" + taxon.amount).collect(Collectors.toSet());
   }

   private static List<String> ranges(List<Range> ranges) {
      // Ranges are compared through toPersistenceString, keeping list order.
      return ranges.stream().map(Range::toPersistenceString).collect(Collectors.toList());
   }

   @Test
   public void loadGivesTheSavedStatisticBack() {
      SurveyStatistic saved = statistic(7, 4, new MostUsedTaxa(5, 100), new MostUsedTaxa(3, 101));
      // Adds the sheets 4700 to 4739, so the round trip is checked on a coverage map far larger
      // than the two helper entries.
      for (int sheet = 4700; sheet < 4740; sheet++) {
         saved.getCoverage().put(MTBHelper.toMTB(String.valueOf(sheet)), 1);
      }
      statisticsController.saveOrUpdate(saved);

      SurveyStatistic loaded = statisticsController.load(7);

      assertEquals(7, loaded.getSurveyId());
      assertEquals(4, loaded.getSampleCount());
      assertEquals(40, loaded.getOccurrenceCount());
      assertEquals(12, loaded.getDistinctTaxa());
      assertEquals(saved.getEarliestSample(), loaded.getEarliestSample());
      assertEquals(saved.getLatestSample(), loaded.getLatestSample());
      assertEquals(saved.getUpdatedOn(), loaded.getUpdatedOn());
      assertEquals(taxa(saved), taxa(loaded));
      assertEquals(saved.getCoverage(), loaded.getCoverage());
      assertEquals(saved.getSamplesPerDecade(), loaded.getSamplesPerDecade());
      assertEquals(saved.getSamplesPerAvailability(), loaded.getSamplesPerAvailability());
      assertEquals(saved.getSamplesPerCoverage(), loaded.getSamplesPerCoverage());
      assertEquals(ranges(saved.getSamplesPerPrecision()), ranges(loaded.getSamplesPerPrecision()));
      assertEquals(ranges(saved.getSamplesPerElevation()), ranges(loaded.getSamplesPerElevation()));
   }

   @Test
   public void secondSaveReplacesTheFirst() {
      statisticsController.saveOrUpdate(statistic(7, 4, new MostUsedTaxa(5, 100), new MostUsedTaxa(3, 101)));
      // Both saves use survey id 7. The second must replace the first, leaving one row with sample
      // count 9 and only taxon "102x8", with none of the earlier taxa.
      statisticsController.saveOrUpdate(statistic(7, 9, new MostUsedTaxa(8, 102)));

      SurveyStatistic loaded = statisticsController.load(7);

      assertEquals(9, loaded.getSampleCount());
      assertEquals(Collections.singleton("102x8"), taxa(loaded));
      assertEquals(1, surveyStatisticsRepository.count());
   }

   @Test
   public void removingOneTaxonKeepsTheStatistic() {
      statisticsController.saveOrUpdate(statistic(7, 4, new MostUsedTaxa(5, 100), new MostUsedTaxa(3, 101)));

      // EntityManager.remove needs an active transaction, so the delete runs in its own
      // TransactionTemplate. getSingleResult throws unless exactly one taxon row has meaning id
      // 100.
      new TransactionTemplate(transactionManager).execute(status -> {
         entityManager.remove(entityManager.createQuery("select t from SurveyTaxa t where t.taxonMeaningId = 100",
               SurveyTaxa.class).getSingleResult());
         return null;
      });

      // The statistic must still load, now holding only the remaining taxon 101 with amount 3.
      assertEquals(Collections.singleton("101x3"), taxa(statisticsController.load(7)));
   }

   @Test
   public void findsStoredStatistics() {
      statisticsController.saveOrUpdate(statistic(7, 4));
      statisticsController.saveOrUpdate(statistic(8, 5));
      statisticsController.saveOrUpdate(statistic(9, 6));

      // A survey with no stored statistic yields the shared NO_STATS instance, not null.
      assertSame(SurveyStatistic.NO_STATS, statisticsController.load(10));
      // findAll skips the missing id 10. The ids are sorted before comparing because the result
      // order is not asserted.
      List<SurveyStatistic> found = statisticsController.findAll(Arrays.asList(7, 9, 10));
      assertEquals(Arrays.asList(7, 9), found.stream().map(SurveyStatistic::getSurveyId).sorted().collect(Collectors.toList()));
   }
}
