/*
 * Exercises the cover-value step of CoverageControllerImpl directly, without a Spring context.
 * Each test builds samples whose occurrences carry a cover code and an optional percentage. It
 * passes them to process together with a one-entry list of scales. It then checks the returned
 * list, which holds the rejected samples, and the min and max written into each coverage.
 */
package org.renbebex.jpa.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.ixrolix.botanik.renbebex.types.CoverScale;
import de.ixrolix.botanik.renbebex.types.CoverScaleValue;
import de.ixrolix.botanik.renbebex.types.Coverage;
import de.ixrolix.botanik.renbebex.types.Occurrence;
import de.ixrolix.botanik.renbebex.types.Sample;
import de.ixrolix.botanik.renbebex.types.Survey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class CoverageControllerImplProcessTest {

   private final CoverageControllerImpl controller = new CoverageControllerImpl();

   private final CoverScale braunBlanquet = braunBlanquet();

   /**
    * Builds two values for scale code "01": code "r" spans 0 to 1 and code "2" spans 5 to 25. The
    * tests read back exactly these bounds.
    */
   private static CoverScale braunBlanquet() {
      CoverScale scale = new CoverScale(1, "01", "Braun-Blanquet");
      scale.getCoverScaleValues().add(new CoverScaleValue(1L, 0f, 1f, 0.5f, scale, "r"));
      scale.getCoverScaleValues().add(new CoverScaleValue(2L, 5f, 25f, 15f, scale, "2"));
      return scale;
   }

   /**
    * The arguments after the scale name come in pairs of cover code and percentage, so an odd
    * count fails at index i + 1. Every occurrence gets the sample's own scale code.
    */
   private static Sample sample(String scaleCode, String scaleName, String... codesAndPercentages) {
      Sample sample = new Sample();
      sample.setSurvey(new Survey());
      sample.setCoverScale(new CoverScale(0, scaleCode, scaleName));
      for (int i = 0; i < codesAndPercentages.length; i += 2) {
         Occurrence occurrence = new Occurrence();
         occurrence.getCoverage().setScaleCode(scaleCode);
         occurrence.getCoverage().setCode(codesAndPercentages[i]);
         occurrence.getCoverage().setPercentage(codesAndPercentages[i + 1]);
         sample.getOccurrences().add(occurrence);
      }
      return sample;
   }

   private static Coverage coverage(Sample sample, int index) {
      return sample.getOccurrences().get(index).getCoverage();
   }

   @Test
   public void knownScaleSetsMinAndMax() {
      // The sample's scale name is in lower case, unlike the registered "Braun-Blanquet", yet the
      // sample is still expected to match and get its bounds.
      Sample sample = sample("01", "braun-blanquet", "2", null, "r", null);

      List<Sample> rejected = controller.process(Collections.singletonList(sample), Collections.singletonList(braunBlanquet));

      assertTrue(rejected.isEmpty());
      assertEquals(5f, coverage(sample, 0).getMin(), 0f);
      assertEquals(25f, coverage(sample, 0).getMax(), 0f);
      assertEquals(0f, coverage(sample, 1).getMin(), 0f);
      assertEquals(1f, coverage(sample, 1).getMax(), 0f);
   }

   @Test
   public void unknownCoverCodeReturnsTheSample() {
      Sample good = sample("01", "Braun-Blanquet", "2", null);
      // The single unknown code "9" rejects the whole sample. Even its valid first coverage "2" is
      // left without a min, while the good sample is still filled in.
      Sample bad = sample("01", "Braun-Blanquet", "2", null, "9", null);

      List<Sample> rejected = controller.process(Arrays.asList(good, bad), Collections.singletonList(braunBlanquet));

      assertEquals(Collections.singletonList(bad), rejected);
      assertNull(coverage(bad, 0).getMin());
      assertEquals(5f, coverage(good, 0).getMin(), 0f);
   }

   @Test
   public void percentageCodesGetAGeneratedScale() {
      // Code "77" is not in the scale list, yet each pair is expected to get bounds. For example,
      // "25" gives 25 to 25, "x" with "3" gives 0.1 to 100, and "r" gives 0 to 0.
      Sample sample = sample("77", "Prozent", "25", "25", "x", "3", "r", "r");

      List<Sample> rejected = controller.process(Collections.singletonList(sample), Collections.singletonList(braunBlanquet));

      assertTrue(rejected.isEmpty());
      assertEquals(25f, coverage(sample, 0).getMin(), 0f);
      assertEquals(25f, coverage(sample, 0).getMax(), 0f);
      assertEquals(0.1f, coverage(sample, 1).getMin(), 0f);
      assertEquals(100f, coverage(sample, 1).getMax(), 0f);
      assertEquals(0f, coverage(sample, 2).getMin(), 0f);
      assertEquals(0f, coverage(sample, 2).getMax(), 0f);
   }

   @Test
   public void unknownScaleReturnsItsSamples() {
      // This has the same shape as the percentage case but uses code "66" and another name. Here
      // the sample is expected back as rejected, with its coverage untouched.
      Sample sample = sample("66", "Unbekannt", "3", "5");

      List<Sample> rejected = controller.process(Collections.singletonList(sample), Collections.singletonList(braunBlanquet));

      assertEquals(Collections.singletonList(sample), rejected);
      assertNull(coverage(sample, 0).getMin());
   }
}
