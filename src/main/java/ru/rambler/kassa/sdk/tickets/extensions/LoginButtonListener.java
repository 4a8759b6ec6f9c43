/*
 * Click handler for the login button on an overlay. It hides the overlay view, detaches it from
 * its FrameLayout, and then starts authentication through AuthNavigator with the held fragment.
 */
package ru.rambler.kassa.sdk.tickets.extensions;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import ru.rambler.kassa.sdk.auth.AuthNavigator;

final class LoginButtonListener implements View.OnClickListener {
    private final View view;
    private final FrameLayout layout;
    private final Fragment fragment;

    private LoginButtonListener(FrameLayout layout, View view, Fragment fragment) {
        this.layout = layout;
        this.view = view;
        this.fragment = fragment;
    }

    public static View.OnClickListener create(FrameLayout layout, View view, Fragment fragment) {
        return new LoginButtonListener(layout, view, fragment);
    }

    @Override
    public void onClick(View v) {
        if (layout != null) {
            view.setVisibility(View.GONE);
            layout.removeView(view);
        }
        // Runs even when layout is null, unlike the removal above, and passes null as the first
        // argument.
        AuthNavigator.startAuth(null, fragment);
    }
}
