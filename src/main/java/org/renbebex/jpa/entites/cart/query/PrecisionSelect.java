/*
 * Leaf query holding one geographic precision value, bound to a precisionSelect element and
 * dispatched to visitGeographicPrecisionSelect.
 */
package org.renbebex.jpa.entites.cart.query;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Selects by the given geographic precision.
 */
@XmlRootElement(name = "precisionSelect")
@XmlAccessorType(XmlAccessType.FIELD)
public class PrecisionSelect extends Query {

  /**
   * Primitive, so an omitted element reads as 0.
   */
  @XmlElement(name = "precision")
  public int precision;

}
