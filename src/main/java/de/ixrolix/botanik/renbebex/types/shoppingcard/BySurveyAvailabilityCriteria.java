/*
 * Holds the availabilities to match in a final list that starts empty; callers fill it through the
 * live list that getSurveyAvailabilities returns.
 */
package de.ixrolix.botanik.renbebex.types.shoppingcard;

import de.ixrolix.botanik.renbebex.types.SelectionCriterion;
import de.ixrolix.botanik.renbebex.types.SurveyHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Selects the samples of surveys with one of the availabilities.
 */
public class BySurveyAvailabilityCriteria implements SelectionCriterion
{
   private final List<SurveyHeader.Availability> surveyAvailabilities = new ArrayList<>();

   public List<SurveyHeader.Availability> getSurveyAvailabilities()
   {
      return surveyAvailabilities;
   }
}
