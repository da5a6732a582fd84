/*
 * A mutable cart summary: name, owner as both id and Person, UUID, status, five proposal text
 * fields, an open-requests flag, a plot count, selection criteria and links. ShoppingCart extends
 * it with samples and clearings, so a full cart can be used wherever a header is expected.
 */
package de.ixrolix.botanik.renbebex.types;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

/**
 * A shopping cart without its samples and clearings.
 */
public class ShoppingCartHeader extends BaseType
{
   private String name;
   /**
    * ownerId and owner are independent fields: setting one leaves the other unchanged.
    */
   private int ownerId;
   private Person owner;
   private UUID uuid;
   /**
    * Typed by the nested enum of the subclass ShoppingCart, so a header carries the same
    * COLLECT_SAMPLES or REQUESTED value as a full cart.
    */
   private ShoppingCart.Status status;
   private String proposalTitel;
   private String proposal;
   private String proposalVegetationTypes;
   private String proposalResults;
   private String proposalQuidProQuo;
   /**
    * A plain flag, not derived from any clearing list; it is false until set.
    */
   private boolean haveingOpenRequests;
   /**
    * Final with no setter: criteria are added to the collection the getter returns, as the example
    * does with a BySurveySelectionCriterion.
    */
   private final Collection<SelectionCriterion> selectionCriteria = new ArrayList<>();
   /**
    * A long here, while Clearing counts its plots in an int; 0 until set.
    */
   private long numberOfPlots;
   /**
    * Unlike the criteria, this field is not final: setLinks replaces the whole list, and after
    * setLinks(null) getLinks returns null.
    */
   private List<ShoppingCartLink> links = new ArrayList<>();

   public String getName()
   {
      return name;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public int getOwnerId()
   {
      return ownerId;
   }

   public void setOwnerId(int ownerId)
   {
      this.ownerId = ownerId;
   }

   public Person getOwner()
   {
      return owner;
   }

   public void setOwner(Person owner)
   {
      this.owner = owner;
   }

   public UUID getUuid()
   {
      return uuid;
   }

   public void setUuid(UUID uuid)
   {
      this.uuid = uuid;
   }

   public ShoppingCart.Status getStatus()
   {
      return status;
   }

   public void setStatus(ShoppingCart.Status status)
   {
      this.status = status;
   }

   public String getProposalTitel()
   {
      return proposalTitel;
   }

   public void setProposalTitel(String proposalTitel)
   {
      this.proposalTitel = proposalTitel;
   }

   public String getProposal()
   {
      return proposal;
   }

   public void setProposal(String proposal)
   {
      this.proposal = proposal;
   }

   public String getProposalVegetationTypes()
   {
      return proposalVegetationTypes;
   }

   public void setProposalVegetationTypes(String proposalVegetationTypes)
   {
      this.proposalVegetationTypes = proposalVegetationTypes;
   }

   public String getProposalResults()
   {
      return proposalResults;
   }

   public void setProposalResults(String proposalResults)
   {
      this.proposalResults = proposalResults;
   }

   public String getProposalQuidProQuo()
   {
      return proposalQuidProQuo;
   }

   public void setProposalQuidProQuo(String proposalQuidProQuo)
   {
      this.proposalQuidProQuo = proposalQuidProQuo;
   }

   public boolean isHaveingOpenRequests()
   {
      return haveingOpenRequests;
   }

   public void setHaveingOpenRequests(boolean haveingOpenRequests)
   {
      this.haveingOpenRequests = haveingOpenRequests;
   }

   public Collection<SelectionCriterion> getSelectionCriteria()
   {
      return selectionCriteria;
   }

   public long getNumberOfPlots()
   {
      return numberOfPlots;
   }

   public void setNumberOfPlots(long numberOfPlots)
   {
      this.numberOfPlots = numberOfPlots;
   }

   public List<ShoppingCartLink> getLinks()
   {
      return links;
   }

   public void setLinks(List<ShoppingCartLink> links)
   {
      this.links = links;
   }
}
