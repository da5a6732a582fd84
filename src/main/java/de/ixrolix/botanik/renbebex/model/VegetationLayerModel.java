/*
 * Lists every vegetation layer and finds one layer by its abbreviation.
 */
package de.ixrolix.botanik.renbebex.model;

import de.ixrolix.botanik.renbebex.types.Layer;

import java.util.List;

public interface VegetationLayerModel
{
   List<Layer> findAllLayers();

   Layer getByAbbreviation(String layerAbbreviation);
}
