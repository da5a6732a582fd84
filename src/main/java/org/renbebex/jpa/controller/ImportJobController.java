/*
 * Read side of import job tracking: one job by id, optionally with full user details, and counts
 * or pages of jobs for one owner or for all.
 */
package org.renbebex.jpa.controller;

import de.ixrolix.botanik.renbebex.types.User;
import de.ixrolix.botanik.renbebex.types.importer.ImportJob;

import java.util.List;
import java.util.UUID;

import org.infinitenature.commons.pagination.OffsetRequest;

public interface ImportJobController {

  ImportJob getImportJob(UUID importJobId, boolean userDetails);

  int countImportJob(User owner);

  List<ImportJob> findAll(User user, OffsetRequest request);
}
