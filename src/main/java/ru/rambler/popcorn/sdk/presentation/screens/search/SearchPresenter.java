/*
 * Runs the event search. The view pushes each query into a BehaviorSubject: a debounced stream of
 * queries longer than two characters starts a network search, and an empty query loads results
 * from PopularSearchTagsUseCase. Search outcomes put the view into its loading, list or error
 * state. When a search fails while offline, the presenter registers for network changes and
 * resubmits the view's current query once the state changes; onStop unregisters it.
 */
package ru.rambler.popcorn.sdk.presentation.screens.search;

import android.content.Context;

import rx.Subscriber;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.error.ApiException;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model2.ModelInfo;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;
import ru.rambler.popcorn.sdk.domain.search.LatLngSearchUseCase;
import ru.rambler.popcorn.sdk.domain.search.PopularSearchTagsUseCase;

public class SearchPresenter extends BasePresenter<SearchView2> implements NetworkStateManager.NetworkStateListener {

    private final LatLngSearchUseCase interactor;

    private final Context context;

    private final PopularSearchTagsUseCase cache;

    private final NetworkStateManager networkState;

    /**
     * Starts with "", and a new subscriber first receives the latest query, so subscribing in
     * onStart2 immediately loads the cache when the field is empty or replays the last query.
     */
    private final rx.subjects.BehaviorSubject<String> querySubject = rx.subjects.BehaviorSubject.create("");

    public SearchPresenter(final Context context, final LatLngSearchUseCase interactor, final NetworkStateManager networkStateManager, PopularSearchTagsUseCase cache) {
        this.context = context;
        this.interactor = interactor;
        networkState = networkStateManager;
        this.cache = cache;
    }

    @Override
    public void onStart2() {
        // Each call adds both subscriptions. The empty-query stream is not debounced, so clearing
        // shows cached results at once, and one- or two-character queries trigger neither stream.
        // Typing "abcd" with gaps under 500 ms searches only "abcd".
        super.onStart2();

        // queries longer than two characters start a search
        subscribeWithOnNext(querySubject
                        .debounce(500L, TimeUnit.MILLISECONDS)
                        .filter(MinLengthFilter.instance()),
                SearchQueryAction.create(this));

        // an empty query shows the cached results
        subscribeWithOnNext(querySubject.filter(EmptyQueryFilter.instance()), CacheLoadAction.create(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the addListener call in search's error path.
        networkState.removeListener(this);
    }

    @Override
    public void onNetworkStateChanged() {
        // Resends the current text; a query over two characters is searched again after the
        // debounce.
        submitQuery(getView2().getQuery());
    }

    public void submitQuery(String query) {
        querySubject.onNext(query);
    }

    public void selectEvent(ModelInfo event) {
        getView2().openEvent(event);
    }

    public void observableTransformer() {
        // Cache errors are swallowed, and an empty or null list leaves the view unchanged.
        subscribe2(cache.request(CachingFetcher.FetchPolicy.CACHE_PRIORITY).execute(), new Subscriber<List<ModelInfo>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(final Throwable th) {
            }

            @Override
            public void onNext(final List<ModelInfo> items) {
                onResults(items);
            }

            public void onResults(final List<ModelInfo> items) {

                if (items != null && !items.isEmpty()) {
                    getView2().showList();
                    getView2().showResults(items);
                }
            }
        });
    }

    public void search(String query) {
        // The loading state is shown before the request, and each outcome below replaces it.
        getView2().showLoading();
        subscribe2(interactor.createParams().setSearchQuery(query).execute(), new Subscriber<List<ModelInfo>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(final Throwable th) {
                // Connectivity is checked first, so while offline even an ApiException shows the
                // no-connection text.
                if (!networkState.isConnected()) {
                    getView2().showError(context.getString(R.string.error_no_connection));
                    // Registers for network changes so onNetworkStateChanged can retry the query.
                    networkState.addListener(SearchPresenter.this);
                } else if (th instanceof ApiException) {
                    getView2().showError(((ApiException) th).getErrorMessage());
                } else {
                    getView2().showError(context.getString(R.string.error_loading));
                }
            }

            @Override
            public void onNext(final List<ModelInfo> items) {
                onResults(items);
            }

            public void onResults(final List<ModelInfo> items) {
                if (items != null && !items.isEmpty()) {
                    getView2().showList();
                    getView2().showResults(items);
                } else {
                    // An empty or null result list is shown as the not-found message.
                    getView2().showError(context.getString(R.string.search_not_found));
                }
            }
        });
    }
}
