/*
 * A person as handed over by the caller's PersonModel: an int id, 0 until set, and an email.
 */
package de.ixrolix.botanik.renbebex.types;

public class Person
{
   private int id;
   private String email;

   public int getId()
   {
      return id;
   }

   public void setId(int id)
   {
      this.id = id;
   }

   public String getEmail()
   {
      return email;
   }

   public void setEmail(String email)
   {
      this.email = email;
   }
}
