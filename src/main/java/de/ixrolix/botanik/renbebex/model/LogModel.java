package de.ixrolix.botanik.renbebex.model;

import de.ixrolix.botanik.renbebex.model.filter.LogFilter;
import de.ixrolix.botanik.renbebex.types.LogMessage;

import org.infinitenature.commons.pagination.Page;
import org.infinitenature.commons.pagination.PageRequest;

public interface LogModel
{
   /**
    * Stores a new message.
    *
    * @return the message with the id it was stored under
    */
   LogMessage log(LogMessage logMessage);

   /**
    * The messages whose status and event the filter holds, newest first.
    */
   Page<LogMessage> findNewestLogMessages(LogFilter filter, PageRequest pageRequest);
}
