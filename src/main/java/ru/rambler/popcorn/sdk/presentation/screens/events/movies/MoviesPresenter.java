/*
 * Loads movie collections, turns them into list items and drives MoviesView. onStart2 registers
 * for category refreshes, hides content until a first non-empty load, and loads with cache
 * priority; onStop unregisters. Refreshes and retries load with the remote policy. Each emitted
 * list of paged responses is built into items, coming-soon collections first and current ones
 * after, and the loaded flag records whether the last build had any items; it then decides between
 * list, empty and error states. Load errors also go to the categories manager.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies;

import android.app.Activity;
import android.content.Context;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.base.NetworkAwarePresenter;
import ru.rambler.kassa.base.ValueHolder;
import ru.rambler.kassa.sdk.domain.vo.NamePair;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.response.PagedResponse;
import ru.rambler.popcorn.sdk.domain.interactor.NowMoviesUseCase;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;
import ru.rambler.popcorn.sdk.helpers.Logger;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.CardActivity;
import ru.rambler.popcorn.sdk.presentation.screens.categories.CategoriesManager;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.items.HeaderItem;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.items.MoreMovieItem;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.items.MovieItem;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.items.MovieListItem;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.items.SoonMovieItem;

public class MoviesPresenter extends NetworkAwarePresenter<MoviesView> implements CategoriesManager.CategoriesListener {

    private final Context context;
    private final NowMoviesUseCase repository;
    private final CategoriesManager categoriesNotifier;
    /**
     * True when the most recent build produced at least one item; later starts and errors use it
     * to decide whether old content stays visible.
     */
    private boolean loaded;

    public MoviesPresenter(Context context, NetworkStateManager networkStateManager, NowMoviesUseCase useCase, CategoriesManager categoriesNotifier) {
        super(networkStateManager);
        this.context = context;
        this.repository = useCase;
        this.categoriesNotifier = categoriesNotifier;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        // Paired with removal in onStop, so refresh calls arrive only while started.
        categoriesNotifier.addRefreshListener(this);

        // Content is hidden only before a non-empty load; later starts keep the old list visible
        // while reloading.
        if (!loaded) {
            getView2().hideContent();
        }
        // Unlike the city picker, every start loads again, here with the cache-priority policy.
        loadMovies(CachingFetcher.FetchPolicy.CACHE_PRIORITY);
    }

    @Override
    public void onStop() {
        super.onStop();
        categoriesNotifier.removeRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        retry();
    }

    @Override
    public void retry() {
        loadMovies(CachingFetcher.FetchPolicy.REMOTE);
    }

    private void loadMovies(CachingFetcher.FetchPolicy policy) {
        subscribe2(repository.request(policy).execute(),
                new Subscriber<List<PagedResponse<Event2>>>() {
                    @Override
                    public void onCompleted() {
                        // Covers a stream that completes with nothing loaded, including one that
                        // emitted no list at all.
                        if (!loaded) {
                            getView2().showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.logError(throwable);
                        // With nothing loaded the error message takes the screen; with data the
                        // existing list is shown again, so a failed refresh keeps it.
                        if (!loaded) {
                            getView2().showMessage(R.string.error_empty);
                        } else {
                            getView2().showContent();
                        }
                        // The categories manager is told of every load error, whichever state the
                        // view is in.
                        categoriesNotifier.notifyError(throwable);
                    }

                    @Override
                    public void onNext(List<PagedResponse<Event2>> movies) {
                        showMovies(movies);
                    }
                });
    }

    private void showMovies(List<PagedResponse<Event2>> events) {
        List<ValueHolder> items = buildItems(events);
        // Example: two collections that are both empty give no items, so loaded becomes false and
        // a later error shows the error message instead of old content. The items are still sent
        // to the view when empty, which clears the adapter.
        loaded = !items.isEmpty();

        if (loaded) {
            getView2().showContent();
        } else {
            getView2().showEmpty();
        }
        ((MoviesView)getView2()).showItems(items);
    }

    // "soon" collections come first, cut to five movies plus a counter of the rest; "now" collections follow in full.
    private List<ValueHolder> buildItems(List<PagedResponse<Event2>> movies) {
        ArrayList<ValueHolder> listData = new ArrayList<>();

        for (PagedResponse<Event2> response : movies) {
            NamePair collectionIds = response.getInfo();
            List<Event2> data = response.getItems();

            // Matches a second id of "soon" in any case, only when the collection has movies;
            // getSecond must not be null.
            if (collectionIds.getSecond().equalsIgnoreCase("soon") && !data.isEmpty()) {

                // Example: 8 soon movies give 5 tiles plus a more tile counting 3; exactly 5 give
                // 5 tiles and no more tile; 3 give 3 tiles.
                int itemsLimit = Math.min(data.size(), 5);
                List<Event2> subData = data.subList(0, itemsLimit);
                // Capacity 6 fits five tiles plus the more tile.
                List<ValueHolder> moviesSub = new ArrayList<>(6);

                for (Event2 event : subData) {
                    moviesSub.add(new SoonMovieItem(event));
                }

                // The more tile is added only when the cap cut something off, so its count is
                // always at least 1.
                if (moviesSub.size() == 5 && moviesSub.size() != data.size()) {
                    moviesSub.add(new MoreMovieItem(data.size() - moviesSub.size()));
                }

                // Each soon collection adds a header and one MovieListItem that nests all its
                // tiles.
                listData.add(new HeaderItem(collectionIds.getFirst()));
                listData.add(new MovieListItem(moviesSub));
            }
        }


        // A second pass puts every "now" collection after every "soon" one whatever the response
        // order; collections with any other id are skipped.
        for (PagedResponse<Event2> response : movies) {
            NamePair collectionIds = response.getInfo();
            List<Event2> data = response.getItems();

            if (collectionIds.getSecond().equalsIgnoreCase("now") && !data.isEmpty()) {
                // Reserves room for the header plus one item per movie.
                listData.ensureCapacity(listData.size() + data.size() + 1);
                listData.add(new HeaderItem(collectionIds.getFirst()));

                for (Event2 event : data) {
                    // Current movies are not capped, unlike the soon ones.
                    listData.add(new MovieItem(event));
                }
            }
        }

        return listData;
    }

    /**
     * Package-private; the list fragment calls it from its click handler with its own activity.
     */
    void openCard(Activity activity, Event2 item) {
        CardActivity.start(activity, item);
    }

    /**
     * Only forwards to the view's showEmpty3, which MoviesListFragment turns into opening the
     * coming-soon screen.
     */
    public void singleTransformer() {
        getView2().showEmpty3();
    }
}
