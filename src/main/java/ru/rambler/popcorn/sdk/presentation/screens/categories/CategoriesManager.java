/*
 * Links category screens through one shared object: any number of refresh listeners, all notified
 * by refresh, and a single error callback that notifyError forwards to. Errors reported while no
 * callback is set are dropped.
 */
package ru.rambler.popcorn.sdk.presentation.screens.categories;

import java.util.HashSet;
import java.util.Set;

public class CategoriesManager {

    public interface CategoriesListener {
        void onRefresh();
    }

    public interface CategoriesCallback {
        void onError(Throwable error);
    }

    /**
     * A HashSet keeps one entry for a listener added twice, and the order in which listeners are
     * notified is unspecified.
     */
    private Set<CategoriesListener> refreshListeners = new HashSet<>();
    private CategoriesCallback errorListener;

    public void notifyError(Throwable error) {
        if (errorListener != null) {
            errorListener.onError(error);
        }
    }

    public void setErrorListener(CategoriesCallback errorListener) {
        // Replaces any earlier callback; passing null stops forwarding.
        this.errorListener = errorListener;
    }

    public void addRefreshListener(CategoriesListener listener) {
        refreshListeners.add(listener);
    }

    public void removeRefreshListener(CategoriesListener listener) {
        refreshListeners.remove(listener);
    }

    public void refresh() {
        for (CategoriesListener listener : refreshListeners) {
            listener.onRefresh();
        }
    }

}
