package ru.rambler.buyticket.presentation.screens.a.presenter;

import f.l;

// Adds each new subscription to the presenter's subscriptions.
final class SubscriptionAdder implements f.c.b_2 {
    private final BasePresenter presenter;

    private SubscriptionAdder(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public static f.c.b_2 create(BasePresenter presenter) {
        return new SubscriptionAdder(presenter);
    }

    @Override
    public void call(Object subscription) {
        // The cast assumes the callback always receives an f.l subscription.
        this.presenter.subscriptions.a((l) subscription);
    }
}
