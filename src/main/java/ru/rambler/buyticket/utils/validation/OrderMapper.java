/*
 * Turns checkout state into the booking request DTO and a payment intention into the payment
 * request DTO. mapOrder() fills either seatless place requests or per-passenger seat requests,
 * depending on the session's isPaid() flag. It then attaches concessions built through mapGoods
 * and its nested helpers, and copies the basket id and return URL. The goods helpers walk the
 * offer, option list and item levels, turning each into its builder-made counterpart; null or
 * empty lists give empty results.
 */
package ru.rambler.buyticket.utils.validation;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.rambler.buyticket.data.dto.AgreementSelection;
import ru.rambler.buyticket.data.dto.BookingRequest;
import ru.rambler.buyticket.data.dto.PaymentRequest;
import ru.rambler.buyticket.data.dto.PersonName;
import ru.rambler.buyticket.data.dto.PlaceRequest;
import ru.rambler.buyticket.data.dto.PlaceWithoutSeatRequest;
import ru.rambler.buyticket.data.order.ComboSet;
import ru.rambler.buyticket.data.order.Order;
import ru.rambler.buyticket.data.order.OrderItem;
import ru.rambler.buyticket.data.vo.Order3;
import ru.rambler.buyticket.data.vo.Passenger;
import ru.rambler.buyticket.data.vo.SeatList;
import ru.rambler.buyticket.data.vo.TicketItem;
import ru.rambler.buyticket.data.vo.goods.GoodsItem;
import ru.rambler.buyticket.data.vo.goods.GoodsList;
import ru.rambler.buyticket.data.vo.goods.GoodsOffer;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.screens.payment.PaymentIntention;
import ru.rambler.buyticket.utils.DisplayUtils;

public class OrderMapper {
    public static BookingRequest mapOrder(CheckoutState checkoutState) {
        SeatList seatList = checkoutState.getBuyer();
        List<PlaceRequest> placeRequests = new ArrayList<>();
        List<PlaceWithoutSeatRequest> withoutSeatRequests = new ArrayList<>();

        Order3 order3 = checkoutState.getSession();
        // Exactly one of the two place lists is filled; the other is sent empty.
        if (order3.isPaid()) {
            Map<TicketItem, Integer> items = checkoutState.getExtraCounts();
            for (TicketItem item : items.keySet()) {
                // Ticket types with a zero count are skipped, so {adult: 2, child: 0} yields a
                // single request for two tickets.
                int count = DisplayUtils.getCount(items, item);
                if (count > 0)
                    withoutSeatRequests.add(new PlaceWithoutSeatRequest.PlaceWithoutSeatRequestBuilder()
                            .withLevelId(order3.getOrderCode())
                            .withPlaceTypeId(item.getCode())
                            .withTicketsCount(count)
                            .withTicketTypeId(item.getTicketTypeId())
                            .build());
            }
        } else {
            for (Passenger passenger : checkoutState.getSeatList()) {
                // One place request per passenger, carrying the passenger's name from mapPayer,
                // which may be null.
                placeRequests.add(new PlaceRequest.PlaceRequestBuilder()
                        .withLevelId(order3.getOrderCode())
                        .withPlaceId(passenger.getTicketId())
                        .withTicketTypeId(passenger.getComment())
                        .withPerson(mapPayer(passenger))
                        .build());
            }
        }

        return new BookingRequest.BookingRequestBuilder()
                .withSessionId(checkoutState.getBasket().getId())
                .withFansGroupId(seatList != null && !seatList.isEmpty() ? seatList.getTitle(): null)
                .withPlaces(placeRequests)
                .withPlacesWithoutSeats(withoutSeatRequests)
                .withConcessions(mapGoods(checkoutState.getGoodsCounts()))
                .withReturnUrl(checkoutState.getPaymentResultUrl())
                .build();
    }

    /**
     * Only the map keys are read; each ComboSet count comes from the offer's own selected count,
     * so the map values play no part.
     */
    private static List<ComboSet> mapGoods(Map<GoodsOffer, Integer> goodsMap) {
        List<ComboSet> comboSets = new ArrayList<>();
        if (goodsMap != null && !goodsMap.isEmpty()) {
            for (GoodsOffer goodsItem : goodsMap.keySet()) {
                comboSets.add(mapGoodsItem(goodsItem));
            }
        }
        return comboSets;
    }

    private static ComboSet mapGoodsItem(GoodsOffer offer) {
        return ComboSet.builder()
                .setComboSetId(offer.getId())
                .setCount(offer.getSelectedCount())
                .setGroups(mapGoodsOptions(offer.getOptions()))
                .build();
    }

    private static List<Order> mapGoodsOptions(List<GoodsList> lists) {
        List<Order> orders = new ArrayList<>();
        if (lists != null && !lists.isEmpty()) {
            // Each option list becomes an Order keyed by its code, with its items mapped by
            // mapGoodsFeatures.
            for (GoodsList list : lists) {
                orders.add(Order.builder()
                        .setOrderId(list.getCode())
                        .setItems(mapGoodsFeatures(list.getItems()))
                        .build());
            }
        }
        return orders;
    }

    private static List<OrderItem> mapGoodsFeatures(List<GoodsItem> items) {
        List<OrderItem> orderItems = new ArrayList<>();
        if (items != null && !items.isEmpty()) {
            for (GoodsItem item : items) {
                // Item counts are copied as given; zero counts are not filtered here, unlike the
                // ticket loop in mapOrder.
                orderItems.add(OrderItem.builder()
                        .setItemId(item.getSku())
                        .setCount(item.getCount())
                        .build());
            }
        }
        return orderItems;
    }

    /**
     * Returns null unless both first and last name are non-empty; the patronymic is passed as is
     * and may be empty or null.
     */
    public static PersonName mapPayer(Passenger passenger) {
        String name = passenger.getFirstName();
        String surname = passenger.getLastName();
        String patronym = passenger.getMiddleName();

        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(surname) ?
                new PersonName.PersonNameBuilder()
                        .withName(name)
                        .withPatronymic(patronym)
                        .withSurname(surname)
                        .build()
                : null;
    }

    /**
     * Each field comes from the intention as written here. The payment type is the product icon
     * URL, the same text CardTypeChecker matches on, and the stored card id is the product
     * subtitle.
     */
    public static PaymentRequest mapPaymentRequest(PaymentIntention intention) {
        return new PaymentRequest.PaymentRequestBuilder()
                .withAddToMailingList(intention.isRecurring())
                .withEmail(intention.getCustomerEmail())
                .withPhone(intention.getCustomerPhone())
                .withName(intention.getCustomerName())
                .withStoredCardId(intention.getProduct().getSubtitle())
                .withPaymentType(intention.getProduct().getIconUrl())
                .withAndroidPayToken(intention.getMessage())
                .withShouldSave(intention.isSaveCard())
                .withSelectedAgreements(mapFlags(intention.getOptionStates()))
                .withSelectedDiscount(intention.getReturnUrl())
                .build();
    }

    /**
     * The flags map must not be null. The list follows the map's iteration order, and an empty map
     * gives an empty list.
     */
    private static List<AgreementSelection> mapFlags(Map<Integer, Boolean> flags) {
        List<AgreementSelection> selected = new ArrayList<>(flags.size());
        for (Map.Entry<Integer, Boolean> entry : flags.entrySet()) {
            selected.add(new AgreementSelection(entry.getKey(), entry.getValue()));
        }

        return selected;
    }
}
