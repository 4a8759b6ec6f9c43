/*
 * Drives ticket actions for a swipe view: activation, the refund and removal calls, and a local
 * ticket table kept in step with them. Attaching a view whose swipe state is PENDING resumes
 * activation for the current ticket. Activation takes the ticket's existing codes when present and
 * otherwise asks the server. On success it stores an activated copy through the DAO before opening
 * it. On failure it reports the error and reloads the ticket from the server. Each network call
 * clears earlier subscriptions before subscribing, and results go to the attached view.
 */
package ru.rambler.kassa.sdk.providers;

import android.text.TextUtils;

import java.sql.SQLException;

import ru.rambler.buyticket.data.vo.Reservation;
import ru.rambler.buyticket.utils.ErrorFactoryKt;
import ru.rambler.kassa.sdk.api.services.impl.TicketService;
import ru.rambler.kassa.sdk.database.dao.TicketDao;
import ru.rambler.kassa.sdk.domain.vo.Address2;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;
import ru.rambler.kassa.sdk.ui2.TicketActionsView;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class TicketSwipePresenter extends SubscribingPresenter<TicketActionsView> {

    private final TicketService ticketApi;

    private final TicketDao ticketDao;

    public TicketSwipePresenter(SessionManager dataManager, CityRepository cityRepository, NetworkStateManager networkManager,
                                TicketService ticketApi, TicketDao ticketDao) {
        super(dataManager, cityRepository, networkManager);

        this.ticketApi = ticketApi;
        this.ticketDao = ticketDao;
    }

    @Override
    public void onViewAttached() {
        checkCityChanged();
    }

    @Override
    public void load(boolean attach) {
        // do nothing
    }

    @Override
    public void onNetworkStateChanged() {
        // do nothing
    }

    /**
     * The local copy is removed before the request is made, so it is gone even when the call fails.
     */
    public void activateTicket(final String ticketId) {
        saveTicketLocally(ticketId);

        clearSubscriptions();

        // The server call here is refundTicket. The reservation it returns goes to showTicket
        // together with the id.
        subscribe(ticketApi.refundTicket(ticketId), new rx.Subscriber<Reservation>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
            }

            @Override
            public void onNext(Reservation reservation) {
                view.showTicket(reservation, ticketId);
            }
        });
    }

    /**
     * Calls removeTicket. Unlike activateTicket, it touches the local table only after the server
     * has answered.
     */
    public void loadTicketDetails(final String ticketId) {
        clearSubscriptions();

        subscribe(ticketApi.removeTicket(ticketId), new rx.Subscriber<Reservation>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable t) {
                view.showError(t);
            }

            @Override
            public void onNext(Reservation reservation) {
                // The view is updated before the optional local removal; the local copy is removed
                // only for a non-null, enabled reservation.
                view.showTicketError(reservation, ticketId);

                if (reservation != null && reservation.isEnabled()) {
                    saveTicketLocally(ticketId);
                }
            }
        });
    }


    /**
     * Without an attached view nothing happens. Codes that are neither null nor "" count as
     * already activated. In that case a local Address2 is built with country "Success" and the
     * codes as its city, so the same markActivated path as a server success runs without any
     * request.
     */
    public void checkTicketStatus(final String ticketId) {
        if (view != null) {
            final Ticket ticket = view.getCurrentTicket();

            boolean activated = !TextUtils.isEmpty(ticket.getVvvtCodes());

            if (activated) {
                Address2 activationResult = new Address2.AddressBuilder()
                        .withCountry("Success")
                        .withCity(ticket.getVvvtCodes())
                        .build();

                view.openTicket(markActivated(activationResult));
            } else {
                // Only the server path cancels earlier requests; the local path above leaves them
                // running.
                clearSubscriptions();

                subscribe(ticketApi.activateTicket(ticketId), new rx.Subscriber<Address2>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onNext(Address2 address) {
                        // A null country also fails this check and is treated as an error, with
                        // the street text becoming the error message.
                        if ("Success".equals(address.getCountry())) {
                            view.openTicket(markActivated(address));
                        } else {
                            handleError(ErrorFactoryKt.fromMessage(address.getStreet()));
                        }
                    }
                });
            }
        }
    }

    /**
     * Reports the error first, then refetches the current ticket by its order key so the view can
     * show the server's state. The refetch replaces any pending request.
     */
    private void handleError(Throwable error) {
        view.reportFailure(error);

        loadTicketById(view.getCurrentTicket().getOrderKey());
    }

    /**
     * Removes the local row with this order key. A SQL failure is printed and swallowed, so
     * callers carry on either way.
     */
    private void saveTicketLocally(String resverationId) {
        try {
            ticketDao.deleteByOrderKey(resverationId);
        } catch (SQLException sqlEx) {
            sqlEx.printStackTrace();
        }
    }

    /**
     * Returns null when the view has no current ticket. Otherwise the copy carries status
     * "activated" and the address city as its codes. It is returned even when the database update
     * fails, so the view shows it as activated either way.
     */
    private Ticket markActivated(Address2 address) {
        Ticket stored = view.getCurrentTicket();

        Ticket activated = null;

        if (stored != null) {
            activated = new Ticket.Builder(stored)
                    .withStatus("activated")
                    .withVvvtCodes(address.getCity())
                    .build();

            try {
                ticketDao.update(activated);
            } catch (SQLException sqlEx) {
                sqlEx.printStackTrace();
            }
        }

        return activated;
    }

    private void loadTicketById(String orderKey) {
        clearSubscriptions();

        subscribe(ticketApi.getTicket(orderKey), new rx.Subscriber<Ticket>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // silent ui error
                e.printStackTrace();
            }

            @Override
            public void onNext(Ticket ticket) {
                view.showTicketDetails(ticket);
            }
        });
    }

    /**
     * Only a swipe view in PENDING state triggers a status check; other states leave the screen as
     * it is.
     */
    private void checkCityChanged() {
        VirtualTicketSwipeView.State swipeState = view.getSwipeView();

        if (swipeState == VirtualTicketSwipeView.State.PENDING) {
            checkTicketStatus(view.getCurrentTicket().getOrderKey());
        }
    }
}
