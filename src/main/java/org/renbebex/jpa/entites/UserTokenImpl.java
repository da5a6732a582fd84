/*
 * Persists a UserToken in the user_token table, keyed by its hash, with its email, its type stored
 * by constant name, and a creation date. The three-argument constructor stamps that date; the
 * no-argument one, used by JPA when loading, leaves every field to be filled from the row.
 */
package org.renbebex.jpa.entites;

import de.ixrolix.botanik.renbebex.security.usertoken.UserToken;

import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A stored user token, keyed by its hash; the creation date is set when it is created.
 */
@Entity
@Table(name = "user_token")
public class UserTokenImpl implements UserToken {

    @Id
    @Column(name = "hash")
    private String hash;

    @Column(name = "email")
    private String email;

    @Column(name = "type")
    @Enumerated(EnumType.STRING)
    private UserToken.Type type;

    @Column(name = "creation_date")
    private LocalDateTime creationDate;

    public UserTokenImpl() {
    }

    public UserTokenImpl(String hash, String email, UserToken.Type type) {
        this.hash = hash;
        this.email = email;
        this.type = type;
        // Taken from the system clock in the default time zone, without any zone stored alongside.
        this.creationDate = LocalDateTime.now();
    }

    @Override
    public String getHash() {
        return hash;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public UserToken.Type getType() {
        return type;
    }
}
