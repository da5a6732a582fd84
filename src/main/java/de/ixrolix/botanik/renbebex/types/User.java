/*
 * Mutable pairing of an integer id with a Person; the id starts at 0 and the person at null.
 */
package de.ixrolix.botanik.renbebex.types;

public class User
{
   private int id;
   private Person person;

   public int getId()
   {
      return id;
   }

   public void setId(int id)
   {
      this.id = id;
   }

   public Person getPerson()
   {
      return person;
   }

   public void setPerson(Person person)
   {
      this.person = person;
   }
}
