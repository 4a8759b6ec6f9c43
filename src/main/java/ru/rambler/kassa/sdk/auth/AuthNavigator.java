/*
 * Starts the authentication screen from a Fragment and reads back the Credentials given to it. The
 * intent comes from SdkGlobals.AppNavigation, carries the title and the user under "bundle_user",
 * and is started for result. createAuthFragment picks the fragment to show from the state of the
 * Credentials.
 */
package ru.rambler.kassa.sdk.auth;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.SdkGlobals;
import ru.rambler.kassa.sdk.auth.profile.Credentials;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class AuthNavigator {
    /**
     * Thirty days in seconds: 30 × 86,400 = 2,592,000.
     */
    public static final long SESSION_TIMEOUT_SECONDS = TimeUnit.DAYS.toSeconds(30L);

    public static void startAuth(Credentials user, Fragment fragment) {
        String title = fragment.getContext().getString(R.string.profile_auth);
        startAuthWithTitle(user, fragment, title);
    }

    public static void startAuthWithTitle(Credentials user, Fragment fragment, String title) {
        Intent intent = SdkGlobals.AppNavigation.createAuthIntent();
        intent.putExtra("title", title);
        intent.putExtra("bundle_user", user);
        // The fragment's onActivityResult receives the result under request code 22.
        fragment.startActivityForResult(intent, 22);
    }

    public static Credentials getAuthUser(Activity activity) {
        Intent intent = activity.getIntent();
        // Reads the same "bundle_user" key that startAuthWithTitle writes; the cast throws if a
        // different Serializable type was stored there.
        Serializable object = intent.getSerializableExtra("bundle_user");
        if (object != null) {
            Credentials user = (Credentials) object;
            return user;
        } else {
            return null;
        }
    }

    public static Fragment createAuthFragment(Credentials user) {
        // Checks run in order and the first match wins. A null user gets the app's auth fragment,
        // a user with hasUser() throws, one with credentials gets the login fragment, one with an
        // empty token gets the profile fragment, and anything else returns null.
        Fragment res = null;
        if (user == null) {
            res = SdkGlobals.AppNavigation.createAuthFragment();
        } else if (user.hasUser()) {
            throw new UnsupportedOperationException("Unsupported operation ");
        } else if (user.hasCredentials()) {
            res = SessionManager.createLoginFragment(user);
        } else if (TextUtils.isEmpty(user.getToken())) {
            res = SessionManager.createProfileFragment(user);
        }
        return res;
    }

}
