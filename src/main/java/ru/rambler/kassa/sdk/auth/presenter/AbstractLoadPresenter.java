/*
 * Base for presenters that run one request and pass its result to an AuthView. A subclass supplies
 * createRequest, and load (also reached through refresh) subscribes to that request. Each emitted
 * value goes to onAuthSuccess and any error goes to showError. Attaching a view and network-state
 * changes start nothing here, so a request runs only when load or refresh is called.
 */
package ru.rambler.kassa.sdk.auth.presenter;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.auth.view.AuthView;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.providers.SubscribingPresenter;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public abstract class AbstractLoadPresenter<T, V extends AuthView<T>> extends SubscribingPresenter<V> {

    protected AbstractLoadPresenter(final SessionManager base, final CityRepository geo, final NetworkStateManager networkStateManager) {
        super(base, geo, networkStateManager);
    }

    /** Request whose result is passed to the view on load. */
    protected abstract rx.Observable<T> createRequest();

    @Override
    public void onViewAttached() {

    }

    public void refresh() {
        load(false);
    }

    @Override
    public void load(final boolean forceNetwork) {
        clearSubscriptions();
        view.hideProgress();
        // createRequest is called again on every load, so the subclasses shown read the view's
        // current credentials at that moment rather than values captured earlier.
        subscribe(createRequest(), new rx.Subscriber<T>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
            }

            @Override
            public void onNext(T t) {
                view.onAuthSuccess(t);
            }
        });
    }

    @Override
    public void onNetworkStateChanged() {
    }
}
