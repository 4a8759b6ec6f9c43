/*
 * Base MVP presenter that runs Rx observables on the io scheduler and delivers their results on
 * the Android main thread. Every subscription it creates goes into one shared composite.
 * Subclasses pass an observable plus success and error callbacks to subscribe, which applies
 * applySchedulers before subscribing. getErrorMessage turns a failure into display text and checks
 * connectivity before looking at the error type.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;

import rx.Scheduler;
import ru.rambler.buyticket.R;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.error.ApiException;
import ru.rambler.buyticket.domain.ResourceProvider;

public abstract class AllGoodsBasePresenter<T extends MvpView> extends MvpPresenter<T> {
    private final rx.subscriptions.CompositeSubscription subscriptions;
    private final Scheduler ioScheduler;
    private final Scheduler mainScheduler;

    public AllGoodsBasePresenter() {
        subscriptions = new rx.subscriptions.CompositeSubscription();
        ioScheduler = rx.schedulers.Schedulers.io();
        mainScheduler = rx.android.schedulers.AndroidSchedulers.mainThread();
    }

    /**
     * The method's own type parameter T shadows the class's view type T; here it is the
     * observable's element type.
     */
    public final <T> void subscribe(rx.Observable<T> single,
                          rx.functions.Action1<T> onComplete,
                          rx.functions.Action1<Throwable> onError) {
        // The returned subscription is added to the shared composite, so all work started here is
        // held in one place.
        subscriptions.add(single.compose(applySchedulers()).subscribe(onComplete, onError));
    }

    protected final String getErrorMessage(NetworkStateManager networkStateManager, ResourceProvider resourceManager,
                                     Throwable throwable) {
        // Connectivity is checked first, so with no network even an ApiException yields the
        // network-unavailable text instead of its own message.
        if (!networkStateManager.isConnected()) {
            return resourceManager.getString(R.string.network_unavailable);
        } else if (throwable instanceof ApiException) {
            return ((ApiException) throwable).getErrorMessage();
        } else {
            return resourceManager.getString(R.string.could_not_load_data);
        }
    }

    // Subscribes on the io scheduler and delivers on the main scheduler, delaying errors.
    private final <T> rx.Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(ioScheduler)
                .observeOn(mainScheduler, true);
    }

}
