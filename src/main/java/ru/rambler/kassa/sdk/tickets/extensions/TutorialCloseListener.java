/*
 * Click handler for a tutorial's close icon. It records the tutorial's preference flag as shown,
 * so the matching shouldShow check returns false from then on, and then hides the tutorial view
 * and removes it from its FrameLayout.
 */
package ru.rambler.kassa.sdk.tickets.extensions;

import android.view.View;
import android.widget.FrameLayout;

final class TutorialCloseListener implements View.OnClickListener {
    private final FrameLayout layout;
    private final String tutorialKey;
    private final View view;

    private TutorialCloseListener(FrameLayout layout, String tutorialKey, View view) {
        this.layout = layout;
        this.tutorialKey = tutorialKey;
        this.view = view;
    }

    public static View.OnClickListener create(FrameLayout layout, String tutorialKey, View view) {
        return new TutorialCloseListener(layout, tutorialKey, view);
    }

    @Override
    public void onClick(View v) {
        // With a null layout the flag is not recorded and the view stays.
        if (layout != null) {
            TutorialOverlays.markFlagShown(tutorialKey);
            view.setVisibility(View.GONE);
            layout.removeView(view);
        }
    }
}
