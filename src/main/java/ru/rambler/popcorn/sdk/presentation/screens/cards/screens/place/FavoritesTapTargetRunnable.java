/*
 * Highlights the favorites toolbar item with a TapTargetView overlay. The fragment hands an
 * instance to a layout helper, and run() reads the fragment's activity, toolbar and strings only
 * when it fires.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place;

import android.graphics.Typeface;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import ru.rambler.popcorn.sdk.R;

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
        // The fragment must be attached, and its bound toolbar must hold the menu_favorites item.
        // Text sizes and target radius use the library's sp and dp units. Cancelable lets a tap
        // outside dismiss the hint.
        TapTargetView.showFor(fragment.getActivity(),
            TapTarget.forToolbarMenuItem(fragment.toolbar,
            R.id.menu_favorites,
            fragment.getString(R.string.favorites_tap_target_title),
            fragment.getString(R.string.favorites_tap_target_description))
            .outerCircleColor(R.color.kassa_brend_color)
            .outerCircleAlpha(0.95f)
            .targetCircleColor(R.color.white)
            .titleTextSize(20)
            .descriptionTextSize(12)
            .textColor(R.color.white)
            .textTypeface(Typeface.SANS_SERIF)
            .dimColor(R.color.black)
            .drawShadow(true)
            .cancelable(true)
            .tintTarget(true)
            .transparentTarget(false)
            .targetRadius(60));
    }
}
