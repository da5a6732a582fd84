package org.renbebex.jpa.repositories;

import org.renbebex.jpa.entites.SurveyJPA;
import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 
 * {@link Repository} für {@link SurveyJPA}
 *
 */
public interface SurveyRepository extends JpaRepository<SurveyJPA, Integer>{

}
