/*
 * Loads the coming-soon movies through SoonMoviesUseCase and shows the first page. Each start
 * registers for network changes and loads with cache priority. Each stop removes the listener
 * again, so the add and remove calls stay paired across every start and stop.
 */
package ru.rambler.popcorn.sdk.presentation.screens.movies_soon.screen;

import java.util.List;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.response.PagedResponse;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;
import ru.rambler.popcorn.sdk.domain.interactor.SoonMoviesUseCase;
import ru.rambler.popcorn.sdk.helpers.Logger;

/**
 * Loads the coming-soon movies of the selected city, again when the network comes back.
 */
public class MoviesSoonPresenter extends BasePresenter<MoviesSoonView> implements NetworkStateManager.NetworkStateListener {
    private final NetworkStateManager networkStateManager;
    private final SoonMoviesUseCase useCase;

    public MoviesSoonPresenter(NetworkStateManager networkStateManager, SoonMoviesUseCase useCase) {
        this.networkStateManager = networkStateManager;
        this.useCase = useCase;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        // The listener is registered before the first load, so a network change during that load
        // also triggers a reload.
        networkStateManager.addListener(this);
        load(CachingFetcher.FetchPolicy.CACHE_PRIORITY);
    }

    @Override
    public void onStop() {
        super.onStop();
        networkStateManager.removeListener(this);
    }

    @Override
    public void onNetworkStateChanged() {
        // A network change uses the REMOTE policy instead of cache priority, asking for fresh
        // data.
        load(CachingFetcher.FetchPolicy.REMOTE);
    }

    private void load(CachingFetcher.FetchPolicy policy) {
        subscribe2(useCase.request(policy).execute(), new rx.Subscriber<List<PagedResponse<Event2>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, and the view keeps whatever it already shows.
                Logger.logError(e);
            }

            @Override
            public void onNext(List<PagedResponse<Event2>> pages) {
                // Only the first page is shown, as on the other movie lists.
                if (!pages.isEmpty()) {
                    // An empty list of pages skips the view entirely.
                    getView2().showMovies(pages.get(0).getItems());
                }
            }
        });
    }
}
