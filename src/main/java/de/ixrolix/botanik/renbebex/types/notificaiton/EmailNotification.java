/*
 * Immutable record of one e-mail: id, recipient, sender, subject, body and attachment file paths,
 * all fixed by the constructor and exposed only through getters.
 */
package de.ixrolix.botanik.renbebex.types.notificaiton;

/**
 * A stored e-mail that waits to be sent.
 */
public class EmailNotification
{
   private final int id;
   private final String to;
   private final String from;
   private final String subject;
   private final String body;
   /**
    * The array is kept and returned as the same reference, so changing its elements changes this
    * notification.
    */
   private final String[] attachmentPaths;

   public EmailNotification(int id, String to, String from, String subject, String body,
         String[] attachmentPaths)
   {
      this.id = id;
      this.to = to;
      this.from = from;
      this.subject = subject;
      this.body = body;
      this.attachmentPaths = attachmentPaths;
   }

   public int getId()
   {
      return id;
   }

   public String getTo()
   {
      return to;
   }

   public String getFrom()
   {
      return from;
   }

   public String getSubject()
   {
      return subject;
   }

   public String getBody()
   {
      return body;
   }

   public String[] getAttachmentPaths()
   {
      return attachmentPaths;
   }
}
