/*
 * Supplies the place card presenter with a concerts hall's schedule list. It reuses
 * PlaceCardPresenter for the screen logic and overrides only how the sessions stream is built,
 * here from the secondary place card fetcher. It matches the cinema interactor except for the
 * fetcher it uses and the order of its constructor parameters.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.concerthall;

import java.util.List;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.domain.interactor.FavoritesInteractor;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;
import ru.rambler.popcorn.sdk.domain.fetch.placecard.PlaceCardFetcherSecondary;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.PlaceCardPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions.DatePickerHelper;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardItemsBuilder;

/**
 * This class provides data(list of schedule) for concerts hall with schedule type {@link ru.rambler.kassa.analytics.ScheduleType#CONCERTS_HALL_SCHEDULE}
 */
public class ConcertsHallPlaceInteractor extends PlaceCardPresenter {

    private final PlaceCardFetcherSecondary sessionsUseCase;

    /**
     * Takes the fetcher third, before the date picker helper, unlike the cinema interactor, so the
     * factory must pass arguments in this order.
     */
    public ConcertsHallPlaceInteractor(final NetworkStateManager networkStateManager,
                                       final CardItemsBuilder cardItemsBuilder,
                                       final PlaceCardFetcherSecondary sessionsUseCase,
                                       final DatePickerHelper datePickerHelper,
                                       final ru.rambler.kassa.sdk.order.OrderNavigator orderNavigator,
                                       final FavoritesInteractor favoritesInteractor,
                                       final ru.rambler.kassa.sdk.storage.PreferencesStore preferencesStore) {
        // The base class receives the same six shared dependencies in its own order; only the
        // fetcher stays in this class.
        super(networkStateManager, datePickerHelper, orderNavigator, cardItemsBuilder, favoritesInteractor, preferencesStore);
        this.sessionsUseCase = sessionsUseCase;
    }

    @Override
    public rx.Observable<List<Schedule>> createSessionsObservable(final CachingFetcher.FetchPolicy fetchPolicy) {
        // Each call starts a new request with the given policy, the current place id from the base
        // presenter and the base completableTransformer as key. Execute then returns the resulting
        // schedules stream.
        return sessionsUseCase
                .request(fetchPolicy)
                .setPlaceId(getPlaceId())
                .setKey(completableTransformer())
                .execute();
    }

}
