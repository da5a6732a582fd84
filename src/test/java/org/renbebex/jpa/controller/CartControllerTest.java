/*
 * Exercises CartController against the database: a full round trip of a cart with links, clearings
 * and nested selection criteria, the rule that blocks saving a stored cart still collecting
 * samples, header-only saves, clearing updates, filtered and paged header queries, the computed
 * open-request flag, clearing lookups by owner and requester, and cascading delete. Owner numbers
 * follow the base class, so survey 20 belongs to person 2 and survey 30 to person 3.
 */
package org.renbebex.jpa.controller;

import static de.ixrolix.botanik.renbebex.types.ClearingHeader.Status.ACCEPTED;
import static de.ixrolix.botanik.renbebex.types.ClearingHeader.Status.OPEN;
import static de.ixrolix.botanik.renbebex.types.ShoppingCart.Status.COLLECT_SAMPLES;
import static de.ixrolix.botanik.renbebex.types.ShoppingCart.Status.REQUESTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.ixrolix.botanik.renbebex.types.Clearing;
import de.ixrolix.botanik.renbebex.types.ClearingHeader;
import de.ixrolix.botanik.renbebex.types.DataShareOption;
import de.ixrolix.botanik.renbebex.types.SelectionCriterion;
import de.ixrolix.botanik.renbebex.types.ShoppingCart;
import de.ixrolix.botanik.renbebex.types.ShoppingCartHeader;
import de.ixrolix.botanik.renbebex.types.ShoppingCartLink;
import de.ixrolix.botanik.renbebex.types.SurveyHeader;
import de.ixrolix.botanik.renbebex.types.Taxon;
import de.ixrolix.botanik.renbebex.types.shoppingcard.AndSelectionCriterion;
import de.ixrolix.botanik.renbebex.types.shoppingcard.ByGeographicPrecisionCriterion;
import de.ixrolix.botanik.renbebex.types.shoppingcard.BySampleDateCriterion;
import de.ixrolix.botanik.renbebex.types.shoppingcard.BySurveyAvailabilityCriteria;
import de.ixrolix.botanik.renbebex.types.shoppingcard.BySurveySelectionCriterion;
import de.ixrolix.botanik.renbebex.types.shoppingcard.ByTaxonSelectionCriterion;
import de.ixrolix.botanik.renbebex.types.shoppingcard.ByWKTCriterion;
import de.ixrolix.botanik.renbebex.types.shoppingcard.OrSelectionCriterion;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.infinitenature.commons.pagination.OffsetRequest;
import org.junit.Test;
import org.renbebex.jpa.entites.cart.query.LocalDateTimeAdapter;
import org.renbebex.jpa.repositories.CartSampleRepository;
import org.renbebex.jpa.repositories.ClearingRequestRepository;
import org.springframework.beans.factory.annotation.Autowired;

public class CartControllerTest extends AbstractCartTest {

   @Autowired
   private CartSampleRepository cartSampleRepository;

   @Autowired
   private ClearingRequestRepository clearingRequestRepository;

   /**
    * Used only to count link rows directly, since no repository for links is injected here.
    */
   @PersistenceContext
   private EntityManager entityManager;

   @Test
   public void savedCartLoadsBackWithEverything() {
      // Owner 1 with samples from surveys 20 and 30; only survey 20 also gets an open clearing
      // below.
      ShoppingCart cart = cart(1, "Grassland", COLLECT_SAMPLES, 20, 30);
      cart.setProposal("Why we need the plots");
      ShoppingCartLink link = new ShoppingCartLink();
      link.setName("Proposal");
      link.setLink("https://example.org/p.pdf");
      cart.getLinks().add(link);
      BySurveySelectionCriterion bySurvey = new BySurveySelectionCriterion();
      bySurvey.setSurveyHeader(survey(20));
      bySurvey.setInclusiveChildSurveys(false);
      ByTaxonSelectionCriterion byTaxon = new ByTaxonSelectionCriterion();
      Taxon taxon = new Taxon();
      taxon.setTaxonMeaningId(4711);
      byTaxon.getTaxa().add(taxon);
      byTaxon.setMinMatch(1);
      BySurveyAvailabilityCriteria byAvailability = new BySurveyAvailabilityCriteria();
      byAvailability.getSurveyAvailabilities().add(SurveyHeader.Availability.FREE);
      AndSelectionCriterion and = new AndSelectionCriterion();
      // Nested three levels deep: an AND holding a date range, an availability filter and an OR of
      // a WKT shape and a precision, so the stored query must keep both order and structure.
      and.addSubCriterion(new BySampleDateCriterion().setAfter(LocalDate.of(1990, 1, 1)).setBefore(LocalDate.of(2000, 12, 31)));
      and.addSubCriterion(byAvailability);
      and.addSubCriterion(new OrSelectionCriterion(Arrays.asList(new ByWKTCriterion().setWkt("POINT(10 50)").setEpsg(4326),
            new ByGeographicPrecisionCriterion(100))));
      cart.getSelectionCriteria().addAll(Arrays.asList(bySurvey, byTaxon, and));

      saveWithClearings(cart, clearing(20, OPEN));
      ShoppingCart loaded = cartController.loadByUUID(cart.getUuid(), DataShareOption.NONE);

      assertEquals("Grassland", loaded.getName());
      assertEquals("Why we need the plots", loaded.getProposal());
      assertEquals("person1@example.org", loaded.getOwner().getEmail());
      assertEquals(new HashSet<>(Arrays.asList(20, 30)),
            loaded.getSamples().stream().map(sample -> sample.getSampleSurvey().getId()).collect(Collectors.toSet()));
      assertEquals(1, loaded.getClearings().size());
      assertEquals(OPEN, loaded.getClearings().get(0).getStatus());
      assertEquals(20, loaded.getClearings().get(0).getSurvey().getId());
      assertEquals("https://example.org/p.pdf", loaded.getLinks().get(0).getLink());

      // Criteria are read in the order they were added, so the casts below depend on that order
      // being kept.
      Iterator<SelectionCriterion> criteria = loaded.getSelectionCriteria().iterator();
      BySurveySelectionCriterion loadedBySurvey = (BySurveySelectionCriterion) criteria.next();
      assertEquals(20, loadedBySurvey.getSurveyHeader().getId());
      assertFalse(loadedBySurvey.isInclusiveChildSurveys());
      ByTaxonSelectionCriterion loadedByTaxon = (ByTaxonSelectionCriterion) criteria.next();
      assertEquals(4711, loadedByTaxon.getTaxa().get(0).getTaxonMeaningId());
      assertEquals(1, loadedByTaxon.getMinMatch());
      List<SelectionCriterion> andParts = ((AndSelectionCriterion) criteria.next()).getSubCriteria();
      BySampleDateCriterion byDate = (BySampleDateCriterion) andParts.get(0);
      assertEquals(LocalDate.of(1990, 1, 1), byDate.getAfter());
      assertEquals(LocalDate.of(2000, 12, 31), byDate.getBefore());
      assertEquals(Collections.singletonList(SurveyHeader.Availability.FREE),
            ((BySurveyAvailabilityCriteria) andParts.get(1)).getSurveyAvailabilities());
      List<SelectionCriterion> orParts = ((OrSelectionCriterion) andParts.get(2)).getSubCriteria();
      assertEquals("POINT(10 50)", ((ByWKTCriterion) orParts.get(0)).getWkt());
      assertEquals(4326, ((ByWKTCriterion) orParts.get(0)).getEpsg());
      assertEquals(100, ((ByGeographicPrecisionCriterion) orParts.get(1)).getPrecisionInMeter());
      // No extra criteria appear: the nested ones stay inside their AND and OR parents.
      assertFalse(criteria.hasNext());

      // An unknown UUID yields null rather than an exception.
      assertNull(cartController.loadByUUID(UUID.randomUUID(), DataShareOption.NONE));
   }

   @Test
   public void queryDateReadsBackWhatItWrites() throws Exception {
      LocalDateTimeAdapter adapter = new LocalDateTimeAdapter();
      LocalDateTime date = LocalDateTime.of(2026, 12, 1, 10, 0);
      // Marshalling and then unmarshalling must give back an equal value, time of day included.
      assertEquals(date, adapter.unmarshal(adapter.marshal(date)));
   }

   @Test
   public void persistedCartCollectingSamplesRefusesAnySave() {
      // Both carts are new when saved, so the COLLECT_SAMPLES one is stored without complaint; the
      // cast picks the header overload of save.
      ShoppingCartHeader collecting = cartController.save((ShoppingCartHeader) cart(1, "Collecting", COLLECT_SAMPLES));
      ShoppingCartHeader requested = cartController.save((ShoppingCartHeader) cart(1, "Requested", REQUESTED));

      requested.setName("Requested again");
      // A stored REQUESTED cart may be saved again with a new name.
      assertEquals("Requested again", cartController.save(requested).getName());
      collecting.setStatus(REQUESTED);
      try {
         // The stored copy is still COLLECT_SAMPLES, so this save must throw even though the
         // object now says REQUESTED.
         cartController.save(collecting);
         fail("a persisted cart in COLLECT_SAMPLES must not be saved");
      } catch (IllegalArgumentException expected) {
         assertEquals(COLLECT_SAMPLES, cartRepository.findOne(collecting.getId()).getStatus());
      }
   }

   @Test
   public void headerSaveKeepsSamplesAndClearingRequests() {
      ShoppingCart saved = saveWithClearings(cart(1, "Cart", REQUESTED, 20, 30), clearing(20, OPEN));
      // The header for owner 1 in REQUESTED; only one such cart exists, so index 0 is the saved
      // cart.
      ShoppingCartHeader header = cartController.findCartHeaders(1, REQUESTED).get(0);
      header.setName("Renamed");

      // Saving only the header must leave the cart's samples and clearing requests in place.
      cartController.save(header);

      ShoppingCart loaded = cartController.loadByUUID(saved.getUuid(), DataShareOption.NONE);
      assertEquals("Renamed", loaded.getName());
      assertEquals(2, loaded.getSamples().size());
      assertEquals(1, loaded.getClearings().size());
   }

   @Test
   public void updateTakesTheClearingRequestsFromTheGivenSet() {
      ShoppingCart saved = saveWithClearings(cart(1, "Cart", REQUESTED, 20, 30), clearing(20, OPEN), clearing(30, OPEN));
      Clearing stored = saved.getClearings().stream().filter(clearing -> clearing.getSurvey().getId() == 20)
            .findFirst().get();
      stored.setStatus(ACCEPTED);

      // The set holds the changed clearing for survey 20 and a new one for survey 40, but nothing
      // for survey 30.
      cartController.update(saved, set(stored, clearing(40, ACCEPTED)));

      // The clearing for survey 30 is not in the set and stays OPEN: the set updates and adds
      // clearings but does not remove them.
      assertEquals(set("20:ACCEPTED", "30:OPEN", "40:ACCEPTED"),
            cartController.loadByUUID(saved.getUuid(), DataShareOption.NONE).getClearings().stream()
                  .map(clearing -> clearing.getSurvey().getId() + ":" + clearing.getStatus()).collect(Collectors.toSet()));
   }

   @Test
   public void listsAndCountsCartHeaders() {
      // Listing survey 20 twice gives this cart two samples of the same survey; the survey-id
      // search below must still list it once.
      cartController.save(cart(1, "Dry Grassland", COLLECT_SAMPLES, 20, 20));
      cartController.save(cart(1, "Wet meadows", REQUESTED, 30));
      cartController.save(cart(2, "Grassland of 2", REQUESTED));

      assertEquals(Collections.singletonList("Dry Grassland"), names(cartController.findCartHeaders(COLLECT_SAMPLES)));
      // A null status does not filter, which gives both carts of owner 1.
      assertEquals(set("Dry Grassland", "Wet meadows"), new HashSet<>(names(cartController.findCartHeaders(1, null))));
      assertEquals(Collections.singletonList("Wet meadows"), names(cartController.findCartHeaders(1, REQUESTED)));
      // Surveys 20 and 30 match the two carts of owner 1; the cart of owner 2 has no samples.
      assertEquals(set("Dry Grassland", "Wet meadows"),
            new HashSet<>(names(cartController.findCartsBySurveyIds(set(20, 30)))));
      assertEquals(1, cartController.findCartsBySurveyIds(set(20)).size());

      // Owner 0 here matches the carts of owners 1 and 2 alike, and the name match ignores case:
      // GRASSLAND finds Dry Grassland and Grassland of 2 but not Wet meadows.
      assertEquals(set("Dry Grassland", "Grassland of 2"),
            new HashSet<>(names(cartController.findCartHeaders(0, null, "GRASSLAND", new OffsetRequest(0, 10)))));
      assertEquals(Collections.singletonList("Dry Grassland"),
            names(cartController.findCartHeaders(1, COLLECT_SAMPLES, "grass", new OffsetRequest(0, 10))));
      // A blank text filters nothing, so three carts remain, and offset 1 leaves two within a
      // limit of 5.
      assertEquals(2, cartController.findCartHeaders(0, null, " ", new OffsetRequest(1, 5)).size());
      // Null text also filters nothing; offset 1 with limit 1 yields one cart.
      assertEquals(1, cartController.findCartHeaders(0, null, null, new OffsetRequest(1, 1)).size());
      // Counts take the same filters: empty text counts all three carts, and grassland counts two.
      assertEquals(3, cartController.countCarts(0, null, ""));
      assertEquals(2, cartController.countCarts(0, null, "grassland"));
      // Owner 2 in REQUESTED has exactly one cart, Grassland of 2.
      assertEquals(1, cartController.countCarts(2, REQUESTED, null));
   }

   @Test
   public void headerTellsWhetherARequestIsOpen() {
      // Open has one OPEN and one ACCEPTED clearing, and Answered has only an ACCEPTED one, so the
      // flag must be true only for Open.
      saveWithClearings(cart(1, "Open", REQUESTED, 20), clearing(20, OPEN), clearing(30, ACCEPTED));
      saveWithClearings(cart(1, "Answered", REQUESTED, 20), clearing(20, ACCEPTED));

      for (ShoppingCartHeader header : cartController.findCartHeaders(1, null)) {
         // The cart name is the failure message, so a failure points at the cart whose flag is
         // wrong.
         assertEquals(header.getName(), "Open".equals(header.getName()), header.isHaveingOpenRequests());
      }
   }

   @Test
   public void findsClearingsByDataOwnerRequestorAndStatus() {
      // Data owners follow the surveys: survey 20 belongs to person 2 and survey 30 to person 3.
      saveWithClearings(cart(1, "Of 1", REQUESTED, 20, 30), clearing(20, OPEN), clearing(30, ACCEPTED));
      saveWithClearings(cart(5, "Of 5", REQUESTED, 20), clearing(20, ACCEPTED));

      // Data owner 2, requester 1 and OPEN select owner 1's clearing for survey 20, which the
      // clearings helper formats as 1:20.
      assertEquals(set("1:20"), clearings(cartController.findClearings(person(2), person(1), OPEN)));
      // A null status drops that filter; the only clearing between persons 2 and 1 is still 1:20.
      assertEquals(set("1:20"), clearings(cartController.findClearings(person(2), person(1), null)));
      assertEquals(set("1:30"), clearings(cartController.findClearings(null, person(1), ACCEPTED)));
      assertEquals(set("5:20"), clearings(cartController.findClearings(person(2), null, ACCEPTED)));
      // Data owner 2 alone matches survey 20 in both carts.
      assertEquals(set("1:20", "5:20"), clearings(cartController.findClearings(person(2), null, null)));
      assertEquals(set("1:30", "5:20"), clearings(cartController.findClearings(null, null, ACCEPTED)));
      assertEquals(set("1:20", "1:30"), clearings(cartController.findClearings(null, person(1), null)));
      try {
         // With all three filters null, the controller refuses the query instead of returning
         // every clearing.
         cartController.findClearings(null, null, null);
         fail("all three null must be refused");
      } catch (IllegalArgumentException expected) {
         // expected
      }
   }

   @Test
   public void findsTheClearingHeadersOfACartForADataOwner() {
      ShoppingCart saved = saveWithClearings(cart(1, "Cart", REQUESTED, 20, 30), clearing(20, OPEN), clearing(30, OPEN));

      // Person 3 owns only survey 30, so of the two open clearings just that one comes back, with
      // its cart filled in.
      List<ClearingHeader> headers = cartController.findClearingHeaders(saved.getId(), person(3));

      assertEquals(1, headers.size());
      assertEquals(30, headers.get(0).getSurvey().getId());
      assertEquals("Cart", headers.get(0).getCart().getName());
   }

   @Test
   public void deleteRemovesSamplesLinksAndClearingRequests() {
      ShoppingCart cart = cart(1, "Cart", REQUESTED, 20);
      ShoppingCartLink link = new ShoppingCartLink();
      link.setName("Link");
      cart.getLinks().add(link);
      ShoppingCart saved = saveWithClearings(cart, clearing(20, OPEN));

      // The cascade removes samples, clearing requests and links with the cart; each is checked
      // through its own table below.
      cartController.delete(saved);

      assertNull(cartRepository.findOne(saved.getId()));
      assertTrue(cartSampleRepository.findByCartId(saved.getId()).isEmpty());
      assertTrue(clearingRequestRepository.findByCartId(saved.getId()).isEmpty());
      // A JPQL count returns a Long, hence 0L.
      assertEquals(0L, entityManager.createQuery("select count(l) from CartLink l").getSingleResult());
   }

   private static List<String> names(List<ShoppingCartHeader> headers) {
      return headers.stream().map(ShoppingCartHeader::getName).collect(Collectors.toList());
   }

   /**
    * Formats each clearing as cart owner id, colon, survey id, so that sets can be compared as
    * text.
    */
   private static Set<String> clearings(List<Clearing> clearings) {
      return clearings.stream().map(clearing -> clearing.getCart().getOwnerId() + ":" + clearing.getSurvey().getId())
            .collect(Collectors.toSet());
   }
}
