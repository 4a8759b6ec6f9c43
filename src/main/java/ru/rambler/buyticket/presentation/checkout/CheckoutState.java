/*
 * Holds the serializable state of one checkout: basket, event, hall and order, seat tickets and
 * extra ticket counts, goods, payment method and options, contacts, and flags for the current step
 * and stage. Callers fill it through setters. setEvent derives the selected payment method from
 * getPaymentMethods, and updateTicketTypes then joins the session's seats with that method's
 * orders, so setSession and setEvent must run before it. Item totals add the seat tickets to the
 * extra counts, and goods keep insertion order so that an offer put back moves to the end. Maps
 * passed to setSeats and setExtraCounts are stored by reference.
 */
package ru.rambler.buyticket.presentation.checkout;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.rambler.buyticket.UserContacts;
import ru.rambler.buyticket.data.vo.Ticket3;
import ru.rambler.buyticket.data.vo.Price;
import ru.rambler.buyticket.data.vo.SeatList;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.data.vo.Event3;
import ru.rambler.buyticket.data.vo.TicketItem;
import ru.rambler.buyticket.data.vo.Venue;
import ru.rambler.buyticket.data.vo.Order2;
import ru.rambler.buyticket.data.vo.SeatSelection;
import ru.rambler.buyticket.data.vo.PaymentType;
import ru.rambler.buyticket.data.vo.Seat2;
import ru.rambler.buyticket.data.vo.Session;
import ru.rambler.buyticket.data.vo.Order3;
import ru.rambler.buyticket.data.vo.Passenger;
import ru.rambler.buyticket.data.vo.Order;
import ru.rambler.buyticket.data.vo.TicketType;
import ru.rambler.buyticket.data.vo.concessions.ConcessionCategoryItem;
import ru.rambler.buyticket.data.vo.concessions.ConcessionItem;
import ru.rambler.buyticket.data.vo.concessions.ConcessionMenu;
import ru.rambler.buyticket.data.vo.goods.GoodsCatalog;
import ru.rambler.buyticket.data.vo.goods.GoodsOffer;
import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics.AnalyticsAction;

public class CheckoutState implements Serializable {

    private KeyValue delivery;
    private Ticket3 basket;
    private Event3 eventInfo;
    private Trip event;
    private int maxTickets;
    /**
     * Starts as a builder-made empty contact object, so getPaymentSession returns non-null until a
     * caller stores null.
     */
    private UserContacts paymentSession = new UserContacts.Builder().build();
    private Order2 orderDetails;
    private SeatList buyer;
    private String phone;
    private String name;
    private String lastName;
    private String contactPhone;
    private String contactEmail;
    private String contactName;
    private boolean paid;
    private SeatSelection paymentInfo;
    private double totalPrice;
    private double amount;
    private long sessionId;
    private String packageName;
    private boolean saveCard;
    private boolean subscribed = false;
    private boolean loading = false;
    /**
     * A new state starts at stage CHECKOUT and, further down, at step TOP.
     */
    private PaymentMode stage = PaymentMode.CHECKOUT;
    private String paymentError;
    /**
     * Written only by recalculateSeatCount, which compares each new item count against this value.
     */
    private int previousSeatCount;
    private boolean seatCountChanged;
    private boolean hideGooglePay;
    private String promoCode;
    private String selectedRow;
    private String selectedCardId;
    private String fanIdUrl;
    private String fanIdHelpUrl;
    private String loyaltyText;
    private int identifyMode;

    private List<ConcessionMenu> concessionCategories;
    private List<GoodsCatalog> goods;
    private Session sessionGroup;
    private Venue hall;
    private Map<Integer, Integer> seatCounts = new HashMap<>();
    private PaymentType selectedPaymentMethod;
    /**
     * Maps each payment method to its option ids and flags; inner maps are created on first use by
     * putPaymentOption.
     */
    private Map<PaymentType, Map<Integer, Boolean>> paymentOptions = new HashMap<>();
    private Order3 session;
    private Price bonus;
    /**
     * Seat tickets keyed by string; replaced as a whole by setSeats and emptied in place by
     * clearItems.
     */
    private Map<String, Passenger> seatTickets = new HashMap<>();
    /**
     * A LinkedHashMap keeps offers in insertion order; the goods methods remove before re-adding
     * so that an updated offer moves to the end.
     */
    private Map<GoodsOffer, Integer> goodsCounts = new LinkedHashMap<>();
    private Map<TicketItem, Integer> extraCounts = new HashMap<>();
    private CheckoutStep step = CheckoutStep.TOP;
    /**
     * Filled only by updateTicketTypes, which clears it first, so it reflects the latest call
     * alone.
     */
    private Map<Order, List<TicketType>> ticketTypesByOrder = new HashMap<>();

    /**
     * Cache for resolveDefaultPaymentMethod; a later call that finds no match returns the last
     * value found instead of null.
     */
    private PaymentType defaultPaymentMethod = null;

    /**
     * With all three values non-null, isIncomplete returns false.
     */
    public CheckoutState(Ticket3 basket, Event3 eventInfo, Venue hall) {
        this.basket = basket;
        this.eventInfo = eventInfo;
        this.hall = hall;
    }

    public CheckoutState(long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Uses the first ticket of the order as the basket, so the order's ticket list must not be
     * empty; the order is kept for getQuantity and the order title, subtitle and description
     * getters.
     */
    public CheckoutState(Order2 order) {
        this.basket = order.getTickets().get(0);
        this.eventInfo = order.getEvent();
        this.hall = order.getPrice();
        this.orderDetails = order;
    }

    public void setSeats(Map<String, Passenger> seats) {
        // The count is recalculated from the maps held before the new one is stored; the caller's
        // map is then kept itself, so later changes to it show here.
        recalculateSeatCount();
        this.seatTickets = seats;
    }

    public void setExtraCounts(Map<TicketItem, Integer> extraCounts) {
        // Same order as setSeats: the count is recalculated first, then the caller's map is kept
        // by reference.
        recalculateSeatCount();
        this.extraCounts = extraCounts;
    }

    /**
     * Rebuilds the order-to-ticket-types map by matching each seat ticket to the selected payment
     * method's orders on row (order name) and seat (order code). getSession and
     * selectedPaymentMethod must both be set, or the calls on them throw NullPointerException.
     */
    public void updateTicketTypes() {
        ticketTypesByOrder.clear();

        for (Passenger ticket : seatTickets.values()) {
            // The seat is looked up by the ticket's document before the orders check, so a missing
            // session fails here even when the loop would stop next.
            Seat2 seat = getSession().findSeat(ticket.getDocument());

            // Null orders stop the whole loop on its first ticket, leaving the map empty; the
            // fallback method from setEvent has an empty list instead, which adds nothing.
            if (selectedPaymentMethod.getOrders() == null) {
                break;
            }

            for (Order order : selectedPaymentMethod.getOrders()) {
                if (order.getName().equals(ticket.getRow()) && order.getCode().equals(ticket.getSeat())) {
                    // Two tickets matching the same order leave the later ticket's seat types in
                    // the map.
                    ticketTypesByOrder.put(order, seat.getTicketTypes());
                }
            }
        }
    }

    /**
     * Stores the seat code as a comment on every passenger of the current session whose row and
     * seat both match; a session with no match changes nothing.
     */
    public void assignSeat(String rowNumber, String seatNumber, String seatCode) {
        for (Passenger ticket : getSession().getPassengers()) {
            try {
                if (ticket.getRow().equals(rowNumber) && ticket.getSeat().equals(seatNumber)) {
                    ticket.setComment(seatCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Analytics.trackAction("\u041f\u043e\u0441\u0430\u0434\u043e\u0447\u043d\u043e\u0435 \u043c\u0435\u0441\u0442\u043e",
                        AnalyticsAction.SEAT_PLACE_ERROR, String.valueOf(e.getMessage()));
                break;
            }
        }
    }

    /**
     * Clears the comment on each passenger of the current session, with the same report-and-stop
     * handling as assignSeat on failure.
     */
    public void resetSeatSelections() {
        for (Passenger ticket : getSession().getPassengers()) {
            try {
                ticket.clearComment();
            } catch (Exception e) {
                e.printStackTrace();
                Analytics.trackAction("\u041f\u043e\u0441\u0430\u0434\u043e\u0447\u043d\u043e\u0435 \u043c\u0435\u0441\u0442\u043e",
                        AnalyticsAction.SEAT_PLACE_ERROR, String.valueOf(e.getMessage()));
                break;
            }
        }
    }

    public Map<Order, List<TicketType>> getTicketTypes() {
        return ticketTypesByOrder;
    }

    /**
     * Returns false as soon as one order has exactly one ticket type. An empty map returns true;
     * for example, entries with 2 and 3 types give true, while 2 and 1 give false.
     */
    public boolean hasNoSingleTypeTickets() {
        for (Map.Entry<Order, List<TicketType>> entry : getTicketTypes().entrySet()) {
            if (entry.getValue().size() == 1) {
                return false;
            }
        }

        return true;
    }

    /**
     * Sets seatCountChanged only when the count drops: going from 3 items to 2 gives true, from 2
     * to 3 or 3 to 3 gives false. The new count is then kept for the next comparison.
     */
    private void recalculateSeatCount() {
        int count = countSeats(seatTickets, extraCounts);
        this.seatCountChanged = count < previousSeatCount;
        this.previousSeatCount = count;
    }

    public Map<String, Passenger> getSeatTickets() {
        return seatTickets;
    }

    public int countItems() {
        return countSeats(seatTickets, extraCounts);
    }

    /**
     * Adds the number of seat entries to the sum of the extra counts. For example, 2 seats plus
     * extras of 3 and 1 give 6; empty maps give 0.
     */
    public int countSeats(Map<String, Passenger> seats, Map<TicketItem, Integer> counts) {
        int countSeats = seats.size();
        int countExtras = 0;
        for (Map.Entry<TicketItem, Integer> entry : counts.entrySet()) {
            countExtras += entry.getValue();
        }

        return countSeats + countExtras;
    }

    /**
     * Builds a new list in the map's key iteration order, so changing the list does not touch the
     * stored seats.
     */
    public List<Passenger> getSeatList() {
        List<Passenger> result = new ArrayList<>();

        for (String key : seatTickets.keySet()) {
            result.add(seatTickets.get(key));
        }

        return result;
    }

    public Map<TicketItem, Integer> getExtraCounts() {
        return extraCounts;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * The amount is a running total kept apart from totalPrice; callers add and subtract per item
     * and zero it with resetAmount.
     */
    public void addAmount(double amount) {
        this.amount += amount;
    }

    public void subtractAmount(double amount) {
        this.amount -= amount;
    }

    public void resetAmount() {
        amount = 0;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Clears both maps in place; because setSeats and setExtraCounts keep caller maps by
     * reference, those caller maps are emptied too.
     */
    public void clearItems() {
        extraCounts.clear();
        seatTickets.clear();
    }

    /**
     * Only the basket, event info and hall are checked; the session-id constructor always yields an
     * incomplete state.
     */
    public boolean isIncomplete() {
        return basket == null || eventInfo == null || hall == null;
    }

    public UserContacts getPaymentSession() {
        return paymentSession;
    }

    public void setPaymentSession(UserContacts paymentSession) {
        this.paymentSession = paymentSession;
    }

    public long getSessionId() {
        return sessionId;
    }

    public Session getSessionGroup() {
        return sessionGroup;
    }

    public void setSessionGroup(Session sessionGroup) {
        this.sessionGroup = sessionGroup;
    }

    public Order3 getSession() {
        return session;
    }

    public void setSession(Order3 session) {
        this.session = session;
    }

    public Ticket3 getBasket() {
        return basket;
    }

    public void setBasket(Ticket3 basket) {
        this.basket = basket;
    }

    public Event3 getEventInfo() {
        return eventInfo;
    }

    public void setEventInfo(Event3 eventInfo) {
        this.eventInfo = eventInfo;
    }

    public Venue getHall() {
        return hall;
    }

    public void setHall(Venue hall) {
        this.hall = hall;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactName() {
        return contactName;
    }

    /**
     * Null-safe on the trip, which clearEvent sets back to null.
     */
    public String getEventName() {
        return event == null ? null : event.getTitle();
    }

    public SeatList getBuyer() {
        return buyer;
    }

    public void setBuyer(SeatList buyer) {
        this.buyer = buyer;
    }

    public Price getBonus() {
        return bonus;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * These order getters read only the order given to the order constructor and return 0 or null
     * otherwise.
     */
    public int getQuantity() {
        return orderDetails == null ? 0 : orderDetails.getNumber();
    }

    public String getOrderTitle() {
        return orderDetails == null ? null : orderDetails.getTitle();
    }

    public String getOrderSubtitle() {
        return orderDetails == null ? null : orderDetails.getSubtitle();
    }

    public String getOrderDescription() {
        return orderDetails == null ? null : orderDetails.getName();
    }

    public SeatSelection getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(SeatSelection paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    /**
     * Delegates email and phone to setEmailAndPhone, then sets the name.
     */
    public void setEmailPhoneAndName(String contactEmail, String contactPhone, String contactName) {
        setEmailAndPhone(contactEmail, contactPhone);
        this.contactName = contactName;
    }

    public void setEmailAndPhone(String contactEmail, String contactPhone) {
        this.contactEmail = contactEmail;
        this.contactPhone = contactPhone;
    }

    /**
     * Makes the first order in the session group whose order code equals the name the current
     * session. An empty name, a missing group, an empty order list or no match leaves the current
     * session as it was.
     */
    public void selectSeatByName(String seatName) {
        if (TextUtils.isEmpty(seatName)) {
            return;
        }

        if (sessionGroup == null) {
            return;
        }

        List<Order3> sessions = sessionGroup.getOrders();

        if (sessions == null || sessions.isEmpty()) {
            return;
        }

        for (Order3 session : sessions) {
            if (seatName.equals(session.getOrderCode())) {
                this.session = session;
                break;
            }
        }
    }

    public Trip getEvent() {
        return event;
    }

    /**
     * Stores the trip and reselects the payment method against the trip's filtered method list, so
     * the trip must not be null.
     */
    public void setEvent(Trip event) {
        this.event = event;

        List<PaymentType> paymentTypes = getPaymentMethods();

        if (paymentTypes.size() == 0) {
            // no payment methods available: build a fallback from the event itself
            selectedPaymentMethod = new PaymentType.Builder()
                    .setFee(event.getMinPrice())
                    .setDiscountRate(event.getMaxPrice())
                    .setDescription(event.getDescription())
                    .setOrders(Collections.<Order>emptyList())
                    .build();
        } else {
            // indexOf gives -1 when the previous choice is not in the new list, and both that and
            // a null choice fall back to the first entry; for example, a previous choice at index
            // 2 keeps index 2.
            int position = selectedPaymentMethod != null ? paymentTypes.indexOf(selectedPaymentMethod) : 0;
            selectedPaymentMethod = paymentTypes.get(position > 0 ? position : 0);
        }
    }

    /**
     * Works on a copy of the trip's segments, so removing an entry leaves the trip's own list
     * unchanged; the trip must be set first.
     */
    public List<PaymentType> getPaymentMethods() {
        List<PaymentType> paymentTypes = new ArrayList<>(event.getSegments());

        if (hideGooglePay) {
            return paymentTypes;
        }

        // Scans from the end and removes only the last entry whose name equals "GooglePay"
        // ignoring case; any earlier one stays.
        for (int i = paymentTypes.size() - 1; i >= 0; i--) {
            if ("GooglePay".equalsIgnoreCase(paymentTypes.get(i).getName())) {
                paymentTypes.remove(i);
                break;
            }
        }

        return paymentTypes;
    }

    /**
     * Picks index 0 of the filtered list; an empty list leaves the current choice as it is.
     */
    public void selectFirstPaymentMethod() {
        List<PaymentType> paymentTypes = getPaymentMethods();

        if (paymentTypes == null || paymentTypes.isEmpty()) {
            return;
        }

        selectedPaymentMethod = paymentTypes.get(0);
    }

    public PaymentType getSelectedPaymentMethod() {
        return selectedPaymentMethod;
    }

    public void setSelectedPaymentMethod(PaymentType selectedPaymentMethod) {
        this.selectedPaymentMethod = selectedPaymentMethod;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void clearPromoCode() {
        promoCode = null;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public KeyValue getDelivery() {
        // A missing delivery gives a new empty KeyValue on each call, which is not stored, so
        // changes to it are lost.
        return (delivery == null) ? new KeyValue() : delivery;
    }

    public void setDelivery(KeyValue deliveryMethod) {
        this.delivery = deliveryMethod;
    }

    /**
     * Flattens menus, categories and items into an item-id-to-price map; an item id seen twice
     * keeps the later price. No categories give an empty map.
     */
    public Map<Integer, Double> getConcessionPrices() {
        Map<Integer, Double> prices = new HashMap<>();

        if (concessionCategories == null) {
            return prices;
        }

        for (ConcessionMenu menu : concessionCategories) {
            for (ConcessionCategoryItem categoryItem : menu.getCategories()) {
                for (ConcessionItem item : categoryItem.getItems()) {
                    prices.put(item.getId(), item.getPrice());
                }
            }
        }

        return prices;
    }

    /**
     * True when there is at least one seat ticket or one extra entry, even if that extra's count
     * is 0.
     */
    public boolean hasSeatTicketsOrExtras() {
        return seatTickets.size() > 0 || extraCounts.size() > 0;
    }

    public void setGoods(List<GoodsCatalog> goods) {
        this.goods = goods;
    }

    /**
     * setGoods must have been called with a non-null list first, or this throws
     * NullPointerException.
     */
    public boolean hasGoods() {
        return !goods.isEmpty();
    }

    public List<GoodsCatalog> getGoods() {
        return goods;
    }

    public void clearEvent() {
        this.event = null;
    }

    public String getPaymentResultUrl() {
        if (packageName == null) {
            throw new NullPointerException("packageName should be not null");
        }
        String schema = packageName.replace("_", "-");

        return schema + "://payment_result/";
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setHideGooglePay(boolean hideGooglePay) {
        this.hideGooglePay = hideGooglePay;
    }

    public boolean isSaveCard() {
        return saveCard;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public CheckoutStep getStep() {
        return step;
    }

    public void setStep(CheckoutStep step) {
        this.step = step;
    }

    /**
     * Looks up the segment whose code equals the trip's cancellation policy token and caches the
     * first match. When the policy is not valid, the token is null or nothing matches, it returns
     * the cached value, which is null until a match has been found. It searches all segments, not
     * the filtered list from getPaymentMethods.
     */
    public PaymentType resolveDefaultPaymentMethod() {
        if (event.getCancellationPolicy().isValid()) {
            String type = event.getCancellationPolicy().getToken();
            if (type != null) {
                for (PaymentType method : event.getSegments()) {
                    if (type.equals(method.getCode())) {
                        defaultPaymentMethod = method;
                        break;
                    }
                }
            }
        }
        return defaultPaymentMethod;
    }

    public PaymentMode getStage() {
        return stage;
    }

    public void setStage(PaymentMode stage) {
        this.stage = stage;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public Map<Integer, Integer> getSeatCounts() {
        return seatCounts;
    }

    /**
     * Stores the offer's current selected count, replacing any count already held for it.
     */
    public void addGoods(GoodsOffer offer) {
        goodsCounts.put(offer, offer.getSelectedCount());
    }

    public boolean removeGoods(GoodsOffer offer) {
        return goodsCounts.remove(offer) != null;
    }

    /**
     * For an offer already present, adds the stored count to the offer's selected count, writes
     * the sum back into the offer, and reinserts it at the end of the order. For example, 2 stored
     * plus 3 selected gives 5 on both. A new offer is simply added.
     */
    public void updateGoods(GoodsOffer offer) {
        if (goodsCounts.containsKey(offer)) {
            int count = goodsCounts.get(offer) + offer.getSelectedCount();
            offer.setSelectedCount(count);
            // Removing before putting moves the entry to the end; putting an existing key into a
            // LinkedHashMap would keep its old position.
            removeGoods(offer);
            goodsCounts.put(offer, count);
        } else {
            addGoods(offer);
        }
    }

    /**
     * Moves the offer to the end with its current selected count.
     */
    public void replaceGoods(GoodsOffer offer) {
        removeGoods(offer);
        addGoods(offer);
    }

    /**
     * Drops the offer when its selected count is 0 or below; otherwise it is put back at the end
     * with that count.
     */
    public void removeGoodsIfEmpty(GoodsOffer offer) {
        removeGoods(offer);
        if (offer.getSelectedCount() > 0) {
            addGoods(offer);
        }
    }

    public Map<GoodsOffer, Integer> getGoodsCounts() {
        return goodsCounts;
    }

    /**
     * Sums the stored counts, not the offers' current selected counts, which can differ after
     * addGoods.
     */
    public int countGoods() {
        int count = 0;
        for (Integer value : goodsCounts.values()) {
            count += value;
        }
        return count;
    }

    public boolean hasGoodsCounts() {
        return !goodsCounts.isEmpty();
    }

    public boolean hasPaymentError() {
        return paymentError != null;
    }

    public String getPaymentError() {
        return paymentError;
    }

    public void setPaymentError(String paymentError) {
        this.paymentError = paymentError;
    }

    public void clearPaymentError() {
        this.paymentError = null;
    }

    /**
     * Creates the method's inner map on first use; a repeated option id overwrites the earlier
     * flag.
     */
    public void putPaymentOption(PaymentType paymentMethod, int paymentOptionId, boolean value) {
        if (!paymentOptions.containsKey(paymentMethod)) {
            paymentOptions.put(paymentMethod, new HashMap<Integer, Boolean>());
        }

        paymentOptions.get(paymentMethod).put(paymentOptionId, value);
    }

    public Map<PaymentType, Map<Integer, Boolean>> getPaymentOptions() {
        return paymentOptions;
    }

    public boolean hasPaymentOptions() {
        return !paymentOptions.isEmpty();
    }

    public int getMaxTickets() {
        return maxTickets;
    }

    public void setMaxTickets(int maxTickets) {
        this.maxTickets = maxTickets;
    }

    public String getSelectedRow() {
        return selectedRow;
    }

    public void setSelectedRow(String selectedRow) {
        this.selectedRow = selectedRow;
    }

    public void setSelectedCardId(String selectedCardId) {
        this.selectedCardId = selectedCardId;
    }

    public void clearSelectedCard() {
        selectedCardId = null;
    }

    public void setSaveCard(boolean saveCard) {
        this.saveCard = saveCard;
    }

    public String getFanIdUrl() {
        return fanIdUrl;
    }

    public String getFanIdHelpUrl() {
        return fanIdHelpUrl;
    }

    public String getLoyaltyText() {
        return loyaltyText;
    }

    /**
     * 1: identification is required, 2: it is optional.
     */
    public int getIdentifyMode() {
        return identifyMode;
    }
}
