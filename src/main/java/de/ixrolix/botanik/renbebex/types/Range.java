/*
 * An immutable count for one value interval that can be written to text and parsed back.
 */
package de.ixrolix.botanik.renbebex.types;

/**
 * The number of samples whose value lies between from and to.
 */
public class Range
{
   private static final String SEPARATOR = ";";

   private final int from;
   private final int to;
   private final int count;

   public Range(int from, int to, int count)
   {
      this.from = from;
      this.to = to;
      this.count = count;
   }

   public int getFrom()
   {
      return from;
   }

   public int getTo()
   {
      return to;
   }

   public int getCount()
   {
      return count;
   }

   /**
    * "from;to;count", which holds neither '#' nor ','.
    */
   public String toPersistenceString()
   {
      return from + SEPARATOR + to + SEPARATOR + count;
   }

   public static Range fromPersistenceString(String persistenceString)
   {
      // split takes a regex, and ';' has no special meaning in one, so the string splits
      // literally. For example, "1;5;12" gives from 1, to 5 and count 12. Fewer than three parts
      // throw ArrayIndexOutOfBoundsException, and non-numbers throw NumberFormatException.
      String[] parts = persistenceString.split(SEPARATOR);
      return new Range(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
            Integer.parseInt(parts[2]));
   }
}
