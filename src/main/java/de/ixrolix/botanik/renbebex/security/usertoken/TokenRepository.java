/*
 * Keeps user tokens keyed by hash, each for an email and a type, and lists the expired ones.
 */
package de.ixrolix.botanik.renbebex.security.usertoken;

import java.util.Collection;

/**
 * Creates, finds and redeems user tokens.
 */
public interface TokenRepository
{
   UserToken createAndStore(String email, UserToken.Type type);

   UserToken getAndDeleteByHash(String hash);

   UserToken get(String hash);

   Collection<UserToken> findExpired();
}
