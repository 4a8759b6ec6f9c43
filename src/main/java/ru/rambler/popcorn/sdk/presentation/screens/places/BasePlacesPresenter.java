/*
 * A presenter that loads the venue list whenever it starts and whenever the network comes back.
 * Both paths call loadPlaces, which requests pages for the view's type, filters them through the
 * favourites interactor, and flattens them into header and place items for the view. The places
 * field holds the venues of the last emission. showOnMap reads it, and handleError uses it to
 * decide whether an error is worth showing. The presenter also serves as its own
 * PlacesErrorHandler through getErrorHandler.
 */
package ru.rambler.popcorn.sdk.presentation.screens.places;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.base.NetworkAwarePresenter;
import ru.rambler.kassa.base.ValueHolder;
import ru.rambler.kassa.sdk.domain.vo.PagedResult;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;
import ru.rambler.popcorn.sdk.domain.interactor.FavoritesInteractor;
import ru.rambler.popcorn.sdk.domain.requests.DomainRequest;
import ru.rambler.popcorn.sdk.helpers.Logger;
import ru.rambler.popcorn.sdk.presentation.screens.categories.CategoriesManager;
import ru.rambler.popcorn.sdk.presentation.screens.places.items.HeaderItem;
import ru.rambler.popcorn.sdk.presentation.screens.places.items.PlaceItem;

/**
 * Loads the places of the view's type in the selected city, favourites grouped first (one header
 * per page), and opens them on the map.
 */
public class BasePlacesPresenter extends NetworkAwarePresenter<PlacesView> implements PlacesErrorHandler {

    private final DomainRequest useCase;
    private final FavoritesInteractor favoritesInteractor;
    private final CityRepository cityRepository;
    private final CategoriesManager categoriesManager;
    /**
     * Flat list of venues from the most recent onNext, in display order; it is empty before the
     * first load succeeds.
     */
    private final List<Venue> places = new ArrayList<>();

    public BasePlacesPresenter(NetworkStateManager networkStateManager, DomainRequest useCase,
                               FavoritesInteractor favoritesInteractor, CityRepository cityRepository,
                               CategoriesManager categoriesManager) {
        super(networkStateManager);
        this.useCase = useCase;
        this.favoritesInteractor = favoritesInteractor;
        this.cityRepository = cityRepository;
        this.categoriesManager = categoriesManager;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        loadPlaces();
    }

    @Override
    protected void retry() {
        // The network came back: load again.
        loadPlaces();
    }

    public void loadPlaces() {
        // Cached data takes priority, and the path comes from the view's type. Each emitted page
        // list then passes through filterFavorites before it reaches the subscriber.
        subscribe2(useCase.request(CachingFetcher.FetchPolicy.CACHE_PRIORITY).setPath(getView2().getType()).execute()
                .flatMap(new rx.functions.Func1<List<PagedResult<Venue>>, rx.Observable<List<PagedResult<Venue>>>>() {
                    @Override
                    public rx.Observable<List<PagedResult<Venue>>> call(List<PagedResult<Venue>> pages) {
                        return favoritesInteractor.filterFavorites(pages).toObservable();
                    }
                }), new rx.Subscriber<List<PagedResult<Venue>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onNext(List<PagedResult<Venue>> pages) {
                final List<ValueHolder> items = new ArrayList<>();
                // Cleared on every emission so the field always mirrors the last list shown.
                places.clear();
                for (PagedResult<Venue> page : pages) {
                    // Only pages whose pagination names a first element get a header. For example,
                    // pages [A with first, B without] give header A, A's venues, then B's venues.
                    if (page.getPagination() != null && page.getPagination().getFirst() != null) {
                        items.add(new HeaderItem(page.getPagination().getFirst()));
                    }
                    for (Venue venue : page.getItems()) {
                        places.add(venue);
                        items.add(new PlaceItem(venue));
                    }
                }
                showPlaces(items);
            }
        });
    }

    /**
     * The list is passed on even when empty, after the view has switched to its empty state. The
     * copy widens the element type to ValueHolder.
     */
    public void showPlaces(List<? extends ValueHolder> items) {
        if (items.isEmpty()) {
            getView2().showEmpty();
        } else {
            getView2().showContent();
        }
        getView2().showPlaces(new ArrayList<ValueHolder>(items));
    }

    public PlacesErrorHandler getErrorHandler() {
        return this;
    }

    /**
     * Errors are always logged, but a message is shown only when no venues are on screen; with
     * earlier results still loaded, a failed reload stays silent.
     */
    @Override
    public void handleError(Throwable error) {
        Logger.logError(error);
        if (places.isEmpty()) {
            getView2().showMessage(R.string.error_empty);
        }
    }

    /**
     * Hands over the venues of the last load; the list is empty before any load.
     */
    public void showOnMap() {
        getView2().openMap(places);
    }
}
