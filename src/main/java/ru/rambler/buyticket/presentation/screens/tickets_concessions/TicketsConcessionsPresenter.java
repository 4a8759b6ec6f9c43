/*
 * Presenter for the tickets and concessions screen. initialize runs after the view is bound and
 * wires the payment button. It then fills OrderTotals from the view's CheckoutState according to
 * the screen type in the arguments, and pushes the total, the session and place text and the help
 * visibility to the view. completableTransformer sends the checkout state to createOrder. A Trip
 * result is stored in the checkout state before the host shows the next screen; an error hides
 * progress and is displayed. retry resends the order, and the help-shown flag lives in
 * SharedPreferences.
 */
package ru.rambler.buyticket.presentation.screens.tickets_concessions;

import android.content.SharedPreferences;
import android.os.Bundle;

import rx.Subscriber;

import java.util.Map;

import org.joda.time.DateTime;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.vo.Order3;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.utils.DateFormatUtils;
import ru.rambler.buyticket.utils.order.OrderTotals;
import ru.rambler.kassa.base.NetworkAwarePresenter;

public class TicketsConcessionsPresenter extends NetworkAwarePresenter<TicketsConcessionsView> {
    /**
     * Set by member injection rather than by the constructor.
     */
    SharedPreferences preferences;

    private final OrderInteractor repository;
    private OrderTotals ticketDataMapper;
    private TicketsFragmentType fragmentType;

    ResourceProvider resources;

    public TicketsConcessionsPresenter(NetworkStateManager networkStateManager, OrderInteractor repository, ResourceProvider resources) {
        super(networkStateManager);
        this.repository = repository;
        this.resources = resources;
        MainComponentHolder.getMainComponent().injectTicketsConcessionsPresenter(this);
    }

    @Override
    protected void retry() {
        completableTransformer();
    }


    /**
     * The mapper must be stored and the fragment type read before applyTicketData and
     * showTicketSummary use them, and the header displays the totals those steps computed.
     */
    public void initialize(Bundle args, OrderTotals ticketDataMapper) {
        bindPaymentButton();
        consume(ticketDataMapper);
        readFragmentType(args);
        applyTicketData();
        showTicketSummary();
        showSessionHeader();
        updateHelpVisibility();
    }

    private void consume(OrderTotals ticketDataMapper) {
        this.ticketDataMapper = ticketDataMapper;
    }

    private void applyTicketData() {
        final CheckoutState checkoutState = getView2().getCheckoutState();
        final Order3 session = checkoutState.getSession();
        final Map<Integer, Integer> seatCounts = checkoutState.getSeatCounts();
        final Map<Integer, Double> concessionPrices = checkoutState.getConcessionPrices();
        // Free-seating screens total the extra and seat counts. Every other type, including a null
        // type, totals the individual seat tickets; calling equals on the constant keeps a null
        // type from throwing.
        if (TicketsFragmentType.FREE_SEATING_FRAGMENT.equals(fragmentType)) {
            ticketDataMapper.addPriceCounts(new StringBuilder(), checkoutState.getExtraCounts(), seatCounts, concessionPrices);
        } else {
            ticketDataMapper.addOrderItems(session, null, new StringBuilder(), checkoutState.getSeatTickets(), seatCounts, concessionPrices);
        }
    }

    private void readFragmentType(Bundle args) {
        // Missing arguments are rejected. A bundle without the key leaves fragmentType null, which
        // applyTicketData treats as a seat-ticket screen and shouldShowHelp treats as no help.
        if (args == null) {
            throw new IllegalArgumentException("Empty fragment type.");
        } else {
            fragmentType = (TicketsFragmentType) args.getSerializable("KEY_TICKETS_FRAGMENT_TYPE");
        }
    }

    private void showTicketSummary() {
        getView2().showHeader(ticketDataMapper.getFormattedTotal(), ticketDataMapper.getTotal());
    }

    private void showSessionHeader() {
        final String session = formatSessionTitle(getView2().getCheckoutState());
        final String place = formatLevelAndPlace(getView2().getCheckoutState());
        getView2().showSessionAndPlace(session, place);
    }

    /**
     * Date and time come from the basket and the title from the event info, all formatted into one
     * string resource.
     */
    private String formatSessionTitle(CheckoutState checkoutState) {
        final DateTime eventDateTime = DateFormatUtils.ticketDateTime(checkoutState.getBasket());
        final String date = DateFormatUtils.formatDate(eventDateTime);
        final String time = DateFormatUtils.formatTime(eventDateTime);
        final String title = checkoutState.getEventInfo().getTitle();
        return resources.getFormattedString(R.string.session_date_in_time_and_title, date, time, title);
    }

    private String formatLevelAndPlace(CheckoutState checkoutState) {
        final String levelName = checkoutState.getSession().getNote();
        final String hallName = checkoutState.getHall().getName();
        return resources.getFormattedString(R.string.level_and_place_names, levelName, hallName);
    }

    private void bindPaymentButton() {
        getView2().setupPaymentButton();
    }

    private void updateHelpVisibility() {
        getView2().setHelpVisible(shouldShowHelp());
    }

    private boolean shouldShowHelp() {
        // Help shows only on COMMON_MAP_FRAGMENT and only until the flag is stored. For example, a
        // first visit to a common map screen shows it, and a PLACE_PICKER_FRAGMENT screen never
        // does.
        return !preferences.getBoolean(PREF_KEY_MAP_HELP_SHOWN, false) && TicketsFragmentType.COMMON_MAP_FRAGMENT.equals(fragmentType);
    }

    /**
     * Hides the overlay at once and persists the flag with apply, which writes asynchronously.
     */
    public void singleTransformer() {
        getView2().setHelpVisible(false);
        preferences.edit().putBoolean(PREF_KEY_MAP_HELP_SHOWN, true).apply();
    }

    public void completableTransformer() {
        // Only onNext advances the screen and only onError hides progress; onCompleted takes no
        // action.
        subscribeOnUi(repository.createOrder(getView2().getCheckoutState()), new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getView2().hideProgress3();
                getView2().showError(e);
            }

            @Override
            public void onNext(Object event) {
                // Each emitted event is cast to Trip, so the order stream must emit Trip values.
                applyTickets((Trip) event);
            }
        });
    }

    private void applyTickets(Trip event) {
        getView2().hideProgress3();
        // The trip is stored in the shared checkout state before navigation starts.
        getView2().getCheckoutState().setEvent(event);
        getView2().getHostActivity().showScreen(getView2());
    }


    private static final String PREF_KEY_MAP_HELP_SHOWN = "MAP_HELP_SHOWN";
}
