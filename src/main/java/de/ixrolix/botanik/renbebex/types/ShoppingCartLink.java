/*
 * A named URL attached to a cart; the id is 0 until set, and cart refers back to the header that
 * owns the link.
 */
package de.ixrolix.botanik.renbebex.types;

public class ShoppingCartLink
{
   private int id;
   /**
    * Adding the link to a cart's list does not set this field; the example leaves it null before
    * saving.
    */
   private ShoppingCartHeader cart;
   private String name;
   private String link;

   public int getId()
   {
      return id;
   }

   public void setId(int id)
   {
      this.id = id;
   }

   public ShoppingCartHeader getCart()
   {
      return cart;
   }

   public void setCart(ShoppingCartHeader cart)
   {
      this.cart = cart;
   }

   public String getName()
   {
      return name;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public String getLink()
   {
      return link;
   }

   public void setLink(String link)
   {
      this.link = link;
   }
}
