/*
 * Base Moxy presenter that runs Rx work on background threads and delivers results on the Android
 * main thread. It tracks every subscription it creates in one CompositeSubscription, which
 * onDestroy clears. Observable and Single sources go through subscribe or subscribeObservable and
 * are added to the composite directly. Completable sources are added at subscribe time through
 * SubscriptionAdder. SchedulerTransformer reads the two scheduler fields, so subscribeObservable's
 * threading follows whatever they hold.
 */
package ru.rambler.buyticket.presentation.screens.a.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;

import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.SingleSubscriber;

public abstract class BasePresenter<V extends MvpView> extends MvpPresenter<V> {
    Scheduler observeScheduler = rx.android.schedulers.AndroidSchedulers.mainThread();
    rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    Scheduler subscribeScheduler = rx.schedulers.Schedulers.io();

    protected BasePresenter() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear unsubscribes every tracked subscription, so no callback reaches the view after
        // destruction, and the composite stays usable.
        this.subscriptions.clear();
    }

    protected <T> void subscribe(Observable<T> source, SingleSubscriber<T> subscriber) {
        // toSingle makes the source fail if it emits no item or more than one item.
        this.subscriptions.add(source.toSingle().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(subscriber));
    }

    protected void subscribeCompletable(rx.Completable source, rx.CompletableSubscriber subscriber) {
        source.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(SubscriptionAdder.create(this)).subscribe(subscriber);
    }

    public <T> void subscribeObservable(Single<T> source, SingleSubscriber<T> subscriber) {
        this.subscriptions.add(source.compose(composeTransformer()).subscribe(subscriber));
    }

    private <T> Single.Transformer<T, T> composeTransformer() {
        return SchedulerTransformer.create(this);
    }
}
