/*
 * Gives cart tests a running Spring context with cleared cart data and model mocks that build
 * their answers from the requested id. Every helper builds domain objects through person and
 * survey, so owners, e-mails and survey titles always follow from the numbers a test passes.
 * Subclasses build carts with cart and clearing, then store them with saveWithClearings or through
 * the controller directly.
 */
package org.renbebex.jpa.controller;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.when;

import de.ixrolix.botanik.renbebex.model.PersonModel;
import de.ixrolix.botanik.renbebex.model.SurveyModel;
import de.ixrolix.botanik.renbebex.model.TaxonModel;
import de.ixrolix.botanik.renbebex.types.Clearing;
import de.ixrolix.botanik.renbebex.types.ClearingHeader;
import de.ixrolix.botanik.renbebex.types.Person;
import de.ixrolix.botanik.renbebex.types.ShoppingCart;
import de.ixrolix.botanik.renbebex.types.ShoppingCartSample;
import de.ixrolix.botanik.renbebex.types.Survey;
import de.ixrolix.botanik.renbebex.types.Taxon;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.renbebex.jpa.TestConfiguration;
import org.renbebex.jpa.repositories.CartNotificationRepository;
import org.renbebex.jpa.repositories.CartRepository;
import org.renbebex.jpa.repositories.ClearingRequestNotificationRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Empty cart tables and caller models that answer for any person, survey and taxon: survey n
 * belongs to person n / 10.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = TestConfiguration.class)
public abstract class AbstractCartTest {

   @Autowired
   protected CartController cartController;

   @Autowired
   protected CartRepository cartRepository;

   @Autowired
   protected CartNotificationRepository cartNotificationRepository;

   @Autowired
   protected ClearingRequestNotificationRepository clearingRequestNotificationRepository;

   @Autowired
   private PersonModel personModel;

   @Autowired
   private SurveyModel surveyModel;

   @Autowired
   private TaxonModel taxonModel;

   @Before
   public void cleanAndMockModels() {
      // Notifications are deleted first because they refer to carts and clearing requests, and
      // deleting a cart cascades to its clearing requests but not to these rows.
      cartNotificationRepository.deleteAll();
      clearingRequestNotificationRepository.deleteAll();
      cartRepository.deleteAll();
      // Answers are built per call from the id argument, so any id works without setup; the same
      // mocks are stubbed again before each test.
      when(personModel.loadPerson(anyInt())).thenAnswer(invocation -> person(invocation.getArgument(0)));
      // The second argument is matched with any(), so the answer does not depend on it.
      when(surveyModel.loadSurvey(anyInt(), any())).thenAnswer(invocation -> survey(invocation.getArgument(0)));
      when(surveyModel.loadSurveyHeader(anyInt(), any())).thenAnswer(invocation -> survey(invocation.getArgument(0)));
      when(taxonModel.loadPreferredTaxon(anyInt())).thenAnswer(invocation -> {
         Taxon taxon = new Taxon();
         taxon.setTaxonMeaningId(invocation.getArgument(0));
         return taxon;
      });
   }

   protected static Person person(int id) {
      Person person = new Person();
      person.setId(id);
      person.setEmail("person" + id + "@example.org");
      return person;
   }

   protected static Survey survey(int id) {
      Survey survey = new Survey();
      survey.setId(id);
      survey.setTitle("Survey " + id);
      // Integer division: surveys 20 and 29 both belong to person 2, and survey 5 belongs to
      // person 0.
      survey.setOwner(person(id / 10));
      return survey;
   }

   /**
    * Each id in sampleSurveyIds adds one sample of that survey with a fresh UUID, so cart(1, name,
    * status, 20, 20) gets two distinct samples of survey 20, both owned by person 2.
    */
   protected static ShoppingCart cart(int ownerId, String name, ShoppingCart.Status status, int... sampleSurveyIds) {
      ShoppingCart cart = new ShoppingCart();
      cart.setOwner(person(ownerId));
      cart.setName(name);
      cart.setStatus(status);
      // A fresh UUID per call keeps carts apart when tests load them back by UUID.
      cart.setUuid(UUID.randomUUID());
      for (int surveyId : sampleSurveyIds) {
         ShoppingCartSample sample = new ShoppingCartSample();
         sample.setSampleOwner(person(surveyId / 10));
         sample.setSampleSurvey(survey(surveyId));
         sample.setSampleUUID(UUID.randomUUID());
         cart.getSamples().add(sample);
      }
      return cart;
   }

   protected static Clearing clearing(int surveyId, ClearingHeader.Status status) {
      Clearing clearing = new Clearing();
      clearing.setSurvey(survey(surveyId));
      clearing.setStatus(status);
      return clearing;
   }

   @SafeVarargs
   protected static <T> Set<T> set(T... values) {
      return new HashSet<>(Arrays.asList(values));
   }

   /**
    * Adds the clearings to the cart's own list before saving, so they are stored in the same save
    * call; returns what the controller returns.
    */
   protected ShoppingCart saveWithClearings(ShoppingCart cart, Clearing... clearings) {
      for (Clearing clearing : clearings) {
         cart.getClearings().add(clearing);
      }
      return cartController.save(cart);
   }
}
