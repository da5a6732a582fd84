/*
 * Checks how UpdateJobModelController hands out stored update jobs: per entity, oldest start time
 * first, each job at most once, and only once it is due at the poll time. Setup empties the job
 * table and saves three SAMPLE jobs out of order and one SURVEY job. It also writes one row
 * straight through the repository for another portal. pollNextJob returns one job or null,
 * pollUpdateJobs returns a set of at most the given amount, and clean() prunes the table
 * afterwards.
 */
package org.renbebex.jpa.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.ixrolix.botanik.renbebex.trigger.types.Entity;
import de.ixrolix.botanik.renbebex.trigger.types.UpdateJob;

import java.time.LocalDateTime;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.renbebex.jpa.TestConfiguration;
import org.renbebex.jpa.entites.UpdateJobJPA;
import org.renbebex.jpa.repositories.UpdateJopRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = TestConfiguration.class)
public class UpdateJobModelControllerTest {

   /**
    * A fixed base time, so start times and poll times can be compared exactly in whole minutes.
    */
   private static final LocalDateTime START = LocalDateTime.of(2026, 12, 1, 10, 0);

   @Autowired
   private UpdateJobModelController updateJobModel;

   @Autowired
   private UpdateJopRepository updateJopRepository;

   @Before
   public void saveJobs() {
      updateJopRepository.deleteAll();
      // Saved in the order 2, 1, 3, so getting 1, 2, 3 back proves the jobs are sorted by start
      // time, not by insertion order.
      updateJobModel.save(new UpdateJob(Entity.SAMPLE, 2, START.plusMinutes(2)));
      updateJobModel.save(new UpdateJob(Entity.SAMPLE, 1, START.plusMinutes(1)));
      updateJobModel.save(new UpdateJob(Entity.SAMPLE, 3, START.plusMinutes(3)));
      updateJobModel.save(new UpdateJob(Entity.SURVEY, 1, START));
      // a job of another portal is never handed out here
      updateJopRepository.save(new UpdateJobJPA(new UpdateJob(Entity.SAMPLE, 9, START), 2));
   }

   @Test
   public void pollsTheOldestJobOfTheEntityOnce() {
      // Job 1 starts exactly at this time, yet the test expects nothing, so a job whose start
      // equals the poll time is not yet handed out.
      assertNull(updateJobModel.pollNextJob(Entity.SAMPLE, START.plusMinutes(1)));

      UpdateJob first = updateJobModel.pollNextJob(Entity.SAMPLE, START.plusMinutes(10));
      assertEquals(Entity.SAMPLE, first.getEntity());
      assertEquals(1, first.getId());
      assertEquals(START.plusMinutes(1), first.getStartUpdate());
      assertEquals(2, updateJobModel.pollNextJob(Entity.SAMPLE, START.plusMinutes(10)).getId());
      assertEquals(3, updateJobModel.pollNextJob(Entity.SAMPLE, START.plusMinutes(10)).getId());
      assertNull(updateJobModel.pollNextJob(Entity.SAMPLE, START.plusMinutes(10)));
      // The SURVEY job is left untouched by the three SAMPLE polls before it.
      assertEquals(Entity.SURVEY, updateJobModel.pollNextJob(Entity.SURVEY, START.plusMinutes(10)).getEntity());
   }

   @Test
   public void pollsAtMostAmountJobsEachOnce() {
      // Comparing id sets checks which jobs a batch holds, but not their order within the batch.
      assertEquals(ids(1, 2), ids(updateJobModel.pollUpdateJobs(Entity.SAMPLE, 2, START.plusMinutes(10))));
      assertEquals(ids(3), ids(updateJobModel.pollUpdateJobs(Entity.SAMPLE, 2, START.plusMinutes(10))));
      assertEquals(ids(), ids(updateJobModel.pollUpdateJobs(Entity.SAMPLE, 2, START.plusMinutes(10))));

      updateJobModel.clean();
      // Of the five rows stored in setup, exactly one is expected to remain after clean().
      assertEquals(1, updateJopRepository.count());
   }

   private static Set<Integer> ids(Set<UpdateJob> jobs) {
      return jobs.stream().map(UpdateJob::getId).collect(Collectors.toSet());
   }

   private static Set<Integer> ids(Integer... ids) {
      Set<Integer> set = new HashSet<>();
      for (Integer id : ids) {
         set.add(id);
      }
      return set;
   }
}
