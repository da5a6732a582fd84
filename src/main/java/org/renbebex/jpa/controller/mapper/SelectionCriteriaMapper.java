/*
 * Converts selection criteria into the Query node tree that is stored for a cart, the reverse of
 * QueryMapper. As a visitor over criteria, And and Or criteria become And and Or nodes whose
 * parameter lists receive the recursively visited sub-criteria, while each leaf criterion becomes
 * a select node holding plain values. Objects are reduced to identifiers: a survey to its id and
 * taxa to their meaning ids, which QueryMapper later reloads. Each visit logs its input and its
 * result at debug level.
 */
package org.renbebex.jpa.controller.mapper;

import de.ixrolix.botanik.renbebex.types.SelectionCriterion;
import de.ixrolix.botanik.renbebex.types.SurveyHeader;
import de.ixrolix.botanik.renbebex.types.Taxon;
import de.ixrolix.botanik.renbebex.types.shoppingcard.AbstractSelectionCriteraVisitor;
import de.ixrolix.botanik.renbebex.types.shoppingcard.AndSelectionCriterion;
import de.ixrolix.botanik.renbebex.types.shoppingcard.ByGeographicPrecisionCriterion;
import de.ixrolix.botanik.renbebex.types.shoppingcard.BySampleDateCriterion;
import de.ixrolix.botanik.renbebex.types.shoppingcard.BySurveyAvailabilityCriteria;
import de.ixrolix.botanik.renbebex.types.shoppingcard.BySurveySelectionCriterion;
import de.ixrolix.botanik.renbebex.types.shoppingcard.ByTaxonSelectionCriterion;
import de.ixrolix.botanik.renbebex.types.shoppingcard.ByWKTCriterion;
import de.ixrolix.botanik.renbebex.types.shoppingcard.OrSelectionCriterion;

import org.apache.log4j.Logger;
import org.renbebex.jpa.entites.cart.query.And;
import org.renbebex.jpa.entites.cart.query.DateSelect;
import org.renbebex.jpa.entites.cart.query.Or;
import org.renbebex.jpa.entites.cart.query.PrecisionSelect;
import org.renbebex.jpa.entites.cart.query.Query;
import org.renbebex.jpa.entites.cart.query.SurveyAvailabilitySelect;
import org.renbebex.jpa.entites.cart.query.SurveySelect;
import org.renbebex.jpa.entites.cart.query.TaxonSelect;
import org.renbebex.jpa.entites.cart.query.WKTSelect;

public class SelectionCriteriaMapper extends AbstractSelectionCriteraVisitor<Query> {

	/**
	 * Debug output relies on the toString of the criteria and query nodes, so it shows only what
	 * those types print.
	 */
	private static final Logger LOGGER = Logger.getLogger(SelectionCriteriaMapper.class);

	@Override
	protected Query visitOr(OrSelectionCriterion criterion) {
		LOGGER.debug("Visiting: " + criterion);
		Or or = new Or();
		// Sub-criteria keep their order in the parameter list. An empty Or stays an Or with no
		// parameters.
		criterion.getSubCriteria().forEach(subCriteria -> or.parameter.add(visit(subCriteria)));
		LOGGER.debug("Returning: " + or);
		return or;
	}

	@Override
	protected Query visitAnd(AndSelectionCriterion criterion) {
		LOGGER.debug("Visiting: " + criterion);
		And and = new And();
		criterion.getSubCriteria().forEach(subCriteria -> and.parameter.add(visit(subCriteria)));
		LOGGER.debug("Returning: " + and);
		return and;
	}

	@Override
	protected Query visitSurveySelect(BySurveySelectionCriterion criterion) {
		LOGGER.debug("Visiting: " + criterion);
		SurveySelect surveySelect = new SurveySelect();
		// Only the survey id is stored. QueryMapper reloads the header from it and throws if that
		// survey cannot be loaded.
		surveySelect.surveyId = criterion.getSurveyHeader().getId();
		surveySelect.inclusiveChildren = criterion.isInclusiveChildSurveys();
		LOGGER.debug("Returning: " + surveySelect);
		return surveySelect;
	}

	@Override
	protected Query visitTaxonSelect(ByTaxonSelectionCriterion criterion) {
		LOGGER.debug("Visiting: " + criterion);
		TaxonSelect taxonSelect = new TaxonSelect().withMinMatch(criterion.getMinMatch())
				.withTaxonMeaningIds(criterion.getTaxa().stream().map(Taxon::getTaxonMeaningId).toArray(Integer[]::new));
		LOGGER.debug("Returning: " + taxonSelect);
		return taxonSelect;
	}

	@Override
	protected Query visitSampleDateSelect(BySampleDateCriterion criterion) {
		LOGGER.debug("Visiting: " + criterion);
		DateSelect dateSelect = new DateSelect().withAfter(criterion.getAfter()).withBefore(criterion.getBefore());
		LOGGER.debug("Returning: " + dateSelect);
		return dateSelect;
	}

	@Override
	protected Query visitSurveyAvailabilitSelect(BySurveyAvailabilityCriteria criterion) {
		LOGGER.debug("Visiting: " + criterion);
		SurveyAvailabilitySelect surveyAvailabilitySelect = new SurveyAvailabilitySelect().withAvailablities(
				criterion.getSurveyAvailabilities().stream().toArray(SurveyHeader.Availability[]::new));
		LOGGER.debug("Returning: " + surveyAvailabilitySelect);
		return surveyAvailabilitySelect;
	}

	@Override
	protected Query visitWKTSelect(ByWKTCriterion criterion) {
		LOGGER.debug("Visiting: " + criterion);
		WKTSelect wktSelect = new WKTSelect();
		// The EPSG code and the WKT text are copied as they are, and no geometry parsing happens
		// here.
		wktSelect.epsg = criterion.getEpsg();
		wktSelect.wkt = criterion.getWkt();
		LOGGER.debug("Returning: " + wktSelect);
		return wktSelect;
	}

	@Override
	protected Query visitGeographicPrecisionSelect(ByGeographicPrecisionCriterion criterion) {
		LOGGER.debug("Visiting: " + criterion);
		PrecisionSelect precisionSelect = new PrecisionSelect();
		// The precision in meters becomes the stored precision value.
		precisionSelect.precision = criterion.getPrecisionInMeter();
		LOGGER.debug("Returning: " + precisionSelect);
		return precisionSelect;
	}

}
