/*
 * Rx Action1 that turns every emission into a call to the binder's onPayClicked and ignores the
 * emitted value; instances come only from create, since the constructor is private.
 */
package ru.rambler.buyticket.presentation.utils;

import rx.functions.Action1;

final class BinderCallback implements Action1 {
    private final TicketsInfoAndPayBinder binder;

    private BinderCallback(TicketsInfoAndPayBinder binder) {
        this.binder = binder;
    }

    public static Action1 create(TicketsInfoAndPayBinder binder) {
        return new BinderCallback(binder);
    }

    @Override
    public void call(Object o) {
        this.binder.onPayClicked();
    }
}
