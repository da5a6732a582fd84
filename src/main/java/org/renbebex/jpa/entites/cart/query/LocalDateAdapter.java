package org.renbebex.jpa.entites.cart.query;

import java.time.LocalDate;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Reads and writes dates as yyyy-MM-dd. It is registered for the whole package in package-info.
 */
public class LocalDateAdapter extends XmlAdapter<String, LocalDate> {

  @Override
  public LocalDate unmarshal(String value) throws Exception {
    return LocalDate.parse(value);
  }

  @Override
  public String marshal(LocalDate value) throws Exception {
    return value.toString();
  }

}
