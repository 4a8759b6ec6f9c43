/*
 * Turns a screen key into a new fragment by switching over fixed string keys, one fragment class
 * per key. Only the featured key branches further: it asks isBuyTicketAvailable, which reads the
 * ticket-buying config from the shared component holder, or from a default-built config when no
 * data component exists. Unknown keys fall through to null, so callers must handle a missing
 * fragment.
 */
package ru.rambler.popcorn.sdk.presentation.screens;

import android.support.v4.app.Fragment;

import ru.rambler.buyticket.config.BuyTicketConfig;
import ru.rambler.buyticket.di2.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.categories.CategoriesFragment;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesFragment;
import ru.rambler.popcorn.sdk.presentation.screens.featured.current.CurrentFeaturedFragment;
import ru.rambler.popcorn.sdk.presentation.screens.featured.current.CurrentFeaturedFragment2;
import ru.rambler.popcorn.sdk.presentation.screens.kassa.HtmlTicketsFragment;
import ru.rambler.popcorn.sdk.presentation.screens.more.MoreFragment;
import ru.rambler.popcorn.sdk.presentation.screens.places.PlacesFragment;
import ru.rambler.popcorn.sdk.presentation.screens.profile.ProfileFragment;
import ru.rambler.popcorn.sdk.presentation.screens.search.SearchFragment;
import ru.rambler.popcorn.sdk.presentation.screens.support.SupportFragment;

public class ScreenFragmentFactory implements FragmentFactory {

    @Override
    public Fragment createFragment(Screen screen) {
        Fragment fragment = null;

        switch (screen.getKey()) {
            case "featured":
                // When ticket buying is enabled, the second featured fragment is chosen; otherwise
                // the first one is.
                fragment = isBuyTicketAvailable()
                        ? CurrentFeaturedFragment2.newInstance()
                        : CurrentFeaturedFragment.newInstance();
                break;
            case "cinemas":
                fragment = PlacesFragment.newInstance();
                break;
            case "categories":
                fragment = CategoriesFragment.newInstance();
                break;
            case "movies":
                fragment = MoviesFragment.newInstance();
                break;
            case "search":
                fragment = SearchFragment.newInstance();
                break;
            case "profile":
                fragment = ProfileFragment.newInstance();
                break;
            case "more":
                fragment = MoreFragment.newInstance();
                break;
            case "support":
                fragment = SupportFragment.newInstance();
                break;
            case "tickets":
                // The tickets fragment is reached through its companion object.
                fragment = HtmlTicketsFragment.Companion.newInstance();
                break;
            default:
                break;
        }
        return fragment;
    }

    public boolean isBuyTicketAvailable() {
        // With no data component set, a config from a bare builder decides, so the result then
        // depends only on that builder's default for enabled.
        return (ComponentHolder.getDataComponent() != null
                ? ComponentHolder.getDataComponent().getConfig()
                : new BuyTicketConfig.Builder().build())
                .isEnabled();
    }
}
