/*
 * Drives the venue schedule card. It holds the venue and its loaded schedules in a CinemaContent,
 * loads them through the subclass's createSessionsObservable, and pushes results, favorite state
 * and toolbar state to a PlaceCardView. setPlace must run first, because onStart2, the favorite
 * calls and setDisplayState all read cardModel. Errors from favorite calls are ignored. Schedule
 * errors end in a snackbar or an error dialog, and either way the list is rebuilt from the items
 * the model then holds.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place;

import rx.Observable;
import rx.Subscriber;

import java.util.List;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.error.ApiException;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.kassa.sdk.storage.PreferencesStore;
import ru.rambler.popcorn.sdk.data.content.CinemaContent;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.domain.interactor.FavoritesInteractor;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;
import ru.rambler.popcorn.sdk.helpers.Logger;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.date.DatePresenter;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions.DatePickerHelper;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardItemsBuilder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.map.PlaceItem;
import ru.rambler.popcorn.sdk.presentation.web.AppBarStateChangeListener;

public abstract class PlaceCardPresenter extends DatePresenter<PlaceCardView> {

    private final CardItemsBuilder viewBuilder;
    private final FavoritesInteractor favoritesUseCase;
    private final PreferencesStore orderTimer;

    private CinemaContent cardModel;
    /**
     * Starts EXPANDED and is updated by the fragment's app bar listener. It outlives the view, so
     * onStart2 can restore it.
     */
    private AppBarStateChangeListener.State displayState;

    protected PlaceCardPresenter(NetworkStateManager networkStateManager,
                                 DatePickerHelper datePickerHelper,
                                 OrderNavigator orderNavigator,
                                 CardItemsBuilder viewBuilder,
                                 FavoritesInteractor favoritesUseCase,
                                 PreferencesStore orderTimer) {
        super(networkStateManager, datePickerHelper, orderNavigator);
        this.viewBuilder = viewBuilder;
        this.favoritesUseCase = favoritesUseCase;
        this.orderTimer = orderTimer;
        displayState = AppBarStateChangeListener.State.EXPANDED;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        // With no items yet the schedule is loaded, cache first. Otherwise the existing list is
        // kept, and a bar that was not expanded is collapsed again. showPlace runs on each start
        // and re-registers the list listener.
        if (!getView2().hasSessions()) {
            load(CachingFetcher.FetchPolicy.CACHE_PRIORITY);
        } else if (displayState != AppBarStateChangeListener.State.EXPANDED) {
            getView2().collapseAppBar();
        }
        getView2().showPlace(cardModel.getCinema());
    }

    public void setPlace(Venue place) {
        cardModel = new CinemaContent.CinemaContentBuilder().withCinema(place).build();
        // The favorite lookup starts here. Its result calls setFavorite, which switches on the
        // fragment's options menu.
        loadInitialFavorite();
        setDateRange(place.getCreatedTime(), place.getOpenTime(), place.getCloseTime());
    }

    public void onMapClicked() {
        showEntity(new PlaceItem(cardModel.getCinema()));
    }

    public int getPlaceId() {
        return cardModel.getCinema().getCode();
    }

    public void toggleFavorite() {
        // Errors are swallowed, so a failed toggle leaves the flag unchanged and shows no message.
        // On success the value returned by the interactor, not a local flip, becomes the new
        // state.
        subscribeOnUi(favoritesUseCase
                .toggleFavorite(cardModel.getCinema().getCode())
                .toObservable(), new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onNext(Boolean aBoolean) {
                handleFavorite(aBoolean);
            }

            protected void handleFavorite(Boolean favorite) {
                getView2().setFavorite(favorite);
                getView2().showFavoriteMessage(cardModel.getCinema().getTitle(), favorite);
            }
        });
    }

    @Override
    public void load(CachingFetcher.FetchPolicy fetchPolicy) {
        // close() shows the loading view unless a swipe refresh is already spinning.
        getView2().close();
        subscribe2(createSessionsObservable(fetchPolicy), new Subscriber<List<Schedule>>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                Logger.logError(e);
                // An ApiException while online clears the items and shows the server message as a
                // snackbar. Offline or other errors show a dialog and keep the previous items.
                if (isOnline() && e instanceof ApiException) {
                    cardModel.setItems(null);
                    getView2().showContent();
                    getView2().showTitle(((ApiException) e).getErrorMessage());
                }
                else {
                    getView2().showErrorDialog(e);
                }
                ((PlaceCardView)getView2()).showItems(viewBuilder.buildItemsUnfiltered(cardModel, singleTransformer()));
            }

            @Override
            public void onNext(List<Schedule> sessions) {
                handleSessions(sessions);
            }

            protected void handleSessions(List<Schedule> sessions) {
                // The schedules are stored in the model first, because the builder reads them from
                // cardModel.
                cardModel.setItems(sessions);
                getView2().showContent();
                ((PlaceCardView)getView2()).showItems(viewBuilder.buildItemsUnfiltered(cardModel, singleTransformer()));
            }
        });
    }

    /**
     * Subclasses supply the schedule source for their venue type; load passes its fetch policy
     * straight through.
     */
    public abstract Observable<List<Schedule>> createSessionsObservable(CachingFetcher.FetchPolicy fetchPolicy);

    private void loadInitialFavorite() {
        subscribeOnUi(favoritesUseCase.isFavorite(getPlaceId()).toObservable(), new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onNext(Boolean aBoolean) {
                handleInitialFavorite(aBoolean);
            }

            protected void handleInitialFavorite(Boolean favorite) {
                getView2().setFavorite(favorite);
            }
        });
    }

    public void setDisplayState(AppBarStateChangeListener.State state) {
        // Invalidating the menu makes onCreateOptionsMenu choose the menu and tint for the new
        // state. IDLE clears the subtitle (white icon), COLLAPSED shows the venue title (black
        // icon), and EXPANDED leaves the subtitle as it was.
        displayState = state;
        getView2().getActivity4().invalidateOptionsMenu();
        if (state == AppBarStateChangeListener.State.IDLE) {
            getView2().showSubtitle(null);
        } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
            getView2().showSubtitle(cardModel.getCinema().getTitle());
        }
    }

    public void showFavoritesHintOnce() {
        // The flag is marked before the hint is shown, so a repeated menu build in the same
        // session finds it set and shows nothing.
        if (!orderTimer.isFavoritesTapShown()) {
            orderTimer.markFavoritesTapShown();
            getView2().showFavoritesHint();
        }
    }
}
