package de.ixrolix.botanik.renbebex.security.usertoken;

/**
 * A random hash handed to a user, to be redeemed for what its type says.
 */
public interface UserToken
{
   enum Type
   {
      PASSWORD_RESET
   }

   String getHash();

   String getEmail();

   Type getType();
}
