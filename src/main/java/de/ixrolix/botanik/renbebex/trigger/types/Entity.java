package de.ixrolix.botanik.renbebex.trigger.types;

/**
 * The kinds of entities an update job can be about.
 */
public enum Entity
{
   SAMPLE, SURVEY
}
