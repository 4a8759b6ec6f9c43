package ru.rambler.buyticket.presentation.screens.a.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;

import f.d_2;
import f.g_2;
import f.h_2;
import f.j_2;

/**
 * Tracks every subscription made through its helpers and drops them all when the presenter is
 * destroyed.
 */
public abstract class BasePresenter<V extends MvpView> extends MvpPresenter<V> {
    g_2 observeScheduler = f.a.b.a_2.a();
    f.j.b_2 subscriptions = new f.j.b_2();
    g_2 subscribeScheduler = f.h.a_2.c();

    protected BasePresenter() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all tracked subscriptions so no callback reaches a view after destruction.
        this.subscriptions.a();
    }

    protected <T> void subscribe(d_2<T> source, j_2<T> subscriber) {
        this.subscriptions.a(source.a().b(f.h.a_2.c()).a(f.a.b.a_2.a()).a(subscriber));
    }

    protected void subscribeCompletable(f.a_2 source, f.b_2 subscriber) {
        // Unlike the other helpers, the subscription is registered through SubscriptionAdder as
        // soon as it is created rather than from the return value.
        source.b(f.h.a_2.c()).a(f.a.b.a_2.a()).a(SubscriptionAdder.create(this)).b(subscriber);
    }

    public <T> void subscribeObservable(h_2<T> source, j_2<T> subscriber) {
        // Uses the presenter's scheduler fields rather than fresh scheduler lookups, so replacing
        // those fields changes the threading for this path.
        this.subscriptions.a(source.a(composeTransformer()).a(subscriber));
    }

    private <T> h_2.b_2<T, T> composeTransformer() {
        return SchedulerTransformer.create(this);
    }
}
