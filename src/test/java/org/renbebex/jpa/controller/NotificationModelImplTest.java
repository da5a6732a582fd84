/*
 * Checks the email queue of NotificationModelImpl in a Spring test context. Saved messages come
 * back from getEmailNotificationsToSend, up to the given limit, with their fields and attachments.
 * They leave the queue once marked sent or failed. The notification repository is emptied before
 * each test.
 */
package org.renbebex.jpa.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.ixrolix.botanik.renbebex.types.EmailMessage;
import de.ixrolix.botanik.renbebex.types.notificaiton.EmailNotification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.renbebex.jpa.TestConfiguration;
import org.renbebex.jpa.repositories.EmailBaseNotificationRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = TestConfiguration.class)
public class NotificationModelImplTest {

   @Autowired
   private NotificationModelImpl notificationModel;

   @Autowired
   private EmailBaseNotificationRepository emailBaseNotificationRepository;

   @Before
   public void clean() {
      emailBaseNotificationRepository.deleteAll();
   }

   private void save(String subject, String... attachmentPaths) {
      EmailMessage message = new EmailMessage();
      message.setTo("to@example.org");
      message.setFrom("from@example.org");
      message.setSubject(subject);
      message.setBody("Body of " + subject);
      message.setAttachmentPaths(attachmentPaths);
      notificationModel.saveEmailMessage(message);
   }

   @Test
   public void handsOutPendingNotificationsUntilSentOrFailed() {
      // The cast passes a null array rather than an array holding one null. The stored
      // notification is then expected to return an empty array, not null.
      save("plain", (String[]) null);
      save("with attachment", "/tmp/plots.csv");

      // The argument caps the batch, so only 1 of the 2 pending messages is returned.
      assertEquals(1, notificationModel.getEmailNotificationsToSend(1).size());
      // The two notifications are picked out by subject rather than by their position in the
      // result.
      List<EmailNotification> pending = new ArrayList<>(notificationModel.getEmailNotificationsToSend(10));
      assertEquals(2, pending.size());
      EmailNotification plain = pending.stream().filter(n -> "plain".equals(n.getSubject())).findFirst().get();
      EmailNotification withAttachment = pending.stream().filter(n -> n != plain).findFirst().get();
      assertEquals(0, plain.getAttachmentPaths().length);
      assertArrayEquals(new String[] { "/tmp/plots.csv" }, withAttachment.getAttachmentPaths());
      assertEquals("Body of plain", plain.getBody());
      assertEquals("to@example.org", plain.getTo());

      // Marking one sent and one failed leaves nothing to send. The failure text is stored on the
      // row.
      notificationModel.sended(plain);
      notificationModel.error(withAttachment, "mailbox full");

      Collection<EmailNotification> left = notificationModel.getEmailNotificationsToSend(10);
      assertTrue(left.isEmpty());
      assertEquals("mailbox full", emailBaseNotificationRepository.findOne(withAttachment.getId()).getErrorMessage());
   }
}
