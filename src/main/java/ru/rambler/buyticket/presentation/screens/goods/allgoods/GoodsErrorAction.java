/*
 * Rx error callback for the order request. It implements the raw Action1, so the value is cast to
 * Throwable and handed to GoodsPresenter.onGoodsError.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods;

final class GoodsErrorAction implements rx.functions.Action1 {
    private final GoodsPresenter presenter;

    private GoodsErrorAction(GoodsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(GoodsPresenter presenter) {
        return new GoodsErrorAction(presenter);
    }

    @Override public void call(Object error) {
        presenter.onGoodsError((Throwable) error);
    }
}
