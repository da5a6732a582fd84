/*
 * Turns a stored cart query tree back into the selection criteria used by the rest of the
 * application. It is a visitor over Query nodes: Or and And nodes become operator criteria whose
 * children are mapped by recursive visit calls, and each leaf select becomes the matching
 * criterion. Survey and taxon leaves hold only ids, so they are resolved through the injected
 * survey and taxon models. The other leaves copy their fields directly. SelectionCriteriaMapper
 * builds these trees in the other direction.
 */
package org.renbebex.jpa.controller.mapper;

import de.ixrolix.botanik.renbebex.model.SurveyModel;
import de.ixrolix.botanik.renbebex.model.TaxonModel;
import de.ixrolix.botanik.renbebex.types.DataShareOption;
import de.ixrolix.botanik.renbebex.types.SelectionCriterion;
import de.ixrolix.botanik.renbebex.types.SurveyHeader;
import de.ixrolix.botanik.renbebex.types.SurveyHeaderMin;
import de.ixrolix.botanik.renbebex.types.shoppingcard.AbstractOperatorSelectionCriterion;
import de.ixrolix.botanik.renbebex.types.shoppingcard.AndSelectionCriterion;
import de.ixrolix.botanik.renbebex.types.shoppingcard.ByGeographicPrecisionCriterion;
import de.ixrolix.botanik.renbebex.types.shoppingcard.BySampleDateCriterion;
import de.ixrolix.botanik.renbebex.types.shoppingcard.BySurveyAvailabilityCriteria;
import de.ixrolix.botanik.renbebex.types.shoppingcard.BySurveySelectionCriterion;
import de.ixrolix.botanik.renbebex.types.shoppingcard.ByTaxonSelectionCriterion;
import de.ixrolix.botanik.renbebex.types.shoppingcard.ByWKTCriterion;
import de.ixrolix.botanik.renbebex.types.shoppingcard.OrSelectionCriterion;

import org.renbebex.jpa.entites.cart.query.And;
import org.renbebex.jpa.entites.cart.query.DateSelect;
import org.renbebex.jpa.entites.cart.query.OperatorQuery;
import org.renbebex.jpa.entites.cart.query.Or;
import org.renbebex.jpa.entites.cart.query.PrecisionSelect;
import org.renbebex.jpa.entites.cart.query.Query;
import org.renbebex.jpa.entites.cart.query.QueryVisitor;
import org.renbebex.jpa.entites.cart.query.SurveyAvailabilitySelect;
import org.renbebex.jpa.entites.cart.query.SurveySelect;
import org.renbebex.jpa.entites.cart.query.TaxonSelect;
import org.renbebex.jpa.entites.cart.query.WKTSelect;
import org.springframework.beans.factory.annotation.Autowired;

public class QueryMapper extends QueryVisitor<SelectionCriterion> {

	/**
	 * Both models must be injected before any survey or taxon leaf is visited.
	 */
	@Autowired
	private SurveyModel surveyModel;

	@Autowired
	private TaxonModel taxonModel;

	@Override
	protected SelectionCriterion visitOr(Or or) {
		return visitOperatorSelectionCriterion(or, new OrSelectionCriterion());
	}

	@Override
	protected SelectionCriterion visitAnd(And and) {
		return visitOperatorSelectionCriterion(and, new AndSelectionCriterion());
	}

	/**
	 * Or and And both use this method. The children are visited in stored order and appended to
	 * the supplied empty criterion, so nesting of any depth is mapped by recursion. An operator
	 * with no parameters yields an operator criterion with no sub-criteria.
	 */
	private SelectionCriterion visitOperatorSelectionCriterion(OperatorQuery operatorQuery,
			AbstractOperatorSelectionCriterion operatorSelectionCriterion) {
		for (Query parameter : operatorQuery.getParameter()) {
			operatorSelectionCriterion.addSubCriterion(visit(parameter));
		}
		return operatorSelectionCriterion;
	}

	@Override
	protected SelectionCriterion visitSurveySelect(SurveySelect surveySelect) {
		BySurveySelectionCriterion bySurveySelectionCriterion = new BySurveySelectionCriterion();
		// The header is loaded with DataShareOption.NONE. A null result aborts the whole mapping
		// with an IllegalArgumentException naming the id.
		SurveyHeaderMin survey = surveyModel.loadSurveyHeader(surveySelect.surveyId, DataShareOption.NONE);
		if (survey == null)
			throw new IllegalArgumentException("Can't load survey with id " + surveySelect.surveyId);
		bySurveySelectionCriterion.setSurveyHeader(survey);
		bySurveySelectionCriterion.setInclusiveChildSurveys(surveySelect.inclusiveChildren);
		return bySurveySelectionCriterion;
	}

	@Override
	protected SelectionCriterion visitTaxonSelect(TaxonSelect taxonSelect) {
		ByTaxonSelectionCriterion byTaxonSelectionCriterion = new ByTaxonSelectionCriterion();
		// Each stored meaning id is looked up through the taxon model, and the preferred taxon it
		// returns is added, one lookup per id.
		for (int taxonMeaningId : taxonSelect.taxonMeaningIds) {
			byTaxonSelectionCriterion.getTaxa().add(taxonModel.loadPreferredTaxon(taxonMeaningId));
		}
		byTaxonSelectionCriterion.setMinMatch(taxonSelect.minMatch);
		return byTaxonSelectionCriterion;
	}

	@Override
	protected SelectionCriterion visitDateSelect(DateSelect dateSelect) {
		// Both bounds are passed through unchanged via the chained setters.
		return new BySampleDateCriterion().setAfter(dateSelect.after).setBefore(dateSelect.before);
	}

	@Override
	protected SelectionCriterion visitSurveyAvailabilitySelect(SurveyAvailabilitySelect surveyAvailabilitySelect) {
		BySurveyAvailabilityCriteria criterion = new BySurveyAvailabilityCriteria();
		// Availabilities are added one by one into the criterion's own collection.
		for (SurveyHeader.Availability availability : surveyAvailabilitySelect.availabilities) {
			criterion.getSurveyAvailabilities().add(availability);
		}
		return criterion;
	}

	@Override
	protected SelectionCriterion visitWKTSelect(WKTSelect wktSelect) {
		return new ByWKTCriterion().setWkt(wktSelect.wkt).setEpsg(wktSelect.epsg);
	}

	@Override
	protected SelectionCriterion visitGeographicPrecisionSelect(PrecisionSelect precisionSelect) {
		// The stored precision becomes the criterion's constructor argument.
		return new ByGeographicPrecisionCriterion(precisionSelect.precision);
	}

}
