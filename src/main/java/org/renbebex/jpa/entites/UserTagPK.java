/*
 * Composite key for UserTagJPA's @IdClass, with field names and types matching its two @Id fields
 * as JPA requires.
 */
package org.renbebex.jpa.entites;

import de.ixrolix.botanik.renbebex.user.tag.UserTag;

import java.io.Serializable;
import java.util.Objects;

/**
 * Key of {@link UserTagJPA}: the user's email and the tag.
 */
public class UserTagPK implements Serializable {

    private String email;

    private UserTag tag;

    public UserTagPK() {
    }

    public UserTagPK(String email, UserTag tag) {
        this.email = email;
        this.tag = tag;
    }

    @Override
    public int hashCode() {
        return Objects.hash(email, tag);
    }

    /**
     * Emails compare through Objects.equals, which accepts null, and tags by ==, which fits enum
     * constants; hashCode uses the same two fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UserTagPK)) {
            return false;
        }
        UserTagPK other = (UserTagPK) obj;
        return Objects.equals(email, other.email) && tag == other.tag;
    }
}
