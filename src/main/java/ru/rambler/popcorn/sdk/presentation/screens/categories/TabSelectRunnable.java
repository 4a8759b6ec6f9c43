/*
 * Runnable that selects a captured tab when run; the fragment posts it to the tab layout so that
 * selection happens on a later pass of the UI thread.
 */
package ru.rambler.popcorn.sdk.presentation.screens.categories;

import android.support.design.widget.TabLayout;

final class TabSelectRunnable implements Runnable {
    private final TabLayout.Tab tab;

    private TabSelectRunnable(TabLayout.Tab tab) {
        this.tab = tab;
    }

    public static Runnable create(TabLayout.Tab tab) {
        return new TabSelectRunnable(tab);
    }

    @Override
    public void run() {
        tab.select();
    }
}
