/*
 * Maps a Screen description to the Fragment that shows it.
 */
package ru.rambler.popcorn.sdk.presentation.screens;

import android.support.v4.app.Fragment;

public interface FragmentFactory {
    Fragment createFragment(Screen screen);
}
