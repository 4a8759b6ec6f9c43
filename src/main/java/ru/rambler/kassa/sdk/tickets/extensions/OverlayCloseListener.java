/*
 * Click handler that closes an overlay by hiding its view and removing it from the parent
 * FrameLayout. It does nothing when the layout is null.
 */
package ru.rambler.kassa.sdk.tickets.extensions;

import android.view.View;
import android.widget.FrameLayout;

final class OverlayCloseListener implements View.OnClickListener {
    private final View view;
    private final FrameLayout layout;

    private OverlayCloseListener(FrameLayout layout, View view) {
        this.layout = layout;
        this.view = view;
    }

    public static View.OnClickListener create(FrameLayout layout, View view) {
        return new OverlayCloseListener(layout, view);
    }

    @Override
    public void onClick(View view) {
        if (layout != null) {
            // The parameter shadows the field, so this.view is the overlay being closed, not the
            // clicked view.
            this.view.setVisibility(View.GONE);
            layout.removeView(this.view);
        }
    }
}
