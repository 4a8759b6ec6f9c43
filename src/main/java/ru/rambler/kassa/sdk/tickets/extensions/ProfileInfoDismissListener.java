/*
 * Stateless shared click handler that persists the profile-info flag as true in TutorialOverlays'
 * preferences, so initPreferences must have run before the first click. apply writes to disk
 * asynchronously.
 */
package ru.rambler.kassa.sdk.tickets.extensions;

import android.view.View;

final class ProfileInfoDismissListener implements View.OnClickListener {
    private static final ProfileInfoDismissListener instance = new ProfileInfoDismissListener();

    private ProfileInfoDismissListener() {
    }

    public static View.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(View v) {
        TutorialOverlays.preferences.edit().putBoolean(TutorialOverlays.FLAG_PROFILE_INFO, true).apply();
    }
}
