/*
 * Checks the read side of VegetationLayerControllerImpl: layers written directly as
 * VegetationLayer entities come back as Layer values, either all at once or one by abbreviation.
 */
package org.renbebex.jpa.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.ixrolix.botanik.renbebex.types.Layer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.renbebex.jpa.TestConfiguration;
import org.renbebex.jpa.entites.VegetationLayer;
import org.renbebex.jpa.repositories.VegetationLayerRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = TestConfiguration.class)
public class VegetationLayerControllerImplTest {

   @Autowired
   private VegetationLayerControllerImpl vegetationLayerController;

   @Autowired
   private VegetationLayerRepository vegetationLayerRepository;

   @Before
   public void storeLayers() {
      // Cleared first, so findAllLayers sees only the two layers stored here.
      vegetationLayerRepository.deleteAll();
      // Distinct codes and abbreviations let each lookup be matched to exactly one stored row.
      store(1, "Baumschicht", "B");
      store(4, "Krautschicht", "K");
   }

   private void store(int code, String name, String abbreviation) {
      VegetationLayer layer = new VegetationLayer();
      layer.setCode(code);
      layer.setName(name);
      layer.setAbbreviation(abbreviation);
      vegetationLayerRepository.save(layer);
   }

   @Test
   public void findsLayers() {
      List<Layer> layers = vegetationLayerController.findAllLayers();
      assertEquals(2, layers.size());

      Layer herbs = vegetationLayerController.getByAbbreviation("K");
      // getCode returns an Integer, so the expected value is boxed to make assertEquals compare
      // two equal objects.
      assertEquals(Integer.valueOf(4), herbs.getCode());
      assertEquals("Krautschicht", herbs.getName());
      assertEquals("K", herbs.getAbbreviation());
      // A null or unknown abbreviation gives null, not an exception.
      assertNull(vegetationLayerController.getByAbbreviation(null));
      assertNull(vegetationLayerController.getByAbbreviation("X"));
   }
}
