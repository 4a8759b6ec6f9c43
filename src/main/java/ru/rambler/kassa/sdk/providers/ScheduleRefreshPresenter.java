/*
 * Shows a featured schedule and a contact banner on a FilterableView, and refreshes them once the
 * data is stale. Loading subscribes to the schedule service's featured list. Each emitted list
 * goes to view.setData and then starts a banner load, whose Contact goes to view.setFilter.
 * lastUpdateTime starts at construction time, and only resetUpdateTime changes it afterwards.
 */
package ru.rambler.kassa.sdk.providers;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.BannerLoader;
import ru.rambler.kassa.sdk.api.services.impl.ScheduleService;
import ru.rambler.kassa.sdk.domain.vo.Contact;
import ru.rambler.kassa.sdk.domain.vo.OrderSummary;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui2.FilterableView;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class ScheduleRefreshPresenter extends SubscribingPresenter<FilterableView> {

  private final ScheduleService ticketsService;
  private final BannerLoader infoService;

  private final static long CACHE_DURATION_MS = TimeUnit.MINUTES.toMillis(30);
  private long lastUpdateTime = new Date().getTime();

  public ScheduleRefreshPresenter(SessionManager session, CityRepository geo, NetworkStateManager networkStateManager,
                                  ScheduleService ticketsService, BannerLoader infoService) {
    super(session, geo, networkStateManager);

    this.ticketsService = ticketsService;
    this.infoService = infoService;
  }

  @Override
  public void onViewAttached() {
    markCityChanged();

    // Loads only when the view is empty, so reattaching a view that still holds items keeps them
    // without a new request.
    if(!view.hasItems()) {
      load(false);
    }
  }

  public void resetUpdateTime() {
    lastUpdateTime = new Date().getTime();
  }

  /**
   * The comparison is strict: at exactly 1,800,000 ms after lastUpdateTime nothing happens, and at
   * 1,800,001 ms a refresh runs. This method never updates lastUpdateTime, so every later call
   * also refreshes until resetUpdateTime is called.
   */
  public void createScheduleTransformer() {
    // Reloads once the last update is older than the cache duration
    if((new Date().getTime() - lastUpdateTime) > CACHE_DURATION_MS) {
      refreshIfAttached(true);
    }
  }

  @Override
  public void load(boolean forced) {
    view.hideProgress();

    subscribe(ticketsService.featured(), new Subscriber<List<OrderSummary>>() {
      @Override
      public void onNext(List<OrderSummary> summaries) {
        showSchedules(summaries);
      }

      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        view.showError(e);
      }

      public void showSchedules(List<OrderSummary> summaries) {
        view.setData(summaries);

        // The banner request starts only after schedule data has reached the view, and it starts
        // again for each emitted list.
        loadInfo();
      }
    });
  }

  private void loadInfo() {
    subscribe(infoService.loadBanner(), new Subscriber<Contact>() {

      @Override
      public void onNext(Contact contact) {
        showInfo(contact);
      }

      @Override
      public void onCompleted() {

      }

      // A failed banner load is dropped, which leaves the view's filter as it was and the schedule
      // already shown untouched.
      @Override
      public void onError(Throwable e) {

      }

      public void showInfo(Contact contact) {
        view.setFilter(contact);
      }
    });
  }
}
