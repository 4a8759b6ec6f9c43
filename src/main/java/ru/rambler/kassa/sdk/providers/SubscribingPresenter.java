/*
 * Shared lifecycle for presenters that fetch data with RxJava. It holds the attached view, one
 * CompositeSubscription for all running requests, and the city last used for loading. attachView
 * runs the subclass hook onViewAttached and then the city check; detachView cancels requests,
 * stops network callbacks and drops the view. subscribe runs work on the io scheduler and delivers
 * on the Android main thread. It retries after API codes 83 or 84, and after a failure while
 * offline it registers for network changes so that an empty view is reloaded later.
 */
package ru.rambler.kassa.sdk.providers;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.error.ApiException;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui2.LoadableView;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public abstract class SubscribingPresenter<V extends LoadableView> implements
    NetworkStateManager.NetworkStateListener {
  private final CompositeSubscription subscriptions = new CompositeSubscription();
  protected V view;
  /**
   * Null until a city check finds a non-null city, so the first such check counts as a change.
   */
  private City selectedCity;
  private boolean cityChanged;
  private Scheduler subscribeScheduler = Schedulers.io();
  private Scheduler observeScheduler = AndroidSchedulers.mainThread();

  private final SessionManager sessionManager;
  private final CityRepository cityRepository;
  private final NetworkStateManager networkStateManager;

  protected SubscribingPresenter(SessionManager sessionManager, CityRepository cityRepository,
                                 NetworkStateManager networkStateManager) {
    this.sessionManager = sessionManager;
    this.cityRepository = cityRepository;
    this.networkStateManager = networkStateManager;
  }

  public void attachView(V view) {
    this.view = view;
    onViewAttached();
    // Runs after onViewAttached, so a flag set there by markCityChanged is seen on this same
    // attach.
    checkCityChanged();
  }

  public void detachView() {
    clearSubscriptions();
    networkStateManager.removeListener(this);
    view = null;
  }

  public void refreshIfAttached(boolean showProgress) {
    if (view != null) {
      load(showProgress);
    }
  }

  public abstract void load(boolean showProgress);

  public abstract void onViewAttached();

  @Override
  public void onNetworkStateChanged() {
    // Only an empty view is refreshed when connectivity changes; a view that already shows items
    // keeps them.
    if (view != null && !view.hasItems()) {
      refreshIfAttached(false);
    }
  }

  public void markCityChanged() {
    cityChanged = true;
  }

  private void checkCityChanged() {
    // cityChanged is never reset in this class, so once it is marked, every later attach compares
    // cities again.
    if (cityChanged) {
      final City city = cityRepository.loadSelectedCity();
      if (city != null && !city.equals(selectedCity)) {
        selectedCity = city;
        clearSubscriptions();
        load(false);
      }
    }
  }

  public void clearSubscriptions() {
    if (subscriptions.hasSubscriptions()) {
      // clear() rather than unsubscribe() keeps the composite usable. After unsubscribe, every
      // later add would be cancelled at once.
      subscriptions.clear();
    }
  }

  protected void addSubscription(Subscription subscription) {
    subscriptions.add(subscription);
  }

  protected <T> void subscribe(Observable<T> source, Subscriber<T> subscriber) {
    subscriptions.add(source
        .compose(createScheduleTransformer())
        .retry(new Func2<Integer, Throwable, Boolean>() {
          @Override
          public Boolean call(Integer attempt, Throwable error) {
            // Returning true resubscribes to the source. For API codes 83 and 84 the session
            // manager is notified first, and any other error ends the chain.
            if (error instanceof ApiException) {
              final int code = ((ApiException) error).getCode();
              if (code == 83 || code == 84) {
                sessionManager.onSessionExpired();
                return true;
              }
            }
            return false;
          }
        })
        .doOnError(new Action1() {
          @Override
          public void call(Object error) {
            handleError((Throwable) error);
          }

          public void handleError(final Throwable error) {
            // Reload once the connection comes back
            if (!networkStateManager.isConnected()) {
              networkStateManager.addListener(SubscribingPresenter.this);
            }
          }
        })
        .subscribe(subscriber));
  }

  private <T> Observable.Transformer<T, T> createScheduleTransformer() {
    return new Observable.Transformer<T, T>() {
      @Override
      public Observable<T> call(Observable<T> observable) {
        return observable
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler, true);
      }
    };
  }
}
