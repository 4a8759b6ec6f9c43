package ru.rambler.popcorn.sdk.presentation.screens.main;

import android.support.design.widget.AppBarLayout;

/**
 * An activity that takes the toolbar of the tab fragment's app bar as its action bar; the Kotlin
 * fragments ask for the same host as AppBarLayoutSetup.
 */
public interface AppBarToolbarHost extends AppBarLayoutSetup {
    /**
     * Declared again here, so one implementation satisfies both this and AppBarLayoutSetup.
     */
    void setupToolbar(AppBarLayout appBarLayout);
}
