/*
 * JPA entity for rows of import_existing_sample, each holding a survey name and a job id. The uuid
 * primary key and job_id use Hibernate's pg-uuid type. No id generator is declared, so the caller
 * supplies the uuid.
 */
package org.renbebex.jpa.entites.imports;

import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "import_existing_sample")
public class ExistingSamplesJPA {
  
  /**
   * Because updatable is false, a changed uuid on a managed entity is not written back on update.
   */
  @Id
  @Type(type = "pg-uuid")
  @Column(name = "id", updatable = false)
  private UUID uuid;
  
  @Column(name = "survey_name")
  private String surveyName;

  @Type(type = "pg-uuid")
  @Column(name = "job_id")
  private UUID jobId;

  /**
   * JPA needs this no-argument constructor to instantiate the entity when it loads rows.
   */
  public ExistingSamplesJPA() {
    
  }
  
  public ExistingSamplesJPA(UUID uuid, String surveyName, UUID jobId) {
    this.uuid = uuid;
    this.surveyName = surveyName;
    this.jobId = jobId;
  }

  
  public UUID getUuid() {
    return uuid;
  }

  public void setUuid(UUID uuid) {
    this.uuid = uuid;
  }

  public String getSurveyName() {
    return surveyName;
  }

  public void setSurveyName(String surveyName) {
    this.surveyName = surveyName;
  }

  public UUID getJobId() {
    return jobId;
  }

  public void setJobId(UUID jobId) {
    this.jobId = jobId;
  }
  
  
  
}
