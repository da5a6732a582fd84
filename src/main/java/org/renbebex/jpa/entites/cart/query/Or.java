/*
 * Represents a disjunction node in the query tree. Its parameter list holds the child queries, and
 * QueryVisitor.visit routes it to visitOr. JAXB binds it to an or element, with each child under a
 * parameter element.
 */
package org.renbebex.jpa.entites.cart.query;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Joins all given query paseed in parameter.
 */
@XmlRootElement(name = "or")
@XmlAccessorType(XmlAccessType.FIELD)
public class Or extends Query implements OperatorQuery {

  /**
   * Starts as an empty mutable list that children are added to. Being public, it can be replaced
   * or set to null, and toString handles null.
   */
  @XmlElement(name = "parameter")
  public List<Query> parameter = new ArrayList<>();

  @Override
  public List<Query> getParameter() {
    return parameter;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("Or [");
    if (parameter != null) {
      builder.append("parameter=");
      builder.append(parameter);
    }
    builder.append("]");
    return builder.toString();
  }

}
