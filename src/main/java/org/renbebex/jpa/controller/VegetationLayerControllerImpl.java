/*
 * Reads vegetation layers from a JPA repository and copies each one into a Layer value holding its
 * code, name and abbreviation.
 */
package org.renbebex.jpa.controller;

import de.ixrolix.botanik.renbebex.model.VegetationLayerModel;
import de.ixrolix.botanik.renbebex.types.Layer;

import java.util.ArrayList;
import java.util.List;

import org.renbebex.jpa.entites.VegetationLayer;
import org.renbebex.jpa.repositories.VegetationLayerRepository;
import org.springframework.beans.factory.annotation.Autowired;

public class VegetationLayerControllerImpl implements VegetationLayerModel {

	@Autowired
	private VegetationLayerRepository vegetationLayerRepository;

	@Override
	public List<Layer> findAllLayers() {
		// Every layer in the repository is loaded and mapped in one pass.
		return map(vegetationLayerRepository.findAll());
	}

	/**
	 * Keeps the repository's order. An empty result gives an empty list.
	 */
	private List<Layer> map(List<VegetationLayer> jpaLayers) {
		List<Layer> layers = new ArrayList<>();
		for (VegetationLayer layer : jpaLayers) {
			layers.add(map(layer));
		}
		return layers;
	}

	/**
	 * Copies field by field into a new Layer, so callers get new objects rather than the entities.
	 */
	private Layer map(VegetationLayer jpaLayer) {
		Layer layer = new Layer();
		layer.setCode(jpaLayer.getCode());
		layer.setName(jpaLayer.getName());
		layer.setAbbreviation(jpaLayer.getAbbreviation());
		return layer;
	}

	@Override
	public Layer getByAbbreviation(String layerAbbreviation) {
		// A null abbreviation returns null without querying the repository; an unknown one gives
		// null too.
		if (layerAbbreviation == null)
			return null;
		VegetationLayer layer = vegetationLayerRepository.findByAbbreviation(layerAbbreviation);
		return layer == null ? null : map(layer);
	}
}
