/*
 * Boots a Spring context from JpaConfiguration, then registers the caller-side models it needs as
 * lambdas and anonymous classes. It builds a cart with two samples, one survey criterion and one
 * link, saves it through CartController and loads it back by UUID. It prints the loaded cart, its
 * samples, criteria and links, then the owner's cart headers. Only person ids 7 and 8 and survey
 * id 42 resolve; other person and survey lookups return null.
 */
import de.ixrolix.botanik.renbebex.model.PersonModel;
import de.ixrolix.botanik.renbebex.model.QuarasekModel;
import de.ixrolix.botanik.renbebex.model.SurveyModel;
import de.ixrolix.botanik.renbebex.model.TaxonModel;
import de.ixrolix.botanik.renbebex.model.UserGroupModel;
import de.ixrolix.botanik.renbebex.model.UserService;
import de.ixrolix.botanik.renbebex.types.DataShareOption;
import de.ixrolix.botanik.renbebex.types.Person;
import de.ixrolix.botanik.renbebex.types.ShoppingCart;
import de.ixrolix.botanik.renbebex.types.ShoppingCartHeader;
import de.ixrolix.botanik.renbebex.types.ShoppingCartLink;
import de.ixrolix.botanik.renbebex.types.ShoppingCartSample;
import de.ixrolix.botanik.renbebex.types.Survey;
import de.ixrolix.botanik.renbebex.types.SurveyHeader;
import de.ixrolix.botanik.renbebex.types.User;
import de.ixrolix.botanik.renbebex.types.shoppingcard.BySurveySelectionCriterion;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.renbebex.jpa.JpaConfiguration;
import org.renbebex.jpa.controller.CartController;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Starts the library against the local PostgreSQL with small in-memory models of the caller,
 * saves a shopping cart and reads it back.
 */
public class Example
{
   public static void main(String[] args)
   {
      Person owner = new Person();
      owner.setId(7);
      owner.setEmail("owner@example.org");
      Person sampleOwner = new Person();
      sampleOwner.setId(8);
      sampleOwner.setEmail("sampler@example.org");
      // Keyed by id so that persons::get below can serve as the PersonModel.
      Map<Integer, Person> persons = new HashMap<>();
      persons.put(owner.getId(), owner);
      persons.put(sampleOwner.getId(), sampleOwner);

      Survey survey = new Survey();
      survey.setId(42);
      survey.setTitle("Dry grasslands of the Elbe valley");
      // The survey belongs to the sample owner, not to the cart owner.
      survey.setOwner(sampleOwner);

      AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
      context.register(JpaConfiguration.class);
      // The method reference fits loadPerson(int) by boxing the id to Integer, so an unknown id
      // gives null.
      context.getBeanFactory().registerSingleton("personModel", (PersonModel) persons::get);
      context.getBeanFactory().registerSingleton("surveyModel", new SurveyModel()
      {
         @Override
         public Survey loadSurvey(int id, DataShareOption dataShareOption)
         {
            // Matches only survey 42; any other id yields null.
            return id == survey.getId() ? survey : null;
         }

         @Override
         public SurveyHeader loadSurveyHeader(int id, DataShareOption dataShareOption)
         {
            // Survey extends SurveyHeader, so the full survey also serves as its own header.
            return loadSurvey(id, dataShareOption);
         }
      });
      // These three models answer null for every argument.
      context.getBeanFactory().registerSingleton("taxonModel", (TaxonModel) id -> null);
      context.getBeanFactory().registerSingleton("quarasekModel", (QuarasekModel) citeId -> null);
      context.getBeanFactory().registerSingleton("userGroupModel", (UserGroupModel) email -> null);
      context.getBeanFactory().registerSingleton("userService", new UserService()
      {
         @Override
         public int getUserId(Map<String, String> attributes, String firstName, String lastName, String email)
         {
            // Every user lookup yields id 0.
            return 0;
         }

         @Override
         public User getUser(int userId)
         {
            return null;
         }
      });
      // The singletons are registered before refresh so they exist when the configured beans are
      // created and wired; getBean works only after refresh.
      context.refresh();

      CartController cartController = context.getBean(CartController.class);

      ShoppingCart cart = new ShoppingCart();
      cart.setName("Grassland plots");
      cart.setOwner(owner);
      // A random UUID; the cart is loaded back by it after saving.
      cart.setUuid(UUID.randomUUID());
      cart.setStatus(ShoppingCart.Status.COLLECT_SAMPLES);
      // Adds two samples, each with its own random UUID and the same survey and owner.
      for (int i = 0; i < 2; i++)
      {
         ShoppingCartSample sample = new ShoppingCartSample();
         sample.setSampleOwner(sampleOwner);
         sample.setSampleSurvey(survey);
         sample.setSampleUUID(UUID.randomUUID());
         cart.getSamples().add(sample);
      }
      BySurveySelectionCriterion criterion = new BySurveySelectionCriterion();
      // A Survey is a SurveyHeader, so the full survey is passed as the criterion's header.
      criterion.setSurveyHeader(survey);
      criterion.setInclusiveChildSurveys(true);
      cart.getSelectionCriteria().add(criterion);
      ShoppingCartLink link = new ShoppingCartLink();
      link.setName("Proposal");
      link.setLink("https://example.org/proposal.pdf");
      cart.getLinks().add(link);

      cartController.save(cart);

      ShoppingCart loaded = cartController.loadByUUID(cart.getUuid(), DataShareOption.NONE);
      System.out.println("Cart " + loaded.getId() + " '" + loaded.getName() + "' (" + loaded.getUuid() + "), "
            + loaded.getStatus() + ", owner " + loaded.getOwner().getEmail());
      for (ShoppingCartSample sample : loaded.getSamples())
      {
         System.out.println("  sample " + sample.getSampleUUID() + " of '" + sample.getSampleSurvey().getTitle()
               + "' by " + sample.getSampleOwner().getEmail());
      }
      // Each criterion is cast to BySurveySelectionCriterion, the only kind this cart was given.
      loaded.getSelectionCriteria().forEach(selected -> System.out.println("  selects survey "
            + ((BySurveySelectionCriterion) selected).getSurveyHeader().getId() + " with child surveys: "
            + ((BySurveySelectionCriterion) selected).isInclusiveChildSurveys()));
      loaded.getLinks().forEach(saved -> System.out.println("  link " + saved.getName() + ": " + saved.getLink()));

      System.out.println("Carts of " + owner.getEmail() + ":");
      for (ShoppingCartHeader header : cartController.findCartHeaders(owner.getId(), null))
      {
         System.out.println("  " + header.getId() + " '" + header.getName() + "' " + header.getStatus());
      }
      // Closing the context releases its beans.
      context.close();
   }
}
