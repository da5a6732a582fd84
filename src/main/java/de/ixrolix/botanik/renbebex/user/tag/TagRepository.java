/*
 * Contract to set, delete, test and list UserTag values for one user, each call naming the user by
 * a UserInfo.
 */
package de.ixrolix.botanik.renbebex.user.tag;

import de.ixrolix.botanik.renbebex.types.UserInfo;

import java.util.Set;

/**
 * Stores the tags set on users.
 */
public interface TagRepository
{
   void setTag(UserInfo user, UserTag tag);

   void deleteTag(UserInfo user, UserTag tag);

   boolean isSet(UserInfo user, UserTag tag);

   Set<UserTag> findTags(UserInfo user);
}
