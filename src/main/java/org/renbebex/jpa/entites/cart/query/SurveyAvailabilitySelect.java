/*
 * Leaf query that filters surveys by a set of SurveyHeader.Availability values, bound to a
 * surveyAvailabilitySelect element. Its fluent setter returns the same instance so calls can be
 * chained.
 */
package org.renbebex.jpa.entites.cart.query;

import de.ixrolix.botanik.renbebex.types.SurveyHeader;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Selects surveys by specified availabilities.
 */
@XmlRootElement(name = "surveyAvailabilitySelect")
@XmlAccessorType(XmlAccessType.FIELD)
public class SurveyAvailabilitySelect extends Query {

  /**
   * The XML element name is availabilites, not the field name, and documents must use that exact
   * element name.
   */
  @XmlElement(name = "availabilites")
  public SurveyHeader.Availability[] availabilities;

  /**
   * Stores the varargs array itself, so later changes to an array the caller passed show up here.
   * A call with no arguments stores an empty array.
   */
  public SurveyAvailabilitySelect withAvailablities(SurveyHeader.Availability... availabilities) {
    this.availabilities = availabilities;
    return this;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("SurveyAvailabilitySelect [");
    if (availabilities != null) {
      builder.append("availabilities=");
      builder.append(Arrays.toString(availabilities));
    }
    builder.append("]");
    return builder.toString();
  }

}
