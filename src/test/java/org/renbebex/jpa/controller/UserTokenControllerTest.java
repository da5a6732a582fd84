/*
 * Tests the token life cycle of UserTokenController on an emptied token table. createAndStore
 * issues a token for an email and type. get reads a token by hash, and getAndDeleteByHash reads a
 * token and removes it. Both throw RenbebexEnitiyNotFoundException when no token matches.
 * findExpired selects tokens by creation date, which the second test pushes into the past through
 * a bulk JPQL update.
 */
package org.renbebex.jpa.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.ixrolix.botanik.renbebex.error.RenbebexEnitiyNotFoundException;
import de.ixrolix.botanik.renbebex.security.usertoken.UserToken;

import java.time.LocalDateTime;
import java.util.Collection;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.renbebex.jpa.TestConfiguration;
import org.renbebex.jpa.repositories.UserTokenRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = TestConfiguration.class)
public class UserTokenControllerTest {

   @Autowired
   private UserTokenController userTokenController;

   @Autowired
   private UserTokenRepository userTokenRepository;

   /**
    * JPQL executeUpdate needs an active transaction, and a TransactionTemplate built on this
    * manager supplies it.
    */
   @Autowired
   private PlatformTransactionManager transactionManager;

   /**
    * Lets the test run a query that goes beyond the repository's methods.
    */
   @PersistenceContext
   private EntityManager entityManager;

   @Before
   public void clean() {
      userTokenRepository.deleteAll();
   }

   @Test
   public void redeemsATokenOnce() {
      UserToken created = userTokenController.createAndStore("user@example.org", UserToken.Type.PASSWORD_RESET);

      // The hash is expected to be exactly 128 ASCII letters or digits.
      assertTrue(created.getHash().matches("[A-Za-z0-9]{128}"));
      UserToken loaded = userTokenController.get(created.getHash());
      assertEquals("user@example.org", loaded.getEmail());
      assertEquals(UserToken.Type.PASSWORD_RESET, loaded.getType());
      // The first redemption returns the stored token and removes it, so the retry below must
      // throw.
      assertEquals(created.getHash(), userTokenController.getAndDeleteByHash(created.getHash()).getHash());
      try {
         userTokenController.getAndDeleteByHash(created.getHash());
         fail("a token is redeemed once");
      } catch (RenbebexEnitiyNotFoundException expected) {
         // expected
      }
      try {
         // A lookup by an unknown hash throws the same exception as a redeemed one, rather than
         // returning null.
         userTokenController.get("unknown");
         fail("an unknown hash is not found");
      } catch (RenbebexEnitiyNotFoundException expected) {
         // expected
      }
   }

   @Test
   public void findsTheTokensOlderThanTheValidity() {
      UserToken fresh = userTokenController.createAndStore("fresh@example.org", UserToken.Type.PASSWORD_RESET);
      UserToken old = userTokenController.createAndStore("old@example.org", UserToken.Type.PASSWORD_RESET);
      // Moves the creation date of the old token 25 hours back. The query names the entity
      // UserTokenImpl, not a table.
      new TransactionTemplate(transactionManager).execute(status -> entityManager
            .createQuery("update UserTokenImpl t set t.creationDate = :date where t.hash = :hash")
            .setParameter("date", LocalDateTime.now().minusHours(25)).setParameter("hash", old.getHash()).executeUpdate());

      Collection<UserToken> expired = userTokenController.findExpired();

      assertEquals(1, expired.size());
      assertEquals("old@example.org", expired.iterator().next().getEmail());
      // The fresh token is not reported as expired and can still be loaded afterwards.
      assertEquals("fresh@example.org", userTokenController.get(fresh.getHash()).getEmail());
   }
}
