/*
 * Lets callers reach the child queries of And and Or alike.
 */
package org.renbebex.jpa.entites.cart.query;

import java.util.List;

public interface OperatorQuery {

  List<Query> getParameter();

}
