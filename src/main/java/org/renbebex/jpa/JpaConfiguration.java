/*
 * Wires persistence in a chain: properties feed the data source, the data source feeds the entity
 * manager factory, and that factory backs the transaction manager. Every controller and model bean
 * is built with a no-argument constructor, so nothing they depend on is passed in here.
 * Transaction proxies are class-based because proxyTargetClass is true, so beans injected by their
 * concrete class, such as CartController, keep working when they carry transactional methods.
 */
package org.renbebex.jpa;

import de.ixrolix.botanik.renbebex.model.LogModelImpl;

import java.util.Properties;

import javax.persistence.EntityManagerFactory;
import javax.sql.DataSource;

import org.renbebex.jpa.controller.CartController;
import org.renbebex.jpa.controller.ClearingController;
import org.renbebex.jpa.controller.CoverageControllerImpl;
import org.renbebex.jpa.controller.ImportJobControllerImpl;
import org.renbebex.jpa.controller.NotificationModelImpl;
import org.renbebex.jpa.controller.StatisticsController;
import org.renbebex.jpa.controller.SurveyController;
import org.renbebex.jpa.controller.UpdateJobModelController;
import org.renbebex.jpa.controller.UserTagController;
import org.renbebex.jpa.controller.UserTokenController;
import org.renbebex.jpa.controller.VegetationLayerControllerImpl;
import org.renbebex.jpa.controller.mapper.QueryMapper;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.context.support.PropertySourcesPlaceholderConfigurer;
import org.springframework.core.env.Environment;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * The library's Spring configuration: PostgreSQL through Hibernate, the repositories, the
 * transactions and a bean for each controller and model. The caller's models (PersonModel,
 * SurveyModel, TaxonModel, QuarasekModel, UserGroupModel and UserService) come from the
 * caller's own configuration. Settings are read from renbebex-jpa.properties.
 */
@Configuration
@PropertySource("classpath:renbebex-jpa.properties")
@EnableTransactionManagement(proxyTargetClass = true)
@EnableJpaRepositories("org.renbebex.jpa.repositories")
public class JpaConfiguration
{

   /**
    * Static so Spring can create this BeanFactoryPostProcessor before the configuration class
    * itself, which lets ${...} placeholders from the property file resolve in other beans.
    */
   @Bean
   public static PropertySourcesPlaceholderConfigurer propertySourcesPlaceholderConfigurer()
   {
      return new PropertySourcesPlaceholderConfigurer();
   }

   /**
    * getRequiredProperty throws IllegalStateException when jdbc.url or jdbc.username is missing,
    * which stops startup, while a missing jdbc.password becomes an empty string.
    * DriverManagerDataSource opens a new connection on each request, with no pool.
    */
   @Bean
   public DataSource dataSource(Environment environment)
   {
      return new DriverManagerDataSource(environment.getRequiredProperty("jdbc.url"),
            environment.getRequiredProperty("jdbc.username"),
            environment.getProperty("jdbc.password", ""));
   }

   /**
    * Scans the org.renbebex.jpa.entites package for entities and fixes the dialect to PostgreSQL
    * 9.5. It takes hbm2ddl.auto from the environment and falls back to validate, under which
    * Hibernate checks the tables against the entities at startup and fails on a mismatch instead
    * of altering them.
    */
   @Bean
   public LocalContainerEntityManagerFactoryBean entityManagerFactory(DataSource dataSource,
                                                                      Environment environment)
   {
      LocalContainerEntityManagerFactoryBean factory = new LocalContainerEntityManagerFactoryBean();
      factory.setDataSource(dataSource);
      factory.setPackagesToScan("org.renbebex.jpa.entites");
      factory.setJpaVendorAdapter(new HibernateJpaVendorAdapter());
      Properties properties = new Properties();
      properties.setProperty("hibernate.dialect", "org.hibernate.dialect.PostgreSQL95Dialect");
      properties.setProperty("hibernate.hbm2ddl.auto",
            environment.getProperty("hibernate.hbm2ddl.auto", "validate"));
      factory.setJpaProperties(properties);
      return factory;
   }

   /**
    * Spring unwraps the factory bean above to supply this EntityManagerFactory, so transactional
    * methods and repositories share its entity managers.
    */
   @Bean
   public PlatformTransactionManager transactionManager(EntityManagerFactory entityManagerFactory)
   {
      return new JpaTransactionManager(entityManagerFactory);
   }

   @Bean
   public CartController cartController()
   {
      return new CartController();
   }

   @Bean
   public ClearingController clearingController()
   {
      return new ClearingController();
   }

   @Bean
   public QueryMapper queryMapper()
   {
      return new QueryMapper();
   }

   @Bean
   public CoverageControllerImpl coverageController()
   {
      return new CoverageControllerImpl();
   }

   @Bean
   public ImportJobControllerImpl importJobController()
   {
      return new ImportJobControllerImpl();
   }

   @Bean
   public NotificationModelImpl notificationModel()
   {
      return new NotificationModelImpl();
   }

   /**
    * Bean names come from the method names, so this StatisticsController is registered as
    * statisticsModel and the bean below as updateJobModel.
    */
   @Bean
   public StatisticsController statisticsModel()
   {
      return new StatisticsController();
   }

   @Bean
   public SurveyController surveyController()
   {
      return new SurveyController();
   }

   @Bean
   public UpdateJobModelController updateJobModel()
   {
      return new UpdateJobModelController();
   }

   @Bean
   public UserTagController userTagController()
   {
      return new UserTagController();
   }

   @Bean
   public UserTokenController userTokenController()
   {
      return new UserTokenController();
   }

   @Bean
   public VegetationLayerControllerImpl vegetationLayerController()
   {
      return new VegetationLayerControllerImpl();
   }

   @Bean
   public LogModelImpl logModel()
   {
      return new LogModelImpl();
   }
}
