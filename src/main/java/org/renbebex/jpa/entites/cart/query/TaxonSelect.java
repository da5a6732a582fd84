/*
 * Leaf query carrying taxon meaning ids and a minMatch count, bound to a taxonSelect element. The
 * two withTaxonMeaningIds overloads accept boxed or primitive ids and both store an int array. All
 * with methods return this for chaining.
 */
package org.renbebex.jpa.entites.cart.query;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.ArrayUtils;

/**
 * Selects the given taxon ids.
 */
@XmlRootElement(name = "taxonSelect")
@XmlAccessorType(XmlAccessType.FIELD)
public class TaxonSelect extends Query {

  @XmlElement(name = "taxonMeaningIds")
  public int[] taxonMeaningIds;

  /**
   * Primitive, so it stays 0 unless set or supplied in the XML.
   */
  @XmlElement(name = "minMatch")
  public int minMatch;

  /**
   * ArrayUtils.toPrimitive unboxes into a new int array. A null array gives null, and a null
   * element inside the array throws NullPointerException.
   */
  public TaxonSelect withTaxonMeaningIds(Integer... taxonMeaningIds) {
    this.taxonMeaningIds = ArrayUtils.toPrimitive(taxonMeaningIds);
    return this;
  }

  /**
   * Keeps the caller's array directly, whereas the boxed overload always builds a new one.
   */
  public TaxonSelect withTaxonMeaningIds(int... taxonMeaningIds) {
    this.taxonMeaningIds = taxonMeaningIds;
    return this;
  }

  public TaxonSelect withMinMatch(int minMatch) {
    this.minMatch = minMatch;
    return this;
  }

  /**
   * The comma separator is written only together with the ids, so null ids print as TaxonSelect
   * [minMatch=0].
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("TaxonSelect [");
    if (taxonMeaningIds != null) {
      builder.append("taxonMeaningIds=");
      builder.append(Arrays.toString(taxonMeaningIds));
      builder.append(", ");
    }
    builder.append("minMatch=");
    builder.append(minMatch);
    builder.append("]");
    return builder.toString();
  }

}
