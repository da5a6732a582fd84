package de.ixrolix.botanik.renbebex.types;

/**
 * A request to the owner of a survey to release its samples of a shopping cart.
 */
public class ClearingHeader extends BaseType
{
   /**
    * A request is OPEN until its data owner answers it.
    */
   public enum Status
   {
      OPEN, ACCEPTED
   }

   private ShoppingCartHeader cart;
   private Status status;
   private SurveyHeader survey;

   public ShoppingCartHeader getCart()
   {
      return cart;
   }

   public void setCart(ShoppingCartHeader cart)
   {
      this.cart = cart;
   }

   public Status getStatus()
   {
      return status;
   }

   public void setStatus(Status status)
   {
      this.status = status;
   }

   public SurveyHeader getSurvey()
   {
      return survey;
   }

   public void setSurvey(SurveyHeader survey)
   {
      this.survey = survey;
   }
}
