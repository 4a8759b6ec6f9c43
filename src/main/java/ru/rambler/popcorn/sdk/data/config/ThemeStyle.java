/*
 * Immutable holder of 22 colour ints in fixed positional slots, the same count as the tickets
 * fields of ThemeStyleDto. Each getTicketsColorN returns slot n, and getPrimaryColor is the only
 * named alias, returning slot 1. The values are stored as passed, with no conversion or
 * validation.
 */
package ru.rambler.popcorn.sdk.data.config;

/**
 * The 22 tickets colours of the colour config, in the order TicketsSdkConfigBuilder passes them.
 */
public class ThemeStyle {
    /**
     * Unlike ThemeColors, there are no role getters apart from getPrimaryColor, so readers address
     * slots by number.
     */
    private final int ticketsColor1, ticketsColor2, ticketsColor3, ticketsColor4, ticketsColor5, ticketsColor6, ticketsColor7, ticketsColor8, ticketsColor9, ticketsColor10, ticketsColor11, ticketsColor12, ticketsColor13, ticketsColor14, ticketsColor15, ticketsColor16, ticketsColor17, ticketsColor18, ticketsColor19, ticketsColor20, ticketsColor21, ticketsColor22;

    /**
     * The 22 arguments are positional and share one type, so reordering them still compiles and
     * swaps colours between slots.
     */
    public ThemeStyle(int ticketsColor1, int ticketsColor2, int ticketsColor3, int ticketsColor4, int ticketsColor5, int ticketsColor6, int ticketsColor7, int ticketsColor8, int ticketsColor9, int ticketsColor10, int ticketsColor11, int ticketsColor12, int ticketsColor13, int ticketsColor14, int ticketsColor15, int ticketsColor16, int ticketsColor17, int ticketsColor18, int ticketsColor19, int ticketsColor20, int ticketsColor21, int ticketsColor22) {
        this.ticketsColor1 = ticketsColor1;
        this.ticketsColor2 = ticketsColor2;
        this.ticketsColor3 = ticketsColor3;
        this.ticketsColor4 = ticketsColor4;
        this.ticketsColor5 = ticketsColor5;
        this.ticketsColor6 = ticketsColor6;
        this.ticketsColor7 = ticketsColor7;
        this.ticketsColor8 = ticketsColor8;
        this.ticketsColor9 = ticketsColor9;
        this.ticketsColor10 = ticketsColor10;
        this.ticketsColor11 = ticketsColor11;
        this.ticketsColor12 = ticketsColor12;
        this.ticketsColor13 = ticketsColor13;
        this.ticketsColor14 = ticketsColor14;
        this.ticketsColor15 = ticketsColor15;
        this.ticketsColor16 = ticketsColor16;
        this.ticketsColor17 = ticketsColor17;
        this.ticketsColor18 = ticketsColor18;
        this.ticketsColor19 = ticketsColor19;
        this.ticketsColor20 = ticketsColor20;
        this.ticketsColor21 = ticketsColor21;
        this.ticketsColor22 = ticketsColor22;
    }

    /**
     * getTicketsColor1 and getPrimaryColor return the same value.
     */
    public int getTicketsColor1() {
        return ticketsColor1;
    }

    public int getTicketsColor2() {
        return ticketsColor2;
    }

    public int getTicketsColor3() {
        return ticketsColor3;
    }

    public int getTicketsColor4() {
        return ticketsColor4;
    }

    public int getTicketsColor5() {
        return ticketsColor5;
    }

    public int getTicketsColor6() {
        return ticketsColor6;
    }

    public int getTicketsColor7() {
        return ticketsColor7;
    }

    public int getTicketsColor8() {
        return ticketsColor8;
    }

    public int getTicketsColor9() {
        return ticketsColor9;
    }

    public int getTicketsColor10() {
        return ticketsColor10;
    }

    public int getTicketsColor11() {
        return ticketsColor11;
    }

    public int getTicketsColor12() {
        return ticketsColor12;
    }

    public int getTicketsColor13() {
        return ticketsColor13;
    }

    public int getTicketsColor14() {
        return ticketsColor14;
    }

    public int getTicketsColor15() {
        return ticketsColor15;
    }

    public int getTicketsColor16() {
        return ticketsColor16;
    }

    public int getTicketsColor17() {
        return ticketsColor17;
    }

    public int getTicketsColor18() {
        return ticketsColor18;
    }

    public int getTicketsColor19() {
        return ticketsColor19;
    }

    public int getTicketsColor20() {
        return ticketsColor20;
    }

    public int getTicketsColor21() {
        return ticketsColor21;
    }

    public int getTicketsColor22() {
        // Slot 22 is the last one; this class has no 23rd slot, unlike ThemeColors.
        return ticketsColor22;
    }

    // Slot 1 is the brand colour, as the tickets part of the config sends it first.
    public int getPrimaryColor() {
        return ticketsColor1;
    }
}
