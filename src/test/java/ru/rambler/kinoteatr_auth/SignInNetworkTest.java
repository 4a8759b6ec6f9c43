package ru.rambler.kinoteatr_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.kinoteatr_auth.presentation.AuthActivity;
import ru.rambler.kinoteatr_auth.presentation.widgets.AuthEditText;
import ru.rambler.kinoteatr_auth.remote.AuthSession;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class SignInNetworkTest {
    @Rule
    public final AuthTestRule auth = new AuthTestRule();

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    private static View screen(AuthActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.authContainer);
        return fragment.getView();
    }

    // A2: a wrong password is shown on the e-mail field; the right one stores the session and closes the host.
    @Test
    public void emailSignInStoresTheSession() {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        activity.findViewById(R.id.authSignInEmail).performClick();
        View screen = screen(activity);
        AuthEditText mail = screen.findViewById(R.id.signInEditTextEmail);
        mail.setText("user@cinema.example");
        ((AuthEditText) screen.findViewById(R.id.signInEditTextEnterPassword)).setText("wrong1");
        screen.findViewById(R.id.signUpButton).performClick();
        assertEquals("Wrong password", AuthTestRule.stateOf(mail));
        assertTrue(auth.store.observeSession().test().values().isEmpty());

        ((AuthEditText) screen.findViewById(R.id.signInEditTextEnterPassword)).setText("secret1");
        screen.findViewById(R.id.signUpButton).performClick();
        assertTrue(activity.isFinishing());
        AuthSession session = auth.store.observeSession().blockingFirst();
        assertEquals("user@cinema.example", session.getMail());
    }
}
