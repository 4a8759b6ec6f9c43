package ru.rambler.kassa.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ru.rambler.kassa.sdk.domain.vo.RamblerUser;
import ru.rambler.kassa.sdk.tickets.extensions.TutorialOverlays;
import ru.rambler.kassa.sdk.ui3.SessionManager;

/** Small flags of the SDK kept across starts: hints shown, permissions asked, banner hidden. */
public class PreferencesStore {
    private final SharedPreferences prefs;
    /** Where the ticket overlays (TutorialOverlays) keep their flags. */
    private final SharedPreferences overlays;

    public PreferencesStore(Context context) {
        // A private file of its own, separate from the default preferences used for overlays.
        prefs = context.getSharedPreferences("kassa_preferences", Context.MODE_PRIVATE);
        // The application context keeps this from holding on to an activity.
        overlays = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    private boolean is(String key) {
        // A flag that was never set reads as false.
        return prefs.getBoolean(key, false);
    }

    private void mark(String key) {
        // apply writes in the background, but the new value can be read from prefs at once.
        prefs.edit().putBoolean(key, true).apply();
    }

    public long getHiddenBannerId() {
        // 0 until setHiddenBannerId stores a value.
        return prefs.getLong("hidden_banner", 0);
    }

    public void setHiddenBannerId(long time) {
        prefs.edit().putLong("hidden_banner", time).apply();
    }

    public boolean isLocationPermissionRequested() {
        return is("location_permission_requested");
    }

    public void markLocationPermissionRequested() {
        mark("location_permission_requested");
    }

    /** Set when the sign-in hint over the tickets is closed. */
    public boolean isProfileInfoShown() {
        return overlays.getBoolean(TutorialOverlays.FLAG_PROFILE_INFO, false);
    }

    public boolean isAddTicketTapShown() {
        return is("add_ticket_tap_shown");
    }

    public void markAddTicketTapShown() {
        mark("add_ticket_tap_shown");
    }

    public boolean isFavoritesTapShown() {
        return is("favorites_tap_shown");
    }

    public void markFavoritesTapShown() {
        mark("favorites_tap_shown");
    }

    public boolean isFirstStartDone() {
        return is("first_start_done");
    }

    public void markFirstStartDone() {
        mark("first_start_done");
    }

    public void markTutorialShown() {
        mark("tutorial_shown");
    }

    public void hideSplash() {
        mark("splash_hidden");
    }

    /** The e-mail of the signed-in user kept on the device; null when nobody is signed in. */
    public String getSavedEmail(SessionManager session) {
        // Read from the session on every call; nothing is stored in these preferences.
        RamblerUser user = session.getCurrentUser();
        return user != null ? user.getEmail() : null;
    }

    /** The phone of the signed-in user kept on the device; null when nobody is signed in. */
    public String getSavedPhone(SessionManager session) {
        RamblerUser user = session.getCurrentUser();
        return user != null ? user.getPhone() : null;
    }
}
