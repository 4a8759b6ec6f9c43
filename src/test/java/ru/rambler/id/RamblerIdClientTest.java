/*
 * Runs RamblerIdClient against the server that StubServer starts, before any test calls it. The
 * tests cover sign-in by password and by an external mailbox, the lockout after repeated wrong
 * passwords, unknown session ids, and the social sign-in page handing its code back as an activity
 * result. Every call goes through the one client field.
 */
package ru.rambler.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.rambler.id.client.RamblerIdClient;
import ru.rambler.id.client.activity.AuthSocialNetworkActivity;
import ru.rambler.id.client.model.external.AuthSession;
import ru.rambler.id.client.model.external.Captcha;
import ru.rambler.id.client.model.external.EmailType;
import ru.rambler.id.client.model.external.SocialProvider;
import ru.rambler.id.client.model.external.pair.LoginPair;
import ru.rambler.id.error.AccessDeniedException;
import ru.rambler.id.error.LimitExceededException;
import ru.rambler.id.error.SessionExpiredException;
import stubserver.StubServer;

/** RamblerIdClient calls against the ID JSON-RPC replacement (stubserver). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RamblerIdClientTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own client with
     * the same id and secret.
     */
    private final RamblerIdClient client = new RamblerIdClient("client", "secret");

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void mailboxSignInGivesSessionProfileAndProlongation() {
        assertEquals(EmailType.RAMBLER, client.getEmailType("user@rambler.ru"));
        // createWebSession returns the rsid, and the next two calls take that rsid.
        String rsid = client.createWebSession(new LoginPair("user@rambler.ru", "secret1"));
        assertEquals("user@rambler.ru", client.getProfileInfo(null, rsid).login);
        // A live session prolongs to a positive number.
        assertTrue(client.prolongateSession(rsid) > 0);

        assertEquals(EmailType.OTHER, client.getEmailType("user@mail.example"));
        // The external account's login is written with '#' in place of '@', yet the profile below
        // reports it with '@'.
        String external = client.createSessionByExternalAccount(new LoginPair("user#mail.example", "secret1"));
        assertEquals("user@mail.example", client.getProfileInfo(null, external).login);
        assertTrue(client.getEmailAccountInfo("user#mail.example").isVerified());
    }

    @Test
    public void wrongPasswordsThenCaptchaIsDemanded() {
        String login = client.getProfileInfo(null,
                client.loginWithSocialCredentials(SocialProvider.FACEBOOK, "fb-code", null).getToken()).login;
        // The first three wrong passwords are refused with AccessDeniedException. The fourth,
        // below, gets LimitExceededException marked as blocked.
        for (int i = 0; i < 3; i++) {
            try {
                client.createWebSession(new LoginPair(login, "wrong"));
                fail();
            } catch (AccessDeniedException expected) {
            }
        }
        try {
            client.createWebSession(new LoginPair(login, "wrong"));
            fail();
        } catch (LimitExceededException expected) {
            assertTrue(expected.isBlocked());
        }
        // Once the account is blocked, a captcha with both a key and an image can be fetched.
        Captcha captcha = client.getCaptcha();
        assertNotNull(captcha.getKey());
        assertNotNull(captcha.getImage());
    }

    @Test
    public void expiredSessionIsReportedAndUnknownUserIsInactive() {
        try {
            // An unknown rsid is reported as an expired session, both when prolonging it and when
            // reading its profile.
            client.prolongateSession("rsid-unknown");
            fail();
        } catch (SessionExpiredException expected) {
        }
        try {
            client.getProfileInfo(null, "rsid-unknown");
            fail();
        } catch (SessionExpiredException expected) {
        }
        // isSessionActive takes a login, not an rsid.
        assertTrue(client.isSessionActive("user@rambler.ru"));
        assertFalse(client.isSessionActive("nobody@rambler.ru"));
    }

    @Test
    public void socialPageCodeBecomesSession() throws Exception {
        Intent intent = AuthSocialNetworkActivity.createIntent(
                Robolectric.buildActivity(Activity.class).get(), SocialProvider.MAILRU);
        // setup() runs create, start and resume, so the page's WebView is in the container by the
        // next line.
        Activity page = Robolectric.buildActivity(AuthSocialNetworkActivity.class, intent).setup().get();
        WebView view = (WebView) ((ViewGroup) page.findViewById(R.id.container)).getChildAt(0);
        // Passing a URL that carries code=c-1 to the page's WebViewClient sets the activity's
        // result code and intent.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://login.example/?code=c-1");
        AuthSession session = client.completeSocialAuth(shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // The login's part before the first '-' names the provider, mailru.
        assertEquals("mailru", client.getProfileInfo(null, session.getToken()).login.split("-")[0]);
    }
}
