package de.ixrolix.botanik.renbebex.types;

/**
 * The least a survey is known by: its id, owner and title.
 */
public class SurveyHeaderMin
{
   private int id;
   private Person owner;
   private String title;

   public int getId()
   {
      return id;
   }

   public void setId(int id)
   {
      this.id = id;
   }

   public Person getOwner()
   {
      return owner;
   }

   public void setOwner(Person owner)
   {
      this.owner = owner;
   }

   public String getTitle()
   {
      return title;
   }

   public void setTitle(String title)
   {
      this.title = title;
   }
}
