/*
 * Listener for GoodsFragment's pay button. Each click passes the fragment's current checkout state
 * to the presenter's loadGoods, which shows the loading overlay and starts the order request.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods;

import android.view.View;

final class PayClickListener implements View.OnClickListener {
    private final GoodsFragment fragment;

    private PayClickListener(GoodsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(GoodsFragment fragment) {
        return new PayClickListener(fragment);
    }

    @Override public void onClick(View view) {
        fragment.presenter.loadGoods(fragment.getCheckoutState());
    }
}
