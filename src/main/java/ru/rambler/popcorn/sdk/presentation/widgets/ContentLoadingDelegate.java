/*
 * Delays showing a loading view. Asking for it to be visible schedules a show after 300 ms, and
 * asking for it to be hidden cancels that and hides it at once, so quick loads never flash the
 * view.
 */
package ru.rambler.popcorn.sdk.presentation.widgets;

import android.view.View;

public final class ContentLoadingDelegate {
    public static final Companion Companion = new Companion();
    /**
     * A single instance, so removeCallbacks matches whatever was posted earlier.
     */
    private final Runnable showRunnable;
    private final View view;

    public static final class Companion {
        private Companion() {
        }
    }

    public ContentLoadingDelegate(View view) {
        this.view = view;
        this.showRunnable = new Runnable() {
            @Override
            public final void run() {
                ContentLoadingDelegate.this.view.setVisibility(View.VISIBLE);
            }
        };
    }

    public final void setLoadingVisible(boolean value) {
        // Removing first makes repeated true calls restart the 300 ms wait instead of stacking,
        // and lets a false call cancel a pending show.
        this.view.removeCallbacks(this.showRunnable);
        if (value) {
            // The view only appears if loading lasts longer than the delay
            this.view.postDelayed(this.showRunnable, 300);
        } else if (this.view.getVisibility() != View.GONE) {
            this.view.setVisibility(View.GONE);
        }
    }
}
