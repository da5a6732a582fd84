/*
 * Runs SurveyController against the Spring test context from TestConfiguration, and empties the
 * survey table before each test so counts start at zero. The single test saves two surveys and
 * reads them back. It then overwrites one survey, deletes one known and one unknown id, and checks
 * the stored state after each step.
 */
package org.renbebex.jpa.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.ixrolix.botanik.renbebex.types.Survey;
import de.ixrolix.botanik.renbebex.types.SurveyHeader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.renbebex.jpa.TestConfiguration;
import org.renbebex.jpa.repositories.SurveyRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = TestConfiguration.class)
public class SurveyControllerTest {

   @Autowired
   private SurveyController surveyController;

   @Autowired
   private SurveyRepository surveyRepository;

   @Before
   public void clean() {
      // Without this, rows left by an earlier test in the shared context would raise the findAll
      // counts.
      surveyRepository.deleteAll();
   }

   private static Survey survey(int id, SurveyHeader.Availability availability) {
      Survey survey = new Survey();
      survey.setId(id);
      survey.setAvailability(availability);
      return survey;
   }

   @Test
   public void savesFindsAndDeletesSurveys() {
      surveyController.saveOrUpdate(survey(1, SurveyHeader.Availability.FREE));
      // A null availability is stored and read back as null, not replaced by a default.
      surveyController.saveOrUpdate(survey(2, null));

      assertEquals(2, surveyController.findAll().size());
      assertEquals(SurveyHeader.Availability.FREE, surveyController.get(1).getAvailability());
      assertNull(surveyController.get(2).getAvailability());
      // An unknown id yields null rather than an exception.
      assertNull(surveyController.get(3));

      // Saving id 1 again replaces the stored survey rather than adding a row: its availability
      // goes from FREE to null.
      surveyController.saveOrUpdate(survey(1, null));
      assertNull(surveyController.get(1).getAvailability());

      surveyController.delete(survey(1, null));
      // Deleting id 3, which was never saved, must not throw; findAll then holds only survey 2.
      surveyController.delete(survey(3, null));
      assertNull(surveyController.get(1));
      assertEquals(1, surveyController.findAll().size());
   }
}
