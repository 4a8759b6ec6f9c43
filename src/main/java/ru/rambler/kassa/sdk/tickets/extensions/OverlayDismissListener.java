/*
 * Click handler that closes an overlay by hiding it and removing it from its FrameLayout, then
 * forwards the click to an optional chained listener.
 */
package ru.rambler.kassa.sdk.tickets.extensions;

import android.view.View;
import android.widget.FrameLayout;

final class OverlayDismissListener implements View.OnClickListener {
    private final View view;
    private final FrameLayout layout;
    private final View.OnClickListener listener;

    private OverlayDismissListener(FrameLayout layout, View view, View.OnClickListener listener) {
        this.layout = layout;
        this.view = view;
        this.listener = listener;
    }

    public static View.OnClickListener create(FrameLayout layout, View view, View.OnClickListener listener) {
        return new OverlayDismissListener(layout, view, listener);
    }

    @Override
    public void onClick(View v) {
        if (layout != null) {
            view.setVisibility(View.GONE);
            layout.removeView(view);
            // The chained listener receives the clicked view v, not the overlay. It runs only
            // after removal, and only when layout is non-null.
            if (listener != null) {
                listener.onClick(v);
            }
        }
    }
}
