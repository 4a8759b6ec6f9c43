/*
 * Click listener for the shopping-cart area of GoodsFragment. Each click reads the fragment's
 * presenter field at click time and calls onPayClicked, which leads to showShoppingCart.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods;

import android.view.View;

final class CartClickListener implements View.OnClickListener {
    private final GoodsFragment fragment;

    private CartClickListener(GoodsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(GoodsFragment fragment) {
        return new CartClickListener(fragment);
    }

    @Override public void onClick(View view) {
        fragment.presenter.onPayClicked();
    }
}
