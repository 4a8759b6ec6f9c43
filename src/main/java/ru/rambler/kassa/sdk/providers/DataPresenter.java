/*
 * Base for presenters that fetch one value of type T and hand it to a DataView. load cancels
 * earlier subscriptions and subscribes to the subclass's createObservable through
 * SubscribingPresenter.subscribe. Each emission goes to showData and each error to view.showError.
 * onViewAttached starts a load only when the view has no items yet, so a reattached view that
 * still holds data is not refetched.
 */
package ru.rambler.kassa.sdk.providers;

import rx.Observable;
import rx.Subscriber;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui2.DataView;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public abstract class DataPresenter<T, V extends DataView<T>> extends SubscribingPresenter<V> {

  protected DataPresenter(SessionManager sessionManager, CityRepository cityRepository,
                          NetworkStateManager networkStateManager) {
    super(sessionManager, cityRepository, networkStateManager);
  }

  public abstract Observable<T> createObservable();

  @Override
  public void load(final boolean auto) {
    if (!auto) {
      view.hideProgress();
    }
    // Clearing before subscribing means only the newest request can reach the view.
    clearSubscriptions();
    subscribe(createObservable(), new Subscriber<T>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(final Throwable e) {
        e.printStackTrace();
        view.showError(e);
      }

      @Override
      public void onNext(final T data) {
        showData(data);
      }
    });
  }

  /**
   * Subclasses override this to filter results before they reach view.setData, as SearchPresenter
   * does for empty lists.
   */
  public void showData(T data) {
    view.setData(data);
  }

  @Override
  public void onViewAttached() {
    if (!view.hasItems()) {
      load(false);
    }
  }
}
