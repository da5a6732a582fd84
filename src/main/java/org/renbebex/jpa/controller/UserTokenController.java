/*
 * Issues, reads and consumes user tokens stored through a JPA repository, keyed by the random
 * string they carry. createAndStore generates a fresh value and saves it in one step. get only
 * reads a token, while getAndDeleteByHash reads and removes it, so it can be redeemed once.
 * findExpired lists the tokens older than the configured validity.
 */
package org.renbebex.jpa.controller;

import de.ixrolix.botanik.renbebex.error.RenbebexEnitiyNotFoundException;
import de.ixrolix.botanik.renbebex.security.usertoken.TokenRepository;
import de.ixrolix.botanik.renbebex.security.usertoken.UserToken;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.lang.RandomStringUtils;
import org.renbebex.jpa.entites.UserTokenImpl;
import org.renbebex.jpa.repositories.UserTokenRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.transaction.annotation.Transactional;

public class UserTokenController implements TokenRepository {

	private static final SecureRandom RANDOM = new SecureRandom();

	@Autowired
	private UserTokenRepository userTokenRepository;

	/**
	 * How long a token stays valid after its creation.
	 */
	@Value("${usertoken.validity.hours}")
	private int validityHours;

	@Override
	@Transactional
	public UserToken createAndStore(String email, UserToken.Type type) {
		// alphanumeric token drawn from a cryptographically strong source
		UserTokenImpl userToken = new UserTokenImpl(RandomStringUtils.random(128, 0, 0, true, true, null, RANDOM),
				email, type);
		// The same object is returned after saving, so the caller receives the generated value.
		userTokenRepository.save(userToken);
		return userToken;
	}

	@Override
	@Transactional
	public UserToken getAndDeleteByHash(String hash) {
		UserTokenImpl userToken = userTokenRepository.findOne(hash);
		if (userToken == null) {
			// An unknown hash throws instead of returning null, so callers never get a missing
			// token as null.
			throw new RenbebexEnitiyNotFoundException(hash, UserTokenImpl.class);
		}
		// Deletion happens only after the lookup succeeds, and the already loaded object is still
		// returned.
		userTokenRepository.delete(hash);
		return userToken;
	}

	@Override
	@Transactional
	public UserToken get(String hash) {
		UserTokenImpl userToken = userTokenRepository.findOne(hash);
		if (userToken == null) {
			throw new RenbebexEnitiyNotFoundException(hash, UserTokenImpl.class);
		}
		return userToken;
	}

	@Override
	@Transactional
	public Collection<UserToken> findExpired() {
		// The cutoff is now minus the validity. For example, with validityHours 24 and now at
		// noon, every token created before noon the previous day is returned.
		return new ArrayList<>(userTokenRepository.findByCreationDateBefore(LocalDateTime.now().minusHours(validityHours)));
	}

}
