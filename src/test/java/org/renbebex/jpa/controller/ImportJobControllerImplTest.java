/*
 * Checks how ImportJobControllerImpl records imports and reads them back, in a Spring test context
 * where UserGroupModel and UserService are stubbed through Mockito. A job is opened with
 * importStarted under a random id. Per-sample events are then reported against that id. The job is
 * finally fetched with getImportJob, or listed and counted either for all starters or for one
 * given by email.
 */
package org.renbebex.jpa.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.when;

import de.ixrolix.botanik.renbebex.model.UserGroupModel;
import de.ixrolix.botanik.renbebex.model.UserService;
import de.ixrolix.botanik.renbebex.types.Person;
import de.ixrolix.botanik.renbebex.types.Survey;
import de.ixrolix.botanik.renbebex.types.User;
import de.ixrolix.botanik.renbebex.types.UserInfo;
import de.ixrolix.botanik.renbebex.types.importer.ImportJob;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.infinitenature.commons.pagination.OffsetRequest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.renbebex.jpa.TestConfiguration;
import org.renbebex.jpa.repositories.ImportJobRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = TestConfiguration.class)
public class ImportJobControllerImplTest {

   @Autowired
   private ImportJobControllerImpl importJobController;

   @Autowired
   private ImportJobRepository importJobRepository;

   @Autowired
   private UserGroupModel userGroupModel;

   @Autowired
   private UserService userService;

   @Before
   public void clean() {
      importJobRepository.deleteAll();
   }

   /**
    * Only the email is set. listsAndCountsJobsNewestFirst builds fresh users this way and still
    * expects matches, so jobs are matched by email, not by object identity.
    */
   private static User user(String email) {
      User user = new User();
      user.setPerson(new Person());
      user.getPerson().setEmail(email);
      return user;
   }

   private UUID start(String email, String surveyName) {
      UUID importId = UUID.randomUUID();
      // Every job starts with the count 4 and the current time. Jobs started later are expected
      // earlier in listings.
      importJobController.importStarted(importId, LocalDateTime.now(), 4, user(email), surveyName);
      return importId;
   }

   @Test
   public void recordsTheProgressOfAnImport() {
      UUID importId = start("starter@example.org", "Grassland");
      UUID skipped = UUID.randomUUID();
      Survey survey = new Survey();
      survey.setTitle("Old grassland");
      // Two imported, one failed and one skipped sample, against the 4 given at start, are
      // expected to yield progress 0.75. importFinished does not raise it to 1.
      importJobController.importedSample(importId);
      importJobController.importedSample(importId);
      importJobController.importSampleFailed(importId, new IllegalStateException("broken"));
      importJobController.skipedExistingSample(importId, skipped, survey);
      importJobController.importFinished(importId);

      ImportJob job = importJobController.getImportJob(importId, false);

      assertEquals(0.75f, job.getProgress(), 0f);
      assertEquals("Grassland", job.getSurveyName());
      assertEquals("starter@example.org", job.getStarter().getPerson().getEmail());
      // The skipped sample is kept with its own UUID and with the title of the survey passed along
      // with it.
      assertEquals(1, job.getExistingSamples().size());
      assertEquals(skipped, job.getExistingSamples().get(0).getUuid());
      assertEquals("Old grassland", job.getExistingSamples().get(0).getSurveyName());
   }

   @Test
   public void loadsTheStarterWithDetails() {
      UUID importId = start("starter@example.org", "Grassland");
      UserInfo info = new UserInfo();
      info.setFirstName("Erika");
      info.setLastName("Muster");
      info.setEmail("starter@example.org");
      User starter = user("starter@example.org");
      // With details requested, the starter is resolved in three steps. The email gives a
      // UserInfo, whose names and email give user id 12, and id 12 gives the User. That very User
      // instance must come back.
      when(userGroupModel.getUserInfo("starter@example.org")).thenReturn(info);
      when(userService.getUserId(any(), eq("Erika"), eq("Muster"), eq("starter@example.org"))).thenReturn(12);
      when(userService.getUser(12)).thenReturn(starter);

      assertSame(starter, importJobController.getImportJob(importId, true).getStarter());
   }

   @Test
   public void listsAndCountsJobsNewestFirst() {
      start("a@example.org", "first");
      start("b@example.org", "second");
      start("a@example.org", "third");

      assertEquals(Arrays.asList("third", "second", "first"), names(importJobController.findAll(null, new OffsetRequest(0, 10))));
      // Offset 1 with size 1 selects only the second-newest job.
      assertEquals(Arrays.asList("second"), names(importJobController.findAll(null, new OffsetRequest(1, 1))));
      assertEquals(Arrays.asList("third", "first"), names(importJobController.findAll(user("a@example.org"), new OffsetRequest(0, 10))));
      assertEquals(2, importJobController.countImportJob(user("a@example.org")));
      // A null user means no filter, so all three jobs are counted.
      assertEquals(3, importJobController.countImportJob(null));
   }

   private static List<String> names(List<ImportJob> jobs) {
      return jobs.stream().map(ImportJob::getSurveyName).collect(Collectors.toList());
   }
}
