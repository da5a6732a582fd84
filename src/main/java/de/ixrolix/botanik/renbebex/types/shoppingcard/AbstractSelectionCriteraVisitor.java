/*
 * Double-dispatch base: visit checks the runtime class of a criterion and calls the matching
 * abstract method. A subclass implements one method per criterion type to build a result of type
 * T.
 */
package de.ixrolix.botanik.renbebex.types.shoppingcard;

import de.ixrolix.botanik.renbebex.types.SelectionCriterion;

/**
 * Hands each kind of selection criterion to its own visit method and returns its result.
 */
public abstract class AbstractSelectionCriteraVisitor<T>
{
   /**
    * The tests run top to bottom and the first instanceof match wins; eight types are covered,
    * each by exactly one branch. The And and Or handlers receive the operator criterion, whose
    * getSubCriteria can be fed back through visit to walk the whole tree.
    */
   public T visit(SelectionCriterion criterion)
   {
      if (criterion instanceof OrSelectionCriterion)
      {
         return visitOr((OrSelectionCriterion) criterion);
      } else if (criterion instanceof AndSelectionCriterion)
      {
         return visitAnd((AndSelectionCriterion) criterion);
      } else if (criterion instanceof BySurveySelectionCriterion)
      {
         return visitSurveySelect((BySurveySelectionCriterion) criterion);
      } else if (criterion instanceof ByTaxonSelectionCriterion)
      {
         return visitTaxonSelect((ByTaxonSelectionCriterion) criterion);
      } else if (criterion instanceof BySampleDateCriterion)
      {
         return visitSampleDateSelect((BySampleDateCriterion) criterion);
      } else if (criterion instanceof BySurveyAvailabilityCriteria)
      {
         return visitSurveyAvailabilitSelect((BySurveyAvailabilityCriteria) criterion);
      } else if (criterion instanceof ByWKTCriterion)
      {
         return visitWKTSelect((ByWKTCriterion) criterion);
      } else if (criterion instanceof ByGeographicPrecisionCriterion)
      {
         return visitGeographicPrecisionSelect((ByGeographicPrecisionCriterion) criterion);
      } else
      {
         // Also reached for null, since instanceof is false for null; a new SelectionCriterion
         // type needs its own branch and abstract method, or it ends here.
         throw new IllegalArgumentException("Unknown selection criterion: " + criterion);
      }
   }

   protected abstract T visitOr(OrSelectionCriterion criterion);

   protected abstract T visitAnd(AndSelectionCriterion criterion);

   protected abstract T visitSurveySelect(BySurveySelectionCriterion criterion);

   protected abstract T visitTaxonSelect(ByTaxonSelectionCriterion criterion);

   protected abstract T visitSampleDateSelect(BySampleDateCriterion criterion);

   protected abstract T visitSurveyAvailabilitSelect(BySurveyAvailabilityCriteria criterion);

   protected abstract T visitWKTSelect(ByWKTCriterion criterion);

   protected abstract T visitGeographicPrecisionSelect(ByGeographicPrecisionCriterion criterion);
}
