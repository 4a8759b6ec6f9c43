/*
 * Immutable holder of 23 colour ints taken by position: the constructor's nth argument becomes
 * slot n, and getKassaColorN returns it. The role getters below map names onto slots 1 to 22 only,
 * so slot 23 can be read only through getKassaColor23. Nothing is converted or checked, so a
 * swapped argument quietly moves a colour to another role.
 */
package ru.rambler.popcorn.sdk.data.config;

/**
 * The 23 kassa colours of the colour config, in the order KassaConfigBuilder passes them.
 */
public class ThemeColors {
    /**
     * Field n holds slot n, as plain ints with no range check.
     */
    private final int kassaColor1, kassaColor2, kassaColor3, kassaColor4, kassaColor5, kassaColor6, kassaColor7, kassaColor8, kassaColor9, kassaColor10, kassaColor11, kassaColor12, kassaColor13, kassaColor14, kassaColor15, kassaColor16, kassaColor17, kassaColor18, kassaColor19, kassaColor20, kassaColor21, kassaColor22, kassaColor23;

    /**
     * All 23 arguments have the same type, so the compiler cannot catch a swapped pair; the
     * caller's order alone decides which colour lands in which slot.
     */
    public ThemeColors(int kassaColor1, int kassaColor2, int kassaColor3, int kassaColor4, int kassaColor5, int kassaColor6, int kassaColor7, int kassaColor8, int kassaColor9, int kassaColor10, int kassaColor11, int kassaColor12, int kassaColor13, int kassaColor14, int kassaColor15, int kassaColor16, int kassaColor17, int kassaColor18, int kassaColor19, int kassaColor20, int kassaColor21, int kassaColor22, int kassaColor23) {
        this.kassaColor1 = kassaColor1;
        this.kassaColor2 = kassaColor2;
        this.kassaColor3 = kassaColor3;
        this.kassaColor4 = kassaColor4;
        this.kassaColor5 = kassaColor5;
        this.kassaColor6 = kassaColor6;
        this.kassaColor7 = kassaColor7;
        this.kassaColor8 = kassaColor8;
        this.kassaColor9 = kassaColor9;
        this.kassaColor10 = kassaColor10;
        this.kassaColor11 = kassaColor11;
        this.kassaColor12 = kassaColor12;
        this.kassaColor13 = kassaColor13;
        this.kassaColor14 = kassaColor14;
        this.kassaColor15 = kassaColor15;
        this.kassaColor16 = kassaColor16;
        this.kassaColor17 = kassaColor17;
        this.kassaColor18 = kassaColor18;
        this.kassaColor19 = kassaColor19;
        this.kassaColor20 = kassaColor20;
        this.kassaColor21 = kassaColor21;
        this.kassaColor22 = kassaColor22;
        this.kassaColor23 = kassaColor23;
    }

    /**
     * Raw slot getters. getKassaColor1 returns the same value as getToolbarColor, and likewise for
     * each slot that has a role getter.
     */
    public int getKassaColor1() {
        return kassaColor1;
    }

    public int getKassaColor2() {
        return kassaColor2;
    }

    public int getKassaColor3() {
        return kassaColor3;
    }

    public int getKassaColor4() {
        return kassaColor4;
    }

    public int getKassaColor5() {
        return kassaColor5;
    }

    public int getKassaColor6() {
        return kassaColor6;
    }

    public int getKassaColor7() {
        return kassaColor7;
    }

    public int getKassaColor8() {
        return kassaColor8;
    }

    public int getKassaColor9() {
        return kassaColor9;
    }

    public int getKassaColor10() {
        return kassaColor10;
    }

    public int getKassaColor11() {
        return kassaColor11;
    }

    public int getKassaColor12() {
        return kassaColor12;
    }

    public int getKassaColor13() {
        return kassaColor13;
    }

    public int getKassaColor14() {
        return kassaColor14;
    }

    public int getKassaColor15() {
        return kassaColor15;
    }

    public int getKassaColor16() {
        return kassaColor16;
    }

    public int getKassaColor17() {
        return kassaColor17;
    }

    public int getKassaColor18() {
        return kassaColor18;
    }

    public int getKassaColor19() {
        return kassaColor19;
    }

    public int getKassaColor20() {
        return kassaColor20;
    }

    public int getKassaColor21() {
        return kassaColor21;
    }

    public int getKassaColor22() {
        return kassaColor22;
    }

    /**
     * Slot 23 has no role getter below, so this method is its only reader.
     */
    public int getKassaColor23() {
        return kassaColor23;
    }

    // The screens read the slots under the roles below, in slot order: bars, texts, inputs, accents, backgrounds.
    public int getToolbarColor() {
        // Toolbar roles read slots 1 to 3.
        return kassaColor1;
    }

    public int getToolbarTitleColor() {
        return kassaColor2;
    }

    public int getToolbarTextColor() {
        return kassaColor3;
    }

    /**
     * Title roles read slots 4 and 5, and getTextColor reads slot 6.
     */
    public int getTitleColor() {
        return kassaColor4;
    }

    public int getTitleTextColor() {
        return kassaColor5;
    }

    public int getTextColor() {
        return kassaColor6;
    }

    /**
     * Header roles read slots 7 and 8.
     */
    public int getHeaderColor() {
        return kassaColor7;
    }

    public int getHeaderTextColor() {
        return kassaColor8;
    }

    /**
     * Text roles read slots 9 to 12: primary, secondary, value and hint.
     */
    public int getPrimaryText() {
        return kassaColor9;
    }

    public int getSecondaryText() {
        return kassaColor10;
    }

    public int getValueTextColor() {
        return kassaColor11;
    }

    public int getHintTextColor() {
        return kassaColor12;
    }

    /**
     * Cursor reads slot 13, and the two search roles read slots 14 and 15.
     */
    public int getCursorColor() {
        return kassaColor13;
    }

    public int getSearchTextColor() {
        return kassaColor14;
    }

    public int getSearchCursorColor() {
        return kassaColor15;
    }

    /**
     * Icon, button, price, genre and accent read slots 16 to 20, one each.
     */
    public int getIconColor() {
        return kassaColor16;
    }

    public int getButtonColor() {
        return kassaColor17;
    }

    public int getPriceTextColor() {
        return kassaColor18;
    }

    public int getGenreColor() {
        return kassaColor19;
    }

    public int getAccentColor() {
        return kassaColor20;
    }

    /**
     * The two background getters read different slots: getBackgroundColor returns slot 21 and
     * getBackground returns slot 22. Despite their similar names, one cannot stand in for the
     * other.
     */
    public int getBackgroundColor() {
        return kassaColor21;
    }

    public int getBackground() {
        return kassaColor22;
    }
}
