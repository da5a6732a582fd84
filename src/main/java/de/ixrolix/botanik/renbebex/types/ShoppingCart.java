package de.ixrolix.botanik.renbebex.types;

import java.util.ArrayList;
import java.util.List;

/**
 * A shopping cart with its samples and the clearings requested for them.
 */
public class ShoppingCart extends ShoppingCartHeader
{
   /**
    * A cart collects samples first and is requested afterwards.
    */
   public enum Status
   {
      COLLECT_SAMPLES, REQUESTED
   }

   private final List<ShoppingCartSample> samples = new ArrayList<>();
   private final List<Clearing> clearings = new ArrayList<>();

   public List<ShoppingCartSample> getSamples()
   {
      return samples;
   }

   public List<Clearing> getClearings()
   {
      return clearings;
   }
}
