/*
 * Stores and reads surveys as SurveyJPA rows that hold only the id and availability, mapping to
 * and from the Survey type in each direction.
 */
package org.renbebex.jpa.controller;

import de.ixrolix.botanik.renbebex.types.Survey;
import de.ixrolix.botanik.renbebex.types.SurveyHeader;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.EntityNotFoundException;

import org.renbebex.jpa.entites.SurveyJPA;
import org.renbebex.jpa.repositories.SurveyRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.transaction.annotation.Transactional;

public class SurveyController implements Serializable {

    @Autowired
    private SurveyRepository surveyRepository;

    private SurveyJPA map(Survey survey) {
        if (survey != null) {
            // Availability is stored as the value from get(), and a null availability is stored as
            // null.
            return new SurveyJPA(survey.getId(), survey.getAvailability() != null ? survey.getAvailability().get() : null);
        }
        return null;
    }

    protected Survey map(SurveyJPA surveyJPA) {
        if (surveyJPA != null) {
            final Survey survey = new Survey();
            survey.setId(surveyJPA.getId());
            // Availability.get turns the stored value back into the enum.
            survey.setAvailability(SurveyHeader.Availability.get(surveyJPA.getAvailability()));
            return survey;
        }
        return null;
    }

    @Transactional(readOnly = false)
    public void saveOrUpdate(Survey survey) {
        surveyRepository.save(map(survey));
    }

    @Transactional(readOnly = true)
    public List<Survey> findAll() {
        return surveyRepository.findAll().stream().map(jpaSurvey -> map(jpaSurvey)).collect(Collectors.toList());
    }

    /**
     * getOne returns a lazy reference, so EntityNotFoundException arises only when map reads the
     * missing row's fields inside this try. An unknown id therefore returns null.
     */
    @Transactional(readOnly = false)
    public Survey get(int id) {
        try {
            return map(surveyRepository.getOne(id));
        } catch (EntityNotFoundException e) {
            return null;
        }
    }

    public void delete(final Survey survey) {
        try {
            surveyRepository.delete(survey.getId());
        } catch (EmptyResultDataAccessException e) {
            // a survey that does not exist is silently ignored
        }
    }

}
