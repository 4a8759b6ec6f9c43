/*
 * Drives the express-checkout sheet: on each start it either reuses the trip already in the view's
 * CheckoutState or, when the state has no event name, requests an order through OrderInteractor
 * and handles the result on the UI thread. Every trip goes through applyOrder, which updates the
 * Google Pay and delivery fields in the state, stores the trip and the QUICK_PAY stage, calls the
 * view's render methods in a fixed order and then logs a checkout analytics event. Every step
 * reaches the view through getView2(), so the view must be attached while these methods run.
 */
package ru.rambler.buyticket.presentation.screens.order.ExpressCheckout;

import android.text.TextUtils;

import rx.Subscriber;

import java.util.List;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.vo.Address2;
import ru.rambler.buyticket.data.vo.Event3;
import ru.rambler.buyticket.data.vo.PaymentType;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.payment.PaymentSession;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.checkout.KeyValue;
import ru.rambler.buyticket.presentation.checkout.PaymentMode;
import ru.rambler.buyticket.presentation.utils.pricing.SummaryFactory;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.buyticket.utils.pay.googlepay.GooglePayChecker;
import ru.rambler.buyticket.utils.validation.CardTypeChecker;
import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics2.CheckoutEvent;
import ru.rambler.kassa.analytics2.Experiment;
import ru.rambler.kassa.base.NetworkAwarePresenter;

public class ExpressCheckoutPresenter extends NetworkAwarePresenter<ExpressCheckoutView> {
    private final OrderInteractor orderRepository;
    private final GooglePayChecker googlePayChecker;
    /**
     * Its token decides whether the checkout event reports the user as logged in.
     */
    private final PaymentSession walletStore;

    public ExpressCheckoutPresenter(NetworkStateManager networkStateManager, OrderInteractor orderRepository, GooglePayChecker googlePayChecker, PaymentSession walletStore) {
        super(networkStateManager);
        this.orderRepository = orderRepository;
        this.googlePayChecker = googlePayChecker;
        this.walletStore = walletStore;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        loadOrder();
    }

    private void loadOrder() {
        // An empty or null event name in the state means there is no order yet, so a new one is
        // requested; otherwise the stored trip is rendered again.
        if (TextUtils.isEmpty(getView2().getCheckoutState().getEventName())) {
            requestOrder();
        } else {
            Trip trip = getView2().getCheckoutState().getEvent();
            applyOrder(trip);
        }
    }

    @Override
    protected void retry() {
        loadOrder();
    }

    private void requestOrder() {
        getView2().hideContent();
        // Existing subscriptions are cleared before the new request is subscribed.
        clearSubscriptions();
        getView2().hideContent();
        subscribeOnUi(orderRepository.createOrder(getView2().getCheckoutState()), new Subscriber<Trip>() {
            @Override
            public void onNext(Trip o) {
                onOrderReceived(o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only reaches the view's showError; no retry is started here.
                getView2().showError(e);
            }

            public void onOrderReceived(Trip trip) {
                applyOrder(trip);
            }
        });
    }

    private boolean hasGooglePay(Trip trip) {
        // The trip's segments are payment types; a match on the icon URL "GooglePay" ignores case.
        for (final PaymentType pt : trip.getSegments()) {
            if ("GooglePay".equalsIgnoreCase(pt.getIconUrl())) {
                return true;
            }
        }
        return false;
    }

    private void applyOrder(Trip trip) {
        // The state's Google Pay flag is changed only when the trip offers Google Pay; otherwise
        // it keeps its previous value.
        if (hasGooglePay(trip)) {
            if (googlePayChecker.isSupportedOs()) {
                boolean ready = !googlePayChecker.shouldShowInfo();
                // Hidden while the info was dismissed within 30 days; when the checker is
                // unavailable, false is passed.
                getView2().getCheckoutState().setHideGooglePay(ready);
            } else {
                getView2().getCheckoutState().setHideGooglePay(false);
            }
        }
        Address2 deliveryAddress = trip.getRoute();
        // Delivery is set only for a guided trip with a route, using the street as key and an
        // empty value.
        if (trip.isGuided() && deliveryAddress != null) {
            getView2().getCheckoutState().setDelivery(new KeyValue(deliveryAddress.getStreet(), ""));
        }
        showOrder(trip);
        sendReceipt();
    }

    private void showOrder(Trip trip) {
        // The state is updated before the render calls, because the view's showLoading and
        // hideLoading read the payment type and the event from the state.
        getView2().showContent();
        getView2().getCheckoutState().setStage(PaymentMode.QUICK_PAY);
        getView2().getCheckoutState().setEvent(trip);
        getView2().showLoading();
        getView2().showOrder(trip);
        getView2().showConcessions(trip.getConcessions());
        getView2().showError();
        getView2().hideLoading();
    }

    private void sendReceipt() {
        CheckoutState state = getView2().getCheckoutState();
        // The event is skipped when the view returns no state; the ticket count is 0 in that case.
        if (state != null) {
            final Event3.EventType eventType = state.getEventInfo().getType();
            Analytics.trackEvent("\u0427\u0435\u043a\u0430\u0443\u0442",
                    new CheckoutEvent.Builder()
                            .setType(DisplayUtils.getEventCategoryName(eventType))
                            .setCheckoutType(PaymentMode.QUICK_PAY)
                            .setTicketsCount(getTicketCount())
                            .setUserLoggedIn(!TextUtils.isEmpty(walletStore.getToken()))
                            .setCardAttached(hasPayPal())
                            .setExperiment(new Experiment("kassa_express_checkout", state.isSubscribed()))
                            .build());
        }
    }

    private boolean hasPayPal() {
        boolean hasPayPal = false;
        List<PaymentType> segments = getView2().getCheckoutState().getEvent().getSegments();
        for (int i = 0; i < segments.size(); i++) {
            // Returns true at the first segment that CardTypeChecker counts as a card, and that
            // result is what the checkout event reports as card attached.
            if (CardTypeChecker.isCard(segments.get(i).getIconUrl())) {
                hasPayPal = true;
                break;
            }
        }
        return hasPayPal;
    }

    public int getTicketCount() {
        // Without a state the count is 0; otherwise it is the seat count of the summary that
        // SummaryFactory builds from the state.
        return getView2().getCheckoutState() != null
                ? SummaryFactory.create(getView2().getCheckoutState()).getSeatCount()
                : 0;
    }
}
