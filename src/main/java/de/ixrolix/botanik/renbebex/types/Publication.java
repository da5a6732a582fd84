package de.ixrolix.botanik.renbebex.types;

/**
 * A publication, as the quarasek model finds it by its cite id.
 */
public class Publication
{
   private String citeId;

   public String getCiteId()
   {
      return citeId;
   }

   public void setCiteId(String citeId)
   {
      this.citeId = citeId;
   }
}
