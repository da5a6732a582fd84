package de.ixrolix.botanik.renbebex.model;

import de.ixrolix.botanik.renbebex.trigger.types.Entity;
import de.ixrolix.botanik.renbebex.trigger.types.UpdateJob;

import java.time.LocalDateTime;
import java.util.Set;

/**
 * A queue of entities to update; each job is handed out once.
 */
public interface UpdateJobModel
{
   void save(UpdateJob updateJob);

   /**
    * @return the oldest job of the entity started before updateDate, or null
    */
   UpdateJob pollNextJob(Entity entity, LocalDateTime updateDate);

   Set<UpdateJob> pollUpdateJobs(Entity entity, int amount, LocalDateTime updateDate);

   void clean();
}
