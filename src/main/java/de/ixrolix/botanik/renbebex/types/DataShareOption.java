package de.ixrolix.botanik.renbebex.types;

/**
 * How much of a survey's data is shared when it is loaded.
 */
public enum DataShareOption
{
   NONE
}
