/*
 * Holds a theme colour palette read from JSON, one String per named UI role, each mapped by
 * @SerializedName from a snake_case key. Values stay raw strings: nothing here parses or validates
 * them, so a caller that turns one into a colour must handle null for any key the JSON left out
 * and any text it cannot parse. Getters return the stored strings unchanged, and toString lists
 * all twenty-two fields for logging.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.SerializedName;

public class ColorsConfig {

    /**
     * Each field stays null when its key is absent, because Gson only sets fields whose keys it
     * finds; the first two fields form the brand pair.
     */
    @SerializedName("brand_color")
    private String brandColor;
    @SerializedName("brand_secondary_color")
    private String brandSecondaryColor;
    @SerializedName("navigation_bar_title_color")
    private String navigationBarTitleColor;
    @SerializedName("toast_background_color")
    private String toastBackgroundColor;
    @SerializedName("toast_text_color")
    private String toastTextColor;
    @SerializedName("view_background_color")
    private String viewBackgroundColor;
    /**
     * The three title fields give the normal, disabled and placeholder text colours as three
     * unrelated keys, so one can be present while another is null.
     */
    @SerializedName("title_color")
    private String titleColor;
    @SerializedName("title_disabled_color")
    private String titleDisabledColor;
    @SerializedName("title_placeholder_color")
    private String titlePlaceholderColor;
    @SerializedName("section_title_color")
    private String sectionTitleColor;
    @SerializedName("description_color")
    private String descriptionColor;
    @SerializedName("message_color")
    private String messageColor;
    @SerializedName("screen_label_text_color")
    private String screenLabelTextColor;
    /**
     * Screen label text and background are separate keys, so either one can be null on its own.
     */
    @SerializedName("screen_label_background_color")
    private String screenLabelBackgroundColor;
    @SerializedName("seat_button_selected_title_color")
    private String seatButtonSelectedTitleColor;
    /**
     * The five purchase_info_pay_button keys cover the button fill in its normal, disabled and
     * highlighted states, plus its title in the normal and disabled states. Each is read on its
     * own, so a missing disabled value is not filled from the normal one here.
     */
    @SerializedName("purchase_info_pay_button_color")
    private String purchaseInfoPayButtonColor;
    @SerializedName("purchase_info_pay_button_disabled_color")
    private String purchaseInfoPayButtonDisabledColor;
    @SerializedName("purchase_info_pay_button_highlighted_color")
    private String purchaseInfoPayButtonHighlightedColor;
    @SerializedName("purchase_info_pay_button_title_color")
    private String purchaseInfoPayButtonTitleColor;
    @SerializedName("purchase_info_pay_button_disabled_title_color")
    private String purchaseInfoPayButtonDisabledTitleColor;
    /**
     * link_color and check_mark_color end the palette. A new key needs a field, a getter and an
     * entry in toString, because toString names every field by hand.
     */
    @SerializedName("link_color")
    private String linkColor;
    @SerializedName("check_mark_color")
    private String checkMarkColor;

    /**
     * Like every getter below, returns the raw string or null; no fallback or default colour is
     * applied in this class.
     */
    public String getBrandColor() {
        return brandColor;
    }

    public String getBrandSecondaryColor() {
        return brandSecondaryColor;
    }

    public String getNavigationBarTitleColor() {
        return navigationBarTitleColor;
    }

    public String getToastBackgroundColor() {
        return toastBackgroundColor;
    }

    public String getToastTextColor() {
        return toastTextColor;
    }

    public String getViewBackgroundColor() {
        return viewBackgroundColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getTitleDisabledColor() {
        return titleDisabledColor;
    }

    public String getTitlePlaceholderColor() {
        return titlePlaceholderColor;
    }

    public String getSectionTitleColor() {
        return sectionTitleColor;
    }

    public String getDescriptionColor() {
        return descriptionColor;
    }

    public String getMessageColor() {
        return messageColor;
    }

    public String getScreenLabelTextColor() {
        return screenLabelTextColor;
    }

    public String getScreenLabelBackgroundColor() {
        return screenLabelBackgroundColor;
    }

    public String getSeatButtonSelectedTitleColor() {
        return seatButtonSelectedTitleColor;
    }

    public String getPurchaseInfoPayButtonColor() {
        return purchaseInfoPayButtonColor;
    }

    public String getPurchaseInfoPayButtonDisabledColor() {
        return purchaseInfoPayButtonDisabledColor;
    }

    public String getPurchaseInfoPayButtonHighlightedColor() {
        return purchaseInfoPayButtonHighlightedColor;
    }

    public String getPurchaseInfoPayButtonTitleColor() {
        return purchaseInfoPayButtonTitleColor;
    }

    public String getPurchaseInfoPayButtonDisabledTitleColor() {
        return purchaseInfoPayButtonDisabledTitleColor;
    }

    public String getLinkColor() {
        return linkColor;
    }

    public String getCheckMarkColor() {
        return checkMarkColor;
    }

    /**
     * Builds one line with every field in declaration order, each value wrapped in single quotes.
     * A null field prints as 'null' because string concatenation renders a null reference as the
     * text null. With only brandColor set to "x", the output starts ColorsConfig{brandColor='x',
     * brandSecondaryColor='null', and there is no way to tell it from the literal string "null".
     */
    @Override
    public String toString() {
        return "ColorsConfig{" +
                "brandColor='" + brandColor + '\'' +
                ", brandSecondaryColor='" + brandSecondaryColor + '\'' +
                ", navigationBarTitleColor='" + navigationBarTitleColor + '\'' +
                ", toastBackgroundColor='" + toastBackgroundColor + '\'' +
                ", toastTextColor='" + toastTextColor + '\'' +
                ", viewBackgroundColor='" + viewBackgroundColor + '\'' +
                ", titleColor='" + titleColor + '\'' +
                ", titleDisabledColor='" + titleDisabledColor + '\'' +
                ", titlePlaceholderColor='" + titlePlaceholderColor + '\'' +
                ", sectionTitleColor='" + sectionTitleColor + '\'' +
                ", descriptionColor='" + descriptionColor + '\'' +
                ", messageColor='" + messageColor + '\'' +
                ", screenLabelTextColor='" + screenLabelTextColor + '\'' +
                ", screenLabelBackgroundColor='" + screenLabelBackgroundColor + '\'' +
                ", seatButtonSelectedTitleColor='" + seatButtonSelectedTitleColor + '\'' +
                ", purchaseInfoPayButtonColor='" + purchaseInfoPayButtonColor + '\'' +
                ", purchaseInfoPayButtonDisabledColor='" + purchaseInfoPayButtonDisabledColor + '\'' +
                ", purchaseInfoPayButtonHighlightedColor='" + purchaseInfoPayButtonHighlightedColor + '\'' +
                ", purchaseInfoPayButtonTitleColor='" + purchaseInfoPayButtonTitleColor + '\'' +
                ", purchaseInfoPayButtonDisabledTitleColor='" + purchaseInfoPayButtonDisabledTitleColor + '\'' +
                ", linkColor='" + linkColor + '\'' +
                ", checkMarkColor='" + checkMarkColor + '\'' +
                '}';
    }
}
