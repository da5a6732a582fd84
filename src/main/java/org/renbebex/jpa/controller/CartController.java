/*
 * Maps shopping carts and their clearing requests between JPA entities and domain types, and runs
 * the queries that find, count, save and delete them. Lookups fetch Cart or ClearingRequest
 * entities from the two repositories and turn them into headers or full carts. Headers resolve the
 * owner through PersonModel and parse the stored query XML into selection criteria. Full carts
 * also add samples and clearings whose surveys come from SurveyModel. Both save methods first
 * reject changes to a stored cart whose status is COLLECT_SAMPLES, and ClearingController reuses
 * the protected clearing mappings.
 */
package org.renbebex.jpa.controller;

import com.querydsl.core.types.dsl.BooleanExpression;

import de.ixrolix.botanik.renbebex.error.RenbebexError;
import de.ixrolix.botanik.renbebex.error.RenbebexException;
import de.ixrolix.botanik.renbebex.model.PersonModel;
import de.ixrolix.botanik.renbebex.model.StatisticsModel;
import de.ixrolix.botanik.renbebex.model.SurveyModel;
import de.ixrolix.botanik.renbebex.types.BaseType;
import de.ixrolix.botanik.renbebex.types.Clearing;
import de.ixrolix.botanik.renbebex.types.ClearingHeader;
import de.ixrolix.botanik.renbebex.types.DataShareOption;
import de.ixrolix.botanik.renbebex.types.Person;
import de.ixrolix.botanik.renbebex.types.ShoppingCart;
import de.ixrolix.botanik.renbebex.types.ShoppingCartHeader;
import de.ixrolix.botanik.renbebex.types.ShoppingCartLink;
import de.ixrolix.botanik.renbebex.types.ShoppingCartSample;
import de.ixrolix.botanik.renbebex.types.shoppingcard.AbstractOperatorSelectionCriterion;
import de.ixrolix.botanik.renbebex.types.shoppingcard.OrSelectionCriterion;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.renbebex.jpa.OffsetPageRequest;
import org.renbebex.jpa.controller.mapper.QueryMapper;
import org.renbebex.jpa.entites.cart.BaseEntity;
import org.renbebex.jpa.entites.cart.Cart;
import org.renbebex.jpa.entites.cart.CartLink;
import org.renbebex.jpa.entites.cart.CartSample;
import org.renbebex.jpa.entites.cart.ClearingRequest;
import org.renbebex.jpa.entites.cart.QCart;
import org.renbebex.jpa.entites.cart.query.Or;
import org.renbebex.jpa.repositories.CartRepository;
import org.renbebex.jpa.repositories.ClearingRequestRepository;
import org.infinitenature.commons.pagination.OffsetRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.data.domain.Page;
import org.springframework.transaction.annotation.Transactional;

public class CartController implements Serializable
{

   private static final Logger LOGGER = Logger.getLogger(CartController.class);
   @Autowired
   private CartRepository cartRepository;
   @Autowired
   private ClearingRequestRepository clearingRequestRepository;

   /**
    * Converts the parsed Or query tree into domain selection criteria in extractSelectionCriteria.
    */
   @Autowired
   private QueryMapper queryMapper;
   @Autowired
   private PersonModel personModel;
   @Autowired
   private SurveyModel surveyModel;
   @Autowired
   @Qualifier("statisticsModel")
   private StatisticsModel statisticsModel;

   @Transactional
   public List<ShoppingCartHeader> findCartHeaders(ShoppingCart.Status status)
   {
      // Returns every cart in the given status regardless of owner; carts whose mapping throws are
      // left out of the list.
      List<Cart> carts = cartRepository.findByStatus(status);
      return mapHeader(carts);
   }

   @Transactional
   public List<ShoppingCartHeader> findCartHeaders(int ownerId, ShoppingCart.Status status)
   {
      List<Cart> carts;
      // A null status removes the status restriction, so all carts of the owner are returned.
      if (status == null)
      {
         carts = cartRepository.findByOwnerId(ownerId);
      } else
      {
         carts = cartRepository.findByOwnerIdAndStatus(ownerId, status);
      }
      return mapHeader(carts);
   }

   @Transactional
   public List<ShoppingCartHeader> findCartsBySurveyIds(Set<Integer> surveyIds)
   {
      // The Distinct query returns each cart once, even when several of its samples come from the
      // requested surveys.
      Iterable<Cart> carts = cartRepository.findDistinctByCartSamplesSurveyIdIn(surveyIds);
      return mapHeader(carts);
   }

   @Transactional
   public List<ShoppingCartHeader> findCartHeaders(int ownerId, ShoppingCart.Status status,
                                                  String name, OffsetRequest pagingRequest)
   {
      // A zero owner id, a null status and a blank name each drop their clause; if all three are
      // dropped, the predicate is null and the branch below falls back to the predicate-free
      // findAll.
      BooleanExpression predicate = createCartQuery(ownerId, status, name);

      Page<Cart> page;
      if (predicate != null)
      {
         // Offset and count form a raw row window rather than a page, e.g. offset 50 with count 25
         // yields rows 50 to 74 of the matching carts.
         page = cartRepository.findAll(predicate,
               new OffsetPageRequest(pagingRequest.getOffset(),
                     pagingRequest.getCount()));
      } else
      {
         page = cartRepository.findAll(new OffsetPageRequest(pagingRequest.getOffset(),
               pagingRequest.getCount()));
      }

      return mapHeader(page);
   }

   protected List<ShoppingCartHeader> mapHeader(Iterable<Cart> carts)
   {
      List<ShoppingCartHeader> shoppingCarts = new ArrayList<>();
      // one cart shouldn't stop all others to be mapped
      carts.forEach(cart ->
         {
            try
            {
               shoppingCarts.add(mapHeader(cart));
            } catch (Exception e)
            {
               // The failing cart is skipped, so the list can be shorter than the input, e.g. nine
               // headers for ten carts when one cart fails to map.
               LOGGER.error("Failure mapping cart with id: " + cart.getId(), e);
            }
         }
      );
      return shoppingCarts;
   }

   private BooleanExpression createCartQuery(int ownerId, ShoppingCart.Status status,
                                            String name)
   {
      QCart qCart = QCart.cart;
      // Only clauses whose inputs are given are collected; their order in the set does not matter
      // because all of them are joined with and.
      Set<BooleanExpression> clauses = new HashSet<>();
      if (ownerId != 0)
      {
         clauses.add(qCart.ownerId.eq(ownerId));
      }
      if (status != null)
      {
         clauses.add(qCart.status.eq(status));
      }
      if (StringUtils.isNotBlank(name))
      {
         clauses.add(qCart.name.containsIgnoreCase(name));
      }

      BooleanExpression predicate = null;
      if (!clauses.isEmpty())
      {
         Iterator<BooleanExpression> iterator = clauses.iterator();
         // The first clause seeds the predicate and each further clause is and-ed onto it, e.g.
         // owner 7 and name moor give ownerId = 7 and name contains moor ignoring case.
         predicate = iterator.next();
         while (iterator.hasNext())
         {
            predicate = predicate.and(iterator.next());
         }
      }
      return predicate;
   }

   public int countCarts(int ownerId, ShoppingCart.Status status, String name)
   {
      BooleanExpression predicate = createCartQuery(ownerId, status, name);
      // Uses the same filter rules as the paged findCartHeaders, so the count matches the listing;
      // the long result is cast to int.
      return (int) cartRepository.count(predicate);
   }

   /**
    * Fills the fields shared by ShoppingCartHeader and ShoppingCart, so both mapHeader(Cart) and
    * map reuse it after mapBasics has created the instance with its id and dates.
    */
   protected void mapHeader(Cart cart, ShoppingCartHeader shoppingCartHeader)
   {
      shoppingCartHeader.setName(cart.getName());
      shoppingCartHeader.setOwnerId(cart.getOwnerId());
      // Each mapped header triggers one PersonModel lookup for its owner.
      shoppingCartHeader.setOwner(personModel.loadPerson(cart.getOwnerId()));
      shoppingCartHeader.setUuid(cart.getUuid());
      shoppingCartHeader.setStatus(cart.getStatus());
      shoppingCartHeader.setProposalTitel(cart.getProposalTitel());
      shoppingCartHeader.setProposal(cart.getProposal());
      shoppingCartHeader.setProposalVegetationTypes(cart.getProposalVegetationTypes());
      shoppingCartHeader.setProposalResults(cart.getProposalResults());
      shoppingCartHeader.setProposalQuidProQuo(cart.getProposalQuidProQuo());
      shoppingCartHeader.setHaveingOpenRequests(cart.isHavingOpenRequests());

      try
      {
         // Query XML that cannot be parsed or mapped is logged and leaves the selection criteria
         // empty instead of failing the whole header; a blank query gives a fresh
         // OrSelectionCriterion.
         AbstractOperatorSelectionCriterion orSelectionCriterion = extractSelectionCriteria(cart.getQuery());
         // Only the direct children of the top-level Or are copied, so the header holds the
         // alternatives as a flat list.
         shoppingCartHeader.getSelectionCriteria().addAll(orSelectionCriterion.getSubCriteria());
      } catch (Exception e)
      {
         LOGGER.error("Could not add selection criteria to shoppingCart " + cart.getUuid(), e);
      }

      shoppingCartHeader.setNumberOfPlots(cart.getNumberOfPlots());
      // Each link receives a back reference to this same header object.
      shoppingCartHeader.setLinks(mapLinks(cart, shoppingCartHeader));

   }

   private List<ShoppingCartLink> mapLinks(Cart cart, ShoppingCartHeader shoppingCartHeader)
   {
      List<ShoppingCartLink> shoppingCartLinks = new ArrayList<>();
      for (CartLink cartLink : cart.getLinks())
      {
         shoppingCartLinks.add(mapLink(cartLink, shoppingCartHeader));
      }
      return shoppingCartLinks;
   }

   private ShoppingCartLink mapLink(CartLink cartLink,
                                   ShoppingCartHeader shoppingCartHeader)
   {
      ShoppingCartLink shoppingCartLink = new ShoppingCartLink();
      shoppingCartLink.setId(cartLink.getId());
      // The link points back to the header being built, so the link and the header reference each
      // other.
      shoppingCartLink.setCart(shoppingCartHeader);
      shoppingCartLink.setName(cartLink.getName());
      shoppingCartLink.setLink(cartLink.getLink());
      return shoppingCartLink;
   }

   protected ShoppingCartHeader mapHeader(Cart cart)
   {
      ShoppingCartHeader shoppingCartHeader =
            mapBasics(cart, ShoppingCartHeader.class);
      // mapBasics must run first so that the instance exists with its id and dates before the
      // header fields are filled in.
      mapHeader(cart, shoppingCartHeader);
      return shoppingCartHeader;
   }

   /**
    * Builds the full cart: the header fields, then one sample per CartSample and one clearing per
    * ClearingRequest, with survey data shaped by dataShareOption.
    */
   protected ShoppingCart map(Cart cart, DataShareOption dataShareOption)
   {
      ShoppingCart shoppingCart = mapBasics(cart, ShoppingCart.class);
      mapHeader(cart, shoppingCart);

      for (CartSample cartSample : cart.getCartSamples())
      {
         // Each sample refers back to the cart being built, just as each clearing below does.
         ShoppingCartSample sample =
               mapCartSample(cartSample, shoppingCart, dataShareOption);
         shoppingCart.getSamples().add(sample);
      }

      for (ClearingRequest clearingRequest : cart.getClearingRequests())
      {
         Clearing clearing =
               mapClearingRequest(clearingRequest, shoppingCart, dataShareOption);
         shoppingCart.getClearings().add(clearing);
      }

      return shoppingCart;
   }

   /**
    * T needs an accessible no-arg constructor. Reflection failures are wrapped in a
    * RenbebexException with UNKNOWN. Null dates are not copied, so the target keeps its own
    * defaults.
    */
   private <T extends BaseType> T mapBasics(BaseEntity baseEntity, Class<T> clazz)
   {
      try
      {
         T target = clazz.newInstance();
         target.setId(baseEntity.getId());
         if (baseEntity.getCreatedOn() != null)
         {
            target.setCreationDate(baseEntity.getCreatedOn());
         }
         if (baseEntity.getUpdatedOn() != null)
         {
            target.setModificationDate(baseEntity.getUpdatedOn());
         }
         return target;
      } catch (InstantiationException | IllegalAccessException e)
      {
         String message = "Failure creating instance of " + clazz.getName();
         LOGGER.error(message, e);
         throw new RenbebexException(RenbebexError.UNKNOWN, message, e);
      }
   }

   private Clearing mapClearingRequest(ClearingRequest clearingRequest,
                                       ShoppingCart shoppingCart, DataShareOption dataShareOption)
   {
      // Clearings load the full survey through loadSurvey under the caller's share option, while
      // samples only load the survey header.
      Clearing clearing = mapBasics(clearingRequest, Clearing.class);
      clearing.setCart(shoppingCart);
      clearing.setStatus(clearingRequest.getStatus());
      clearing.setSurvey(surveyModel.loadSurvey(clearingRequest.getSurveyId(), dataShareOption));
      return clearing;
   }

   protected ShoppingCartSample mapCartSample(CartSample cartSample,
                                              ShoppingCart shoppingCart, DataShareOption dataShareOption)
   {
      ShoppingCartSample sample = new ShoppingCartSample();
      sample.setShoppingCart(shoppingCart);
      sample.setId(cartSample.getId());
      // Each sample triggers its own PersonModel and SurveyModel lookups, so mapping a cart costs
      // lookups in proportion to its sample count.
      sample.setSampleOwner(personModel.loadPerson(cartSample.getSampleOwnerId()));
      sample.setSampleSurvey(surveyModel.loadSurveyHeader(cartSample.getSurveyId(), dataShareOption));
      sample.setSampleUUID(cartSample.getSampleUUID());
      return sample;
   }

   protected OrSelectionCriterion extractSelectionCriteria(String queryXML)
   {
      if (StringUtils.isNotBlank(queryXML))
      {
         // The stored XML is parsed by ShoppingCartMapper and cast to Or, so its root must be an
         // Or; any other root makes the cast throw, which mapHeader catches and logs.
         Or or = (Or) ShoppingCartMapper.toQuery(queryXML);
         return (OrSelectionCriterion) queryMapper.visit(or);
      } else
      {
         return new OrSelectionCriterion();
      }
   }

   @Transactional
   public ShoppingCart save(ShoppingCart shoppingCart)
   {
      // Validation reads the stored cart, so it must happen before save overwrites the status it
      // checks.
      validateStatusChange(shoppingCart);
      Cart cart = ShoppingCartMapper.map(shoppingCart);
      Cart saved = cartRepository.save(cart);
      // The saved entity is mapped back with DataShareOption.NONE, whatever option the caller uses
      // elsewhere.
      return map(saved, DataShareOption.NONE);
   }

   @Transactional
   public ShoppingCart update(ShoppingCart shoppingCart, Set<ClearingHeader> clearingHeaders)
   {
      // Unlike the save methods, this skips validateStatusChange, so it also applies to carts
      // stored in status COLLECT_SAMPLES; the clearing headers are handed to the mapper together
      // with the cart.
      Cart cart = ShoppingCartMapper.map(shoppingCart, clearingHeaders);
      Cart saved = cartRepository.save(cart);
      return map(saved, DataShareOption.NONE);
   }

   @Transactional
   public ShoppingCart loadByUUID(UUID uuid, DataShareOption dataShareOption)
   {
      Cart cart = cartRepository.findOneByUuid(uuid);
      // An unknown UUID yields null instead of an exception.
      if (cart == null)
      {
         return null;
      }
      return map(cart, dataShareOption);
   }

   protected Clearing mapClearingRequestToClearing(ClearingRequest clearingRequest)
   {
      Clearing clearing = mapBasics(clearingRequest, Clearing.class);
      // The cart is mapped as a header only, without samples or clearings, and the survey is
      // always loaded with DataShareOption.NONE.
      clearing.setCart(mapHeader(clearingRequest.getCart()));
      clearing.setStatus(clearingRequest.getStatus());
      clearing.setSurvey(surveyModel.loadSurvey(clearingRequest.getSurveyId(), DataShareOption.NONE));

      // This must run after setSurvey, because the count compares each sample's survey id with the
      // clearing's survey id.
      clearing.setNumberOfPlots(countPlotsOfClearing(clearingRequest, clearing));

      return clearing;
   }

   /**
    * Counts the samples of the cart that belong to the clearing's survey, e.g. samples from
    * surveys 4, 4 and 9 give 2 for a clearing of survey 4.
    */
   private int countPlotsOfClearing(ClearingRequest clearingRequest, Clearing clearing)
   {
      int count = 0;
      Set<CartSample> cartSamples = clearingRequest.getCart().getCartSamples();
      for (CartSample cartSample : cartSamples)
      {
         if (clearing.getSurvey().getId() == cartSample.getSurveyId())
         {
            count++;
         }
      }
      return count;
   }

   private List<Clearing> mapClearingRequests(List<ClearingRequest> clearingRequests)
   {
      return clearingRequests.stream()
            .map(clearingRequest -> mapClearingRequestToClearing(clearingRequest)).collect(Collectors.toList());
   }

   @Transactional
   public List<Clearing> findClearings(Person dataOwner, Person requestor, ClearingHeader.Status status)
   {
      List<ClearingRequest> clearingRequests;

      // The branches go from most to least specific, so each combination of non-null arguments
      // selects the one repository query that uses exactly those arguments; the requestor is
      // matched against the cart owner.
      if ((dataOwner != null) && (requestor != null) && (status != null))
      {
         clearingRequests = clearingRequestRepository.findByDataOwnerIdAndCart_OwnerIdAndStatus(dataOwner.getId(), requestor.getId(), status);
         return mapClearingRequests(clearingRequests);
      } else if ((dataOwner != null) && (requestor != null))
      {
         clearingRequests =
               clearingRequestRepository.findByDataOwnerIdAndCart_OwnerId(dataOwner.getId(),
                     requestor.getId());
         return mapClearingRequests(clearingRequests);
      } else if ((status != null) && (requestor != null))
      {
         clearingRequests = clearingRequestRepository.findByStatusAndCart_OwnerId(status, requestor.getId());
         return mapClearingRequests(clearingRequests);
      } else if ((dataOwner != null) && (status != null))
      {
         clearingRequests = clearingRequestRepository.findByDataOwnerIdAndStatus(dataOwner.getId(), status);
         return mapClearingRequests(clearingRequests);
      } else if (dataOwner != null)
      {
         clearingRequests =
               clearingRequestRepository.findByDataOwnerId(dataOwner.getId());
         return mapClearingRequests(clearingRequests);
      } else if (status != null)
      {
         clearingRequests = clearingRequestRepository.findByStatus(status);
         return mapClearingRequests(clearingRequests);
      } else if (requestor != null)
      {
         clearingRequests =
               clearingRequestRepository.findByCart_OwnerId(requestor.getId());
         return mapClearingRequests(clearingRequests);
      } else
      {
         // Three null arguments would mean an unrestricted listing, which is refused.
         throw new IllegalArgumentException(
               "At least one of dataOwner, requestor and status must not be null.");
      }

   }

   /**
    * A lighter variant of mapClearingRequestToClearing that uses only the survey header and sets
    * no plot count.
    */
   protected ClearingHeader mapClearingRequestToClearingHeaders(ClearingRequest clearingRequest)
   {
      ClearingHeader clearing = mapBasics(clearingRequest, ClearingHeader.class);
      clearing.setCart(mapHeader(clearingRequest.getCart()));
      clearing.setStatus(clearingRequest.getStatus());
      clearing.setSurvey(surveyModel.loadSurveyHeader(clearingRequest.getSurveyId(), DataShareOption.NONE));
      return clearing;
   }

   @Transactional
   public List<ClearingHeader> findClearingHeaders(int cartId, Person dataOwner)
   {
      // dataOwner must not be null; its id together with the cart id selects the requests.
      List<ClearingRequest> clearingRequests = clearingRequestRepository.findByCartIdAndDataOwnerId(cartId, dataOwner.getId());
      List<ClearingHeader> clearings = new ArrayList<>();
      for (ClearingRequest clearingRequest : clearingRequests)
      {
         clearings.add(mapClearingRequestToClearingHeaders(clearingRequest));
      }
      return clearings;
   }

   public void delete(ShoppingCart shoppingCart)
   {
      // Only the id is used; the other fields of the passed cart play no part in the delete.
      cartRepository.delete(shoppingCart.getId());
   }

   public void setPersonModel(PersonModel personModel)
   {
      this.personModel = personModel;
   }

   public void setSurveyModel(SurveyModel surveyModel)
   {
      this.surveyModel = surveyModel;
   }

   @Transactional
   public ShoppingCartHeader save(ShoppingCartHeader shoppingCartHeader)
   {
      validateStatusChange(shoppingCartHeader);
      // Only the header fields are mapped to the entity, and the result is a header remapped from
      // the saved entity.
      Cart cart = ShoppingCartMapper.mapCartHeader(shoppingCartHeader);
      Cart saved = cartRepository.save(cart);
      return mapHeader(saved);
   }

   protected void validateStatusChange(ShoppingCartHeader shoppingCartHeader)
   {
      if (shoppingCartHeader.getId() == 0)
      {
         // no db entry --> not persisted yet --> status change allowed
         return;
      }

      // The stored status is checked, not the incoming one, so any change to a cart stored as
      // COLLECT_SAMPLES is refused, including moving it out of that status.
      Cart persistedCart = cartRepository.findOne(shoppingCartHeader.getId());
      if (persistedCart.getStatus() == ShoppingCart.Status.COLLECT_SAMPLES)
      {
         String message = "The shoppingCart with the id "
               + shoppingCartHeader.getId()
               + " is in status COLLECT_SAMPLES, no modification allowed";
         throw new IllegalArgumentException(message);
      }
   }

   public void setCartRepository(CartRepository cartRepository)
   {
      this.cartRepository = cartRepository;
   }
}
