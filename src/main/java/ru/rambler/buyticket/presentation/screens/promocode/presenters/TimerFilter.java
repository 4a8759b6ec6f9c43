/*
 * Supplies the predicate for the countdown's takeWhile, asking the presenter how much time is left
 * before the intention's deadline.
 */
package ru.rambler.buyticket.presentation.screens.promocode.presenters;

import rx.functions.Func1;

// Keeps the resend countdown running while more than a second remains.
final class TimerFilter implements Func1 {
    private final SmsCodePresenter presenter;

    private TimerFilter(SmsCodePresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(SmsCodePresenter presenter) {
        return new TimerFilter(presenter);
    }

    @Override
    public Object call(Object o) {
        // With 1500 ms left it returns true and the tick passes; with 900 ms left it returns false
        // and the countdown completes. It reads the intention's current expiresAt, not the value
        // passed to startCountdown.
        return presenter.remainingMillis(presenter.getIntention().getExpiresAt()) > 1000;
    }
}
