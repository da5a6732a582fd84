/*
 * Turns a query tree into a result of type T. Subclasses implement one hook per query kind, and
 * visit picks the hook by runtime type. visit does not descend into children itself, so recursing
 * into And and Or parameters is left to visitAnd and visitOr calling visit on each entry.
 */
package org.renbebex.jpa.entites.cart.query;

public abstract class QueryVisitor<T> {


  /**
   * The instanceof tests run in a fixed order, so a subclass of a listed type goes to the first
   * hook that matches. A null query matches no branch and fails on getClass with a
   * NullPointerException.
   */
  public T visit(Query query) {
    if (query instanceof Or) {
      return visitOr((Or) query);
    } else if (query instanceof And) {
      return visitAnd((And) query);
    } else if (query instanceof SurveySelect) {
      return visitSurveySelect((SurveySelect) query);
    } else if (query instanceof TaxonSelect) {
      return visitTaxonSelect((TaxonSelect) query);
    } else if (query instanceof SurveyAvailabilitySelect) {
      return visitSurveyAvailabilitySelect((SurveyAvailabilitySelect) query);
    } else if (query instanceof DateSelect) {
      return visitDateSelect((DateSelect) query);
    } else if (query instanceof WKTSelect) {
      return visitWKTSelect((WKTSelect) query);
    } else if (query instanceof PrecisionSelect) {
      return visitGeographicPrecisionSelect((PrecisionSelect) query);
    } else {
      // Any Query subclass without its own branch and abstract hook above ends here. A new query
      // kind therefore needs both to be added.
      throw new IllegalArgumentException("Unknown subtype of Query: " + query.getClass());
    }
  }

  protected abstract T visitSurveyAvailabilitySelect(SurveyAvailabilitySelect query);

  protected abstract T visitDateSelect(DateSelect query);

  protected abstract T visitOr(Or query);

  protected abstract T visitAnd(And query);

  protected abstract T visitSurveySelect(SurveySelect query);

  protected abstract T visitTaxonSelect(TaxonSelect query);

  protected abstract T visitWKTSelect(WKTSelect query);

  protected abstract T visitGeographicPrecisionSelect(PrecisionSelect query);

}
