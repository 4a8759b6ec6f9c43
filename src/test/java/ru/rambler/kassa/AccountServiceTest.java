/*
 * Follows one signed-in session through the kassa SDK's shared component. The sign-in screens
 * driven by SignInScreensTest log a user in against StubServer. The account service's stored cards
 * and its session restore are then read through the same component, whose preferences are the
 * state that sign-in writes and the later calls read.
 */
package ru.rambler.kassa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.auth.AuthActivity;
import ru.rambler.kassa.sdk.auth.profile.Credentials;
import ru.rambler.kassa.sdk.component.ApplicationComponent;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.vo.StoredCard;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class AccountServiceTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /**
     * Builds Credentials through setters; package-visible for other tests.
     */
    static Credentials credentials(String login, String password) {
        Credentials credentials = new Credentials();
        credentials.setLogin(login);
        credentials.setPassword(password);
        return credentials;
    }

    // A sign-in on the sign-in screens stores the token and the user, the cards come cached then fresh; the
    // session check of the next start (in test mode the sign-in service's, which knows the ID's sessions) keeps the user.
    @Test
    public void signInKeepsTheSessionAndLoadsTheCards() throws Exception {
        ApplicationComponent component = SdkComponentHolder.getComponent();
        AuthActivity auth = SignInScreensTest.passwordStep("user@mail.example");
        SignInScreensTest.submit(SignInScreensTest.shown(auth), "secret1");
        SignInScreensTest.waitFor(auth::isFinishing);
        // 777 is the result code the sign-in screen finishes with after a successful sign-in.
        assertEquals(777, shadowOf(auth).getResultCode());
        assertEquals("user", component.getPreferences().getCurrentUser().getName());
        // Kept so that the token after restoreSession can be compared with this one.
        String token = component.getPreferences().getAccessToken();
        AccountService accounts = component.getAdService();
        // toList collects every emission of getStoredCards, so two lists mean one cached emission
        // followed by one fresh emission.
        List<List<StoredCard>> lists = accounts.getStoredCards().toList().toBlocking().single();
        assertEquals(2, lists.size());
        // restoreSession must leave both the token and the user unchanged, so the check against
        // the server neither signs the user out nor swaps the token.
        accounts.restoreSession().toBlocking().single();
        assertTrue(component.getPreferences().isLoggedIn());
        assertEquals(token, component.getPreferences().getAccessToken());
        assertEquals("user", component.getPreferences().getCurrentUser().getName());
    }
}
