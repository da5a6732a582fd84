/*
 * Maps one cart row and the rows that hang off it. Samples, links, clearing requests and
 * notifications each hold the foreign key in their own cart field, so the collections here are the
 * inverse side and show only what those children point at. The open-request flag is computed by
 * the database when the cart is loaded and is not stored in a column.
 */
package org.renbebex.jpa.entites.cart;

import de.ixrolix.botanik.renbebex.types.ShoppingCart;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Formula;
import org.hibernate.annotations.Type;
import org.renbebex.jpa.entites.notification.CartNotification;

/**
 * A shopping cart. Its samples, links and clearing requests are saved and deleted with it; its
 * selection criteria are kept as XML in query.
 */
@Entity
@Table(name = "cart")
public class Cart extends BaseEntity {

	/**
	 * The id comes from cart_id_seq with allocationSize 1, so each new cart costs one sequence
	 * call and takes that value directly; an update never changes it.
	 */
	@Id
	@SequenceGenerator(name = "cart_id_seq", sequenceName = "cart_id_seq", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "cart_id_seq")
	@Column(name = "id", updatable = false)
	private int id;

	@Column(name = "name")
	private String name;

	@Column(name = "owner_id")
	private int ownerId;

	/**
	 * Stored through Hibernate's pg-uuid type as a PostgreSQL uuid column; the tests load carts
	 * back by this value.
	 */
	@Column(name = "uuid")
	@Type(type = "pg-uuid")
	private UUID uuid;

	/**
	 * Written as the enum constant's name, so renaming a ShoppingCart.Status constant leaves
	 * existing rows holding a name that no longer maps to a constant.
	 */
	@Column(name = "status")
	@Enumerated(EnumType.STRING)
	private ShoppingCart.Status status;

	@Column(name = "proposal_titel", columnDefinition = "text")
	private String proposalTitel;

	@Column(name = "proposal", columnDefinition = "text")
	private String proposal;

	@Column(name = "proposal_vegetation_types", columnDefinition = "text")
	private String proposalVegetationTypes;

	@Column(name = "proposal_results", columnDefinition = "text")
	private String proposalResults;

	@Column(name = "proposal_quid_pro_quo", columnDefinition = "text")
	private String proposalQuidProQuo;

	@Column(name = "number_of_plots")
	private int numberOfPlots;

	@Column(name = "query", columnDefinition = "text")
	private String query;

	/**
	 * Read from the database: whether one of the cart's clearing requests is OPEN.
	 */
	@Formula("(select count(cr.id) > 0 from clearing_request cr where cr.cart_id = id and cr.status = 'OPEN')")
	private boolean havingOpenRequests;

	/**
	 * Cascade ALL without orphan removal: taking a sample out of this set does not delete its row,
	 * and adding one only stores cart_id if the sample's own cart field is set.
	 */
	@OneToMany(mappedBy = "cart", cascade = CascadeType.ALL)
	private Set<CartSample> cartSamples = new HashSet<>();

	/**
	 * With orphan removal, a link taken out of this list is deleted on flush; the delete test
	 * expects no CartLink rows left after the cart is deleted.
	 */
	@OneToMany(mappedBy = "cart", cascade = CascadeType.ALL, orphanRemoval = true)
	private List<CartLink> links = new ArrayList<>();

	/**
	 * Cascaded like the samples; each request's stored status is what the open-request formula
	 * checks.
	 */
	@OneToMany(mappedBy = "cart", cascade = CascadeType.ALL)
	private Set<ClearingRequest> clearingRequests = new HashSet<>();

	/**
	 * No cascade: notifications are neither saved nor deleted with the cart, so their rows have to
	 * be removed separately, as the test base class does before it deletes carts.
	 */
	@OneToMany(mappedBy = "cart")
	private Set<CartNotification> cartNotifications = new HashSet<>();

	@Override
	public int getId() {
		return id;
	}

	@Override
	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(int ownerId) {
		this.ownerId = ownerId;
	}

	public UUID getUuid() {
		return uuid;
	}

	public void setUuid(UUID uuid) {
		this.uuid = uuid;
	}

	public ShoppingCart.Status getStatus() {
		return status;
	}

	public void setStatus(ShoppingCart.Status status) {
		this.status = status;
	}

	public String getProposalTitel() {
		return proposalTitel;
	}

	public void setProposalTitel(String proposalTitel) {
		this.proposalTitel = proposalTitel;
	}

	public String getProposal() {
		return proposal;
	}

	public void setProposal(String proposal) {
		this.proposal = proposal;
	}

	public String getProposalVegetationTypes() {
		return proposalVegetationTypes;
	}

	public void setProposalVegetationTypes(String proposalVegetationTypes) {
		this.proposalVegetationTypes = proposalVegetationTypes;
	}

	public String getProposalResults() {
		return proposalResults;
	}

	public void setProposalResults(String proposalResults) {
		this.proposalResults = proposalResults;
	}

	public String getProposalQuidProQuo() {
		return proposalQuidProQuo;
	}

	public void setProposalQuidProQuo(String proposalQuidProQuo) {
		this.proposalQuidProQuo = proposalQuidProQuo;
	}

	public int getNumberOfPlots() {
		return numberOfPlots;
	}

	public void setNumberOfPlots(int numberOfPlots) {
		this.numberOfPlots = numberOfPlots;
	}

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	/**
	 * Holds the value computed when the entity was loaded; changing a clearing request's status in
	 * memory does not change it until the cart is read again.
	 */
	public boolean isHavingOpenRequests() {
		return havingOpenRequests;
	}

	public Set<CartSample> getCartSamples() {
		return cartSamples;
	}

	public List<CartLink> getLinks() {
		return links;
	}

	public void setLinks(List<CartLink> links) {
		this.links = links;
	}

	public Set<ClearingRequest> getClearingRequests() {
		return clearingRequests;
	}
}
