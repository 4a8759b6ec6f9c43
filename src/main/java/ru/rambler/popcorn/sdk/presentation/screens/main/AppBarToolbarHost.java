package ru.rambler.popcorn.sdk.presentation.screens.main;

import android.support.design.widget.AppBarLayout;

/**
 * An activity that takes the toolbar of the tab fragment's app bar as its action bar.
 */
public interface AppBarToolbarHost {
    void setupToolbar(AppBarLayout appBarLayout);
}
