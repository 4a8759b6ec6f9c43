/*
 * Wraps an activation callback for a tutorial overlay. When the swipe view reports activation, it
 * records the tutorial's preference flag as shown, hides and detaches the overlay view, and
 * forwards to the wrapped callback.
 */
package ru.rambler.kassa.sdk.tickets.extensions;

import android.view.View;
import android.widget.FrameLayout;

final class ActivationDismissListener implements VirtualTicketSwipeView.ActivationListener {
    private final FrameLayout layout;
    private final String tutorialKey;
    private final View view;
    private final VirtualTicketSwipeView.ActivationListener callback;

    private ActivationDismissListener(FrameLayout layout, String tutorialKey, View view, VirtualTicketSwipeView.ActivationListener callback) {
        this.layout = layout;
        this.tutorialKey = tutorialKey;
        this.view = view;
        this.callback = callback;
    }

    public static VirtualTicketSwipeView.ActivationListener create(FrameLayout layout, String tutorialKey, View view,
                                                                   VirtualTicketSwipeView.ActivationListener callback) {
        return new ActivationDismissListener(layout, tutorialKey, view, callback);
    }

    @Override
    public void onActivated() {
        // With a null layout nothing happens, not even the wrapped callback. The callback is
        // invoked without a null check, before the overlay is removed from the layout.
        if (layout != null) {
            TutorialOverlays.markFlagShown(tutorialKey);
            view.setVisibility(View.GONE);
            callback.onActivated();
            layout.removeView(view);
        }
    }
}
