package de.ixrolix.botanik.renbebex.model;

import de.ixrolix.botanik.renbebex.types.UserInfo;

/**
 * Implemented by the caller of this library.
 */
public interface UserGroupModel
{
   UserInfo getUserInfo(String email);
}
