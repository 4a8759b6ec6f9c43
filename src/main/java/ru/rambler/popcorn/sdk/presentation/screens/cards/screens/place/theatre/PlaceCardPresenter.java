/*
 * Theatre variant of the place card presenter: it reuses the base presenter and only swaps in the
 * tertiary place card fetcher as the source of the sessions stream.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.theatre;

import java.util.List;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.kassa.sdk.storage.PreferencesStore;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.domain.interactor.FavoritesInteractor;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher.FetchPolicy;
import ru.rambler.popcorn.sdk.domain.fetch.placecard.PlaceCardFetcherTertiary;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions.DatePickerHelper;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardItemsBuilder;

public class PlaceCardPresenter extends ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.PlaceCardPresenter {
    /**
     * Kept here because the base constructor takes no fetcher; it is the only state this subclass
     * adds.
     */
    private final PlaceCardFetcherTertiary fetcherTertiary;

    public PlaceCardPresenter(final NetworkStateManager networkState,
                              final CardItemsBuilder builder,
                              final DatePickerHelper datePickerHelper,
                              final PlaceCardFetcherTertiary fetcherTertiary, final OrderNavigator orderNavigator, final FavoritesInteractor resources, final PreferencesStore kassaPreferenceStore) {
        // Arguments are forwarded in the base's order, which differs from this constructor's: the
        // date picker helper and order navigator go before the item builder.
        super(networkState, datePickerHelper, orderNavigator, builder, resources, kassaPreferenceStore);
        this.fetcherTertiary = fetcherTertiary;
    }

    /**
     * Builds the request in a fixed order: the fetch policy first, then the place id read from the
     * base presenter, then the key from completableTransformer, and execute returns the schedule
     * list observable.
     */
    @Override
    public rx.Observable<List<Schedule>> createSessionsObservable(FetchPolicy fetchPolicy) {
        // The same chain as the cinema and concert hall versions; only the fetcher differs.
        return fetcherTertiary.request(fetchPolicy)
                .setPlaceId(getPlaceId())
                .setKey(completableTransformer())
                .execute();
    }
}
