package de.ixrolix.botanik.renbebex.model;

import de.ixrolix.botanik.renbebex.types.Publication;

/**
 * Implemented by the caller of this library.
 */
public interface QuarasekModel
{
   Publication findByCiteId(String citeId);
}
