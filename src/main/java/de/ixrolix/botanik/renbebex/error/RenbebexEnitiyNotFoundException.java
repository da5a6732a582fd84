package de.ixrolix.botanik.renbebex.error;

/**
 * No entity of the given type exists under the given id.
 */
public class RenbebexEnitiyNotFoundException extends RuntimeException
{
   public RenbebexEnitiyNotFoundException(String id, Class<?> type)
   {
      super("No " + type.getSimpleName() + " found with id " + id);
   }
}
