/*
 * Holds the tickets colour config as 22 raw strings. Gson binds each field through its
 * SerializedName key, such as brand_color or link_color, so the names option01 to option22 never
 * appear in the JSON. Each getter returns its field as read, with no parsing into colours.
 */
package ru.rambler.popcorn.sdk.data.dto.config;

import com.google.gson.annotations.SerializedName;

/**
 * Tickets part of the colour config as the server sends it: 22 colour strings.
 */
public class ThemeStyleDto {
    // The same keys as the tickets part of the config the ticket SDK reads (brand colour first).
    @SerializedName("brand_color")
    private final String option01;
    /**
     * option02 takes brand_secondary_color. The option numbers follow this key list, not
     * alphabetical order.
     */
    @SerializedName("brand_secondary_color")
    private final String option02;
    /**
     * From option03 on, each key names one UI part. Renaming a key breaks the binding for that
     * colour alone, and that field is then left unset.
     */
    @SerializedName("navigation_bar_title_color")
    private final String option03;
    @SerializedName("toast_background_color")
    private final String option04;
    @SerializedName("toast_text_color")
    private final String option05;
    @SerializedName("view_background_color")
    private final String option06;
    @SerializedName("title_color")
    private final String option07;
    @SerializedName("title_disabled_color")
    private final String option08;
    @SerializedName("title_placeholder_color")
    private final String option09;
    /**
     * Options 10 to 12 are the section title, description and message text colours.
     */
    @SerializedName("section_title_color")
    private final String option10;
    @SerializedName("description_color")
    private final String option11;
    @SerializedName("message_color")
    private final String option12;
    /**
     * Options 13 and 14 are the screen label's text and background.
     */
    @SerializedName("screen_label_text_color")
    private final String option13;
    @SerializedName("screen_label_background_color")
    private final String option14;
    @SerializedName("seat_button_selected_title_color")
    private final String option15;
    /**
     * Options 16 to 20 are the pay-button variants: normal, disabled and highlighted, then its
     * title and disabled title.
     */
    @SerializedName("purchase_info_pay_button_color")
    private final String option16;
    @SerializedName("purchase_info_pay_button_disabled_color")
    private final String option17;
    @SerializedName("purchase_info_pay_button_highlighted_color")
    private final String option18;
    @SerializedName("purchase_info_pay_button_title_color")
    private final String option19;
    @SerializedName("purchase_info_pay_button_disabled_title_color")
    private final String option20;
    /**
     * link_color and check_mark_color close the list as options 21 and 22.
     */
    @SerializedName("link_color")
    private final String option21;
    @SerializedName("check_mark_color")
    private final String option22;

    /**
     * The constructor is positional and knows no keys, so its nth argument must match the key
     * written above optionN.
     */
    public ThemeStyleDto(String option01, String option02, String option03, String option04, String option05, String option06, String option07, String option08, String option09, String option10, String option11, String option12, String option13, String option14, String option15, String option16, String option17, String option18, String option19, String option20, String option21, String option22) {
        this.option01 = option01;
        this.option02 = option02;
        this.option03 = option03;
        this.option04 = option04;
        this.option05 = option05;
        this.option06 = option06;
        this.option07 = option07;
        this.option08 = option08;
        this.option09 = option09;
        this.option10 = option10;
        this.option11 = option11;
        this.option12 = option12;
        this.option13 = option13;
        this.option14 = option14;
        this.option15 = option15;
        this.option16 = option16;
        this.option17 = option17;
        this.option18 = option18;
        this.option19 = option19;
        this.option20 = option20;
        this.option21 = option21;
        this.option22 = option22;
    }

    /**
     * getOption01 returns the brand_color string.
     */
    public String getOption01() {
        return option01;
    }

    public String getOption02() {
        return option02;
    }

    public String getOption03() {
        return option03;
    }

    public String getOption04() {
        return option04;
    }

    public String getOption05() {
        return option05;
    }

    public String getOption06() {
        return option06;
    }

    public String getOption07() {
        return option07;
    }

    public String getOption08() {
        return option08;
    }

    public String getOption09() {
        return option09;
    }

    public String getOption10() {
        return option10;
    }

    public String getOption11() {
        return option11;
    }

    public String getOption12() {
        return option12;
    }

    public String getOption13() {
        return option13;
    }

    public String getOption14() {
        return option14;
    }

    public String getOption15() {
        return option15;
    }

    public String getOption16() {
        return option16;
    }

    public String getOption17() {
        return option17;
    }

    public String getOption18() {
        return option18;
    }

    public String getOption19() {
        return option19;
    }

    public String getOption20() {
        return option20;
    }

    public String getOption21() {
        return option21;
    }

    public String getOption22() {
        // getOption22 returns the check_mark_color string.
        return option22;
    }
}
