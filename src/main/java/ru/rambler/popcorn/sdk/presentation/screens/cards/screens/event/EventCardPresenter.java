/*
 * Presents one event card: showEntity wraps the event in a MovieContent and sets the date range,
 * and onStart2 then re-triggers a retry, filters by the saved query, or loads schedules with cache
 * priority. load takes the subclass's fetchSchedule stream and passes each list through
 * ScheduleMapFunc for favorites marking. The marked list is stored in cardData, and
 * CardItemsBuilder turns it into view items. cardData is shared by nearly every method, so
 * showEntity must run before onStart2, getEventId, openDetails or playTrailer. queryText and
 * needsReload let a retried card reapply its search once it becomes visible again.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event;

import android.content.Context;
import android.text.TextUtils;

import rx.Subscriber;

import java.util.List;

import org.joda.time.DateTime;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.error.ApiException;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.content.MovieContent;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.domain.interactor.FavoritesInteractor;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;
import ru.rambler.popcorn.sdk.helpers.Logger;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.date.DatePresenter;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardItemsBuilder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions.DatePickerHelper;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.map.EventItem;
import ru.rambler.popcorn.sdk.presentation.web.AppBarStateChangeListener;

/**
 * Presenter for Event card
 */
public abstract class EventCardPresenter extends DatePresenter<EventCardView> {

    /**
     * Used only to read the no-schedules error text in openDetails.
     */
    private final Context context;
    private final CardItemsBuilder viewModelFactory;
    /**
     * Package-private so ScheduleMapFunc can call markFavorites on it during load.
     */
    final FavoritesInteractor scheduleUseCase;
    /**
     * Holds the event and its loaded schedules; it stays null until showEntity assigns it.
     */
    private MovieContent cardData;
    /**
     * Set by onRetryNeeded and cleared by the next onSelected(true), which reapplies the query.
     */
    private boolean needsReload;
    /**
     * Last search text; null or empty means no filter, as hasQuery reports.
     */
    private String queryText;
    /**
     * Starts EXPANDED, so onStart2 on an active view skips retry until setExpandState reports
     * another state.
     */
    private AppBarStateChangeListener.State expandState;

    public EventCardPresenter(Context context,
                              OrderNavigator orderNavigator,
                              DatePickerHelper datePickerHelper,
                              NetworkStateManager networkStateManager,
                              CardItemsBuilder viewModelFactory,
                              FavoritesInteractor scheduleUseCase) {
        super(networkStateManager, datePickerHelper, orderNavigator);
        this.context = context;
        this.viewModelFactory = viewModelFactory;
        this.scheduleUseCase = scheduleUseCase;
        expandState = AppBarStateChangeListener.State.EXPANDED;
    }

    /**
     * Three paths: an active view that is not expanded retries, an inactive view with a query
     * rebuilds the filtered items from cached cardData without fetching, and otherwise a
     * cache-priority load runs.
     */
    @Override
    public void onStart2() {
        super.onStart2();
        getView2().showEvent(cardData.getMovie());
        if (getView2().isActive()) {
            if (expandState != AppBarStateChangeListener.State.EXPANDED) {
                getView2().retry();
            }
        } else if (hasQuery()) {
            ((EventCardView) getView2()).showItems(viewModelFactory.buildItemsByQuery(queryText, cardData, singleTransformer()));
        } else {
            load(CachingFetcher.FetchPolicy.CACHE_PRIORITY);
        }
    }

    public void showEntity(Event2 entityForTest) {
        cardData = new MovieContent.MovieContentBuilder().withMovie(entityForTest).build();
        // Premiere, end and release dates go to DatePresenter's setDateRange, which bounds the
        // pickable dates.
        setDateRange(entityForTest.getPremiereDate(), entityForTest.getEndDate(), entityForTest.getReleaseDate());
    }

    public void setSelectedDate(DateTime aSelectedDate) {
        // Only assigns the inherited date; nothing reloads, but openDetails later uses it as the
        // premiere date of the rebuilt event.
        date = aSelectedDate;
    }

    /**
     * Returns the event code, which EventCardPresenterImpl passes to the
     * fetcher as the event id.
     */
    public int getEventId() {
        return cardData.getMovie().getCode();
    }

    @Override
    public void load(CachingFetcher.FetchPolicy aFetchPolicy) {
        // The view is reset and the search disabled before subscribing, so a repeated
        // load starts from a clean state.
        getView2().close();
        getView2().setSearchEnabled(false);

        // Chain: fetchSchedule emits a list, flatMap swaps it for the favorites-marked list, and
        // onNext stores and shows it.
        subscribe2(
                fetchSchedule(aFetchPolicy).flatMap(ScheduleMapFunc.create(EventCardPresenter.this)),
                new Subscriber<List<Schedule>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(List<Schedule> aSchedules) {
                        showSchedules(aSchedules);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(e);
                        // An API error while online is shown as the card title over an empty list;
                        // offline or non-API failures get an error dialog instead.
                        if (isOnline() && e instanceof ApiException) {
                            // Drops schedules from an earlier load so the rebuilt items show none.
                            cardData.setItems(null);
                            getView2().setSearchEnabled(false);
                            getView2().showContent();
                            getView2().showTitle(((ApiException) e).getErrorMessage());
                        } else {
                            getView2().showErrorDialog(e);
                        }
                        ((EventCardView) getView2()).showItems(viewModelFactory.buildItems(null, getView2().hasSchedule(), cardData, singleTransformer()));
                    }
                }
        );
    }

    private void showSchedules(List<Schedule> aSchedules) {
        // The search is enabled only when the list is non-null and non-empty; a null or
        // empty result disables it.
        cardData.setItems(aSchedules);
        getView2().showContent();
        getView2().setSearchEnabled(cardData.getItems() != null && !cardData.getItems().isEmpty());
        ((EventCardView) getView2()).showItems(viewModelFactory.buildItems(null, getView2().hasSchedule(), cardData, singleTransformer()));
    }

    /**
     * Invalidating the options menu makes the activity rebuild it for the new state; IDLE and
     * EXPANDED clear the subtitle, while onSelected restores it to the event title.
     */
    public void setExpandState(AppBarStateChangeListener.State aNewstate) {
        expandState = aNewstate;
        getView2().getActivity4().invalidateOptionsMenu();
        if (aNewstate == AppBarStateChangeListener.State.IDLE || aNewstate == AppBarStateChangeListener.State.EXPANDED) {
            getView2().showSubtitle(null);
        }
    }

    /**
     * The query is kept so onStart2 and onSelected can reapply it after the view is recreated or
     * retried.
     */
    public void setQuery(String aQuery) {
        queryText = aQuery;
        ((EventCardView) getView2()).showItems(viewModelFactory.buildItemsByQuery(aQuery, cardData, singleTransformer()));
    }

    /**
     * Called with true when the card becomes visible and with false otherwise.
     * A pending reload re-applies the current query.
     *
     * @param isFragmentVisible visibility flag
     */
    public void onSelected(boolean isFragmentVisible) {
        if (isFragmentVisible && needsReload) {
            needsReload = false;
            getView2().setQuery(queryText);
        }
        if (isFragmentVisible) {
            getView2().showSubtitle(cardData.getMovie().getTitle());
        }
    }

    /**
     * Retries if either the card is visible or the app bar is expanded, marking the query for
     * reapplication on the next visible selection.
     */
    public void onRetryNeeded(boolean isFragmentVisible, boolean isAppbarExpanded) {
        if (isFragmentVisible || isAppbarExpanded) {
            needsReload = true;
            getView2().retry();
        }
    }

    /**
     * Implementations supply the schedule stream for the current event; the result is
     * post-processed in load.
     */
    public abstract rx.Observable<List<Schedule>> fetchSchedule(CachingFetcher.FetchPolicy aFetchPolicy);

    public void openDetails() {
        // Rebuilds the event with the selected date as premiere date and the loaded schedules
        // attached, then hands it to showEntity, which replaces cardData and the date range.
        if (cardData.getItems().isEmpty()) {
            getView2().showError(context.getString(R.string.error_no_schedules));
        } else {
            showEntity(new EventItem.Builder()
                    .setEvent(new Event2.EventBuilder(cardData.getMovie()).setPremiereDate(date).build())
                    .setSchedules(cardData.getItems())
                    .build());
        }
    }

    private boolean hasQuery() {
        // TextUtils.isEmpty is true for both null and "", so either counts as no query.
        return !TextUtils.isEmpty(queryText);
    }

    public void playTrailer() {
        getView2().playTrailer(cardData.getMovie().getTrailerUrl());
    }

    /**
     * The flag is inverted before reaching the builder, so making details visible passes false.
     */
    public void setDetailsVisible(boolean aBoolean) {
        ((EventCardView) getView2()).showItems(viewModelFactory.buildItems(queryText, !aBoolean, cardData, singleTransformer()));
    }

    /**
     * Always passes true with the current query, then switches the view to its full-content state.
     */
    public void showFullView() {
        ((EventCardView) getView2()).showItems(viewModelFactory.buildItems(queryText, true, cardData, singleTransformer()));
        getView2().showContent2();
    }
}
