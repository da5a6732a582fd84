package org.renbebex.jpa.entites.cart.query;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Selects by the specified wkt geometry in the given epsg.
 */
@XmlRootElement(name = "wktSelect")
@XmlAccessorType(XmlAccessType.FIELD)
public class WKTSelect extends Query {

  /**
   * The geometry text is read in the coordinate system named by epsg.
   */
  @XmlElement(name = "wkt")
  public String wkt;

  /**
   * This is a primitive int, so it is zero when the element is absent.
   */
  @XmlElement(name = "epsg")
  public int epsg;

}
