/*
 * Alternatives combinator; one constructor starts with no sub-criteria, the other copies the given
 * ones through the parent constructor.
 */
package de.ixrolix.botanik.renbebex.types.shoppingcard;

import de.ixrolix.botanik.renbebex.types.SelectionCriterion;

import java.util.Collection;

/**
 * Selects what any of its sub-criteria selects.
 */
public class OrSelectionCriterion extends AbstractOperatorSelectionCriterion
{
   public OrSelectionCriterion()
   {
   }

   public OrSelectionCriterion(Collection<SelectionCriterion> subCriteria)
   {
      super(subCriteria);
   }
}
