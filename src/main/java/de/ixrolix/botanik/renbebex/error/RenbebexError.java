package de.ixrolix.botanik.renbebex.error;

/**
 * Kinds of failures reported with a {@link RenbebexException}.
 */
public enum RenbebexError
{
   UNKNOWN
}
