/*
 * Carries the text variants of a card code hint read from JSON; each is a plain string that stays
 * null when its key is absent.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.SerializedName;

public class CardCodeHint {

    @SerializedName("collapsed")
    private String collapsed;
    @SerializedName("expanded")
    private String expanded;
    @SerializedName("tooltip")
    private String tooltip;
    @SerializedName("card_code")
    private String cardCode;

    public String getCollapsed() {
        return collapsed;
    }

    public String getExpanded() {
        return expanded;
    }

    public String getTooltip() {
        return tooltip;
    }

    public String getCardCode() {
        return cardCode;
    }
}
