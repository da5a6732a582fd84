/*
 * Each bean is a bare Mockito mock that answers null or zero until a test stubs it, as
 * AbstractCartTest does for the person, survey and taxon models.
 */
package org.renbebex.jpa;

import static org.mockito.Mockito.mock;

import de.ixrolix.botanik.renbebex.model.PersonModel;
import de.ixrolix.botanik.renbebex.model.QuarasekModel;
import de.ixrolix.botanik.renbebex.model.SurveyModel;
import de.ixrolix.botanik.renbebex.model.TaxonModel;
import de.ixrolix.botanik.renbebex.model.UserGroupModel;
import de.ixrolix.botanik.renbebex.model.UserService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * The library's configuration with mocks for the models its caller hands in.
 */
@Configuration
@Import(JpaConfiguration.class)
public class TestConfiguration
{
   @Bean
   public PersonModel personModel()
   {
      // Test classes that share this configuration share one cached context and this one mock, so
      // stubs set by one test stay in place until set again.
      return mock(PersonModel.class);
   }

   @Bean
   public SurveyModel surveyModel()
   {
      return mock(SurveyModel.class);
   }

   @Bean
   public TaxonModel taxonModel()
   {
      return mock(TaxonModel.class);
   }

   @Bean
   public QuarasekModel quarasekModel()
   {
      // No test here stubs it, so its calls return Mockito defaults.
      return mock(QuarasekModel.class);
   }

   @Bean
   public UserGroupModel userGroupModel()
   {
      return mock(UserGroupModel.class);
   }

   @Bean
   public UserService userService()
   {
      return mock(UserService.class);
   }
}
