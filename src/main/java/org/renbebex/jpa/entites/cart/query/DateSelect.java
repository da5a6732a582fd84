/*
 * A query node, marshalled by JAXB through its fields, that bounds the sample date on both sides;
 * a null bound is left out of the XML.
 */
package org.renbebex.jpa.entites.cart.query;

import java.time.LocalDate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Selects samples taken after and before the given dates; either may be absent.
 */
@XmlRootElement(name = "dateSelect")
@XmlAccessorType(XmlAccessType.FIELD)
public class DateSelect extends Query {

  @XmlElement(name = "after")
  public LocalDate after;

  @XmlElement(name = "before")
  public LocalDate before;

  /**
   * Returns this so that both bounds can be set in one chained expression.
   */
  public DateSelect withAfter(LocalDate after) {
    this.after = after;
    return this;
  }

  public DateSelect withBefore(LocalDate before) {
    this.before = before;
    return this;
  }

}
