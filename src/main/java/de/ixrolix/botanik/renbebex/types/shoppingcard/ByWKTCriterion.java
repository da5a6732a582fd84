package de.ixrolix.botanik.renbebex.types.shoppingcard;

import de.ixrolix.botanik.renbebex.types.SelectionCriterion;

/**
 * Selects the samples inside a geometry, given as WKT in the reference system epsg.
 */
public class ByWKTCriterion implements SelectionCriterion
{
   private String wkt;
   private int epsg;

   public String getWkt()
   {
      return wkt;
   }

   public ByWKTCriterion setWkt(String wkt)
   {
      this.wkt = wkt;
      return this;
   }

   public int getEpsg()
   {
      return epsg;
   }

   public ByWKTCriterion setEpsg(int epsg)
   {
      this.epsg = epsg;
      return this;
   }
}
