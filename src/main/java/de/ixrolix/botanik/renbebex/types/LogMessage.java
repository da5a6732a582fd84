/*
 * An immutable log entry built in one constructor call. The id and entity id are boxed and may be
 * null, as for a message handed to LogModel.log before it is stored.
 */
package de.ixrolix.botanik.renbebex.types;

import java.time.LocalDateTime;

/**
 * What happened to an entity, when, and with which outcome.
 */
public class LogMessage
{
   /**
    * The status and event values are the ones a LogFilter selects messages by.
    */
   public enum Status
   {
      SUCCESS, FAILURE
   }

   public enum Event
   {
      IMPORT, UPDATE
   }

   private final Integer id;
   private final LocalDateTime timestamp;
   private final Status status;
   private final Event event;
   private final Integer entityId;
   private final String cause;

   public LogMessage(Integer id, LocalDateTime timestamp, Status status, Event event,
         Integer entityId, String cause)
   {
      this.id = id;
      this.timestamp = timestamp;
      this.status = status;
      this.event = event;
      this.entityId = entityId;
      this.cause = cause;
   }

   public Integer getId()
   {
      return id;
   }

   public LocalDateTime getTimestamp()
   {
      return timestamp;
   }

   public Status getStatus()
   {
      return status;
   }

   public Event getEvent()
   {
      return event;
   }

   public Integer getEntityId()
   {
      return entityId;
   }

   public String getCause()
   {
      return cause;
   }
}
