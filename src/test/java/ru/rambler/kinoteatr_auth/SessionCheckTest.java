/*
 * Signs in through LoginRepositoryImpl against the stub server and reads the session id the store
 * received. It then checks that id, and one never issued, with KinoteatrSessionChecker over the
 * same API service.
 */
package ru.rambler.kinoteatr_auth;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;
import ru.rambler.kinoteatr_auth.di.NetworkModule;
import ru.rambler.kinoteatr_auth.remote.LoginRepositoryImpl;
import ru.rambler.popcorn.sdk.di.KinoteatrSessionChecker;
import stubserver.StubServer;

/** The session a sign-in stored is checked through the auth API, as popcorn's KassaModule joins it. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class SessionCheckTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void signedInSessionIsActiveAndUnknownOneIsNot() {
        NetworkModule network = new NetworkModule();
        KinoteatrAuthApiService api = network.createApiService(network.createHttpClient());
        DefaultAuthSessionStore store = new DefaultAuthSessionStore();
        // blockingGet waits for the login to finish, so the store holds the session before it is
        // read.
        new LoginRepositoryImpl(api, store).login("user@cinema.example", "secret1").blockingGet();
        // blockingFirst takes the session the store emits first.
        String session = store.observeSession().blockingFirst().getSessionId();

        KinoteatrSessionChecker checker = new KinoteatrSessionChecker(api);
        assertTrue(checker.checkSession(session).toBlocking().value().isSuccess());
        // An id the server never issued must not come back as a success.
        assertFalse(checker.checkSession("no-such-session").toBlocking().value().isSuccess());
    }
}
