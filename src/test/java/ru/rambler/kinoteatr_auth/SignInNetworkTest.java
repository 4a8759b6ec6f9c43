/*
 * Robolectric tests that drive AuthActivity's screens end to end against StubServer. Each test
 * builds the activity, taps an entry on the start screen, fills AuthEditText fields of whichever
 * fragment authContainer currently holds, taps buttons, and then checks three things: the field
 * error text read through AuthTestRule.stateOf, whether the activity is finishing, and the session
 * kept in the rule's store. Tests that need server-side registration state create it directly
 * through the repository classes in registerUpToTheLetter. Link-driven tests launch the host
 * through AuthActivity's static starters via SignUpAndLinksTest.startFor. The server has to be
 * running before any test makes a network call.
 */
package ru.rambler.kinoteatr_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;
import ru.rambler.kinoteatr_auth.di.NetworkModule;
import ru.rambler.kinoteatr_auth.presentation.AuthActivity;
import ru.rambler.kinoteatr_auth.presentation.accounts.SignUpFragment;
import ru.rambler.kinoteatr_auth.presentation.accounts.SignUpViaEmailFinishFragment;
import ru.rambler.kinoteatr_auth.presentation.fragments.SignUpViaPhoneFinishFragment;
import ru.rambler.kinoteatr_auth.presentation.widgets.AuthEditText;
import ru.rambler.kinoteatr_auth.remote.PhoneConfirmRepositoryImpl;
import ru.rambler.kinoteatr_auth.remote.RegistrationRepositoryImpl;
import ru.rambler.popcorn.sdk.presentation.receiver.PopcornTabsTest;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class SignInNetworkTest {
    /**
     * A fresh rule per test provides the session store that signedInMail reads and the clock that
     * smsSignIn advances.
     */
    @Rule
    public final AuthTestRule auth = new AuthTestRule();

    /**
     * Runs once for the class, before any test, so every network call made by the screens and the
     * repositories reaches a running server.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /**
     * The fragment in authContainer changes as the flow navigates, so the helpers below look it up
     * on every call instead of caching it.
     */
    private static Fragment shown(AuthActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.authContainer);
    }

    /**
     * Searches only the currently shown fragment's view, so call it only once navigation has
     * reached the screen that owns the id.
     */
    private static AuthEditText field(AuthActivity activity, int id) {
        return shown(activity).getView().findViewById(id);
    }

    /**
     * Taps inside the shown fragment. Ids that several screens use, such as signUpButton on both
     * the sign-in and the sign-up screens, therefore resolve to the button on screen.
     */
    private static void click(AuthActivity activity, int id) {
        PopcornTabsTest.tap(shown(activity).getView(), id);
    }

    /**
     * blockingFirst waits for the store's first emitted session, so call this only after a sign-in
     * has succeeded.
     */
    private String signedInMail() {
        return auth.store.observeSession().blockingFirst().getMail();
    }

    /**
     * Builds its own HTTP client and API service, outside the activity, so the repository calls
     * below reach the same server the screens use.
     */
    private static KinoteatrAuthApiService api() {
        return new NetworkModule().createApiService(new NetworkModule().createHttpClient());
    }

    /** A phone confirmed and a mail sent for confirmation, as the phone confirmation and the e-mail sign-up leave them; returns the registration id. */
    private static String registerUpToTheLetter(String phone, String mail) {
        // The SMS has to be requested before confirmPhone, and blockingGet waits for each step, so
        // the steps run strictly in order.
        PhoneConfirmRepositoryImpl phones = new PhoneConfirmRepositoryImpl(api());
        phones.sendConfirmationSms(phone).blockingGet();
        // The code sent is the last four digits of the phone, e.g. "79005550456" gives "0456". The
        // confirm response carries the registration session id that the later steps need.
        String id = phones.confirmPhone(phone, phone.substring(phone.length() - 4)).blockingGet().getResult().getRegistrationSessionId();
        // Registers the mail with password "Secret1" under that id. Once this returns, the
        // confirmation letter has been requested.
        new RegistrationRepositoryImpl(api()).register(id, mail, "Secret1").blockingGet();
        return id;
    }

    // A wrong password is shown on the e-mail field; the right one stores the session and closes the host.
    @Test
    public void emailSignInStoresTheSession() {
        // setup() takes the activity through create, start and resume, so the start screen's views
        // exist before the tap.
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        PopcornTabsTest.tap(activity.findViewById(R.id.authSignInEmail));
        field(activity, R.id.signInEditTextEmail).setText("user@cinema.example");
        field(activity, R.id.signInEditTextEnterPassword).setText("wrong1");
        click(activity, R.id.signUpButton);
        // The wrong password is reported on the e-mail field, not on the password field.
        assertEquals("Неверный пароль", AuthTestRule.stateOf(field(activity, R.id.signInEditTextEmail)));
        // test().values() holds only what the store emitted at once, so an empty list means no
        // session was stored.
        assertTrue(auth.store.observeSession().test().values().isEmpty());

        field(activity, R.id.signInEditTextEnterPassword).setText("secret1");
        click(activity, R.id.signUpButton);
        assertTrue(activity.isFinishing());
        assertEquals("user@cinema.example", signedInMail());
    }

    // The SMS code is sent, the resend link comes back when the countdown ends, a wrong code is
    // refused and the right one signs in.
    @Test
    public void smsSignIn() {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        PopcornTabsTest.tap(activity.findViewById(R.id.authSignInPhone));
        field(activity, R.id.signInViaPhoneEditPhoneNumber).setText("+7 (900) 123-45-67");
        click(activity, R.id.signInViaPhoneBtnGetSmsCode);
        View screen = shown(activity).getView();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.signInViaPhoneEditPhoneSmsCode).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.signInViaPhoneTimerTextView).getVisibility());
        // The rule's clock is virtual time, so advancing it by 8 seconds runs the countdown out
        // without real waiting and brings the resend link back.
        auth.clock.advanceTimeBy(8, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.signInViaPhoneRepeatTextView).getVisibility());

        AuthEditText code = field(activity, R.id.signInViaPhoneEditPhoneSmsCode);
        code.setText("0000");
        click(activity, R.id.signInButton);
        assertEquals("Неверный код", AuthTestRule.stateOf(code));
        // "4567" is the last four digits of the number entered, the same rule
        // registerUpToTheLetter relies on.
        code.setText("4567");
        click(activity, R.id.signInButton);
        assertTrue(activity.isFinishing());
        assertEquals("user@cinema.example", signedInMail());
    }

    // A registered phone is refused; a new one is confirmed by SMS, and the sign-up goes on
    // with the e-mail, to which the confirmation letter is sent.
    @Test
    public void signUpWithPhoneThenMail() {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        PopcornTabsTest.tap(activity.findViewById(R.id.authSignUp));
        AuthEditText phone = field(activity, R.id.signUpViaPhoneEditPhoneNumber);
        phone.setText("+7 (900) 123-45-67");
        click(activity, R.id.signUpViaPhoneBtnGetSmsCode);
        // This number is the one the sign-in tests use, so the server refuses the SMS request and
        // the error appears on the phone field.
        assertEquals("Телефон уже зарегистрирован", AuthTestRule.stateOf(phone));

        phone.setText("+7 (900) 555-01-23");
        click(activity, R.id.signUpViaPhoneBtnGetSmsCode);
        // "0123" is the last four digits of 555-01-23.
        field(activity, R.id.signUpViaPhoneEditPhoneSmsCode).setText("0123");
        click(activity, R.id.signUpViaPhoneButtonApprove);
        assertTrue(shown(activity) instanceof SignUpViaPhoneFinishFragment);

        // On the phone-finish screen this id moves on to the e-mail sign-up screen.
        click(activity, R.id.signUpButton);
        assertTrue(shown(activity) instanceof SignUpFragment);
        field(activity, R.id.signUpEditTextEmail).setText("new@cinema.example");
        field(activity, R.id.signUpEditTextEnterPassword).setText("Secret1");
        field(activity, R.id.signUpEditTextRepeatPassword).setText("Secret1");
        click(activity, R.id.signUpButton);
        assertTrue(shown(activity) instanceof SignUpViaEmailFinishFragment);
    }

    // The confirm-mail link with a wrong code is refused; with the letter's code the server confirms the mail, which
    // finishes the registration.
    @Test
    public void confirmMailLinkFinishesRegistration() {
        // The registration is prepared through the repositories; the returned id goes into every
        // link below.
        String id = registerUpToTheLetter("79005550456", "link@cinema.example");
        String[] codes = {"0000", "4242"};
        String[] messages = {"Неверный код", "Почта подтверждена"};
        for (int i = 0; i < codes.length; i++) {
            String code = codes[i];
            // Each pass starts a fresh host from the intent the registration starter sends, with
            // the same id and a different code. The wrong code runs first, while the mail is still
            // unconfirmed.
            ActivityController<AuthActivity> host = SignUpAndLinksTest.startFor(caller -> AuthActivity.startForRegistration(caller, id, code));
            TextView message = shown(host.get()).getView().findViewById(R.id.confirmMailMessage);
            assertEquals(messages[i], message.getText().toString());
            // Pauses this host before the next pass starts another one, as startFor expects.
            host.pause();
        }
    }

    // The restore letter is refused for an unknown mail and sent for a known one, which the screen names; its link
    // with a wrong code is refused, with the letter's code it sets the new password.
    @Test
    public void restorePasswordByLetterAndLink() {
        // Confirms the registration with "4242" so the mail belongs to a known user before the
        // restore flow begins.
        new RegistrationRepositoryImpl(api()).confirmRegistration(registerUpToTheLetter("79005550789", "restore@cinema.example"), "4242").blockingGet();

        ActivityController<AuthActivity> host = Robolectric.buildActivity(AuthActivity.class).setup();
        AuthActivity activity = host.get();
        PopcornTabsTest.tap(activity.findViewById(R.id.authSignInEmail));
        click(activity, R.id.signInViaEmailForgotPassword);
        AuthEditText mail = field(activity, R.id.passwordRecoveryEditTextEmail);
        mail.setText("nobody@cinema.example");
        click(activity, R.id.passwordRecoveryBtnReset);
        assertEquals("Пользователь не найден", AuthTestRule.stateOf(mail));
        mail.setText("restore@cinema.example");
        click(activity, R.id.passwordRecoveryBtnReset);
        assertEquals(View.VISIBLE, shown(activity).getView().findViewById(R.id.passwordRecoverySuccessContainer).getVisibility());
        assertEquals("Ссылка для нового пароля отправлена на restore@cinema.example",
                ((TextView) shown(activity).getView().findViewById(R.id.passwordRecoverySuccessMessage)).getText().toString());

        // Each pair is the link's code and the message expected on the new-password field. The
        // wrong code runs first.
        String[][] links = {{"0000", "Неверный код"}, {"4242", "Пароль изменён"}};
        for (String[] link : links) {
            // Pauses the previous host (the restore screen on the first pass) before a new host is
            // started from the restore link.
            host.pause();
            host = SignUpAndLinksTest.startFor(caller -> AuthActivity.startForPasswordRestore(caller, "restore@cinema.example", link[0]));
            activity = host.get();
            field(activity, R.id.newPasswordEditText).setText("Newpass1");
            field(activity, R.id.newPasswordEditTextRepeat).setText("Newpass1");
            click(activity, R.id.newPasswordButton);
            assertEquals(link[1], AuthTestRule.stateOf(field(activity, R.id.newPasswordEditText)));
        }
    }

    // The code in the OAuth redirect signs in through the server and closes the host.
    @Test
    public void oauthRedirectCodeSignsIn() {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        PopcornTabsTest.tap(activity.findViewById(R.id.authSignInEmail));
        click(activity, R.id.btnSocialVk);
        WebView web = shown(activity).getView().findViewById(R.id.webViewAuthWebView);
        // The redirect URL carries the code in its query.
        String redirect = "https://dev.app-host.example/auth/modal.html?code=vk-code-1";
        web.loadUrl(redirect);
        // Under Robolectric, loadUrl does not call the WebViewClient, so the test calls
        // doUpdateVisitedHistory itself with the same URL.
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, redirect, false);
        assertTrue(activity.isFinishing());
        // Only the "vk-" prefix of the stored mail is checked.
        assertTrue(signedInMail().startsWith("vk-"));
    }

    // The code Google hands back signs in through the server and closes the host.
    @Test
    public void googleCodeSignsIn() throws Exception {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        PopcornTabsTest.tap(activity.findViewById(R.id.authSignInEmail));
        click(activity, R.id.btnSocialGmail);
        // Takes the intent the Google button started for a result, so the reply below is matched
        // to that same request.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The account's serverAuthCode "g-code-1" is the code the activity is expected to pass on
        // to the server.
        GoogleSignInAccount account = GoogleSignInAccount.zaa(
                "{\"expirationTime\":\"4102444800\",\"grantedScopes\":[],\"obfuscatedIdentifier\":\"g1\",\"serverAuthCode\":\"g-code-1\"}");
        // Replies with RESULT_OK and the account under the "googleSignInAccount" extra, as the
        // sign-in screen reads it.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        assertTrue(activity.isFinishing());
        assertTrue(signedInMail().startsWith("go-"));
    }
}
