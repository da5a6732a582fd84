/*
 * Mutable holder for a single taxon meaning id, which stays 0 until setTaxonMeaningId is called.
 */
package de.ixrolix.botanik.renbebex.types;

public class Taxon
{
   private int taxonMeaningId;

   public int getTaxonMeaningId()
   {
      return taxonMeaningId;
   }

   public void setTaxonMeaningId(int taxonMeaningId)
   {
      this.taxonMeaningId = taxonMeaningId;
   }
}
