/*
 * A mutable holder for recipient, sender, subject, body and attachment file paths, each set by its
 * own setter and null until then.
 */
package de.ixrolix.botanik.renbebex.types;

/**
 * An e-mail to be sent; attachmentPaths may be null.
 */
public class EmailMessage
{
   private String to;
   private String from;
   private String subject;
   private String body;
   /**
    * The array is stored and returned as given, without a copy, so later changes to it by the
    * caller show in the message.
    */
   private String[] attachmentPaths;

   public String getTo()
   {
      return to;
   }

   public void setTo(String to)
   {
      this.to = to;
   }

   public String getFrom()
   {
      return from;
   }

   public void setFrom(String from)
   {
      this.from = from;
   }

   public String getSubject()
   {
      return subject;
   }

   public void setSubject(String subject)
   {
      this.subject = subject;
   }

   public String getBody()
   {
      return body;
   }

   public void setBody(String body)
   {
      this.body = body;
   }

   public String[] getAttachmentPaths()
   {
      return attachmentPaths;
   }

   public void setAttachmentPaths(String[] attachmentPaths)
   {
      this.attachmentPaths = attachmentPaths;
   }
}
