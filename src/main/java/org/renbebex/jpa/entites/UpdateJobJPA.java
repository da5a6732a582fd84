/*
 * JPA entity for update_job rows that records when an update job started and for which portal. Its
 * key is one string made of the entity type text, "#" and the job id, built by createJPAId.
 * getEntity and getEntityId split that key back apart. For an entity whose toString is X and a job
 * id of 42 the key is "X#42".
 */
package org.renbebex.jpa.entites;

import de.ixrolix.botanik.renbebex.trigger.types.UpdateJob;

import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.renbebex.jpa.converter.LocalDateTimePersistenceConverter;

@Entity
@Table(name="update_job")
public class UpdateJobJPA {

    private static final String DELIMITER = "#";

    @Id
    private String id;

    @Convert(converter = LocalDateTimePersistenceConverter.class)
    @Column(name = "update_date")
    private LocalDateTime updateDate;

    @Column(name = "portal_id")
    private int portalId;

    /**
     * JPA needs this constructor when loading rows.
     */
    public UpdateJobJPA(){};

    /**
     * Takes the key from createJPAId and the date from the job's start time.
     */
    public UpdateJobJPA(UpdateJob updateJob, int webSiteId) {
        id = createJPAId(updateJob);
        updateDate = updateJob.getStartUpdate();
        portalId = webSiteId;
    }

    public static String createJPAId(UpdateJob updateJob) {
        return createJPAIdPrefix(updateJob.getEntity()) + updateJob.getId();
    }

    /**
     * The trailing "#" keeps one type's prefix from matching another type whose name starts with
     * the same letters.
     */
    public static String createJPAIdPrefix(de.ixrolix.botanik.renbebex.trigger.types.Entity entity) {
        return entity.toString()+ DELIMITER;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPortalId() {
        return portalId;
    }

    public void setPortalId(int portalId) {
        this.portalId = portalId;
    }

    public LocalDateTime getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(LocalDateTime updateDate) {
        this.updateDate = updateDate;
    }

    public de.ixrolix.botanik.renbebex.trigger.types.Entity getEntity() {
        // For "X#42" the split gives ["X", "42"], and valueOf("X") works only if the entity's
        // toString returned its constant name; otherwise it throws IllegalArgumentException.
        return de.ixrolix.botanik.renbebex.trigger.types.Entity.valueOf(id.split(DELIMITER)[0]);
    }

    public int getEntityId() {
        // For "X#42" this returns 42. A key without "#" throws ArrayIndexOutOfBoundsException, and
        // a non-numeric second part throws NumberFormatException.
        return Integer.valueOf(id.split(DELIMITER)[1]);
    }
}
