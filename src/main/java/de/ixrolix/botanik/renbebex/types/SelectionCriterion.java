package de.ixrolix.botanik.renbebex.types;

/**
 * A rule that selects the samples of a shopping cart.
 */
public interface SelectionCriterion
{
}
