package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place;

import android.graphics.Typeface;

import com.c.a.b_2;
import com.c.a.c_2;

import ru.rambler.popcorn.sdk.R;

/**
 * Shows the one-time tap target over the favorites menu item; it runs after toolbar layout so that
 * item has a position.
 */
final class FavoritesTapTargetRunnable implements Runnable {
    private final PlaceCardFragment fragment;

    private FavoritesTapTargetRunnable(PlaceCardFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(PlaceCardFragment fragment) {
        return new FavoritesTapTargetRunnable(fragment);
    }

    @Override
    public void run() {
        // The colour arguments are resource ids and 0.95f is an alpha value; the other numbers are
        // passed on unchanged.
        c_2.a(fragment.getActivity(),
            b_2.a(fragment.toolbar,
            R.id.menu_favorites,
            fragment.getString(R.string.favorites_tap_target_title),
            fragment.getString(R.string.favorites_tap_target_description))
            .a(R.color.kassa_brend_color)
            .a(0.95f)
            .b(R.color.white)
            .d(20)
            .e(12)
            .c(R.color.white)
            .a(Typeface.SANS_SERIF)
            .f(R.color.black)
            .b(true)
            .c(true)
            .d(true)
            .a(false)
            .g(60));
    }
}
