package ru.rambler.buyticket.data.vo.theme;

/**
 * The server's colour theme as ARGB ints, in the order ColorSchemeMapper fills BonusCardBuilder.
 * Only the colours the screens read are kept.
 */
public class ColorScheme {

    /**
     * Fields are final, so a scheme never changes after construction.
     */
    private final int brandColor;
    private final int navigationBarTitleColor;
    private final int titleColor;
    private final int screenLabelTextColor;
    private final int screenLabelBackgroundColor;
    private final int linkColor;

    /**
     * All 22 arguments are ints in one positional list, so two swapped colours still compile. Only
     * the brand, navigation bar title, title, screen label text, screen label background and link
     * colours are stored; the rest are dropped.
     */
    public ColorScheme(int brandColor, int brandSecondaryColor, int navigationBarTitleColor,
                       int toastBackgroundColor, int toastTextColor, int viewBackgroundColor,
                       int titleColor, int titleDisabledColor, int titlePlaceholderColor,
                       int sectionTitleColor, int descriptionColor, int messageColor,
                       int screenLabelTextColor, int screenLabelBackgroundColor,
                       int seatButtonSelectedTitleColor, int payButtonColor, int payButtonDisabledColor,
                       int payButtonHighlightedColor, int payButtonTitleColor,
                       int payButtonDisabledTitleColor, int linkColor, int checkMarkColor) {
        this.brandColor = brandColor;
        this.navigationBarTitleColor = navigationBarTitleColor;
        this.titleColor = titleColor;
        this.screenLabelTextColor = screenLabelTextColor;
        this.screenLabelBackgroundColor = screenLabelBackgroundColor;
        this.linkColor = linkColor;
    }

    /** Toolbar background: the brand colour. */
    public int getBackgroundColor() {
        return brandColor;
    }

    /** Toolbar title: the navigation bar title colour. */
    public int getTextColor() {
        return navigationBarTitleColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    /** Links in the purchase conditions. */
    public int getConditions() {
        return linkColor;
    }

    public int getScreenTextColor() {
        return screenLabelTextColor;
    }

    public int getScreenColor() {
        return screenLabelBackgroundColor;
    }
}
