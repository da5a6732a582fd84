/*
 * Records the progress of sample imports in the database as an ImportStatusListener, and serves
 * those records back as ImportJob objects. importStarted creates the row keyed by the import id
 * with the starter's e-mail. The per-sample callbacks load that row by the same id, change its
 * counters or its list of skipped samples, and save it again, so they rely on importStarted having
 * run first. Every callback catches and logs any exception, so a database problem never reaches
 * the caller. Reads compute progress from the counters, and list queries filter by the owner's
 * e-mail, newest first.
 */
package org.renbebex.jpa.controller;

import de.ixrolix.botanik.renbebex.model.UserGroupModel;
import de.ixrolix.botanik.renbebex.model.UserService;
import de.ixrolix.botanik.renbebex.trigger.ImportStatusListener;
import de.ixrolix.botanik.renbebex.types.Person;
import de.ixrolix.botanik.renbebex.types.Survey;
import de.ixrolix.botanik.renbebex.types.User;
import de.ixrolix.botanik.renbebex.types.UserInfo;
import de.ixrolix.botanik.renbebex.types.importer.ImportJob;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.renbebex.jpa.OffsetPageRequest;
import org.renbebex.jpa.entites.imports.ExistingSamplesJPA;
import org.renbebex.jpa.entites.imports.ImportJobJPA;
import org.renbebex.jpa.repositories.ImportJobRepository;
import org.infinitenature.commons.pagination.OffsetRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

public class ImportJobControllerImpl implements ImportStatusListener,
    ImportJobController {
  private static final Logger LOGGER = Logger
      .getLogger(ImportJobControllerImpl.class);


  @Autowired
  private ImportJobRepository repository;

  @Autowired
  private UserGroupModel userGroupModel;

  @Autowired
  private UserService userService;

  @Transactional
  @Override
  public void importStarted(UUID importId, LocalDateTime startTime,
      int numberOfSamples, User starter, String surveyName) {
    try {
      // Only the starter's e-mail is kept; it later serves both as the owner key for filtering and
      // for resolving the full user.
      ImportJobJPA jpaJob = new ImportJobJPA(importId, numberOfSamples,
          starter.getPerson().getEmail(), surveyName);
      repository.save(jpaJob);
    } catch (Exception e) {
      LOGGER.error("Failure accessing importJob database.", e);
    }
  }

  @Transactional
  @Override
  public void importedSample(UUID importId) {
    try {
      // Calls success on the loaded row and saves it back; with an unknown id the catch below only
      // logs.
      ImportJobJPA importJob = repository.getOne(importId);
      importJob.success();
      repository.save(importJob);
    } catch (Exception e) {
      LOGGER.error("Failure accessing importJob database.", e);
    }
  }

  @Transactional
  @Override
  public void importSampleFailed(UUID importId, Exception cause) {
    try {
      // Same load, change and save cycle as for a success, calling failure instead.
      ImportJobJPA importJob = repository.getOne(importId);
      importJob.failure();
      repository.save(importJob);
    } catch (Exception e) {
      LOGGER.error("Failure accessing importJob database.", e);
    }
  }

  @Override
  public void importFinished(UUID importId) {
    // nothing to record when an import finishes
  }

  @Transactional
  @Override
  public void skipedExistingSample(UUID importJobId, UUID sampleUuid,
      Survey survey) {
    try {
      ImportJobJPA importJob = repository.getOne(importJobId);
      // The entry keeps the sample uuid, survey title and job id; mapExistingSamples later turns
      // these into ExistingSampleEntry objects.
      importJob.getExistingJPASamples().add(new ExistingSamplesJPA(sampleUuid,
          survey.getTitle(), importJobId));
      repository.save(importJob);
    } catch (Exception e) {
      LOGGER.error("Failure accessing importJob database.", e);
    }
  }

  @Override
  @Transactional
  public ImportJob getImportJob(UUID importJobId, boolean userDetails) {
    return map(repository.getOne(importJobId), userDetails);
  }

  private ImportJob map(ImportJobJPA importJobJPA, boolean userDetails) {
    User user;
    // With details, the e-mail is resolved to a UserInfo and then to a full User through
    // userService. Without them, a bare User holding only a Person with that e-mail is built, with
    // no further lookups.
    if (userDetails) {
      UserInfo userInfo = userGroupModel.getUserInfo(importJobJPA.getEmail());

      int userId = userService.getUserId(new HashMap<>(),
          userInfo.getFirstName(), userInfo.getLastName(), userInfo.getEmail());
      user = userService.getUser(userId);
    } else {
      user = new User();
      user.setPerson(new Person());
      user.getPerson().setEmail(importJobJPA.getEmail());
    }

    return new ImportJob(importJobJPA.getUuid(),
        calculateProgress(importJobJPA),
        mapExistingSamples(importJobJPA.getExistingJPASamples()), user,
        importJobJPA.getSurveyName(), importJobJPA.getCreateDate());
  }

  private List<ImportJob.ExistingSampleEntry> mapExistingSamples(
      List<ExistingSamplesJPA> existingJPASamples) {
    return existingJPASamples.stream().map(
        jpaSample -> new ImportJob.ExistingSampleEntry(jpaSample.getUuid(),
            jpaSample.getSurveyName())).collect(Collectors.toList());
  }

  /**
   * Fraction of samples processed, counting failures as done: 3 successes and 1 failure out of 8
   * give 0.5. This is float division, so a job with 0 samples yields NaN or Infinity, not an
   * exception.
   */
  private float calculateProgress(ImportJobJPA importJobJPA) {
    return (float) (importJobJPA.getFailure() + importJobJPA.getSuccess())
        / importJobJPA.getNumberOfSamples();
  }

  @Override
  @Transactional
  public List<ImportJob> findAll(User user, OffsetRequest request) {
    List<ImportJob> allJobs;
    // A null user lists every job; otherwise only jobs whose stored e-mail equals the user's. Both
    // are newest first, paged by offset and count, and mapped without user details.
    if (user != null) {
      allJobs = map(repository.findByEmailOrderByCreateDateDesc(
          user.getPerson().getEmail(),
          new OffsetPageRequest(request.getOffset(), request.getCount())),
          false);
    } else {
      allJobs = map(
          repository.findByOrderByCreateDateDesc(new OffsetPageRequest(
              request.getOffset(), request.getCount())), false);
    }

    return allJobs;
  }

  @Override
  @Transactional
  public int countImportJob(User owner) {
    // Uses the same owner rule as findAll, so the count matches the total behind its pages. The
    // count of all jobs is cast from long to int.
    if (owner != null) {
      return repository
          .countByEmailOrderByCreateDateDesc(owner.getPerson().getEmail());
    } else {
      return (int) repository.count();
    }
  }

  private void filterByUser(List<ImportJob> allJobs, User user) {
    for (Iterator<ImportJob> importJobIt = allJobs.iterator(); importJobIt
        .hasNext();) {
      ImportJob importJob = importJobIt.next();
      if (user != null && user.getId() != importJob.getStarter().getId()) {
        importJobIt.remove();
      }
    }
  }

  private List<ImportJob> map(List<ImportJobJPA> jpaJobs, boolean userDetails) {
    List<ImportJob> jobs = new ArrayList<>();
    for (ImportJobJPA jpaJob : jpaJobs) {
      jobs.add(map(jpaJob, userDetails));
    }
    return jobs;
  }

}
