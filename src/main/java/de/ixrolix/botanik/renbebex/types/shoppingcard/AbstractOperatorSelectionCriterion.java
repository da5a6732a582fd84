/*
 * Base for criteria that hold a list of child criteria, such as AndSelectionCriterion and
 * OrSelectionCriterion.
 */
package de.ixrolix.botanik.renbebex.types.shoppingcard;

import de.ixrolix.botanik.renbebex.types.SelectionCriterion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Combines its sub-criteria with an operator.
 */
public abstract class AbstractOperatorSelectionCriterion implements SelectionCriterion
{
   private final List<SelectionCriterion> subCriteria = new ArrayList<>();

   protected AbstractOperatorSelectionCriterion()
   {
   }

   /**
    * Copies the elements into the own list, so later changes to the passed collection do not show
    * here; a null collection throws NullPointerException.
    */
   protected AbstractOperatorSelectionCriterion(Collection<SelectionCriterion> subCriteria)
   {
      this.subCriteria.addAll(subCriteria);
   }

   public List<SelectionCriterion> getSubCriteria()
   {
      return subCriteria;
   }

   public void addSubCriterion(SelectionCriterion subCriterion)
   {
      subCriteria.add(subCriterion);
   }
}
