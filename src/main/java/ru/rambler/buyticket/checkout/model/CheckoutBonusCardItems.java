/*
 * Builds the bonus-card rows of the checkout list from the checkout state. updateFromScreenState
 * must run first to cache the enabled flag and the card number; the visibility checks and item
 * builders then read those cached values. Row texts come from the ResourceProvider.
 */
package ru.rambler.buyticket.checkout.model;

import ru.rambler.buyticket.R;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Address2;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.CheckoutItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.IndexedTextItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.NoteItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.TextItem;

public class CheckoutBonusCardItems {
    private boolean bonusCardEnabled;

    private String bonusCardNumber;

    private OrderInteractor bonusCardStore;

    private ResourceProvider resources;

    public CheckoutBonusCardItems(OrderInteractor bonusCardStore, ResourceProvider resources) {
        this.bonusCardStore = bonusCardStore;
        this.resources = resources;
    }

    /**
     * The enabled flag comes from the event's express flag and the number from its route's street.
     * When the route is null, the previously cached number is kept rather than cleared.
     */
    public void updateFromScreenState(CheckoutState checkoutState) {
        bonusCardEnabled = checkoutState.getEvent().isExpress();
        Address2 address = checkoutState.getEvent().getRoute();
        if (address != null) {
            bonusCardNumber = address.getStreet();
        }
    }

    /**
     * Offers the add row only when bonus cards are enabled and no number is known; a null number
     * and an empty number both count as missing.
     */
    public boolean isAddBonusCardVisible() {
        return bonusCardEnabled && !hasBonusCardNumber();
    }

    public boolean hasBonusCardNumber() {
        return !TextUtils.isEmpty(bonusCardNumber);
    }

    /**
     * Returns two rows: a caption note, then a text row holding the cached number.
     */
    public List<CheckoutItem> getBonusCardItems() {
        List<CheckoutItem> items = new ArrayList<>();
        items.add(
                NoteItem.builder()
                        .setNote(resources.getString(R.string.checkout_bonus_card)).build()
        );
        items.add(TextItem.builder().setText(bonusCardNumber).build());
        return items;
    }

    public CheckoutItem getAddBonusCardItem() {
        return IndexedTextItem.builder().setIndex(1)
                .setText(resources.getString(R.string.checkout_add_bonus_card))
                .build();
    }

    public String getBonusCardAddedMessage() {
        return resources.getString(R.string.checkout_bonus_card_added);
    }

}
