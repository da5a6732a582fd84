/*
 * Exercises UserTagController on an emptied tag table: tags are set per user, checked, listed and
 * deleted, with users built from an email alone.
 */
package org.renbebex.jpa.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.ixrolix.botanik.renbebex.types.UserInfo;
import de.ixrolix.botanik.renbebex.user.tag.UserTag;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.renbebex.jpa.TestConfiguration;
import org.renbebex.jpa.repositories.UserTagRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = TestConfiguration.class)
public class UserTagControllerTest {

   @Autowired
   private UserTagController userTagController;

   @Autowired
   private UserTagRepository userTagRepository;

   @Before
   public void clean() {
      userTagRepository.deleteAll();
   }

   /**
    * Only the email is set; the test relies on that being enough for the controller to store and
    * find a user's tags.
    */
   private static UserInfo user(String email) {
      UserInfo user = new UserInfo();
      user.setEmail(email);
      return user;
   }

   @Test
   public void setsFindsAndDeletesTags() {
      UserInfo user = user("tagged@example.org");
      userTagController.setTag(user, UserTag.NEWSLETTER);
      // Setting the same tag a second time must not add a second row, as the count below checks.
      userTagController.setTag(user, UserTag.NEWSLETTER);

      assertEquals(1, userTagRepository.count());
      assertTrue(userTagController.isSet(user, UserTag.NEWSLETTER));
      assertEquals(Collections.singleton(UserTag.NEWSLETTER), userTagController.findTags(user));
      // A user without tags gets false from isSet, and findTags gives that user an empty set
      // rather than null.
      assertFalse(userTagController.isSet(user("other@example.org"), UserTag.NEWSLETTER));
      assertTrue(userTagController.findTags(user("other@example.org")).isEmpty());

      // Deletion is checked through isSet on the same user that held the tag.
      userTagController.deleteTag(user, UserTag.NEWSLETTER);
      assertFalse(userTagController.isSet(user, UserTag.NEWSLETTER));
   }
}
