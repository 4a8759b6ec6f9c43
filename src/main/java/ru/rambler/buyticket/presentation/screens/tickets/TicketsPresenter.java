/*
 * Presenter for the ticket list screen. It loads tickets and stored notifications together, lets
 * TicketsListMerger update ticket statuses, and drives the view's progress, content, empty and
 * error states. Dialog flows take two steps: selectTicket, confirmDelete and prepareCalendarEvent
 * store a ticket in a field, and the later action (singleTransformer, deleteTicket, addToCalendar)
 * reads that field, so the first call must come before the second. Several actions reload the list
 * when they succeed. When a load fails while offline, the presenter registers as a network
 * listener, reloads on the next network change and unregisters in onStop.
 */
package ru.rambler.buyticket.presentation.screens.tickets;

import android.content.Intent;
import android.provider.CalendarContract;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscriber;

import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.database.entity.SessionNotification;
import ru.rambler.buyticket.data.error.ApiException;
import ru.rambler.buyticket.data.vo.EventInfo;
import ru.rambler.buyticket.domain.PreferenceStorage;
import ru.rambler.buyticket.checkout.model.SessionNotificationInteractor;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.ticketloader.cache.TicketHtmlCache;
import ru.rambler.buyticket.ticketloader.cache.TicketRepository;
import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics.AnalyticsAction;
import ru.rambler.kassa.base.BasePresenter;

/**
 * Логика отображение списка билетов и диалогов
 *
 */

public class TicketsPresenter extends BasePresenter<TicketsView> implements NetworkStateManager.NetworkStateListener {

    /**
     * Supplies the ticket list, and also looks up ticket URLs, checks purchases and refreshes
     * single tickets.
     */
    private final TicketRepository ticketsUseCase;

    /**
     * Package-private so that TicketsListMerger and TicketNotificationAction can reach the
     * notification interactor through the presenter.
     */
    final SessionNotificationInteractor ticketRepository;

    /**
     * Used only by deleteTicket, through convertLiveTicket.
     */
    private final OrderInteractor calendarRepository;

    /**
     * Cache whose entry for a ticket is removed after a successful conversion in deleteTicket.
     */
    private final TicketHtmlCache ticketStorage;

    /**
     * A listener is added in loadTickets after an offline error and removed in onStop.
     */
    private final NetworkStateManager networkStateMonitor;

    private final PreferenceStorage settingsStorage;

    /**
     * Set only by a successful load. An error leaves the last value, so before the first success
     * updateView shows the empty state.
     */
    private boolean hasTickets;

    // Текущий выбранный билет
    EventInfo selectedTicket;

    /**
     * Set by confirmDelete and read by deleteTicket. It is cleared only after a successful
     * conversion, so a failed attempt can be retried with the same ticket.
     */
    private EventInfo ticketToDelete;

    /**
     * Set by prepareCalendarEvent and cleared by clearCalendarTicket; addToCalendar reads it but
     * does not clear it.
     */
    private EventInfo calendarTicket;

    public static String getEventIdKey() {
        return "key_event_id";
    }

    public TicketsPresenter(TicketRepository ticketsUseCase, SessionNotificationInteractor ticketRepository,
                            OrderInteractor calendarRepository, TicketHtmlCache ticketStorage,
                            NetworkStateManager networkStateMonitor, PreferenceStorage storage) {
        this.ticketsUseCase = ticketsUseCase;
        this.ticketRepository = ticketRepository;
        this.calendarRepository = calendarRepository;
        this.ticketStorage = ticketStorage;
        this.networkStateMonitor = networkStateMonitor;
        this.settingsStorage = storage;
    }

    @Override
    public void onStart2() {
        // Loads the list without the refresh flag on every start, then records the screen view.
        loadTickets(false);

        Analytics.trackScreen("Список билетов");
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stops network changes from triggering reloads once the screen is stopped; only a later
        // offline load error adds the listener again.
        networkStateMonitor.removeListener(this);
        getView2().hideSnackbar();
    }

    @Override
    public void onNetworkStateChanged() {
        loadTickets(false);
    }

    /**
     * Reloads the list the same way that onStart2 and network changes do.
     */
    protected void observableTransformer() {
        loadTickets(false);
    }

    /**
     * Загружает билеты вместе с уведомлениями и отображает список или ошибку
     *
     * @param refresh true, если происходит обновление
     */
    public void loadTickets(final boolean refresh) {
        // Progress is turned on here and turned off by updateView for both success and error.
        getView2().showTicketsProgress(true);
        // Both sources must succeed. The merger runs only when both lists have arrived, and an
        // error from either one goes to onError.
        subscribeSingle(Single.zip(ticketsUseCase.loadTickets(),
                ticketRepository.getNotifications(),
                TicketsListMerger.create(this)), new SingleSubscriber<List<EventInfo>>() {
            @Override
            public void onSuccess(List<EventInfo> ticketVos) {
                // showTickets is skipped for an empty list, and updateView then shows the empty
                // state.
                hasTickets = !ticketVos.isEmpty();
                if (hasTickets) getView2().showTickets(ticketVos, refresh);
                updateView();
            }

            @Override
            public void onError(Throwable error) {
                updateView();
                // When offline, this presenter registers itself so that onNetworkStateChanged
                // retries the load.
                if (!networkStateMonitor.isConnected()) {
                    networkStateMonitor.addListener(TicketsPresenter.this);
                }
                // Only ApiException failures are tracked, together with their code. Any other
                // error is shown as no connection, even when the device is online.
                if (error instanceof ApiException) {
                    ApiException apiException = (ApiException) error;
                    Analytics.trackAction(
                            "Билеты",
                            AnalyticsAction.TICKET_REFRESH_ERROR,
                            String.valueOf(apiException.getCode())
                    );
                    getView2().showError(R.string.error_loading);
                } else {
                    getView2().showError(R.string.error_no_connection);
                }
            }
        });
    }

    /**
     * Отображает текущее состояние загрузки билетов
     */
    private void updateView() {
        getView2().showTicketsProgress(false);
        // The choice depends on hasTickets, which an error does not change: e.g. a success with 3
        // tickets followed by a failed reload still shows content.
        if (!hasTickets) {
            getView2().showEmptyState();
        } else {
            getView2().showContent();
        }
    }

    /**
     * Linear scan that compares each notification's event id with the ticket code using equals. An
     * empty list gives false, and a null event id throws. TicketsListMerger calls it for each
     * ticket not yet in status 2.
     */
    boolean hasMatchingTicket(List<SessionNotification> notifications, EventInfo ticketVo) {
        for (SessionNotification notification : notifications) {
            if (notification.getEventId().equals(ticketVo.getCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Запоминает выбранный билет и отображает диалог подтверждения
     *
     * @param ticketVo выбранный билет
     */
    public void selectTicket(EventInfo ticketVo) {
        // Must come before singleTransformer, which reads this field.
        this.selectedTicket = ticketVo;
        getView2().showRemoveConfirmation();
    }

    /**
     * Отображает диалог о подтверждении удаления (сконвертировать) билета
     *
     * @param ticketVo выбранный билет
     */
    public void confirmDelete(EventInfo ticketVo) {
        // Must come before deleteTicket, which reads ticketToDelete.
        this.ticketToDelete = ticketVo;
        getView2().showTicketInfoDialog();
    }

    /**
     * Очищает выбранный билет
     */
    public void clearSelectedTicket() {
        this.selectedTicket = null;
    }

    public void prepareCalendarEvent(EventInfo ticketVo) {
        // Must come before addToCalendar, which reads calendarTicket.
        this.calendarTicket = ticketVo;
        getView2().showCalendarConfirmation();
    }

    public void clearCalendarTicket() {
        this.calendarTicket = null;
    }

    public void cancelNotification(EventInfo ticketVo) {
        getView2().showLoading(true);
        // Only the URL lookup runs here. On its first value, loading is hidden, success is shown
        // and the list is reloaded. Loading is hidden only in onNext or onError.
        subscribeOnUi(ticketsUseCase.getTicketUrl(ticketVo), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getView2().showLoading(false);
                getView2().showRefreshError();
            }

            @Override
            public void onNext(String s) {
                onNotificationCancelled(s);
            }

            public void onNotificationCancelled(String url) {
                getView2().showLoading(false);
                getView2().showRefreshSuccess();
                loadTickets(false);
            }
        });
    }

    /**
     * Проверяет выбранный билет и при успехе отключает уведомление о нём
     */
    public void singleTransformer() {
        getView2().showLoading(true);
        // Reads selectedTicket, so selectTicket must have run. The purchase check decides whether
        // the ticket's notification is turned off.
        subscribeOnUi(ticketsUseCase.checkPurchased(selectedTicket), new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getView2().showLoading(false);
                getView2().showRemoveError();
            }

            @Override
            public void onNext(Boolean isPurchased) {
                handleNotificationToggle(isPurchased);
            }

            public void handleNotificationToggle(Boolean isPurchased) {
                getView2().showLoading(false);
                // Unboxing a null result throws. The reload below starts as soon as the
                // cancellation is handed to subscribeCompletable, not when it finishes; the
                // cancellation callbacks only log.
                if (isPurchased) {
                    subscribeCompletable(
                            ticketRepository.cancelNotification(selectedTicket.getCode()),
                            NotificationOffLogAction.getInstance(), NotificationErrorLogAction.getInstance());
                    getView2().showRemoveSuccess();
                    loadTickets(false);
                } else {
                    getView2().showRemoveError();
                }
            }
        });
    }

    public void updateTicketStatus(EventInfo ticketVo) {
        // Only a status 1 ticket goes through the notification check; every ticket is then
        // refreshed through consume.
        if (ticketVo.matchesStatus(1)) {
            saveNotification(ticketVo);
        }
        consume(ticketsUseCase.refreshTicket(ticketVo));
    }

    private void saveNotification(EventInfo ticketVo) {
        rx.functions.Action1<Boolean> action = TicketNotificationAction.create(this, ticketVo);
        // The Boolean result goes to TicketNotificationAction, which schedules a notification on
        // true; errors are only logged by ThrowableLogAction.
        subscribeSingleWithError(ticketRepository.checkNeedsNotification(ticketVo),
                action, ThrowableLogAction.getInstance());
    }

    /**
     * Добавление билета в календарь
     */
    public void addToCalendar() {
        // calendarTicket must already be set, or this throws. The notification check starts before
        // the calendar insert screen opens, whatever the user then does there.
        saveNotification(calendarTicket);
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, toMillis(calendarTicket.getDate()))
                .putExtra(CalendarContract.Events.TITLE, calendarTicket.getName())
                .putExtra(CalendarContract.Events.EVENT_LOCATION, calendarTicket.getImageUrl());
        getView2().openActivity(intent);
    }

    /**
     * Multiplies the ticket date by 1000 because the calendar begin-time extra is in milliseconds;
     * e.g. 90 becomes 90000.
     */
    private long toMillis(long millis) {
        return millis * 1000;
    }

    /**
     * Скрывает билет и удаляет записи о нем
     */
    public void deleteTicket() {
        getView2().showLoading(true);
        // ticketToDelete must already be set by confirmDelete. On the first emitted value, the
        // cache entry is deleted, the field is cleared and the list is reloaded. On error the
        // field is kept.
        subscribeOnUi(calendarRepository.convertLiveTicket(ticketToDelete.getCode()), new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getView2().showLoading(false);
                getView2().showConvertError();
            }

            @Override
            public void onNext(Void aVoid) {
                onConverted(aVoid);
            }

            public void onConverted(Void result) {
                ticketStorage.deleteCached(ticketToDelete);
                ticketToDelete = null;
                getView2().showLoading(false);
                getView2().showConvertSuccess();
                loadTickets(false);
            }
        });
    }

    public void postponeRateStars() {
        // Writes 5 under the same key that disableRateStars sets to 21, so whichever call runs
        // last wins.
        settingsStorage.putLong("RATE_STARS_DIALOG_SHOWING_PERIOD_COEFFICIENT", 5L);
    }

    public void disableRateStars() {
        settingsStorage.putLong("RATE_STARS_DIALOG_SHOWING_PERIOD_COEFFICIENT", 21L);
    }
}
