package de.ixrolix.botanik.renbebex.trigger.types;

import java.time.LocalDateTime;

/**
 * Asks for the entity of the given kind and id to be updated.
 */
public class UpdateJob
{
   private final Entity entity;
   private final int id;
   private final LocalDateTime startUpdate;

   public UpdateJob(Entity entity, int id, LocalDateTime startUpdate)
   {
      this.entity = entity;
      this.id = id;
      this.startUpdate = startUpdate;
   }

   public Entity getEntity()
   {
      return entity;
   }

   public int getId()
   {
      return id;
   }

   public LocalDateTime getStartUpdate()
   {
      return startUpdate;
   }
}
