package de.ixrolix.botanik.renbebex.types;

import java.time.LocalDateTime;

/**
 * Id and timestamps shared by the stored types; an id of 0 marks a type that is not stored yet.
 */
public class BaseType
{
   private int id;
   private LocalDateTime creationDate;
   private LocalDateTime modificationDate;

   public int getId()
   {
      return id;
   }

   public void setId(int id)
   {
      this.id = id;
   }

   public LocalDateTime getCreationDate()
   {
      return creationDate;
   }

   public void setCreationDate(LocalDateTime creationDate)
   {
      this.creationDate = creationDate;
   }

   public LocalDateTime getModificationDate()
   {
      return modificationDate;
   }

   public void setModificationDate(LocalDateTime modificationDate)
   {
      this.modificationDate = modificationDate;
   }
}
