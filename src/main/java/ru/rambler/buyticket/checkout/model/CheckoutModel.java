/*
 * Holds the checkout screen's payment state and turns it into list rows. load must run first: it
 * takes the trip's payment types, selects the first one, reads the promo code text and copies the
 * trip fields used for the summary row. The create methods then read the selected payment type to
 * build payment option, discount, total, ticket, concession and promo code rows. setSelectedItem
 * and setSelectedState change that selection. The price and status getters read the selection kept
 * in the item mapper instead, and the Observable and Completable methods pass straight through to
 * the order interactor.
 */
package ru.rambler.buyticket.checkout.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Completable;
import ru.rambler.buyticket.R;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.data.dto.AdditionalGoodsRequest;
import ru.rambler.buyticket.data.vo.Cart;
import ru.rambler.buyticket.data.vo.Order;
import ru.rambler.buyticket.data.vo.PaymentType;
import ru.rambler.buyticket.data.vo.Rating;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.data.vo.concessions.ConcessionCategory;
import ru.rambler.buyticket.data.vo.concessions.ConcessionCategoryItem2;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.screens.checkout.CheckoutItemMapper;
import ru.rambler.buyticket.presentation.screens.checkout.GooglePayAvailability;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.AmountItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.CaptionItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.CheckoutItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.ContactItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.DetailItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.IndexedTextItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.NoteItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.OptionItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.OrderItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.RangeItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.SummaryItem;
import ru.rambler.buyticket.utils.validation.CardTypeChecker;

public class CheckoutModel {

    private ResourceProvider resources;
    private GooglePayAvailability policy;
    private CheckoutItemMapper stateHolder;
    /**
     * Payment types from the trip, set by load and null until then, so createItems and
     * isCheckoutAvailable need load to have run.
     */
    private List<PaymentType> items;
    /**
     * Its extras, orders and concessions drive most rows. createItems matches it to list entries
     * by code, not by reference.
     */
    private PaymentType selectedItem;
    private OrderInteractor repository;
    /**
     * The five discount fields are copied from the trip in applyOrder and feed only the summary
     * row in createConcessionItems. That row is added only when discountName is non-empty.
     */
    private String discountName;
    private double discountAmount;
    private int discountType;
    private int discountQuantity;
    private int discountBonus;
    /**
     * Text taken from the state's last name and shown as the caption in createPromocodeItems.
     */
    private String promocode;

    public CheckoutModel(OrderInteractor repository, CheckoutItemMapper stateHolder,
                         GooglePayAvailability policy, ResourceProvider resources) {

        this.repository = repository;
        this.stateHolder = stateHolder;
        this.policy = policy;
        this.resources = resources;
    }

    /**
     * The trip must have at least one payment type, since get(0) throws on an empty list. The
     * mapper's selected index is reset to 0 at the same time.
     */
    public void load(CheckoutState state) {
        items = state.getEvent().getSegments();
        selectedItem = items.get(0);
        promocode = state.getLastName();
        stateHolder.setSelectedIndex(0);

        applyOrder(state);
    }

    public List<PaymentType> getItems() {
        return items;
    }

    public PaymentType getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(PaymentType item) {
        selectedItem = item;
    }

    /**
     * Returns a header row followed by one row per payment type, in list order. Google Pay is
     * dropped when it is not installed, so there can be fewer rows than types.
     */
    public List<CheckoutItem> createItems() {
        List<CheckoutItem> items = new ArrayList<>();

        items.add(createPaymentTypesItem());

        for (PaymentType item : this.items) {
            if (GooglePayAvailability.isGooglePay(item) && !policy.isGooglePayInstalled()) {
                continue;
            }

            // Selection is decided by code, and TextUtils.equals also treats two null codes as
            // equal.
            boolean enabled = TextUtils.equals(item.getCode(), selectedItem.getCode());

            // Card types take their row from the mapper; every other type gets an option row built
            // here.
            if (CardTypeChecker.isCard(item.getIconUrl())) {
                CheckoutItem option = stateHolder.buildListItem(item, enabled);

                items.add(option);
            } else {
                // Enabled follows isOnline, and required follows the visible flag written by
                // setSelectedState. The position slot carries the icon resource from
                // getPaymentIcon.
                OptionItem.Builder builder = OptionItem.builder()
                        .setTitle(item.getCode())
                        .setSubtitle(getPaymentLabel(item))
                        .setSelected(enabled)
                        .setEnabled(item.isOnline())
                        .setPosition(getPaymentIcon(item))
                        .setRequired(item.isVisible());

                List<Rating> extras = item.getExtras();

                // Only the first extra's score is shown as the price; a null or empty list leaves
                // the price unset.
                if (extras != null && !extras.isEmpty()) {
                    builder.setPrice(extras.get(0).getScore());
                }

                items.add(builder.build());
            }
        }

        return items;
    }

    /**
     * True only when the selected type is active and its first extra is not a promo code, so an
     * applied code hides the add action.
     */
    public boolean canAddPromocode() {
        return selectedItem.isActive() && !isPromocodeApplied();
    }

    public CheckoutItem createAddPromocodeItem() {
        return IndexedTextItem.builder()
                .setIndex(2)
                .setText(resources.getString(R.string.checkout_add_promocode))
                .build();
    }

    public boolean hasDiscounts() {
        List<Rating> extras = selectedItem.getExtras();

        return extras != null && !extras.isEmpty();
    }

    /**
     * Requires hasDiscounts to be true: a null extras list throws NullPointerException and an
     * empty one throws IndexOutOfBoundsException. Only the first extra is used, and its author
     * picks the label.
     */
    public CheckoutItem createDiscountItem() {
        Rating rating = selectedItem.getExtras().get(0);

        return AmountItem.builder()
                .setCurrency(getDiscountLabel(rating.getAuthor()))
                .setAmount(rating.getScore())
                .setEditable(true)
                .build();
    }

    /**
     * The range runs from the selected type's fee as the minimum to its discount rate as the
     * maximum.
     */
    public CheckoutItem createTotalItem() {
        return RangeItem.builder()
                .setMin(selectedItem.getFee())
                .setMax(selectedItem.getDiscountRate())
                .build();
    }

    /**
     * Builds one contact row per order of the selected type. The rating slot holds price plus fee,
     * so 450 and 50 give 500.
     */
    public List<CheckoutItem> createTicketItems() {
        List<CheckoutItem> items = new ArrayList<>();

        for (Order order : selectedItem.getOrders()) {
            ContactItem item = ContactItem.builder()
                    .setFirstName(order.getName())
                    .setLastName(order.getCode())
                    .setEmail(order.getTime())
                    .setPhone(order.getGroup())
                    .setRating(order.getPrice() + order.getFee())
                    .build();

            items.add(item);
        }

        return items;
    }

    /**
     * Categories without items become detail rows, and categories with items become order rows
     * whose description lists those items. Both show price plus discount, so 300 and 20 give 320.
     * A null concession list adds no category rows.
     */
    public List<CheckoutItem> createConcessionItems() {
        List<CheckoutItem> items = new ArrayList<>();

        if (selectedItem.getConcessions() != null) {
            for (ConcessionCategory category : selectedItem.getConcessions()) {
                if (category.getItems() == null || category.getItems().isEmpty()) {
                    DetailItem detail = DetailItem.builder()
                            .setName(category.getName())
                            .setCount(category.getCount())
                            .setPrice(category.getPrice() + category.getDiscount())
                            .build();

                    items.add(detail);
                } else {
                    OrderItem detail = OrderItem.builder()
                            .setTitle(category.getName())
                            .setDescription(joinConcessionNames(category.getItems()))
                            .setQuantity(category.getCount())
                            .setPrice(category.getPrice() + category.getDiscount())
                            .build();

                    items.add(detail);
                }
            }
        }

        // The summary row comes last, and only when the trip had a description.
        if (!TextUtils.isEmpty(discountName)) {
            SummaryItem summary = SummaryItem.builder()
                    .setLabel(discountName)
                    .setCount(discountType)
                    .setTotal(discountAmount)
                    .setDiscountPercent(discountQuantity)
                    .setTaxPercent(discountBonus)
                    .build();

            items.add(summary);
        }

        return items;
    }

    /**
     * Checks the first extra's author against the same "PromoCode" key that getDiscountLabel
     * switches on.
     */
    public boolean isPromocodeApplied() {
        return hasDiscounts() && TextUtils.equals(selectedItem.getExtras().get(0).getAuthor(), "PromoCode");
    }

    /**
     * Both rows use the same promo code resource string; the caption shows the text read in load.
     */
    public List<CheckoutItem> createPromocodeItems() {
        List<CheckoutItem> items = new ArrayList<>();

        items.add(NoteItem.builder()
                .setNote(resources.getString(R.string.checkout_promocode))
                .build());

        CaptionItem item = CaptionItem.builder()
                .setHeader(resources.getString(R.string.checkout_promocode))
                .setCaption(promocode)
                .build();

        items.add(item);

        return items;
    }

    public String getPromocodeAddedMessage() {
        return resources.getString(R.string.checkout_promocode_added);
    }

    public String getPromocodeRemovedMessage() {
        return resources.getString(R.string.checkout_promocode_removed);
    }

    /**
     * Delegates to the interactor's removePromoCode for the event and returns its cart stream
     * unchanged.
     */
    public Observable<Cart> fetchOrder(String event) {
        return repository.removePromoCode(event);
    }

    /**
     * Writes the visible flag on the selected type, which createItems passes to setRequired on the
     * next rebuild.
     */
    public void setSelectedState(boolean enabled) {
        selectedItem.setVisible(enabled);
    }

    /**
     * Only moves the mapper's selection. getStatusText, getTotalPrice and getPrice read from the
     * mapper, not from selectedItem.
     */
    public void setProgress(int index) {
        stateHolder.setSelectedIndex(index);
    }

    public String getStatusText() {
        return stateHolder.getSelectedName();
    }

    public boolean isCardPayment() {
        return CardTypeChecker.isCard(selectedItem.getIconUrl());
    }

    public Float getTotalPrice() {
        return stateHolder.getSelectedPrice();
    }

    public double getPrice() {
        return stateHolder.getSelectedAmount();
    }

    /**
     * Calls the interactor's cancelOrder and drops its emitted value, keeping only completion or
     * error.
     */
    public Completable removePromocode(String event) {
        return repository.cancelOrder(event).toCompletable();
    }

    /**
     * Google Pay gets its own drawable, and any other type is resolved through CardTypeChecker.
     */
    public int getPaymentIcon(PaymentType item) {
        return GooglePayAvailability.isGooglePay(item) ? R.drawable.ic_google_pay_icon
                : CardTypeChecker.getPaymentIconRes(item);
    }

    public Observable<Trip> submitOrder(CheckoutState state) {
        return repository.createOrder(state);
    }

    /**
     * Wraps the chosen count in a goods request and asks the interactor to update that event's
     * goods.
     */
    public Observable<Trip> fetchOrderVariant(String event, int option) {
        AdditionalGoodsRequest request = new AdditionalGoodsRequest.AdditionalGoodsRequestBuilder()
                .withAdditionalGoodsCount(option)
                .build();

        return repository.updateGoodsInfo(event, request);
    }

    public void submit() {
        policy.launchGooglePayInstall();
    }

    /**
     * Leaves the decision to the Google Pay policy, which gets the full payment list, so load must
     * have run first.
     */
    public boolean isCheckoutAvailable() {
        return policy.shouldShowGooglePay(items);
    }

    //region Helpers

    private void applyOrder(CheckoutState state) {
        Trip trip = state.getEvent();

        // The additional goods count, minimum and maximum go into discountType, discountQuantity
        // and discountBonus. The summary row shows them as count, discount percent and tax
        // percent.
        discountName = trip.getDescription();
        discountAmount = trip.getPrice();
        discountType = trip.getAdditionalGoodsCount();
        discountQuantity = trip.getMinAdditionalGoodsCount();
        discountBonus = trip.getMaxAdditionalGoodsCount();
    }

    private String getDiscountLabel(String type) {
        // The type must be non-null, since a switch on a null String throws NullPointerException.
        // Unknown types fall back to the generic discount label.
        switch (type) {
            case "PromoCode":
                return resources.getString(R.string.checkout_discount_promocode);
            case "LoyaltyCard":
                return resources.getString(R.string.checkout_discount_bonus_card);
            default:
                return resources.getString(R.string.checkout_discount);
        }
    }

    /**
     * Puts ", " only between entries. A single unit shows just its name, and larger counts use the
     * name-and-count format. For A x1 and B x2 the result is A, a separator, then the formatted B
     * with 2; an empty list gives an empty string.
     */
    private String joinConcessionNames(List<ConcessionCategoryItem2> combo) {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < combo.size(); i++) {
            ConcessionCategoryItem2 item = combo.get(i);

            if (item.getCount() == 1) {
                builder.append(item.getName());
            } else {
                builder.append(resources.getFormattedString(R.string.combo_option_name_and_count, item.getName(), item.getCount()));
            }

            if (i != combo.size() - 1) {
                builder.append(", ");
            }
        }

        return builder.toString();
    }

    private CheckoutItem createPaymentTypesItem() {
        return NoteItem.builder()
                .setNote(resources.getString(R.string.checkout_payment_types))
                .build();
    }

    /**
     * A non-empty subtitle marks a saved account. PayPal then shows its own label and other
     * schemes go through getCardLabel; with no subtitle the description is shown.
     */
    private String getPaymentLabel(PaymentType item) {
        return hasCardNumber(item)
                ? CardTypeChecker.isPayPal(item.getIconUrl()) ? getPayPalLabel(item) : getCardLabel(item)
                : item.getDescription();
    }

    private boolean hasCardNumber(PaymentType item) {
        return !TextUtils.isEmpty(item.getSubtitle());
    }

    private String getPayPalLabel(PaymentType item) {
        return resources.getFormattedString(R.string.checkout_payment_type_pay_pal, item.getLabel());
    }

    /**
     * Reads the brand from the title and the number from the name. A missing part, an unknown
     * brand or a number shorter than four characters falls back to the description.
     */
    private String getCardLabel(PaymentType item) {
        String iconUrl = item.getTitle();
        String cardNumber = item.getName();

        if (TextUtils.isEmpty(iconUrl) || TextUtils.isEmpty(cardNumber)) {
            return item.getDescription();
        }

        StringBuilder title = new StringBuilder();

        if (CardTypeChecker.isVisa(iconUrl)) {
            title.append(resources.getString(R.string.checkout_payment_type_visa));
        } else if (CardTypeChecker.isMasterCard(iconUrl)) {
            title.append(resources.getString(R.string.checkout_payment_type_mastercard));
        } else if (CardTypeChecker.isMir(iconUrl)) {
            title.append(resources.getString(R.string.checkout_payment_type_mir));
        } else {
            return item.getDescription();
        }

        if (cardNumber.length() < 4) {
            return item.getDescription();
        }

        // Keeps the last four characters, so 1234567812345678 gives 5678, which is appended after
        // the brand title through the masked format.
        String masked = cardNumber.substring(cardNumber.length() - 4);

        return title.append(resources.getFormattedString(R.string.checkout_payment_type_masked, masked))
                .toString();
    }

    //endregion

}
