/*
 * Walks the kinoteatr_auth AuthActivity screen by screen: the sign-in choice, e-mail sign-in,
 * password restore, social and Google sign-in, and phone entry. Each test builds a fresh activity
 * and taps views through PopcornTabsTest.tap. shown reads the current screen as the fragment in
 * authContainer. AuthTestRule applies around each test, and its stateOf gives a field's state as
 * text, which is compared with string resources.
 */
package ru.rambler.kinoteatr_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ru.rambler.kinoteatr_auth.presentation.AuthActivity;
import ru.rambler.popcorn.sdk.presentation.receiver.PopcornTabsTest;
import ru.rambler.kinoteatr_auth.presentation.AuthWebFragment;
import ru.rambler.kinoteatr_auth.presentation.accounts.RestorePasswordFragment;
import ru.rambler.kinoteatr_auth.presentation.widgets.AuthEditText;
import ru.rambler.kinoteatr_auth.presentation.accounts.SignInViaEmailFragment;
import ru.rambler.kinoteatr_auth.presentation.fragments.SignInViaPhoneFragment;
import ru.rambler.kinoteatr_auth.presentation.fragments.SignUpViaPhoneFragment;

@RunWith(RobolectricTestRunner.class)
public class SignInFlowTest {
    @Rule
    public final AuthTestRule auth = new AuthTestRule();

    private AuthActivity start() {
        // setup takes the activity through create, start and resume, so its first screen is
        // present on return.
        ActivityController<AuthActivity> controller = Robolectric.buildActivity(AuthActivity.class).setup();
        return controller.get();
    }

    private static Fragment shown(AuthActivity activity) {
        // Reads whichever fragment occupies authContainer now, not the last one the manager added.
        return activity.getSupportFragmentManager().findFragmentById(R.id.authContainer);
    }

    // The choice of sign-in, under its own header alone (no action bar over it), its buttons named, opens each screen
    // over it and comes back when the screen is left.
    @Test
    public void choiceOpensEachScreenAndComesBack() {
        AuthActivity activity = start();
        // The choice screen must have no action bar.
        assertNull(activity.getSupportActionBar());
        int[] buttons = {R.id.authSignInEmail, R.id.authSignInPhone, R.id.authSignUp};
        Class<?>[] screens = {SignInViaEmailFragment.class, SignInViaPhoneFragment.class, SignUpViaPhoneFragment.class};
        String[] labels = {"Войти по почте", "Войти по телефону", "Зарегистрироваться"};
        // Each button is checked by label and tapped. Its screen must then replace the choice: the
        // expected fragment type is in the container and the choice view is GONE. The opened
        // screen's back button must bring the choice back VISIBLE before the next button is tried.
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(labels[i], ((TextView) activity.findViewById(buttons[i])).getText().toString());
            PopcornTabsTest.tap(activity.findViewById(buttons[i]));
            assertTrue(screens[i].isInstance(shown(activity)));
            assertEquals(View.GONE, activity.findViewById(R.id.authSignInChoice).getVisibility());
            PopcornTabsTest.tap(shown(activity).getView().findViewById(R.id.signInBack));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.authSignInChoice).getVisibility());
        }
    }

    // On the e-mail sign-in, "forgot the password" carries the typed e-mail over; a blank one is refused before any request.
    @Test
    public void restorePasswordStartsWithTheTypedMailAndRefusesABlankOne() {
        AuthActivity activity = start();
        PopcornTabsTest.tap(activity.findViewById(R.id.authSignInEmail));
        View signIn = shown(activity).getView();
        ((AuthEditText) signIn.findViewById(R.id.signInEditTextEmail)).setText("guest@mail.example");
        PopcornTabsTest.tap(signIn.findViewById(R.id.signInViaEmailForgotPassword));

        assertTrue(shown(activity) instanceof RestorePasswordFragment);
        View restore = shown(activity).getView();
        AuthEditText mail = restore.findViewById(R.id.passwordRecoveryEditTextEmail);
        assertEquals("guest@mail.example", mail.getText());
        // Two spaces count as blank. The reset tap must put the incorrect-email state on the
        // field.
        mail.setText("  ");
        PopcornTabsTest.tap(restore.findViewById(R.id.passwordRecoveryBtnReset));
        assertEquals(activity.getString(R.string.incorrect_email), AuthTestRule.stateOf(mail));
    }

    // The screen turned (recreated) while the restore screen is over the e-mail sign-in keeps both.
    @Test
    public void turningTheRestoreScreenKeepsTheSignInUnderIt() {
        ActivityController<AuthActivity> controller = Robolectric.buildActivity(AuthActivity.class).setup();
        PopcornTabsTest.tap(controller.get().findViewById(R.id.authSignInEmail));
        PopcornTabsTest.tap(shown(controller.get()).getView().findViewById(R.id.signInViaEmailForgotPassword));

        // recreate destroys the activity and builds a new one from saved state. The new instance
        // must show the restored restore screen.
        AuthActivity activity = controller.recreate().get();
        assertTrue(shown(activity) instanceof RestorePasswordFragment);
        // Back from the restored screen must show the e-mail sign-in, so the back stack survived
        // the recreation too.
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof SignInViaEmailFragment);
    }

    // The Facebook and VK buttons open their OAuth page in the web screen.
    @Test
    public void socialButtonsOpenTheirOAuthPage() {
        AuthActivity activity = start();
        PopcornTabsTest.tap(activity.findViewById(R.id.authSignInEmail));
        PopcornTabsTest.tap(shown(activity).getView().findViewById(R.id.btnSocialFb));
        assertTrue(shown(activity) instanceof AuthWebFragment);
        WebView web = shown(activity).getView().findViewById(R.id.webViewAuthWebView);
        // Only the start of the URL is compared, so the query parameters may vary.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://www.facebook.com/v4.0/dialog/oauth"));

        // Back returns to the e-mail sign-in, so the VK button can be tapped on it.
        activity.onBackPressed();
        PopcornTabsTest.tap(shown(activity).getView().findViewById(R.id.btnSocialVk));
        web = shown(activity).getView().findViewById(R.id.webViewAuthWebView);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://oauth.vk.com/authorize"));
    }

    // The Gmail button asks Google to sign in; a sign-in that brings no account is reported.
    @Test
    public void gmailButtonStartsGoogleSignIn() {
        AuthActivity activity = start();
        PopcornTabsTest.tap(activity.findViewById(R.id.authSignInEmail));
        PopcornTabsTest.tap(shown(activity).getView().findViewById(R.id.btnSocialGmail));
        // The intent is the one started for a result. Its action is checked by prefix only.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(request.getAction().startsWith("com.google.android.gms.auth."));

        // A cancelled result with no data stands for a sign-in that brought no account, and must
        // raise the failure toast.
        shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.auth_google_sign_in_failed), ShadowToast.getTextOfLatestToast());
    }

    // The code is offered only once a whole phone number is typed.
    @Test
    public void phoneScreensOfferTheCodeForAWholeNumberOnly() {
        AuthActivity activity = start();
        int[][] screens = {
                {R.id.authSignInPhone, R.id.signInViaPhoneEditPhoneNumber, R.id.signInViaPhoneBtnGetSmsCode},
                {R.id.authSignUp, R.id.signUpViaPhoneEditPhoneNumber, R.id.signUpViaPhoneBtnGetSmsCode}};
        for (int[] ids : screens) {
            PopcornTabsTest.tap(activity.findViewById(ids[0]));
            View screen = shown(activity).getView();
            AuthEditText phone = screen.findViewById(ids[1]);
            // One digit short of a whole number, so the code button must stay GONE. Adding the
            // last digit must show it.
            phone.setText("+7 (916) 123-45-6");
            assertEquals(View.GONE, screen.findViewById(ids[2]).getVisibility());
            phone.setText("+7 (916) 123-45-67");
            assertEquals(View.VISIBLE, screen.findViewById(ids[2]).getVisibility());
            // Back returns to the choice, where the next screen's button is found.
            activity.onBackPressed();
        }
    }
}
