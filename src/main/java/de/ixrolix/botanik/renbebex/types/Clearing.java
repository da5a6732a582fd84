package de.ixrolix.botanik.renbebex.types;

/**
 * A clearing request together with the number of cart samples it covers.
 */
public class Clearing extends ClearingHeader
{
   private int numberOfPlots;

   public int getNumberOfPlots()
   {
      return numberOfPlots;
   }

   public void setNumberOfPlots(int numberOfPlots)
   {
      this.numberOfPlots = numberOfPlots;
   }
}
