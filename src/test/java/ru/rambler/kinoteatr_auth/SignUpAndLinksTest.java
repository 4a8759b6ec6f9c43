/*
 * Robolectric tests of the checks AuthActivity's screens make on input, reached by a deep link or
 * by navigation, with no server. startFor, also used by SignInNetworkTest, lets a plain Activity
 * call one of AuthActivity's static starters. It then takes the Intent that call would launch and
 * builds AuthActivity from it, so the host starts on the same path a real caller uses. The tests
 * then fill AuthEditText fields, tap a button, and read each field's error through
 * AuthTestRule.stateOf, where an empty string means the field shows no error.
 */
package ru.rambler.kinoteatr_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ru.rambler.kinoteatr_auth.di.KinoteatrAuthComponentHolder;
import ru.rambler.kinoteatr_auth.presentation.AuthActivity;
import ru.rambler.kinoteatr_auth.presentation.accounts.NewPasswordFragment;
import ru.rambler.kinoteatr_auth.presentation.accounts.SignUpFragment;
import ru.rambler.kinoteatr_auth.presentation.widgets.AuthEditText;
import ru.rambler.popcorn.sdk.presentation.receiver.PopcornTabsTest;

@RunWith(RobolectricTestRunner.class)
public class SignUpAndLinksTest {
    /**
     * A fresh rule per test.
     */
    @Rule
    public final AuthTestRule auth = new AuthTestRule();

    /** Starts the host with the intent the starter sends; the caller pauses it before starting another. */
    static ActivityController<AuthActivity> startFor(java.util.function.Consumer<Activity> starter) {
        // The caller is a throwaway activity whose only job is to record the intent the starter
        // sends.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(caller);
        // Takes the intent the starter launched and builds AuthActivity with it through setup().
        Intent intent = org.robolectric.Shadows.shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(AuthActivity.class, intent).setup();
    }

    /**
     * Looks up the fragment shown in authContainer; startFor's callers use this after the host is
     * built.
     */
    static Fragment shown(AuthActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.authContainer);
    }

    // A restore-password link opens the new-password screen, which sends nothing while the
    // password is empty, too short, without a capital letter and digit, or not repeated the same.
    @Test
    public void restoreLinkOpensNewPasswordAndChecksIt() {
        AuthActivity activity = startFor(caller -> AuthActivity.startForPasswordRestore(caller, "guest@mail.example", "c0de")).get();
        assertTrue(shown(activity) instanceof NewPasswordFragment);
        // A host opened from a link hides the sign-in choice.
        assertEquals(View.GONE, activity.findViewById(R.id.authSignInChoice).getVisibility());
        View screen = shown(activity).getView();
        AuthEditText password = screen.findViewById(R.id.newPasswordEditText);
        AuthEditText repeat = screen.findViewById(R.id.newPasswordEditTextRepeat);
        // Each row holds the password, the repeat, the expected error on the password and the
        // expected error on the repeat. The rows walk the rules in order: empty, too short
        // ("Ab1"), no capital ("abcdef1"), then "Abcdef1" against "Abcdef2", where only the repeat
        // is flagged.
        String[][] cases = {
                {"", "", activity.getString(R.string.incorrect_password_empty), ""},
                {"Ab1", "Ab1", activity.getString(R.string.incorrect_password_length), ""},
                {"abcdef1", "abcdef1", activity.getString(R.string.incorrect_password_content), ""},
                {"Abcdef1", "Abcdef2", "", activity.getString(R.string.incorrect_password_coincidence)},
        };
        for (String[] c : cases) {
            password.setText(c[0]);
            repeat.setText(c[1]);
            PopcornTabsTest.tap(screen, R.id.newPasswordButton);
            // The row's password is used as the assertion message, so a failure names its row.
            assertEquals(c[0], c[2], AuthTestRule.stateOf(password));
            assertEquals(c[0], c[3], AuthTestRule.stateOf(repeat));
        }
    }

    // The confirmed phone's registration goes on with the e-mail sign-up, which
    // checks the e-mail first, then the password, then the repeat.
    @Test
    public void emailSignUpChecksMailThenPasswords() {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // Calls the phone-finish view model directly with registration id "reg-1" to open the
        // e-mail sign-up. The activity must already be set up to show the new screen.
        KinoteatrAuthComponentHolder.INSTANCE.getComponent().getSignUpViaPhoneFinishViewModel().openNextScreen("reg-1");
        assertTrue(shown(activity) instanceof SignUpFragment);
        View screen = shown(activity).getView();
        AuthEditText mail = screen.findViewById(R.id.signUpEditTextEmail);
        AuthEditText password = screen.findViewById(R.id.signUpEditTextEnterPassword);
        AuthEditText repeat = screen.findViewById(R.id.signUpEditTextRepeatPassword);

        // With the mail empty and a too-short password, only the mail is flagged: the checks stop
        // at the first field that fails.
        password.setText("short");
        PopcornTabsTest.tap(screen, R.id.signUpButton);
        assertEquals(activity.getString(R.string.incorrect_email), AuthTestRule.stateOf(mail));
        assertEquals("", AuthTestRule.stateOf(password));

        // Once the mail is valid its error clears, and the same short password now gets the length
        // error.
        mail.setText("guest@mail.example");
        PopcornTabsTest.tap(screen, R.id.signUpButton);
        assertEquals("", AuthTestRule.stateOf(mail));
        assertEquals(activity.getString(R.string.incorrect_password_length), AuthTestRule.stateOf(password));

        // "Secret1" passes the password rules, so only the mismatched repeat is flagged.
        password.setText("Secret1");
        repeat.setText("Secret2");
        PopcornTabsTest.tap(screen, R.id.signUpButton);
        assertEquals(activity.getString(R.string.incorrect_password_coincidence), AuthTestRule.stateOf(repeat));
    }
}
