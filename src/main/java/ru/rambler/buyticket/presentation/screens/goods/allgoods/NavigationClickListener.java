/*
 * Listener for the back arrow in GoodsFragment's toolbar. A click goes to the presenter's
 * onBackPressed, which makes the view call the activity's onBackPressed.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods;

import android.view.View;

final class NavigationClickListener implements View.OnClickListener {
    private final GoodsFragment fragment;

    private NavigationClickListener(GoodsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(GoodsFragment fragment) {
        return new NavigationClickListener(fragment);
    }

    @Override public void onClick(View view) {
        fragment.presenter.onBackPressed();
    }
}
