/*
 * Converts shopping-cart transfer objects into Cart JPA entities, and converts selection criteria
 * to and from XML for storage. map builds the cart through mapCart, which adds samples on top of
 * mapCartHeader. mapCartHeader copies header fields via mapBasics, rebuilds the links and stores
 * the criteria as XML. Clearing headers then become ClearingRequest children, taken either from a
 * supplied set or from the cart's own clearings. Each child entity gets a back-reference to the
 * same Cart before it is added to that cart's collection, and all XML work goes through one
 * JAXBContext built once when the class loads.
 */
package org.renbebex.jpa.controller;

import de.ixrolix.botanik.renbebex.error.RenbebexError;
import de.ixrolix.botanik.renbebex.error.RenbebexException;
import de.ixrolix.botanik.renbebex.types.BaseType;
import de.ixrolix.botanik.renbebex.types.ClearingHeader;
import de.ixrolix.botanik.renbebex.types.SelectionCriterion;
import de.ixrolix.botanik.renbebex.types.ShoppingCart;
import de.ixrolix.botanik.renbebex.types.ShoppingCartHeader;
import de.ixrolix.botanik.renbebex.types.ShoppingCartLink;
import de.ixrolix.botanik.renbebex.types.shoppingcard.AbstractOperatorSelectionCriterion;
import de.ixrolix.botanik.renbebex.types.shoppingcard.OrSelectionCriterion;

import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.renbebex.jpa.controller.mapper.SelectionCriteriaMapper;
import org.renbebex.jpa.entites.cart.BaseEntity;
import org.renbebex.jpa.entites.cart.Cart;
import org.renbebex.jpa.entites.cart.CartLink;
import org.renbebex.jpa.entites.cart.CartSample;
import org.renbebex.jpa.entites.cart.ClearingRequest;
import org.renbebex.jpa.entites.cart.query.And;
import org.renbebex.jpa.entites.cart.query.DateSelect;
import org.renbebex.jpa.entites.cart.query.Or;
import org.renbebex.jpa.entites.cart.query.PrecisionSelect;
import org.renbebex.jpa.entites.cart.query.Query;
import org.renbebex.jpa.entites.cart.query.SurveyAvailabilitySelect;
import org.renbebex.jpa.entites.cart.query.SurveySelect;
import org.renbebex.jpa.entites.cart.query.TaxonSelect;
import org.renbebex.jpa.entites.cart.query.WKTSelect;

public class ShoppingCartMapper {

    /**
     * Failures are logged here just before they are rethrown as RenbebexException.
     */
    private static Logger LOGGER = Logger.getLogger(ShoppingCartMapper.class);

    /**
     * One shared visitor; toXml uses it to turn the criterion tree into a Query entity tree.
     */
    private static SelectionCriteriaMapper selectionCriteriaMapper = new SelectionCriteriaMapper();

    /**
     * Built once and shared by every marshaller and unmarshaller created below; it knows only the
     * listed classes and those JAXB reaches from them.
     */
    private static JAXBContext context;

    static {
        try {
            context = JAXBContext.newInstance(SurveySelect.class, Or.class, And.class, SurveyAvailabilitySelect.class,
                    TaxonSelect.class, DateSelect.class, WKTSelect.class, PrecisionSelect.class);
        } catch (JAXBException e) {
            // Wrapping the checked exception in an Error makes class initialization fail, so later
            // use of this class throws instead of running with a null context.
            throw new Error(e);
        }
    }

    /**
     * Maps all basic attributes of a {@link BaseType} to an target
     * {@link BaseEntity}.
     * 
     * @param source
     * @param clazz
     * @return the associated {@link BaseEntity} with all basic attributes set.
     *         The associations will be empty.
     */
    public static <T extends BaseEntity> T mapBasics(BaseType source, Class<T> clazz) {
        try {
            // newInstance needs an accessible no-argument constructor; otherwise the reflective
            // exception is logged and rethrown as RenbebexException.
            T target = clazz.newInstance();
            target.setId(source.getId());
            // Null dates are skipped, so the entity keeps whatever value its constructor left for
            // createdOn and updatedOn.
            if (source.getCreationDate() != null)
                target.setCreatedOn(source.getCreationDate());
            if (source.getModificationDate() != null)
                target.setUpdatedOn(source.getModificationDate());
            return target;
        } catch (InstantiationException | IllegalAccessException e) {
            final String message = "Failure creating instance of " + clazz.getName();
            LOGGER.error(message, e);
            throw new RenbebexException(RenbebexError.UNKNOWN, message, e);
        }
    }

    /**
     * Clearing requests come only from the given set; shoppingCart.getClearings() is not read in
     * this overload, because mapCart never touches clearings.
     */
    public static Cart map(ShoppingCart shoppingCart, Set<ClearingHeader> clearingHeaders) {
        Cart cart = mapCart(shoppingCart);
        clearingHeaders.forEach(clearingHeader -> mapClearingHeader(cart, clearingHeader));
        return cart;
    }

    /**
     * The survey and its owner must be non-null, since both ids are read without checks. The
     * request is added to the cart's existing clearing-request collection, which must be non-null
     * and mutable.
     */
    protected static void mapClearingHeader(Cart cart, ClearingHeader clearingHeader) {
        ClearingRequest clearingRequest = mapBasics(clearingHeader, ClearingRequest.class);
        clearingRequest.setCart(cart);
        clearingRequest.setStatus(clearingHeader.getStatus());
        clearingRequest.setSurveyId(clearingHeader.getSurvey().getId());
        clearingRequest.setDataOwnerId(clearingHeader.getSurvey().getOwner().getId());
        cart.getClearingRequests().add(clearingRequest);
    }

    public static Cart map(ShoppingCart shoppingCart) {
        Cart cart = mapCart(shoppingCart);
        // Same result as the other overload, but the clearing requests come from the cart's own
        // clearings.
        shoppingCart.getClearings().forEach(clearing -> mapClearingHeader(cart, clearing));
        return cart;
    }
    
    /**
     * Samples are created with new rather than mapBasics, so only the id is copied and no creation
     * or modification dates are set. Each sample's owner and survey must be non-null.
     */
    protected static Cart mapCart(ShoppingCart shoppingCart) {
        Cart cart = mapCartHeader(shoppingCart);
        shoppingCart.getSamples().forEach(shoppingCartSample -> {
            CartSample cartSample = new CartSample();
            cartSample.setSampleOwnerId(shoppingCartSample.getSampleOwner().getId());
            cartSample.setSampleUUID(shoppingCartSample.getSampleUUID());
            cartSample.setId(shoppingCartSample.getId());
            cartSample.setCart(cart);
            cartSample.setSurveyId(shoppingCartSample.getSampleSurvey().getId());
            cart.getCartSamples().add(cartSample);
        });
        return cart;
    }

    protected static Cart mapCartHeader(ShoppingCartHeader shoppingCart) {
        Cart cart = mapBasics(shoppingCart, Cart.class);
        cart.setOwnerId(shoppingCart.getOwner().getId());
        cart.setName(shoppingCart.getName());
        cart.setStatus(shoppingCart.getStatus());
        cart.setUuid(shoppingCart.getUuid());
        cart.setProposalTitel(shoppingCart.getProposalTitel());
        cart.setProposal(shoppingCart.getProposal());
        cart.setProposalVegetationTypes(shoppingCart.getProposalVegetationTypes());
        cart.setProposalResults(shoppingCart.getProposalResults());
        cart.setProposalQuidProQuo(shoppingCart.getProposalQuidProQuo());
        // The header's plot count is narrowed to int by the cast.
        cart.setNumberOfPlots((int) shoppingCart.getNumberOfPlots());
        
        // The criteria are serialized before the links are built. A marshalling failure therefore
        // throws RenbebexException, and no cart is returned.
        String xml = toXml(shoppingCart.getSelectionCriteria());
        cart.setLinks(mapLinks(shoppingCart, cart));
        cart.setQuery(xml);
        return cart;
    }

    /**
     * Returns a fresh list on each call, and every link in it points back to the given cart. An
     * empty source list yields an empty list.
     */
    private static List<CartLink> mapLinks(ShoppingCartHeader shoppingCart, Cart cart) {
        List<ShoppingCartLink> shoppingCartLinks = shoppingCart.getLinks();
        List<CartLink> cartLinks = new ArrayList<>();
        for (ShoppingCartLink shoppingCartLink : shoppingCartLinks) {
            cartLinks.add(mapLink(shoppingCartLink, cart));
        }
        return cartLinks;
    }
    
    /**
     * Only id, name and link are copied. No dates are set on the link.
     */
    private static CartLink mapLink(ShoppingCartLink shoppingCartLink, Cart cart) {
        CartLink cartLink = new CartLink();
        cartLink.setId(shoppingCartLink.getId());
        cartLink.setCart(cart);
        cartLink.setName(shoppingCartLink.getName());
        cartLink.setLink(shoppingCartLink.getLink());
        return cartLink;
    }
    

    /**
     * Wrapping the collection in one OR criterion gives the visitor a single root however many
     * criteria there are, including none.
     */
    protected static String toXml(Collection<SelectionCriterion> selectionCriteria) {
        AbstractOperatorSelectionCriterion selection = new OrSelectionCriterion(selectionCriteria);
        return toXML(selectionCriteriaMapper.visit(selection));
    }

    protected static String toXML(Query or) {
        final Writer writer = new StringWriter();
        try {
            // A new marshaller is created per call because JAXB marshallers are not thread-safe,
            // while the shared context is. Formatted output adds indentation and line breaks to
            // the stored string.
            Marshaller m = context.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            m.marshal(or, writer);
        } catch (Exception e) {
            final String message = "Error marshalling query";
            LOGGER.error(message, e);
            throw new RenbebexException(RenbebexError.UNKNOWN, message, e);
        }
        return writer.toString();
    }

    public static Query toQuery(String xml) {
        try {
            Unmarshaller u = context.createUnmarshaller();
            // The string is encoded as UTF-8 bytes before parsing. XML whose root maps to a
            // non-Query class fails the cast, and that failure is caught and rethrown below with
            // the full XML in the message.
            return (Query) u.unmarshal(IOUtils.toInputStream(xml, "utf-8"));
        } catch (Exception e) {
            final String message = "Error unmarshalling query:\n" + xml;
            LOGGER.error(message, e);
            throw new RenbebexException(RenbebexError.UNKNOWN, message, e);
        }
    }

}
