package org.renbebex.jpa.entites.cart.query;

/**
 * Base class for a Query.
 */
public abstract class Query {

}
