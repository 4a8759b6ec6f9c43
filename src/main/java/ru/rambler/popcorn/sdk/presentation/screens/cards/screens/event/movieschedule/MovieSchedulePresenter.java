/*
 * Supplies the data for the movie schedule card. EventCardPresenter receives every constructor
 * argument except the schedule fetcher. This class answers fetchSchedule by building a request on
 * an EventCardFetcherSecondary for the given caching policy and the current event.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.movieschedule;

import android.content.Context;

import java.util.List;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.domain.interactor.FavoritesInteractor;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;
import ru.rambler.popcorn.sdk.domain.fetch.eventcard.EventCardFetcherSecondary;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.EventCardPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardItemsBuilder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions.DatePickerHelper;

public class MovieSchedulePresenter extends EventCardPresenter {

    /**
     * Kept here rather than passed to the superclass, and used only by fetchSchedule.
     */
    private final EventCardFetcherSecondary scheduleRepository;

    public MovieSchedulePresenter(Context context,
                                  OrderNavigator orderNavigator,
                                  EventCardFetcherSecondary scheduleRepository,
                                  DatePickerHelper datePickerHelper,
                                  NetworkStateManager networkStateManager,
                                  CardItemsBuilder cardItemsBuilder,
                                  FavoritesInteractor favoritesInteractor) {
        super(context, orderNavigator, datePickerHelper, networkStateManager, cardItemsBuilder, favoritesInteractor);
        this.scheduleRepository = scheduleRepository;
    }

    /**
     * The result of fetch(policy) is passed through getEventId() and then
     * completableTransformer(), in that order, before c() ends the chain. Swapping the two a(...)
     * calls changes what the second step receives.
     */
    @Override
    public rx.Observable<List<Schedule>> fetchSchedule(CachingFetcher.FetchPolicy policy) {
        // Each call starts a new request from the policy. It sets the event id and the key from
        // the inherited getEventId() and completableTransformer() as they stand at call time, and
        // execute() yields the returned observable. No result is kept in this class, so a later
        // change of event id affects only later calls.
        return scheduleRepository.request(policy)
                .setEventId(getEventId())
                .setKey(completableTransformer())
                .execute();
    }
}
