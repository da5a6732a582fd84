package de.ixrolix.botanik.renbebex.model;

import de.ixrolix.botanik.renbebex.types.Taxon;

/**
 * Implemented by the caller of this library.
 */
public interface TaxonModel
{
   Taxon loadPreferredTaxon(int taxonMeaningId);
}
