/*
 * Fetches statistics for many surveys in one query. The In keyword turns the id set into an IN
 * list, and ids without statistics add no row.
 */
package org.renbebex.jpa.repositories;

import java.util.List;
import java.util.Set;

import org.renbebex.jpa.entites.stats.SurveyStatistic;
import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 
 * {@link Repository} für {@link SurveyStatistic}
 *
 */
public interface SurveyStatisticsRepository extends JpaRepository<SurveyStatistic, Integer> {

	List<SurveyStatistic> findBySurveyIdIn(Set<Integer> ids);
}
