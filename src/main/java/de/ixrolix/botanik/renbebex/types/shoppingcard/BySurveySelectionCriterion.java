/*
 * Mutable pair of a minimal survey header and a child-survey flag; the header starts null and the
 * flag false until their setters are called.
 */
package de.ixrolix.botanik.renbebex.types.shoppingcard;

import de.ixrolix.botanik.renbebex.types.SelectionCriterion;
import de.ixrolix.botanik.renbebex.types.SurveyHeaderMin;

/**
 * Selects the samples of a survey, and of its child surveys where inclusiveChildSurveys is set.
 */
public class BySurveySelectionCriterion implements SelectionCriterion
{
   private SurveyHeaderMin surveyHeader;
   /**
    * Left at its default of false, the criterion covers only the one survey in surveyHeader.
    */
   private boolean inclusiveChildSurveys;

   public SurveyHeaderMin getSurveyHeader()
   {
      return surveyHeader;
   }

   public void setSurveyHeader(SurveyHeaderMin surveyHeader)
   {
      this.surveyHeader = surveyHeader;
   }

   public boolean isInclusiveChildSurveys()
   {
      return inclusiveChildSurveys;
   }

   public void setInclusiveChildSurveys(boolean inclusiveChildSurveys)
   {
      this.inclusiveChildSurveys = inclusiveChildSurveys;
   }
}
