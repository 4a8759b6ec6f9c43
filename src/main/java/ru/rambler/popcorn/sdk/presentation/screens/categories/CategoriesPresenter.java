/*
 * Loads categories for the current city, hands them to CategoriesView, and tracks whether a
 * non-empty list arrived. onCreate installs an error handler on the shared CategoriesManager and
 * starts a load unless one has already succeeded. retry reloads if needed and then tells every
 * refresh listener to refresh. While started, the presenter listens to the city repository; a city
 * change clears the list and marks data as not loaded, so the next retry or onCreate loads again.
 */
package ru.rambler.popcorn.sdk.presentation.screens.categories;

import rx.Subscriber;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.error.ApiException;
import ru.rambler.kassa.base.NetworkAwarePresenter;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.badge.Category;
import ru.rambler.popcorn.sdk.domain.interactor.TabsUseCase;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;

public class CategoriesPresenter extends NetworkAwarePresenter<CategoriesView> implements CityRepository.CityChangeListener {

    /**
     * ApiException codes in this list are shown as the empty events message; every other error
     * goes to the error dialog.
     */
    private static final List<Integer> RETRY_ERROR_CODES = Arrays.asList(51, 52, 53, 54, 56, 99, 100, 101, 102);

    private final CategoriesManager errorDispatcher;

    private final CityRepository repository;

    private final TabsUseCase useCase;

    /**
     * True only after a non-empty category list arrived; while false, retry and onCreate
     * trigger a load.
     */
    private boolean dataLoaded;

    public CategoriesPresenter(NetworkStateManager networkStateManager,
                               CityRepository repository,
                               TabsUseCase useCase,
                               CategoriesManager errorDispatcher) {
        super(networkStateManager);
        this.repository = repository;
        this.useCase = useCase;
        this.errorDispatcher = errorDispatcher;
    }

    @Override
    protected void retry() {
        // Refresh listeners are notified even when a load is also started here.
        if (!dataLoaded) {
            loadCategories();
        }
        errorDispatcher.refresh();
    }

    @Override
    public void onStart2() {
        super.onStart2();
        // Registered here and removed in onStop, so city changes are handled only between these
        // calls.
        repository.addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        repository.removeListener(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        errorDispatcher.setErrorListener(PresenterErrorHandler.create(this));
        if (!dataLoaded) {
            loadCategories();
        }
    }

    @Override
    public void onCityChanged() {
        dataLoaded = false;
        // The empty list hides the tabs and shows the generic title; no load starts here.
        getView2().showCategories(Collections.<Category>emptyList());
    }

    public String getEventsTitle(String t) {
        return repository.getEventsTitle(t);
    }

    public void loadCategories() {
        // Content stays hidden until onNext shows it; onError leaves it hidden.
        getView2().hideContent();
        // Each emitted value is treated as a List of Category; a value of another type would fail
        // the cast in onNext.
        subscribe2((rx.Observable) useCase.request(CachingFetcher.FetchPolicy.CACHE_PRIORITY).execute(), new Subscriber<Object>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dataLoaded = false;
                // Old tabs are cleared before either kind of error is shown.
                getView2().showCategories(Collections.<Category>emptyList());
                // These codes get the empty events message instead of an error dialog
                if (e instanceof ApiException && RETRY_ERROR_CODES.contains(((ApiException) e).getCode())) {
                    getView2().showError(repository.getEmptyEventsMessage());
                } else {
                    getView2().showErrorDialog(e);
                }
            }

            @Override
            public void onNext(Object data) {
                onCategoriesLoaded((List<Category>) data);
            }

            public void onCategoriesLoaded(final List<Category> t) {
                // Example: an empty list sets dataLoaded to false, shows content with no tabs,
                // then shows the empty events message; a list of two sets it to true and shows two
                // tabs.
                dataLoaded = !t.isEmpty();
                getView2().showContent();
                getView2().showCategories(t);
                if (!dataLoaded) {
                    getView2().showError(repository.getEmptyEventsMessage());
                }
            }
        });
    }

}
