/*
 * One sample entry of a cart, identified by sampleUUID and pointing to the sample's owner and the
 * survey header it belongs to.
 */
package de.ixrolix.botanik.renbebex.types;

import java.util.UUID;

public class ShoppingCartSample
{
   private int id;
   /**
    * A back reference typed as the full ShoppingCart, unlike ShoppingCartLink, which refers to a
    * header; adding a sample to getSamples does not set it.
    */
   private ShoppingCart shoppingCart;
   private Person sampleOwner;
   /**
    * Typed as SurveyHeader, so a full Survey can be given, as the example does.
    */
   private SurveyHeader sampleSurvey;
   private UUID sampleUUID;

   public int getId()
   {
      return id;
   }

   public void setId(int id)
   {
      this.id = id;
   }

   public ShoppingCart getShoppingCart()
   {
      return shoppingCart;
   }

   public void setShoppingCart(ShoppingCart shoppingCart)
   {
      this.shoppingCart = shoppingCart;
   }

   public Person getSampleOwner()
   {
      return sampleOwner;
   }

   public void setSampleOwner(Person sampleOwner)
   {
      this.sampleOwner = sampleOwner;
   }

   public SurveyHeader getSampleSurvey()
   {
      return sampleSurvey;
   }

   public void setSampleSurvey(SurveyHeader sampleSurvey)
   {
      this.sampleSurvey = sampleSurvey;
   }

   public UUID getSampleUUID()
   {
      return sampleUUID;
   }

   public void setSampleUUID(UUID sampleUUID)
   {
      this.sampleUUID = sampleUUID;
   }
}
