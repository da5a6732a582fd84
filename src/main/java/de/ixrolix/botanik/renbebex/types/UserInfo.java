/*
 * Mutable holder for a user's first name, last name and email, each null until set; TagRepository
 * takes this type to identify the user whose tags it handles.
 */
package de.ixrolix.botanik.renbebex.types;

public class UserInfo
{
   private String firstName;
   private String lastName;
   private String email;

   public String getFirstName()
   {
      return firstName;
   }

   public void setFirstName(String firstName)
   {
      this.firstName = firstName;
   }

   public String getLastName()
   {
      return lastName;
   }

   public void setLastName(String lastName)
   {
      this.lastName = lastName;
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
