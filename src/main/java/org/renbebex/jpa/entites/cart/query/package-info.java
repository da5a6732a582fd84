/**
 * Registers the LocalDateTime and LocalDate adapters package-wide, so JAXB applies them to those
 * types in every class here.
 */
@XmlJavaTypeAdapters({@XmlJavaTypeAdapter(value = LocalDateTimeAdapter.class, type = LocalDateTime.class),
        @XmlJavaTypeAdapter(value = LocalDateAdapter.class, type = LocalDate.class)})
package org.renbebex.jpa.entites.cart.query;

import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapters;
