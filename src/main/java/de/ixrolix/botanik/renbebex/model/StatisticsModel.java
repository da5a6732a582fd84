package de.ixrolix.botanik.renbebex.model;

import de.ixrolix.botanik.renbebex.types.SurveyStatistic;

import java.util.List;

/**
 * Stores and loads the statistics of surveys.
 */
public interface StatisticsModel
{
   /**
    * @return the statistic of the survey, {@link SurveyStatistic#NO_STATS} where there is none
    */
   SurveyStatistic load(int surveyId);

   List<SurveyStatistic> findAll(List<Integer> surveyIds);

   void saveOrUpdate(SurveyStatistic surveyStatistic);
}
