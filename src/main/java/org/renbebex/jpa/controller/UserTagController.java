/*
 * Keeps per-user tags through a Spring Data repository, keyed by the user's email together with
 * the tag, and answers set, delete, existence and listing requests for them.
 */
package org.renbebex.jpa.controller;

import de.ixrolix.botanik.renbebex.types.UserInfo;
import de.ixrolix.botanik.renbebex.user.tag.TagRepository;
import de.ixrolix.botanik.renbebex.user.tag.UserTag;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.renbebex.jpa.entites.UserTagJPA;
import org.renbebex.jpa.entites.UserTagPK;
import org.renbebex.jpa.repositories.UserTagRepository;
import org.springframework.beans.factory.annotation.Autowired;

public class UserTagController implements TagRepository {

	@Autowired
	private UserTagRepository repository;

	@Override
	public void setTag(UserInfo user, UserTag tag) {
		// The email and tag form the key, so setting a tag that is already set writes to the same
		// key.
		repository.save(new UserTagJPA(user.getEmail(), tag));

	}

	@Override
	public void deleteTag(UserInfo user, UserTag tag) {
		repository.delete(new UserTagPK(user.getEmail(), tag));
	}

	@Override
	public boolean isSet(UserInfo user, UserTag tag) {
		return repository.exists(new UserTagPK(user.getEmail(), tag));
	}

	@Override
	public Set<UserTag> findTags(UserInfo user) {
		Set<UserTag> tags = new HashSet<>();
		// Collecting into a set drops repeated tags. A user with no rows yields an empty set.
		List<UserTagJPA> jpaTags = repository.findByEmail(user.getEmail());
		for (UserTagJPA userTagJpa : jpaTags) {
			tags.add(userTagJpa.getTag());
		}
		return tags;
	}

}
