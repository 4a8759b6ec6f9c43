/*
 * Turns a payment type's seat list into a FilterItem for the checkout list, and keeps that list so
 * the selection getters can read from it afterwards. buildListItem replaces the stored list on
 * every call, so the getters always refer to the type that was mapped last. setSelectedIndex picks
 * which entry the getters read. The same index is also handed to the item as its max selection, so
 * it has to be set before buildListItem for the item to carry it.
 */
package ru.rambler.buyticket.presentation.screens.checkout;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.data.vo.Location2;
import ru.rambler.buyticket.data.vo.PaymentType;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.FilterItem;
import ru.rambler.kassa.util.NumberFormatter;

public class CheckoutItemMapper {
    /**
     * Index into options that is read by all three getters; it stays 0 until setSelectedIndex is
     * called.
     */
    private int selectedIndex;
    private List<Location2> options;
    private ResourceProvider resourceManager;

    public CheckoutItemMapper(ResourceProvider manager){
        this.resourceManager = manager;
    }

    public FilterItem buildListItem(PaymentType type, boolean selected) {
        List<Float> prices = new ArrayList<>();
        List<String> lowerText = new ArrayList<>();
        List<String> higherText = new ArrayList<>();
        options = type.getSeats();
        for (int i = 0; i < options.size(); i++) {
            Location2 location = options.get(i);
            // Each seat's longitude, cast to float, becomes its value and the first figure in the
            // bubble text; its latitude is the second figure.
            prices.add((float) location.getLongitude());
            lowerText.add(formatBubbleText((float) location.getLongitude(), location.getLatitude()));
            higherText.add(location.getAddress());
        }

        return FilterItem.builder()
                .setTitle(type.getCode())
                .setSubtitle(type.getDescription())
                .setSelected(selected)
                .setValues(prices)
                .setOptions(lowerText)
                .setSelectedOptions(higherText)
                .setMaxSelection(selectedIndex)
                .build();
    }

    private String formatBubbleText(float price, double bonus) {
        String formattedPrice = formatAmount(price);
        String formattedBonus = NumberFormatter.format(bonus);
        return resourceManager.getFormattedString(R.string.sberbank_spasibo_bubble_text, formattedPrice, formattedBonus);
    }

    // Whole amounts are printed without a fractional part.
    private String formatAmount(float amount){
        // For example, 150.0f prints "150" and 150.5f prints "150.5".
        return amount == (int)amount ? String.format("%d", (int)amount) : String.format("%s", amount);
    }

    public void setSelectedIndex(int selected) {
        this.selectedIndex = selected;
    }

    public Float getSelectedPrice() {
        // Unlike the two getters below, this one has no null or empty check, so buildListItem must
        // have run with a non-empty list and the index must be in range.
        Location2 location = options.get(selectedIndex);
        return (float) location.getLongitude();
    }

    public double getSelectedAmount() {
        if (options != null && !options.isEmpty()) {
            return options.get(selectedIndex).getLatitude();
        }
        return 0.0;
    }

    public String getSelectedName() {
        if (options != null && !options.isEmpty()) {
            return options.get(selectedIndex).getName();
        }
        return null;
    }

}
