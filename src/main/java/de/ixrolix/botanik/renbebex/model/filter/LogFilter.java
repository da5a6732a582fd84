/*
 * An immutable pair of status and event collections that log messages are matched against when the
 * newest ones are searched.
 */
package de.ixrolix.botanik.renbebex.model.filter;

import de.ixrolix.botanik.renbebex.types.LogMessage;

import java.util.Collection;

/**
 * The statuses and events of the log messages to find.
 */
public class LogFilter
{
   private final Collection<LogMessage.Status> status;
   private final Collection<LogMessage.Event> events;

   /**
    * Stores the given collections as they are, without copying them, so later changes to them show
    * through the getters.
    */
   public LogFilter(Collection<LogMessage.Status> status, Collection<LogMessage.Event> events)
   {
      this.status = status;
      this.events = events;
   }

   public Collection<LogMessage.Status> getStatus()
   {
      return status;
   }

   public Collection<LogMessage.Event> getEvents()
   {
      return events;
   }
}
