package de.ixrolix.botanik.renbebex.model;

import de.ixrolix.botanik.renbebex.types.Person;

/**
 * Implemented by the caller of this library.
 */
public interface PersonModel
{
   Person loadPerson(int id);
}
