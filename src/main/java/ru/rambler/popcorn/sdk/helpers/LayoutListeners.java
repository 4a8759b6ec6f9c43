/*
 * Runs a piece of code once, after the next global layout pass of a View. A one-shot
 * OnGlobalLayoutListener removes itself before running the action, and removeLayoutListener picks
 * the right removal call for the platform version.
 */
package ru.rambler.popcorn.sdk.helpers;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

public class LayoutListeners {
    public static void runOnceOnLayout(final View view, final Runnable action) {
        final ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // An observer captured earlier can stop being alive once the view is attached
                // elsewhere, so the view's current observer is used in that case.
                ViewTreeObserver observerToRemoveFrom =
                        observer.isAlive() ? observer : view.getViewTreeObserver();
                // Removal happens before the action runs, so a layout triggered by the action
                // cannot call it again.
                removeLayoutListener(observerToRemoveFrom, this);
                action.run();
            }
        });
    }

    private static void removeLayoutListener(final ViewTreeObserver observer,
                                             final ViewTreeObserver.OnGlobalLayoutListener listener) {
        // Before API 16 only the older spelling of the removal method exists.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            observer.removeOnGlobalLayoutListener(listener);
        } else {
            observer.removeGlobalOnLayoutListener(listener);
        }
    }
}
