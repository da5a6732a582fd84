package de.ixrolix.botanik.renbebex.types;

/**
 * A survey as loaded in full by the survey model.
 */
public class Survey extends SurveyHeader
{
}
