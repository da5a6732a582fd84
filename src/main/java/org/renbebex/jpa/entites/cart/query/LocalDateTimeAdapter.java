/*
 * Converts LocalDateTime values to and from their text form in the query XML, and package-info
 * registers it for the whole package. Reading tells the two accepted layouts apart only by string
 * length, while writing always includes milliseconds.
 */
package org.renbebex.jpa.entites.cart.query;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.log4j.Logger;

public class LocalDateTimeAdapter extends XmlAdapter<String, LocalDateTime> {

  private static final Logger logger = Logger.getLogger(LocalDateTimeAdapter.class);

  @Override
  public LocalDateTime unmarshal(String value) throws Exception {
    // Length 23 selects yyyy-MM-dd HH:mm:ss.SSS and length 19 selects the same pattern without the
    // fraction. The length only picks the pattern, so parse still throws if the content does not
    // fit it.
    if (value.length() == 23) {
      return LocalDateTime.parse(value,
          DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS"));
    } else if (value.length() == 19) {
      return LocalDateTime.parse(value,
          DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    } else {
      logger.error("unkown LocalDateTime pattern: " + value);
      throw new Exception("unkown LocalDateTime pattern: " + value);
    }
  }

  @Override
  public String marshal(LocalDateTime value) throws Exception {
    // Always writes three fraction digits, so a marshalled value reads back through the
    // 23-character branch, and anything finer than a millisecond is dropped.
    return value.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS"));
  }

}
