/*
 * Looks up surveys by integer id, either in full or as the lighter header, and each call names a
 * data share option.
 */
package de.ixrolix.botanik.renbebex.model;

import de.ixrolix.botanik.renbebex.types.DataShareOption;
import de.ixrolix.botanik.renbebex.types.Survey;
import de.ixrolix.botanik.renbebex.types.SurveyHeader;

/**
 * Implemented by the caller of this library.
 */
public interface SurveyModel
{
   Survey loadSurvey(int id, DataShareOption dataShareOption);

   SurveyHeader loadSurveyHeader(int id, DataShareOption dataShareOption);
}
