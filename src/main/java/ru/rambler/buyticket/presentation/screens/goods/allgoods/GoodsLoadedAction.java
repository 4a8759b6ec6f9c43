/*
 * Rx success callback for the order request. It casts each emitted value to Trip and passes it to
 * GoodsPresenter.onGoodsLoaded, and a value of any other type throws ClassCastException.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods;

import ru.rambler.buyticket.data.vo.Trip;

final class GoodsLoadedAction implements rx.functions.Action1 {
    private final GoodsPresenter presenter;

    private GoodsLoadedAction(GoodsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(GoodsPresenter presenter) {
        return new GoodsLoadedAction(presenter);
    }

    @Override public void call(Object result) {
        presenter.onGoodsLoaded((Trip) result);
    }
}
