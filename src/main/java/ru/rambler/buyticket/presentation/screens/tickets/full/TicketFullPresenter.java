/*
 * Drives the full ticket screen. On start it shows the ticket from the HTML cache when one is
 * stored, and otherwise fetches it and hands the result to the view. The view is also told about
 * activation, link handling, closing and live ticket conversion, and errors map to either a no
 * connection message or a live ticket message. The ticket is shared state set through setTicket.
 */
package ru.rambler.buyticket.presentation.screens.tickets.full;

import rx.Subscriber;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.error.InvalidDataException;
import ru.rambler.buyticket.data.vo.EventInfo;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.ticketloader.cache.TicketHtmlCache;
import ru.rambler.buyticket.ticketloader.cache.TicketRepository;
import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics.AnalyticsAction;
import ru.rambler.kassa.base.BasePresenter;

public class TicketFullPresenter extends BasePresenter<TicketView> {

    private final TicketRepository ticketRepository;
    private final TicketHtmlCache ticketStorage;
    private final OrderInteractor ticketInteractor;
    private final NetworkStateManager networkState;

    /**
     * Null until setTicket runs, so isTicketValid, activateTicket and loadTicket need it set
     * first; after activation it is replaced by the refreshed value.
     */
    private EventInfo ticket;

    public TicketFullPresenter(TicketRepository ticketRepository, TicketHtmlCache ticketStorage,
                               OrderInteractor ticketInteractor, NetworkStateManager networkState) {
        this.ticketRepository = ticketRepository;
        this.ticketStorage = ticketStorage;
        this.ticketInteractor = ticketInteractor;
        this.networkState = networkState;
    }

    @Override public void onStart2() {
        Analytics.trackScreen("Экран билета");

        getView2().hideContent();

        // A cached ticket loads straight from its file URL with no progress shown; otherwise the
        // progress state stays until the fetch result arrives.
        if (ticketStorage.isCached(ticket)) {
            getView2().loadTicketUrl(ticketStorage.getFileUrl(ticket));
        } else {
            getView2().showProgress();
            loadTicketHtml();
        }
    }

    void setTicket(EventInfo ticket) {
        this.ticket = ticket;
    }

    boolean isTicketValid() {
        return ticket.isActive();
    }

    void showTicket() {
        getView2().showTicket();
    }

    void expandSheet() {
        getView2().expandSheet();
    }

    boolean handleUrl(String url) {
        boolean consume = true;
        if (url.startsWith("file://")) {
            consume = false;
        } else {
            getView2().openInBrowser(url);
        }
        return consume;
    }

    void showLiveTicketError() {
        getView2().showLiveTicketError();
    }

    /**
     * InvalidDataException maps to the no connection error, and every other failure maps to the
     * live ticket error.
     */
    void handleLoadError(Throwable throwable) {
        if (throwable instanceof InvalidDataException) {
            getView2().showNoConnectionError();
        } else {
            getView2().showLiveTicketError();
        }
    }

    void activateTicket() {
        Analytics.trackAction("Билеты", AnalyticsAction.TICKET_ACTIVATION);
        // The local ticket is marked active before the refresh, then the repository's refreshed
        // ticket replaces it through setTicket.
        ticket.activate();
        subscribeWithOnNext(ticketRepository.refreshTicket(ticket), this::setTicket);
    }

    /**
     * Reloads the HTML without checking the cache, after showing a refresh pending state.
     */
    void loadTicketPage() {
        getView2().showRefreshPending();
        loadTicketHtml();
    }

    void closeTicket() {
        Analytics.trackAction("Билеты", AnalyticsAction.TICKET_CLOSE);
        getView2().onTicketConverted(false);
    }

    void showNetworkError() {
        getView2().showNoConnectionToast();
    }

    public void loadTicket() {
        getView2().showLoading(true);
        subscribeOnUi(ticketInteractor.convertLiveTicket(ticket.getCode()), new Subscriber<Void>() {
            @Override public void onCompleted() {
                // does nothing
            }

            @Override public void onError(Throwable e) {
                getView2().showLoading(false);
                // Network state is read at failure time to choose between the no connection error
                // and the live ticket error.
                if (!networkState.isConnected()) {
                    getView2().showNoConnectionError();
                } else {
                    showLiveTicketError();
                }
            }

            @Override public void onNext(Void aVoid) {
                handleConverted(aVoid);
            }

            public void handleConverted(Void aVoid) {
                getView2().showLoading(false);
                // Dropping the stored HTML means a later start fetches the ticket again instead of
                // using the stored copy; success is reported only after that.
                ticketStorage.deleteCached(ticket);
                getView2().onTicketConverted(true);
            }
        });
    }

    private void loadTicketHtml() {
        subscribeOnUi(ticketStorage.load(ticket, false), new Subscriber<String>() {
            @Override public void onCompleted() {

            }

            @Override public void onError(Throwable e) {
                handleLoadError(e);
            }

            @Override public void onNext(String s) {
                handleTicketHtml(s);
            }

            public void handleTicketHtml(String html) {
                getView2().loadTicketUrl(html);
            }
        });
    }
}
