/*
 * Checks the stored side of CoverageControllerImpl in a Spring test context. It covers saving and
 * updating scales with their values, lookup by code and by id, listing, deletion, the built-in
 * scales and the next free code. Every test starts from an empty scale repository. The publication
 * model is stubbed so that the cite id "Braun-Blanquet 1964" resolves to this test's own
 * Publication instance.
 */
package org.renbebex.jpa.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.when;

import de.ixrolix.botanik.renbebex.model.QuarasekModel;
import de.ixrolix.botanik.renbebex.types.CoverScale;
import de.ixrolix.botanik.renbebex.types.CoverScaleValue;
import de.ixrolix.botanik.renbebex.types.Publication;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.renbebex.jpa.TestConfiguration;
import org.renbebex.jpa.repositories.CoverageScaleRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = TestConfiguration.class)
public class CoverageControllerImplTest {

   @Autowired
   private CoverageControllerImpl coverageController;

   @Autowired
   private CoverageScaleRepository coverageScaleRepository;

   @Autowired
   private QuarasekModel quarasekModel;

   /**
    * Holds one Publication instance per test. findsScalesWithTheirPublication expects this very
    * object back, and the stub in clean is what returns it.
    */
   private final Publication publication = new Publication();

   @Before
   public void clean() {
      coverageScaleRepository.deleteAll();
      publication.setCiteId("Braun-Blanquet 1964");
      // Stubbing with when works here because the context supplies QuarasekModel as a Mockito
      // mock.
      when(quarasekModel.findByCiteId("Braun-Blanquet 1964")).thenReturn(publication);
   }

   /**
    * Saves a scale with three values and reads it back by its code, so callers get the stored form
    * with its generated id.
    */
   private CoverScale saveScale(String code) {
      CoverScale scale = new CoverScale(0, code, "Braun-Blanquet");
      scale.setScaleNameShort("BB");
      scale.setPublication(publication);
      scale.getCoverScaleValues().add(new CoverScaleValue("r", 0f, 1f, 0.5f, scale));
      scale.getCoverScaleValues().add(new CoverScaleValue("+", 0f, 1f, 0.5f, scale));
      scale.getCoverScaleValues().add(new CoverScaleValue("1", 1f, 5f, 3f, scale));
      coverageController.saveOrUpdate(scale);
      return coverageController.get(code);
   }

   /**
    * Collectors.toMap throws IllegalStateException on a duplicate code, so this also fails if a
    * scale ends up with two values for one code.
    */
   private static Map<String, Float> maxByCode(CoverScale scale) {
      return scale.getCoverScaleValues().stream().collect(Collectors.toMap(CoverScaleValue::getCode, CoverScaleValue::getMax));
   }

   @Test
   public void savesAndUpdatesAScaleWithItsValues() {
      CoverScale stored = saveScale("01");
      assertEquals(3, stored.getCoverScaleValues().size());
      assertEquals("BB", stored.getScaleNameShort());

      List<CoverScaleValue> values = stored.getCoverScaleValues();
      CoverScaleValue one = values.stream().filter(value -> "1".equals(value.getCode())).findFirst().get();
      // Drops "+" and the old "1" value, then adds a replacement that carries the old id, with max
      // raised from 5 to 10. After saving, the test expects 2 values, the new max and the kept id,
      // which means the value was updated in place. findAll must still return a single scale.
      values.removeIf(value -> "+".equals(value.getCode()) || value == one);
      values.add(new CoverScaleValue(one.getId(), 1f, 10f, 5f, stored, "1"));
      coverageController.saveOrUpdate(stored);

      CoverScale updated = coverageController.get(stored.getId());
      assertEquals(2, updated.getCoverScaleValues().size());
      assertEquals(10f, maxByCode(updated).get("1"), 0f);
      assertEquals(one.getId(), updated.getCoverScaleValues().stream().filter(value -> "1".equals(value.getCode())).findFirst().get().getId());
      assertEquals(1, coverageController.findAll().size());
   }

   @Test
   public void findsScalesWithTheirPublication() {
      CoverScale stored = saveScale("01");

      List<CoverScale> all = coverageController.findAll();

      assertEquals(1, all.size());
      assertSame(publication, all.get(0).getPublication());
      assertEquals("Braun-Blanquet", coverageController.get(stored.getId()).getScaleName());
      assertEquals(stored.getId(), coverageController.get("01").getId());
   }

   @Test
   public void buildsThePercentageAndCountScales() {
      // Nothing was saved here, yet code "00" is expected to have 100 values, the first coded "1"
      // and the last ending at 100. Code "98" is expected to have none.
      CoverScale percentage = coverageController.get("00");
      assertEquals(100, percentage.getCoverScaleValues().size());
      assertEquals("1", percentage.getCoverScaleValues().get(0).getCode());
      assertEquals(100f, percentage.getCoverScaleValues().get(99).getMax(), 0f);

      assertTrue(coverageController.get("98").getCoverScaleValues().isEmpty());
   }

   @Test
   public void deletesAScale() {
      CoverScale stored = saveScale("01");

      coverageController.delete(stored);

      assertTrue(coverageController.findAll().isEmpty());
      // The id is an int while findOne takes the repository's Long key, hence the cast. findOne
      // returns null once the row is gone.
      assertNull(coverageScaleRepository.findOne((long) stored.getId()));
   }

   @Test
   public void nextAvailableCodeCountsUpFromFifty() {
      // With no stored scale, the next code is "50". Storing "50" moves it to "51".
      assertEquals("50", coverageController.getNextAvailableCode());
      saveScale("50");
      assertEquals("51", coverageController.getNextAvailableCode());
   }
}
