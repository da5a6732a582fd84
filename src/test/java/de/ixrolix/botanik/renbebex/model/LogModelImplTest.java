/*
 * Checks filtering and paging of log messages against the database, starting from an empty log
 * table before each test.
 */
package de.ixrolix.botanik.renbebex.model;

import static org.junit.Assert.assertEquals;

import de.ixrolix.botanik.renbebex.model.filter.LogFilter;
import de.ixrolix.botanik.renbebex.types.LogMessage;
import de.ixrolix.botanik.renbebex.types.LogMessage.Event;
import de.ixrolix.botanik.renbebex.types.LogMessage.Status;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;

import org.infinitenature.commons.pagination.Page;
import org.infinitenature.commons.pagination.PageRequest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.renbebex.jpa.TestConfiguration;
import org.renbebex.jpa.repositories.LogRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = TestConfiguration.class)
public class LogModelImplTest
{
   @Autowired
   private LogModel logModel;

   @Autowired
   private LogRepository logRepository;

   @Before
   public void clean()
   {
      logRepository.deleteAll();
   }

   @Test
   public void findsTheNewestMessagesOfTheFilter()
   {
      LocalDateTime now = LocalDateTime.of(2026, 12, 1, 12, 0);
      // Three messages that are two days, zero days and one day old: the first two are IMPORT
      // events, and the third is UPDATE and must fall outside the filter.
      LogMessage old = logModel.log(new LogMessage(null, now.minusDays(2), Status.SUCCESS, Event.IMPORT, 1, null));
      LogMessage newest = logModel.log(new LogMessage(null, now, Status.FAILURE, Event.IMPORT, 2, "broken"));
      logModel.log(new LogMessage(null, now.minusDays(1), Status.SUCCESS, Event.UPDATE, 3, null));

      LogFilter filter = new LogFilter(Arrays.asList(Status.SUCCESS, Status.FAILURE), Collections.singletonList(Event.IMPORT));
      // Pages are numbered from 1 here with one message per page, so page 1 holds the newest
      // matching message and page 2 the next one.
      Page<LogMessage> first = logModel.findNewestLogMessages(filter, new PageRequest(1, 1));
      Page<LogMessage> second = logModel.findNewestLogMessages(filter, new PageRequest(2, 1));

      // The total counts both filter matches, old and newest, not the page size, while the UPDATE
      // message is left out.
      assertEquals(2, first.getTotal());
      assertEquals(newest.getId(), first.getContent().get(0).getId());
      // The cause text is read back with the message.
      assertEquals("broken", first.getContent().get(0).getCause());
      assertEquals(old.getId(), second.getContent().get(0).getId());
      assertEquals(1, second.getContent().size());
   }
}
