/*
 * Persists log messages and reads them back one page at a time, converting between the domain
 * LogMessage and the JPA entity JPALogMessage in both directions. Writes go through log, which
 * maps the message to an entity, saves it and maps the saved entity back. Reads turn the caller's
 * one-based page request into a Spring Data request sorted newest first by timestamp. The
 * repository then filters by the status and event sets of the LogFilter, and the result is wrapped
 * into the commons Page type.
 */
package de.ixrolix.botanik.renbebex.model;

import de.ixrolix.botanik.renbebex.model.filter.LogFilter;
import de.ixrolix.botanik.renbebex.types.LogMessage;

import java.util.List;
import java.util.stream.Collectors;

import org.renbebex.jpa.entites.JPALogMessage;
import org.renbebex.jpa.repositories.LogRepository;
import org.infinitenature.commons.pagination.Page;
import org.infinitenature.commons.pagination.PageRequest;
import org.infinitenature.commons.pagination.impl.PageImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.transaction.annotation.Transactional;

public class LogModelImpl implements LogModel
{

   @Autowired
   private LogRepository logRepository;

   @Transactional
   @Override
   public LogMessage log(LogMessage logMessage)
   {
      // The returned message is built from the saved entity, so it carries the id assigned on
      // save; the entity mapping below passes no id.
      return map(logRepository.save(map(logMessage)));

   }

   private JPALogMessage map(LogMessage logMessage)
   {
      // No id is copied, so every call to log stores a new row rather than updating an existing
      // one.
      return new JPALogMessage(logMessage.getTimestamp(), logMessage.getStatus(), logMessage.getEvent(), logMessage.getEntityId(), logMessage.getCause());
   }

   @Transactional
   @Override
   public Page<LogMessage> findNewestLogMessages(LogFilter filter, PageRequest pageRequest)
   {
      // our page numbers start at 1, Spring Data's at 0
      org.springframework.data.domain.PageRequest springDataPageRequest = new org.springframework.data.domain.PageRequest(pageRequest.getPage() - 1, pageRequest.getPageSize(), new Sort(Sort.Direction.DESC, "timestamp"));
      // Only messages whose status is in the filter's status set and whose event is in its event
      // set are returned.
      org.springframework.data.domain.Page<JPALogMessage> jpaPage = logRepository.findByStatusInAndEventIn(filter.getStatus(), filter.getEvents(), springDataPageRequest);
      return map(jpaPage, pageRequest);
   }

   private Page<LogMessage> map(org.springframework.data.domain.Page<JPALogMessage> jpaPage, PageRequest pageRequest)
   {
      // The total count comes from Spring Data, but the caller's one-based request is kept, so a
      // request for page 3 is reported as page 3 even though Spring Data was asked for page 2.
      return new PageImpl<>(map(jpaPage.getContent()),pageRequest, jpaPage.getTotalElements() );
   }

   private List<LogMessage> map(List<JPALogMessage> jpaLogMessages)
   {
      return jpaLogMessages.stream().map(jpaMessage -> map(jpaMessage)).collect(Collectors.toList());
   }

   private LogMessage map(JPALogMessage jpaMessage)
   {
      return new LogMessage(jpaMessage.getId(), jpaMessage.getTimestamp(), jpaMessage.getStatus(), jpaMessage.getEvent(), jpaMessage.getEntityId(), jpaMessage.getCause());
   }

}
