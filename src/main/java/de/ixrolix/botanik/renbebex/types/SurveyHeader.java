package de.ixrolix.botanik.renbebex.types;

public class SurveyHeader extends SurveyHeaderMin
{
   /**
    * Who may see a survey's data; stored by its code.
    */
   public enum Availability
   {
      FREE(1);

      private final int code;

      Availability(int code)
      {
         this.code = code;
      }

      public int get()
      {
         return code;
      }

      /**
       * @return the availability with the given code, null for null
       * @throws IllegalArgumentException
       *            for an unknown code
       */
      public static Availability get(Integer code)
      {
         if (code == null)
         {
            return null;
         }
         for (Availability availability : values())
         {
            if (availability.code == code)
            {
               return availability;
            }
         }
         throw new IllegalArgumentException("Unknown availability: " + code);
      }
   }

   private Availability availability;

   public Availability getAvailability()
   {
      return availability;
   }

   public void setAvailability(Availability availability)
   {
      this.availability = availability;
   }
}
