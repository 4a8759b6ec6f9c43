package ru.rambler.buyticket.presentation.screens.a.presenter;

import rx.Subscription;

// Adds each new subscription to the presenter's subscriptions.
final class SubscriptionAdder implements rx.functions.Action1 {
    private final BasePresenter presenter;

    private SubscriptionAdder(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(BasePresenter presenter) {
        return new SubscriptionAdder(presenter);
    }

    @Override
    public void call(Object subscription) {
        // The cast assumes the callback always receives an rx.Subscription subscription.
        this.presenter.subscriptions.add((Subscription) subscription);
    }
}
