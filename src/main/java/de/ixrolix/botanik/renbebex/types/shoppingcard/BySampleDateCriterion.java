/*
 * Mutable date filter whose two bounds start null; both setters return this so they chain, as in
 * new BySampleDateCriterion().setAfter(a).setBefore(b).
 */
package de.ixrolix.botanik.renbebex.types.shoppingcard;

import de.ixrolix.botanik.renbebex.types.SelectionCriterion;

import java.time.LocalDate;

/**
 * Selects the samples taken after and before the given dates.
 */
public class BySampleDateCriterion implements SelectionCriterion
{
   /**
    * Either bound stays null when its setter is never called.
    */
   private LocalDate after;
   private LocalDate before;

   public LocalDate getAfter()
   {
      return after;
   }

   public BySampleDateCriterion setAfter(LocalDate after)
   {
      this.after = after;
      return this;
   }

   public LocalDate getBefore()
   {
      return before;
   }

   public BySampleDateCriterion setBefore(LocalDate before)
   {
      this.before = before;
      return this;
   }
}
