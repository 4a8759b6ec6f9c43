/*
 * Keeps the signed-in session. Access and refresh tokens live in the kassa_session
 * SharedPreferences, and the user record lives in the database helper's user table. isLoggedIn,
 * the token getters and createDefaultFragment all read the stored access token. logout,
 * onSessionExpired and refresh all end by clearing the preferences and recreating the user table.
 * The static helpers build login or profile fragments carrying the user under bundle_user.
 */
package ru.rambler.kassa.sdk.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.sql.SQLException;
import java.util.List;

import ru.rambler.buyticket.payment.PaymentSession;
import ru.rambler.kassa.sdk.auth.fragment.BaseAuthFragment;
import ru.rambler.kassa.sdk.auth.fragment.LoginFragment;
import ru.rambler.kassa.sdk.auth.profile.Credentials;
import ru.rambler.kassa.sdk.auth.profile.ProfileFragment2;
import ru.rambler.kassa.sdk.config.AppConfig;
import ru.rambler.kassa.sdk.database.DatabaseHelper;
import ru.rambler.kassa.sdk.domain.vo.RamblerUser;
import ru.rambler.kassa.sdk.storage.PreferencesStore;

/** The signed-in ID session: its tokens, the stored user and the auth screens that fit it. */
public class SessionManager implements PaymentSession {
    private static final String KEY_ACCESS = "access_token";
    private static final String KEY_REFRESH = "refresh_token";

    private final SharedPreferences prefs;
    private final DatabaseHelper databaseHelper;

    public SessionManager(Context context, DatabaseHelper databaseHelper, PreferencesStore store, AppConfig config) {
        // Private preferences under a fixed name, so every SessionManager in the process sees the
        // same tokens.
        this.prefs = context.getSharedPreferences("kassa_session", Context.MODE_PRIVATE);
        this.databaseHelper = databaseHelper;
    }

    public static void putUserArgument(Fragment fragment, Credentials user) {
        // Existing arguments are reused, so other keys already set on the fragment are kept.
        Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        args.putSerializable("bundle_user", user);
        fragment.setArguments(args);
    }

    public static Fragment createLoginFragment(Credentials user) {
        Fragment fragment = new LoginFragment();
        putUserArgument(fragment, user);
        return fragment;
    }

    public static Fragment createProfileFragment(Credentials user) {
        Fragment fragment = new ProfileFragment2();
        putUserArgument(fragment, user);
        return fragment;
    }

    public static BaseAuthFragment getAuthFragmentFactory() {
        return new LoginFragment();
    }

    public Fragment createDefaultFragment() {
        // A missing or empty access token gives the login screen; any non-empty token gives the
        // profile.
        return isLoggedIn() ? new ProfileFragment2() : getAuthFragmentFactory();
    }

    public boolean isLoggedIn() {
        // TextUtils.isEmpty is true for both null and an empty string, so a never-set token means
        // logged out.
        return !TextUtils.isEmpty(getAccessToken());
    }

    public String getAccessToken() {
        return prefs.getString(KEY_ACCESS, null);
    }

    public void setAccessToken(String token) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getAccessToken already sees the new value.
        prefs.edit().putString(KEY_ACCESS, token).apply();
    }

    public String getRefreshToken() {
        return prefs.getString(KEY_REFRESH, null);
    }

    public void setRefreshToken(String token) {
        prefs.edit().putString(KEY_REFRESH, token).apply();
    }

    public String getSessionId() {
        // Returns the access token itself, as getRsId and getToken do.
        return getAccessToken();
    }

    public String getRsId() {
        return getAccessToken();
    }

    /** The user saved by the last sign-in, or null. */
    public RamblerUser getCurrentUser() {
        try {
            List<RamblerUser> users = databaseHelper.getRamblerUserDao().queryForAll();
            // Only the first row is used, and an empty table gives null.
            return users.isEmpty() ? null : users.get(0);
        } catch (SQLException e) {
            // A database failure also gives null, so callers cannot tell it from being signed out.
            return null;
        }
    }

    public void logout() {
        // clear removes every key in kassa_session, so both tokens go and isLoggedIn turns false.
        prefs.edit().clear().apply();
        // The user table that getCurrentUser reads is recreated after the tokens are cleared.
        databaseHelper.recreateRamblerUserTable();
    }

    public void onSessionExpired() {
        logout();
    }

    @Override
    public String getToken() {
        return getAccessToken();
    }

    @Override
    public void refresh() {
        // Goes through onSessionExpired, so it ends in logout and gets no new token.
        onSessionExpired();
    }
}
