package de.ixrolix.botanik.renbebex.model;

import de.ixrolix.botanik.renbebex.types.User;

import java.util.Map;

/**
 * Implemented by the caller of this library.
 */
public interface UserService
{
   int getUserId(Map<String, String> attributes, String firstName, String lastName, String email);

   User getUser(int userId);
}
