/*
 * JPA entity for one log_message row holding a timestamp, status, event, entity id and cause;
 * fields are set by the constructor or by JPA loading and have only getters after that.
 */
package org.renbebex.jpa.entites;

import de.ixrolix.botanik.renbebex.types.LogMessage;

import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "log_message")
public class JPALogMessage {

    @Id
    @SequenceGenerator(name = "log_message_id_seq", sequenceName = "log_message_id_seq", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "log_message_id_seq")
    private Integer id;

    @Column(name = "timestamp")
    private LocalDateTime timestamp;

    /**
     * EnumType.STRING stores the constant name, so reordering Status constants is harmless but
     * renaming one leaves old rows unreadable.
     */
    @Column(name = "status")
    @Enumerated(EnumType.STRING)
    private LogMessage.Status status;

    /**
     * Stored by name as well, with the same rule for renaming Event constants.
     */
    @Column(name = "event")
    @Enumerated(EnumType.STRING)
    private LogMessage.Event event;

    @Column(name = "entity_id")
    private Integer entityId;

    /**
     * columnDefinition text gives an unbounded PostgreSQL text column instead of the default
     * varchar(255).
     */
    @Column(name = "cause", columnDefinition = "text")
    private String cause;

    /**
     * JPA needs a no-argument constructor when loading rows.
     */
    public JPALogMessage() {
    }

    /**
     * The id stays null here and is assigned from log_message_id_seq when the entity is persisted.
     */
    public JPALogMessage(LocalDateTime timestamp, LogMessage.Status status, LogMessage.Event event, Integer entityId, String cause) {
        this.timestamp = timestamp;
        this.status = status;
        this.event = event;
        this.entityId = entityId;
        this.cause = cause;
    }

    public Integer getId() {
        return id;
    }

    public LocalDateTime getTimestamp() {
        return timestamp;
    }

    public LogMessage.Status getStatus() {
        return status;
    }

    public LogMessage.Event getEvent() {
        return event;
    }

    public Integer getEntityId() {
        return entityId;
    }

    public String getCause() {
        return cause;
    }
}
