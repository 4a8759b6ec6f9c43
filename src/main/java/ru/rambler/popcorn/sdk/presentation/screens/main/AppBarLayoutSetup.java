package ru.rambler.popcorn.sdk.presentation.screens.main;

import android.support.design.widget.AppBarLayout;

/**
 * The same host contract for the Kotlin tab fragments.
 */
public interface AppBarLayoutSetup {
    /**
     * Both hosts find R.id.toolbar inside appBarLayout and make it the action bar.
     */
    void setupToolbar(AppBarLayout appBarLayout);
}
