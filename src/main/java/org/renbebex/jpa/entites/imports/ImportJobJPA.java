/*
 * Records one import run: its key, requester e-mail, survey name, planned sample count, running
 * counts of successes and failures, and a list of related sample rows. The caller supplies the
 * UUID key, then calls success or failure once per sample; the counts only reach the table when
 * the job is saved again.
 */
package org.renbebex.jpa.entites.imports;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "import_job")
public class ImportJobJPA {

  /**
   * No generator: the key must be set, through the four-argument constructor, before the job is
   * persisted.
   */
  @Id
  @Type(type = "pg-uuid")
  @Column(name = "id", updatable = false)
  private UUID uuid;

  @Column(name = "create_date")
  private LocalDateTime createDate;

  @Column(name = "email")
  private String email;

  @Column(name = "survey_name")
  private String surveyName;

  @Column(name = "number_of_samples")
  private int numberOfSamples;

  /**
   * Starts at 0 and only changes through success().
   */
  @Column(name = "success")
  private int success;

  /**
   * Starts at 0 and only changes through failure().
   */
  @Column(name = "failure")
  private int failure;

  /**
   * Saved with the job. Each sample writes job_id itself, so the list does not write it again.
   */
  @OneToMany(cascade = CascadeType.ALL)
  @JoinColumn(name = "job_id", insertable = false, updatable = false)
  private List<ExistingSamplesJPA> existingJPASamples = new ArrayList<>();

  /**
   * JPA needs a no-argument constructor to create instances when loading rows.
   */
  public ImportJobJPA() {

  }

  /**
   * createDate is read from the clock here, not on persist, so it marks when the object was built.
   */
  public ImportJobJPA(UUID uuid, int numberOfSamples, String email, String surveyName) {
    this.uuid = uuid;
    this.numberOfSamples = numberOfSamples;
    this.email = email;
    this.surveyName = surveyName;
    this.createDate = LocalDateTime.now();
  }

  /**
   * Counts one more sample imported.
   */
  public void success() {
    success++;
  }

  /**
   * Counts one more sample that failed to import.
   */
  public void failure() {
    failure++;
  }

  public UUID getUuid() {
    return uuid;
  }

  public LocalDateTime getCreateDate() {
    return createDate;
  }

  public String getEmail() {
    return email;
  }

  public String getSurveyName() {
    return surveyName;
  }

  public int getNumberOfSamples() {
    return numberOfSamples;
  }

  public int getSuccess() {
    return success;
  }

  public int getFailure() {
    return failure;
  }

  public List<ExistingSamplesJPA> getExistingJPASamples() {
    return existingJPASamples;
  }
}
