/*
 * Holds the taxa to look for and a match threshold; the final taxa list starts empty and is filled
 * through getTaxa, while minMatch is 0 until set.
 */
package de.ixrolix.botanik.renbebex.types.shoppingcard;

import de.ixrolix.botanik.renbebex.types.SelectionCriterion;
import de.ixrolix.botanik.renbebex.types.Taxon;

import java.util.ArrayList;
import java.util.List;

/**
 * Selects the samples holding at least minMatch of the taxa.
 */
public class ByTaxonSelectionCriterion implements SelectionCriterion
{
   private final List<Taxon> taxa = new ArrayList<>();
   private int minMatch;

   public List<Taxon> getTaxa()
   {
      return taxa;
   }

   public int getMinMatch()
   {
      return minMatch;
   }

   public void setMinMatch(int minMatch)
   {
      this.minMatch = minMatch;
   }
}
