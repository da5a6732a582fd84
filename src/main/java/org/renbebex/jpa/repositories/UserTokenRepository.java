package org.renbebex.jpa.repositories;

import java.time.LocalDateTime;
import java.util.List;

import org.renbebex.jpa.entites.UserTokenImpl;
import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 
 * Jpa Repository um {@link UserTokenImpl} zu verwalten.
 * 
 *
 */
public interface UserTokenRepository extends JpaRepository<UserTokenImpl, String> {  

	/**
	 * Alle Tokens, die vor dem angegebenen Zeitpunkt erzeugt wurden.
	 */
	List<UserTokenImpl> findByCreationDateBefore(LocalDateTime creationDate);
}
