package de.ixrolix.botanik.renbebex.types.shoppingcard;

/**
 * Selects what all of its sub-criteria select.
 */
public class AndSelectionCriterion extends AbstractOperatorSelectionCriterion
{
}
