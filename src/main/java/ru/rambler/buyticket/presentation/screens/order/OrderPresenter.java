/*
 * Drives the order checkout screen: it loads or rebuilds the order, then pushes it into the view
 * and the shared CheckoutState. Loading either creates an order, or first cancels one that failed
 * payment and then creates a new one. If the returned additional goods count differs from the
 * stored maximum, a goods update is requested before anything is shown. Every successful load ends
 * in showOrder, which fills payment options, decides Google Pay visibility, stores the count,
 * renders the summary and sends an analytics event. Each request clears earlier subscriptions
 * first, except setGooglePayEnabled and applyPromoCode.
 */
package ru.rambler.buyticket.presentation.screens.order;

import android.text.TextUtils;

import java.util.List;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.domain.AnalyticsTracker;
import ru.rambler.buyticket.domain.PreferenceStorage;
import ru.rambler.buyticket.data.dto.AdditionalGoodsRequest;
import ru.rambler.buyticket.data.vo.Address2;
import ru.rambler.buyticket.data.vo.Cart;
import ru.rambler.buyticket.data.vo.CartItem;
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
import ru.rambler.buyticket.utils.NewsCheckboxResolver;
import ru.rambler.buyticket.utils.pay.googlepay.GooglePayChecker;
import ru.rambler.buyticket.utils.card.CardNumberChecker;
import ru.rambler.buyticket.utils.validation.CardTypeChecker;
import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics2.CheckoutEvent;
import ru.rambler.kassa.analytics2.Experiment;
import ru.rambler.kassa.base.NetworkAwarePresenter;
import ru.rambler.kassa.api.model.ErrorResponse;

public class OrderPresenter extends NetworkAwarePresenter<OrderView> {
    private final NewsCheckboxResolver newsCheckboxResolver;
    private final GooglePayChecker payHelper;
    /**
     * Used only to look up a promo code stored under a fixed key.
     */
    private final PreferenceStorage stringProvider;
    /**
     * Its token decides the logged-in flag in checkout analytics: a non-empty token means logged
     * in.
     */
    private final PaymentSession inputHelper;
    /**
     * Package-private so that the static access$5000 can call createOrder on it.
     */
    final OrderInteractor orderRepository;
    /**
     * Receives screen, event and error names from saveCustomerFields.
     */
    private final AnalyticsTracker formFields;
    /**
     * Forces loadOrder to request from the server once. It is cleared before the request starts.
     */
    private boolean reloadPending = false;

    public OrderPresenter(
            NetworkStateManager networkStateManager,
            OrderInteractor orderRepository,
            NewsCheckboxResolver newsCheckboxResolver,
            GooglePayChecker payHelper,
            PaymentSession inputHelper,
            AnalyticsTracker formFields,
            PreferenceStorage stringProvider) {
        super(networkStateManager);
        this.orderRepository = orderRepository;
        this.newsCheckboxResolver = newsCheckboxResolver;
        this.payHelper = payHelper;
        this.inputHelper = inputHelper;
        this.formFields = formFields;
        this.stringProvider = stringProvider;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        loadOrder();
        newsCheckboxResolver.bindView(getView2().getView());
    }

    /**
     * Does nothing when no code is stored under the key. Otherwise it applies the code exactly as
     * if the user had entered it.
     */
    public void singleTransformer() {
        final String promoCode = stringProvider.getString("SBERBANK_PROMO_CODE");
        if (promoCode != null)
            applyPromoCode(promoCode);
    }

    /**
     * Reuses the event already held in CheckoutState unless a reload is pending or the event name
     * is empty. An empty or null name counts as no order yet.
     */
    private void loadOrder() {
        if (reloadPending || TextUtils.isEmpty(getView2().getCheckoutState().getEventName())) {
            reloadPending = false;
            requestOrder();
        } else {
            final Trip cart = getView2().getCheckoutState().getEvent();
            showOrder(cart);
        }
    }

    @Override
    protected void retry() {
        loadOrder();
    }


    /**
     * clearSubscriptions drops any earlier load still running, so only this request's result
     * reaches the view.
     */
    void requestOrder() {
        getView2().hideContent();
        clearSubscriptions();
        getView2().hideContent();
        subscribeOnUi(buildOrderRequest(getView2().getCheckoutState()), new rx.Subscriber<Trip>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getView2().showError(e);
            }

            @Override
            public void onNext(Trip cart) {
                onOrderLoaded(cart);
            }

            public void onOrderLoaded(Trip cart) {
                final CheckoutState presenter = getView2().getCheckoutState();
                // If the server's additional goods count differs from the count asked for, the
                // goods count is fixed first, then the order is shown. For example, 2 returned
                // against 3 wanted calls loadPage(3, title).
                final boolean loadDetails = cart.getAdditionalGoodsCount() != presenter.getMaxTickets();
                if (loadDetails) {
                    loadPage(presenter.getMaxTickets(), cart.getTitle());
                } else {
                    showOrder(cart);
                }
            }
        });
    }

    /**
     * With a payment error recorded, the error value is treated as the order id and cancelled. The
     * cancel result is then mapped into a fresh createOrder.
     */
    private rx.Observable<Trip> buildOrderRequest(CheckoutState state) {
        rx.Observable request;
        if (state.hasPaymentError()) {
            String orderId = state.getPaymentError();
            request = orderRepository.cancelOrder(orderId).flatMap(PaymentOrderMapper.create(this, state));
        } else {
            request = orderRepository.createOrder(state);
        }
        return request;
    }

    /**
     * Clears the payment error before creating, so a later buildOrderRequest on the same state
     * goes straight to createOrder.
     */
    static rx.Observable access$5000(OrderPresenter presenter, CheckoutState state, ErrorResponse response) {
        state.clearPaymentError();
        return presenter.orderRepository.createOrder(state);
    }

    /**
     * Sends the wanted additional goods count for the given id. The returned trip is shown without
     * the count check that requestOrder does.
     */
    public void loadPage(int page, String orderId) {
        clearSubscriptions();
        final AdditionalGoodsRequest params = new AdditionalGoodsRequest.AdditionalGoodsRequestBuilder()
                .withAdditionalGoodsCount(page).build();
        getView2().hideContent();
        subscribeOnUi(orderRepository.updateGoodsInfo(orderId, params), new rx.Subscriber<Trip>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getView2().showError(e);
            }

            @Override
            public void onNext(Trip cart) {
                onOrderLoaded(cart);
            }

            public void onOrderLoaded(Trip cart) {
                showOrder(cart);
            }
        });
    }

    /**
     * Resets the promo code and payment choice, then re-renders every section from the event
     * currently stored in CheckoutState.
     */
    public void completableTransformer() {
        getView2().getCheckoutState().clearPromoCode();
        getView2().getCheckoutState().selectFirstPaymentMethod();
        getView2().showTotal(getView2().getCheckoutState().getEvent());
        getView2().showLoading();
        getView2().showTicketsList(getView2().getCheckoutState().getEvent());
        getView2().showOrderDetails(getView2().getCheckoutState());
        getView2().showOrderState(getView2().getCheckoutState());
    }

    /**
     * Example: a full phone number that is not a card number becomes the contact phone; a card
     * number is ignored.
     */
    public void applyCachedPromo() {
        final String promo = getView2().getPromoCode();
        // Stored as the contact phone only when the text is not a card number but is a valid full
        // phone number.
        if (!CardNumberChecker.isCardNumber(promo) && DisplayUtils.isValidFullPhone(promo))
            getView2().getCheckoutState().setContactPhone(promo);
    }

    public void goToPreviousTicket() {
        Trip cart = getView2().getCheckoutState().getEvent();
        // Steps down only while the count exceeds the minimum. For example, a count of 3 and a
        // minimum of 1 loads 2; 1 and 1 does nothing.
        if (cart.getAdditionalGoodsCount() - cart.getMinAdditionalGoodsCount() > 0) {
            // The count is read before the update, and showPromo gets that older trip at once. The
            // new values appear only when the update's showOrder runs.
            loadPage(cart.getAdditionalGoodsCount() - 1, getView2().getCheckoutState().getEventName());
            getView2().showPromo(cart);
        }
    }

    public void goToNextTicket() {
        Trip cart = getView2().getCheckoutState().getEvent();
        // Steps up only while the count is below the maximum.
        if (cart.getAdditionalGoodsCount() < cart.getMaxAdditionalGoodsCount()) {
            loadPage(cart.getAdditionalGoodsCount() + 1, getView2().getCheckoutState().getEventName());
            getView2().showPromo(cart);
        }
    }

    public void setGooglePayEnabled(boolean isIncreaseAmount) {
        // Sends a request only when the wanted flag differs from the current isCancellable value.
        // On error, the view gets the unchanged current value back.
        if (getView2().getCheckoutState().getEvent().isCancellable() != isIncreaseAmount) {
            getView2().hideContent();
            subscribeOnUi(orderRepository.setAddBonus(getView2().getCheckoutState().getEventName(), isIncreaseAmount), new rx.Subscriber<Cart>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    getView2().showError(e, getView2().getCheckoutState().getEvent().isCancellable());
                }

                @Override
                public void onNext(Cart cart) {
                    onCartLoaded(cart);
                }

                public void onCartLoaded(Cart cart) {
                    showOrder(cart.getContact());
                }
            });
        }
    }

    /**
     * True when any segment's icon URL equals "GooglePay", ignoring case. A trip with no segments
     * gives false.
     */
    private boolean hasGooglePay(Trip order) {
        for (final PaymentType segment : order.getSegments()) {
            if ("GooglePay".equalsIgnoreCase(segment.getIconUrl())) {
                return true;
            }
        }
        return false;
    }

    public void onAndroidPaySetupHidden() {
        payHelper.markInfoHidden();
    }

    public void payWithGooglePay() {
        payHelper.pay();
    }

    /**
     * Google Pay settings are changed only when the order offers it. Example: on a supported OS
     * where info should show and no wallet is installed, skipPay is false and showGooglePay(true)
     * is called; with the wallet installed, showGooglePay(false) is called.
     */
    private void showOrder(Trip order) {
        showTickets(order);
        if (hasGooglePay(order)) {
            if (payHelper.isSupportedOs()) {
                final boolean skipPay = !payHelper.shouldShowInfo();
                getView2().getCheckoutState().setHideGooglePay(skipPay);
                getView2().showGooglePay(!skipPay && !payHelper.isWalletInstalled());
            } else {
                getView2().getCheckoutState().setHideGooglePay(false);
                getView2().showGooglePay(false);
            }
        }
        Address2 destination = order.getRoute();
        if (order.isGuided() && destination != null) {
            // For guided orders with a route, the street becomes the delivery key with an empty
            // value.
            getView2().getCheckoutState().setDelivery(new KeyValue(destination.getStreet(), ""));
        }
        // Stored before showSummary, so a later load compares the additional goods count against this value.
        getView2().getCheckoutState().setMaxTickets(order.getAdditionalGoodsCount());
        showSummary(order);
        trackCheckoutScreen();
    }

    /**
     * Options are filled only once per CheckoutState. Each refund item of each segment adds an
     * entry with its quantity, marked true.
     */
    private void showTickets(Trip order) {
        if (!getView2().getCheckoutState().hasPaymentOptions()) {
            for (final PaymentType segment : order.getSegments()) {
                for (final CartItem ticket : segment.getRefund().getItems()) {
                    getView2().getCheckoutState().putPaymentOption(segment, ticket.getQuantity(), true);
                }
            }
        }
    }

    /**
     * Stores the stage and the event before rendering, so later calls such as goToNextTicket read
     * this order from CheckoutState.
     */
    private void showSummary(Trip order) {
        getView2().showContent();
        getView2().getCheckoutState().setStage(PaymentMode.CHECKOUT);
        getView2().getCheckoutState().setEvent(order);
        getView2().showTotal(order);
        getView2().showTicketsList(order);
        getView2().showOrderPreview(order);
        getView2().hideKeyboard();
        getView2().showSummaryCard(order);
        getView2().showPromo(order);
        getView2().showProgress(order.isCancellable());
        getView2().showLoading();
    }

    public void onNewsChoice(CheckoutState state) {
        newsCheckboxResolver.notifyNewsChoice(state);
    }

    /**
     * Skipped when there is no CheckoutState. The tickets count comes from the summary, and the
     * card flag from hasTicketsWithDiscount.
     */
    public void trackCheckoutScreen() {
        final CheckoutState presenter = getView2().getCheckoutState();
        if (presenter != null) {
            final Event3.EventType category = presenter.getEventInfo().getType();
            Analytics.trackEvent(
                    "Чекаут",
                    new CheckoutEvent.Builder()
                            .setType(DisplayUtils.getEventCategoryName(category))
                            .setCheckoutType(PaymentMode.CHECKOUT)
                            .setTicketsCount(getTicketsCount())
                            .setUserLoggedIn(!TextUtils.isEmpty(inputHelper.getToken()))
                            .setCardAttached(hasTicketsWithDiscount())
                            .setExperiment(new Experiment("kassa_express_checkout", presenter.isSubscribed()))
                            .build());
        }
    }

    /**
     * Stops at the first segment CardTypeChecker recognises. An empty list gives false.
     */
    private boolean hasTicketsWithDiscount() {
        boolean hasDiscount = false;
        List<PaymentType> buf = getView2().getCheckoutState().getEvent().getSegments();
        for (int i = 0; i < buf.size(); i++) {
            if (CardTypeChecker.isKnownPaymentType(buf.get(i))) {
                hasDiscount = true;
                break;
            }
        }
        return hasDiscount;
    }

    /**
     * Returns 0 without a CheckoutState. Otherwise it returns the summary's seat count.
     */
    public int getTicketsCount() {
        return getView2().getCheckoutState() != null
                ? SummaryFactory.create(getView2().getCheckoutState()).getSeatCount()
                : 0;
    }

    /**
     * Each argument is tracked on its own. TextUtils.isEmpty skips null and empty values, so any
     * mix of the three can be passed.
     */
    public void saveCustomerFields(String customerTicket, String ticket, String error) {
        if (!TextUtils.isEmpty(customerTicket))
            formFields.trackScreen(customerTicket);
        if (!TextUtils.isEmpty(ticket))
            formFields.trackEvent(ticket);
        if (!TextUtils.isEmpty(error))
            formFields.trackError(error);
    }

    /**
     * Only successful results are handled, through PromoCodeAction, which calls access$5100 with
     * this code.
     */
    public void applyPromoCode(String promoCode) {
        subscribeWithOnNext(orderRepository.applyPromoCode(getView2().getCheckoutState().getEventName(), promoCode), PromoCodeAction.create(this, promoCode));
    }

    /**
     * Stores the trip and the code on the host activity's router. completableTransformer then
     * clears CheckoutState's promo code and renders from the event already stored there.
     */
    static void access$5100(OrderPresenter presenter, String promoCode, Cart cart) {
        Trip order = cart.getContact();
        presenter.getView2().getHostActivity().getRouter().setEvent(order);
        presenter.getView2().getHostActivity().getRouter().setPromoCode(promoCode);
        presenter.completableTransformer();
    }
}
