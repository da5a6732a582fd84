package de.ixrolix.botanik.renbebex.user.tag;

/**
 * A mark that can be set on a user.
 */
public enum UserTag
{
   NEWSLETTER
}
