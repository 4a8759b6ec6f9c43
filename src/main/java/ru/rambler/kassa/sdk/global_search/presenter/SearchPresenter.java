/*
 * Runs a query search for a SearchView2. search() cancels any pending request, then either shows
 * the empty state or calls load, which subscribes to searchService.searchWithDelay for the view's
 * current query. Results pass through showData, which turns a null or empty list into an error
 * built from the no_data_search string. Attaching a view starts nothing, so search() must be
 * called before anything is fetched.
 */
package ru.rambler.kassa.sdk.global_search.presenter;

import android.text.TextUtils;

import java.util.List;

import rx.Observable;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.utils.ErrorFactoryKt;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.api.services.impl.SearchService;
import ru.rambler.kassa.sdk.domain.vo.PagedResult;
import ru.rambler.kassa.sdk.domain.vo.PlaceEventReference;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.providers.DataPresenter;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class SearchPresenter extends DataPresenter<List<PagedResult<PlaceEventReference>>, SearchView2> {

  private final SearchService searchService;

  public SearchPresenter(SessionManager sessionManager, CityRepository cityRepository,
                         NetworkStateManager networkStateManager, SearchService searchService) {
    super(sessionManager, cityRepository, networkStateManager);
    this.searchService = searchService;
  }

  @Override
  public void attachView(SearchView2 view) {
    this.view = view;
  }

  @Override
  public Observable<List<PagedResult<PlaceEventReference>>> createObservable() {
    return searchService.searchWithDelay(view.getQuery());
  }

  public void search() {
    // Cancelling first stops an earlier, slower search from delivering after the empty state is
    // shown, e.g. typing "abc" and then "ab".
    clearSubscriptions();
    String query = view.getQuery();
    // Only queries longer than two characters are sent
    if (!TextUtils.isEmpty(query) && query.length() > 2) {
      load(false);
    } else {
      view.showEmptyState();
    }
  }

  @Override
  public void showData(List<PagedResult<PlaceEventReference>> results) {
    // A null or empty result never reaches view.setData; the view gets an error carrying the
    // no-data message instead.
    if (results == null || results.isEmpty()) {
      view.showError(ErrorFactoryKt.fromMessage(view.getContext().getString(R.string.no_data_search)));
    } else {
      super.showData(results);
    }
  }

  public void onStop() {
    // Cancels requests but keeps the view attached, unlike detachView, which also drops the view
    // and the network listener.
    clearSubscriptions();
  }
}
