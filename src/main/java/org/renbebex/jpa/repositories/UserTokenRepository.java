package org.renbebex.jpa.repositories;

import org.renbebex.jpa.entites.UserTokenImpl;
import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 
 * Jpa Repository um {@link UserTokenImpl} zu verwalten.
 * 
 *
 */
public interface UserTokenRepository extends JpaRepository<UserTokenImpl, String> {  
}
