package de.ixrolix.botanik.renbebex.types.importer;

/**
 * A cover code that the scale of a sample does not hold.
 */
public class UnknownCoverCodeError extends ScaleError
{
   private final String coverCode;
   private final String surveyTitle;

   public UnknownCoverCodeError(String scaleCode, String coverCode, String surveyTitle)
   {
      super(scaleCode);
      this.coverCode = coverCode;
      this.surveyTitle = surveyTitle;
   }

   public String getCoverCode()
   {
      return coverCode;
   }

   public String getSurveyTitle()
   {
      return surveyTitle;
   }
}
