package ru.rambler.kassa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.auth.profile.Credentials;
import ru.rambler.kassa.sdk.component.ApplicationComponent;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.vo.RamblerUser;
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

    static Credentials credentials(String login, String password) {
        Credentials credentials = new Credentials();
        credentials.setLogin(login);
        credentials.setPassword(password);
        return credentials;
    }

    // K11 after K9: a sign-in stores the token and the user, the cards come cached then fresh; in test mode the
    // session check asks the sign-in service, which does not know an ID session, so the user is logged out.
    @Test
    public void signInKeepsTheSessionAndLoadsTheCards() {
        ApplicationComponent component = SdkComponentHolder.getComponent();
        AccountService accounts = component.getAdService();
        RamblerUser user = accounts.loginWithCredentials(credentials("user@mail.example", "secret1")).toBlocking().single();
        assertEquals("user", component.getPreferences().getCurrentUser().getName());
        assertEquals(user.getRsid(), component.getPreferences().getAccessToken());
        List<List<StoredCard>> lists = accounts.getStoredCards().toList().toBlocking().single();
        assertEquals(2, lists.size());
        accounts.restoreSession().toBlocking().single();
        assertFalse(component.getPreferences().isLoggedIn());
        assertNull(component.getPreferences().getCurrentUser());
    }
}
