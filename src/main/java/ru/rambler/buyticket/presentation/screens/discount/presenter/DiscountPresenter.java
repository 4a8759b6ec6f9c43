/*
 * Prepares the discount screen from a CheckoutState. The constructor injects dependencies, loads
 * the state into CheckoutModel, and reads the per-order ticket types and total price. It then
 * calls updateViewState, which builds one DiscountTicketData per order and pushes them, plus a
 * flag, to the view. selectOrderTicket recomputes the total and copies the chosen order's group
 * and ticket type into the matching order of the selected payment method. loadOrder creates the
 * order off the main thread and shows the resulting Trip.
 */
package ru.rambler.buyticket.presentation.screens.discount.presenter;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import ru.rambler.buyticket.data.vo.Order;
import ru.rambler.buyticket.data.vo.PaymentType;
import ru.rambler.buyticket.data.vo.TicketType;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.checkout.model.CheckoutModel;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.ContactItem;
import ru.rambler.buyticket.presentation.screens.discount.model.DiscountTicketData;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@InjectViewState
public final class DiscountPresenter extends MvpPresenter<DiscountView> {

    public static final Companion Companion = new Companion();

    /**
     * These three fields are filled by injectDiscountPresenter inside the constructor, before
     * paymentInteractor is first used there.
     */
    @Inject
    public OrderInteractor dataProvider;

    @Inject
    public ResourceProvider orderInteractor;

    @Inject
    public CheckoutModel paymentInteractor;

    /**
     * May be null; each method that reads it checks for null first, except that the constructor
     * then leaves ticketsByOrderTicket null.
     */
    private final CheckoutState orderData;

    /**
     * A LinkedHashMap, so the view receives entries in the iteration order of the state's
     * ticket-type map.
     */
    private Map<DiscountTicketData, List<TicketType>> ticketsByDiscount;

    private double totalPrice;

    public final double getTotalPrice() {
        return totalPrice;
    }

    private Map<Order, ? extends List<? extends TicketType>> ticketsByOrderTicket;

    private Map<DiscountTicketData, List<Order>> orderTicketsByDiscount;

    public final Map<Order, List<TicketType>> getOrderTickets() {
        return (Map<Order, List<TicketType>>) (Map) ticketsByOrderTicket;
    }

    private void updateViewState() {
        boolean buyAndGo = false;
        Map<Order, ? extends List<? extends TicketType>> orderTickets = this.ticketsByOrderTicket;
        if (orderTickets == null) {
            // Reached when the constructor stored null because orderData was null.
            Intrinsics.throwNpe();
        }

        for (Map.Entry<Order, ? extends List<? extends TicketType>> entry : orderTickets.entrySet()) {
            Order orderTicket = entry.getKey();
            List<? extends TicketType> ticketTypes = entry.getValue();
            // The display item is filled from the order's name, code and time, with rating set to
            // price plus fee; for example, 100 + 10 gives 110.
            ContactItem ticketCheckoutItem = ContactItem.builder().setFirstName(orderTicket.getName()).setLastName(orderTicket.getCode()).setEmail(orderTicket.getTime()).setRating(orderTicket.getPrice() + orderTicket.getFee()).build();
            Intrinsics.checkExpressionValueIsNotNull(ticketCheckoutItem, "ticketCheckoutItem");
            TicketType selectedDiscount;
            // With a group set, the discount is the first ticket type whose description equals the
            // group, or null if none matches or there are no types.
            if (orderTicket.getGroup() != null) {
                Object match;
                if (ticketTypes != null) {
                    Iterator<? extends TicketType> iterator = ticketTypes.iterator();

                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }

                        TicketType next = iterator.next();
                        if (Intrinsics.areEqual(next.getDescription(), orderTicket.getGroup())) {
                            match = next;
                            break;
                        }
                    } while(true);
                } else {
                    match = null;
                }

                selectedDiscount = (TicketType) match;
            } else if (ticketTypes != null) {
                // Without a group, the first ticket type is used; first throws
                // NoSuchElementException on an empty list.
                selectedDiscount = (TicketType) CollectionsKt.first(ticketTypes);
            } else {
                selectedDiscount = null;
            }

            // The same order is passed as both original and updated ticket.
            DiscountTicketData discountTicketData = new DiscountTicketData(orderTicket, ticketCheckoutItem, selectedDiscount, ticketTypes, orderTicket);
            Map<DiscountTicketData, List<TicketType>> discounts = this.ticketsByDiscount;
            if (discounts != null) {
                // A key equal to an existing one replaces that entry's value instead of adding a
                // row.
                discounts.put(discountTicketData, (List<TicketType>) ticketTypes);
            }
        }

        // Flag is set when the first order has exactly two refundable ticket types
        Map<Order, ? extends List<? extends TicketType>> firstOrders = this.ticketsByOrderTicket;
        if (firstOrders != null) {
            Set entries = firstOrders.entrySet();
            if (entries != null) {
                // "First" follows the map's own iteration order. For example, types marked
                // refundable true, true, false give a count of 2 and set the flag.
                Map.Entry firstOrder = (Map.Entry) CollectionsKt.firstOrNull((Iterable) entries);
                if (firstOrder != null) {
                    List firstTicketTypes = (List) firstOrder.getValue();
                    if (firstTicketTypes != null) {
                        Iterable iterable = (Iterable) firstTicketTypes;
                        int count;
                        if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                            count = 0;
                        } else {
                            count = 0;
                            for (Object element : iterable) {
                                TicketType ticketType = (TicketType) element;
                                if (ticketType.isRefundable()) {
                                    ++count;
                                    if (count < 0) {
                                        throw new ArithmeticException("Count overflow has happened.");
                                    }
                                }
                            }
                        }

                        if (count == 2) {
                            buyAndGo = true;
                        }
                    }
                }
            }
        }

        ((DiscountView)this.getViewState()).showDiscounts(this.ticketsByDiscount);
        // Both calls go through the view state, so with their strategies they are replayed to a
        // view that attaches later.
        this.getViewState().showDiscountAvailable(buyAndGo);
    }

    public final void loadOrder() {
        OrderInteractor interactor = this.dataProvider;
        if (interactor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataProvider");
        }

        // Order creation runs on the io scheduler and both callbacks run on the Android main
        // thread, so they can touch the view state directly.
        interactor.createOrder(this.orderData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Action1)(new Action1() {

            @Override
            public void call(Object o) {
                this.handleResult((Trip) o);
            }

            public final void handleResult(Trip it) {
                DiscountPresenter presenter = DiscountPresenter.this;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                forwardResult(presenter, it);
            }
        }), (Action1)(new Action1() {

            @Override
            public void call(Object error) {
                this.handleError((Throwable) error);
            }

            public final void handleError(Throwable it) {
                DiscountPresenter presenter = DiscountPresenter.this;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                forwardError(presenter, it);
            }
        }));
    }

    /**
     * showOrder uses SkipStrategy, so the Trip reaches only a view attached at that moment.
     */
    private final void showResult(Trip trip) {
        getViewState().showOrder(trip);
    }

    private final void showError(Throwable throwable) {
        // Errors are only printed; the view gets no error or navigateToPreviousScreen call.
        throwable.printStackTrace();
    }

    /**
     * The total covers every order in the list, not just the one matching orderId.
     */
    public final void selectOrderTicket(List<? extends Order> orderTicketList, int orderId) {
        String selectedTitle = null;
        Intrinsics.checkParameterIsNotNull(orderTicketList, "orderTicketList");
        double total = 0.0;

        // For orders (price 100, fee 10) and (price 200, fee 20), total becomes 330.
        for (Order order : orderTicketList) {
            double price = order.getPrice();
            total = order.getFee() + price + total;
        }

        Iterator<? extends Order> iterator = orderTicketList.iterator();

        Order selectedOrder;
        // Takes the first order whose id equals orderId, or null when none matches.
        while(true) {
            if (iterator.hasNext()) {
                Order next = iterator.next();
                if (next.getId() != orderId) {
                    continue;
                }

                selectedOrder = next;
                break;
            }

            selectedOrder = null;
            break;
        }

        CheckoutState state = this.orderData;
        PaymentType paymentMethod;
        List<Order> orders;
        Order cachedOrder;
        if (state != null && (paymentMethod = state.getSelectedPaymentMethod()) != null && (orders = paymentMethod.getOrders()) != null) {
            // Walks the payment method's orders from the end, so the last order with a matching id
            // is the one updated.
            ListIterator<Order> ordersIterator = orders.listIterator(orders.size());

            do {
                if (!ordersIterator.hasPrevious()) {
                    cachedOrder = null;
                    break;
                }

                Order previous = ordersIterator.previous();
                Intrinsics.checkExpressionValueIsNotNull(previous, "it");
                int id = previous.getId();
                if (selectedOrder != null && id == selectedOrder.getId()) {
                    cachedOrder = previous;
                    break;
                }
            } while(true);
        } else {
            cachedOrder = null;
        }

        // Copies group and ticket type from the chosen order onto the state's own order object.
        if (cachedOrder != null) {
            cachedOrder.setGroup(selectedOrder != null ? selectedOrder.getGroup() : null);
        }

        if (cachedOrder != null) {
            cachedOrder.setTicketType(selectedOrder != null ? selectedOrder.getTicketType() : null);
        }

        try {
            CheckoutState checkoutState = this.orderData;
            if (checkoutState != null) {
                String name = selectedOrder != null ? selectedOrder.getName() : null;
                String code = selectedOrder != null ? selectedOrder.getCode() : null;
                if (selectedOrder != null) {
                    TicketType ticketType = selectedOrder.getTicketType();
                    if (ticketType != null) {
                        selectedTitle = ticketType.getTitle();
                    }
                }

                // Called even when no order matched, in which case all three arguments are null;
                // any exception is only printed.
                checkoutState.assignSeat(name, code, selectedTitle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        CheckoutState currentState = this.orderData;
        if (currentState != null) {
            // The state keeps the same total that is then shown on the view.
            currentState.setTotalPrice(total);
        }

        getViewState().showTotalPrice(total);
    }

    public final void navigateToPreviousScreen() {
        getViewState().navigateToPreviousScreen();
    }

    /**
     * The order of steps matters: injection must precede model.load, and ticket types are read
     * only after loading, just before updateViewState uses them.
     */
    public DiscountPresenter(CheckoutState orderData) {

        this.orderData = orderData;
        this.ticketsByDiscount = (Map)(new LinkedHashMap());
        this.ticketsByOrderTicket = MapsKt.emptyMap();
        this.orderTicketsByDiscount = (Map)(new LinkedHashMap());
        MainComponentHolder.getMainComponent().injectDiscountPresenter(this);
        CheckoutModel model = this.paymentInteractor;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paymentInteractor");
        }

        model.load(this.orderData);
        CheckoutState state = this.orderData;
        this.ticketsByOrderTicket = state != null ? state.getTicketTypes() : null;

        CheckoutState checkoutState = this.orderData;
        this.totalPrice = checkoutState != null ? checkoutState.getTotalPrice() : 0.0D;
        this.updateViewState();
    }


    /**
     * Static bridges that let the anonymous Rx callbacks reach the private showResult and
     * showError.
     */
    public static final void forwardResult(DiscountPresenter presenter, Trip trip) {
        presenter.showResult(trip);
    }

    public static final void forwardError(DiscountPresenter presenter, Throwable throwable) {
        presenter.showError(throwable);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
