/*
 * Leaf query that names one survey by id, with a flag saying whether its child surveys are
 * included, bound to a surveySelect element. Each with method sets one field and returns this for
 * chaining.
 */
package org.renbebex.jpa.entites.cart.query;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Selects the specified survey, optionally including its children surveys.
 */
@XmlRootElement(name = "surveySelect")
@XmlAccessorType(XmlAccessType.FIELD)
public class SurveySelect extends Query {

  /**
   * Primitive, so it is 0 unless it is set or present in the XML.
   */
  @XmlElement(name = "surveyId")
  public int surveyId;

  /**
   * Defaults to true, so both a fresh instance and XML that leaves out inclusiveChildren include
   * children.
   */
  @XmlElement(name = "inclusiveChildren")
  public boolean inclusiveChildren = true;

  public SurveySelect withSurveyId(int surveyId) {
    this.surveyId = surveyId;
    return this;
  }

  public SurveySelect withInclusiveChildren(boolean inclusiveChildren) {
    this.inclusiveChildren = inclusiveChildren;
    return this;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("SurveySelect [surveyId=");
    builder.append(surveyId);
    builder.append(", inclusiveChildren=");
    builder.append(inclusiveChildren);
    builder.append("]");
    return builder.toString();
  }

}
