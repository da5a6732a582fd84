/*
 * Converts between LocalDateTime and SQL Timestamp; without autoApply, it applies only to
 * attributes that name it in @Convert.
 */
package org.renbebex.jpa.converter;

import java.sql.Timestamp;
import java.time.LocalDateTime;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

/**
 * Stores a LocalDateTime as a SQL timestamp; null stays null.
 */
@Converter
public class LocalDateTimePersistenceConverter implements AttributeConverter<LocalDateTime, Timestamp> {

    @Override
    public Timestamp convertToDatabaseColumn(LocalDateTime localDateTime) {
        // Timestamp.valueOf keeps the same local date and time fields, so a round trip gives an
        // equal value.
        return localDateTime != null ? Timestamp.valueOf(localDateTime) : null;
    }

    @Override
    public LocalDateTime convertToEntityAttribute(Timestamp timestamp) {
        return timestamp != null ? timestamp.toLocalDateTime() : null;
    }
}
