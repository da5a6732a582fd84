/*
 * Stores and drains a queue of update jobs for the configured website id through a JPA repository.
 * save wraps a job in an entity tagged with that id. The two poll methods read the oldest matching
 * entries for one entity type, turn them back into UpdateJob values and delete them in the same
 * transaction, so the read and the removal commit together. clean drops every entry for the
 * website.
 */
package org.renbebex.jpa.controller;

import de.ixrolix.botanik.renbebex.model.UpdateJobModel;
import de.ixrolix.botanik.renbebex.trigger.types.Entity;
import de.ixrolix.botanik.renbebex.trigger.types.UpdateJob;

import java.time.LocalDateTime;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.renbebex.jpa.entites.UpdateJobJPA;
import org.renbebex.jpa.repositories.UpdateJopRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.transaction.annotation.Transactional;

public class UpdateJobModelController implements UpdateJobModel {

	/**
	 * Scopes every saved row and every query below to this one portal id.
	 */
	@Value("${indicia.websiteid}")
	private int webSiteId;

	@Autowired
	private UpdateJopRepository repository;

	@Override
	@Transactional
	public void save(UpdateJob updateJob) {
		repository.save(new UpdateJobJPA(updateJob, webSiteId));
	}

	@Override
	@Transactional
	public UpdateJob pollNextJob(Entity entity, LocalDateTime updateDate) {
		// The trailing % makes this a LIKE match on ids that start with the entity's prefix.
		// Sorting by updateDate ascending puts the earliest job due before updateDate first.
		UpdateJobJPA jpa = repository.findFirstByIdLikeAndUpdateDateBeforeAndPortalId(
				UpdateJobJPA.createJPAIdPrefix(entity) + "%", updateDate, webSiteId, new Sort("updateDate"));
		if (jpa != null) {
			UpdateJob updateJob = new UpdateJob(jpa.getEntity(), jpa.getEntityId(), jpa.getUpdateDate());
			repository.delete(jpa);
			return updateJob;
		}
		return null;
	}

	@Override
	@Transactional
	public Set<UpdateJob> pollUpdateJobs(Entity entity, int amount, LocalDateTime updateDate) {
		List<UpdateJobJPA> page = repository.findByIdLikeAndUpdateDateBeforeAndPortalId(
				UpdateJobJPA.createJPAIdPrefix(entity) + "%", updateDate, webSiteId,
				new PageRequest(0, amount, new Sort("updateDate")));
		Set<UpdateJob> updateJobs = new HashSet<>();
		page.forEach(jpaJob -> {
			updateJobs.add(new UpdateJob(jpaJob.getEntity(), jpaJob.getEntityId(), jpaJob.getUpdateDate()));
			repository.delete(jpaJob);
		});
		return updateJobs;
	}

	@Override
	@Transactional
	public void clean() {
		repository.deleteByPortalId(webSiteId);
	}

}
