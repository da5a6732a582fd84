package de.ixrolix.botanik.renbebex.types;

/**
 * A taxon found in a sample, with its coverage.
 */
public class Occurrence
{
   private final Coverage coverage = new Coverage();

   public Coverage getCoverage()
   {
      return coverage;
   }
}
