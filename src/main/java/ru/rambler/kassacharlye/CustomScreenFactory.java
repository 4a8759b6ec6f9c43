/*
 * Chooses the fragment for each SDK screen. The "cinemas" key gets a PlacesFragment created with
 * true, and every other key falls through to the parent factory's default.
 */
package ru.rambler.kassacharlye;

import android.support.v4.app.Fragment;

import ru.rambler.popcorn.sdk.presentation.screens.Screen;
import ru.rambler.popcorn.sdk.presentation.screens.ScreenFragmentFactory;
import ru.rambler.popcorn.sdk.presentation.screens.places.PlacesFragment;

public class CustomScreenFactory extends ScreenFragmentFactory {

    @Override
    public Fragment createFragment(Screen screen) {
        switch (screen.getKey()) {
            case "cinemas":
                return PlacesFragment.newInstance(true);
        }
        return super.createFragment(screen);
    }
}
