/*
 * Supplies the place card presenter with a cinema's schedule list. It inherits the screen logic
 * from PlaceCardPresenter and overrides only the step that builds the sessions stream, which is
 * backed by the primary place card fetcher. The constructor forwards six shared dependencies to
 * the base class and keeps the fetcher for itself.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.cinema;

import java.util.List;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.domain.interactor.FavoritesInteractor;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;
import ru.rambler.popcorn.sdk.domain.fetch.placecard.PlaceCardFetcherPrimary;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.PlaceCardPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions.DatePickerHelper;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardItemsBuilder;

/**
 * This class provides data(list of schedule) for cinema with schedule type {@link ru.rambler.kassa.analytics.ScheduleType#CINEMA_SCHEDULE}
 */
public class CinemaPlaceInteractor extends PlaceCardPresenter {

    private final PlaceCardFetcherPrimary sessionsUseCase;

    public CinemaPlaceInteractor(final NetworkStateManager networkStateManager,
                                 final CardItemsBuilder cardItemsBuilder,
                                 final DatePickerHelper datePickerHelper,
                                 final PlaceCardFetcherPrimary sessionsUseCase,
                                 final ru.rambler.kassa.sdk.order.OrderNavigator orderNavigator,
                                 final FavoritesInteractor favoritesInteractor,
                                 final ru.rambler.kassa.sdk.storage.PreferencesStore preferencesStore) {
        // The base constructor takes the dependencies in a different order than this constructor
        // receives them, so take care when reordering either list.
        super(networkStateManager, datePickerHelper, orderNavigator, cardItemsBuilder, favoritesInteractor, preferencesStore);
        this.sessionsUseCase = sessionsUseCase;
    }

    @Override
    public rx.Observable<List<Schedule>> createSessionsObservable(final CachingFetcher.FetchPolicy fetchPolicy) {
        // Each call builds a fresh request from the given fetch policy, the place id read from the
        // base presenter at call time, and the base completableTransformer as key. Execute then
        // returns the stream of schedules.
        return sessionsUseCase
                .request(fetchPolicy)
                .setPlaceId(getPlaceId())
                .setKey(completableTransformer())
                .execute();
    }
}
