/*
 * Maps one row of the user_tag table, keyed by the pair of email and tag through the id class
 * UserTagPK, so the same email holds each tag at most once.
 */
package org.renbebex.jpa.entites;

import de.ixrolix.botanik.renbebex.user.tag.UserTag;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

/**
 * A tag set on the user with the given email.
 */
@Entity
@IdClass(UserTagPK.class)
@Table(name = "user_tag")
public class UserTagJPA {

    @Id
    @Column(name = "email")
    private String email;

    /**
     * Stored as the constant's name, so renaming a UserTag constant breaks reading rows that hold
     * the old name.
     */
    @Id
    @Column(name = "tag")
    @Enumerated(EnumType.STRING)
    private UserTag tag;

    public UserTagJPA() {
    }

    public UserTagJPA(String email, UserTag tag) {
        this.email = email;
        this.tag = tag;
    }

    public UserTag getTag() {
        return tag;
    }
}
