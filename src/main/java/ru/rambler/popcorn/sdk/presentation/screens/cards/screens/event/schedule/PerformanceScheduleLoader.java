/*
 * Presenter for the performance schedule card. It keeps EventCardPresenter's behaviour and only
 * overrides how the schedule list is fetched, using an EventCardFetcherQuaternary injected through
 * the constructor. The other six constructor arguments pass straight to the base class.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.schedule;

import android.content.Context;

import java.util.List;

import javax.inject.Inject;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.domain.interactor.FavoritesInteractor;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;
import ru.rambler.popcorn.sdk.domain.fetch.eventcard.EventCardFetcherQuaternary;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.EventCardPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions.DatePickerHelper;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardItemsBuilder;

public class PerformanceScheduleLoader extends EventCardPresenter {

    /**
     * This is the only dependency the subclass keeps for itself; fetchSchedule uses it for every
     * schedule request.
     */
    private final EventCardFetcherQuaternary fetcher;

    @Inject
    public PerformanceScheduleLoader(Context context,
                                     OrderNavigator orderNavigator,
                                     DatePickerHelper datePickerHelper,
                                     EventCardFetcherQuaternary eventCardFetcher,
                                     NetworkStateManager networkStateManager,
                                     CardItemsBuilder cardViewBuilder,
                                     FavoritesInteractor favoritesInteractor) {
        super(context, orderNavigator, datePickerHelper, networkStateManager, cardViewBuilder, favoritesInteractor);
        this.fetcher = eventCardFetcher;
    }

    @Override
    public rx.Observable<List<Schedule>> fetchSchedule(final CachingFetcher.FetchPolicy fetchPolicy) {
        return fetcher
                .request(fetchPolicy)
                .setEventId(getEventId())
                .setKey(completableTransformer())
                .execute();
    }

}
