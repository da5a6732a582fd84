package de.ixrolix.botanik.renbebex.model;

import de.ixrolix.botanik.renbebex.types.CoverScale;

import java.util.List;

/**
 * Stores and finds cover scales.
 */
public interface CoverageModel
{
   List<CoverScale> findAll();

   CoverScale get(long id);

   CoverScale get(String code);

   void saveOrUpdate(CoverScale coverScale);

   void delete(CoverScale coverScale);

   /**
    * @return a code that no stored scale has yet
    */
   String getNextAvailableCode();
}
