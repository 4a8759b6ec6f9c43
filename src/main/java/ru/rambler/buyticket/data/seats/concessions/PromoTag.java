/*
 * Holds a promo label's text together with its text and background colours, as read by Gson.
 */
package ru.rambler.buyticket.data.seats.concessions;

import com.google.gson.annotations.SerializedName;

public class PromoTag {
    @SerializedName("text")
    private String text;
    @SerializedName("text_color")
    private String textColor;
    @SerializedName("background_color")
    private String backgroundColor;

    public String getText() {
        return text;
    }

    public String getTextColor() {
        // Prefixes "#" on read, so a stored "ff0000" comes back as "#ff0000". A missing value
        // yields "#null".
        return "#" + textColor;
    }

    public String getBackgroundColor() {
        return "#" + backgroundColor;
    }

    /**
     * Shows the stored colours without the "#" that the getters add.
     */
    @Override
    public String toString() {
        return "ConcessionPromoTagDto{" +
               "text='" + text + '\'' +
               ", textColor='" + textColor + '\'' +
               ", backgroundColor='" + backgroundColor + '\'' +
               '}';
    }
}
