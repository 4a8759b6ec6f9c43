/*
 * Concrete event-card presenter that supplies fetchSchedule through EventCardFetcherPrimary and
 * passes every other dependency up to EventCardPresenter.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.di;

import android.content.Context;

import java.util.List;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.domain.interactor.FavoritesInteractor;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;
import ru.rambler.popcorn.sdk.domain.fetch.eventcard.EventCardFetcherPrimary;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.EventCardPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardItemsBuilder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions.DatePickerHelper;

public class EventCardPresenterImpl extends EventCardPresenter {

    private final EventCardFetcherPrimary scheduleRepository;

    public EventCardPresenterImpl(Context context,
                                  OrderNavigator orderNavigator,
                                  EventCardFetcherPrimary scheduleRepository,
                                  DatePickerHelper aDatePickerHelper,
                                  NetworkStateManager networkStateManager,
                                  CardItemsBuilder viewModelFactory,
                                  FavoritesInteractor scheduleUseCase) {
        // The fetcher is kept here because the base constructor takes no fetcher.
        super(context, orderNavigator, aDatePickerHelper, networkStateManager, viewModelFactory, scheduleUseCase);
        this.scheduleRepository = scheduleRepository;
    }

    @Override
    public rx.Observable<List<Schedule>> fetchSchedule(CachingFetcher.FetchPolicy aFetchPolicy) {
        // Builds a request with the given fetch policy, the event id from getEventId (so
        // showEntity must already have set cardData) and completableTransformer as key, and
        // execute yields the Observable that load flat-maps through favorites marking.
        return scheduleRepository.request(aFetchPolicy)
                .setEventId(getEventId())
                .setKey(completableTransformer())
                .execute();
    }
}
