/*
 * Fluent builder that collects twenty-two integer colour values and produces a ThemeStyle from
 * them. Every withTicketsColorN setter writes one field and returns the same builder, so calls can
 * be chained in any order. Calling a setter again replaces the earlier value. Values are stored
 * exactly as given, and any slot left unset stays at the int default of 0. build is the only
 * method that reads the fields back.
 */
package ru.rambler.popcorn.sdk.data.config;

public class TicketsSdkConfigBuilder {
    /**
     * Each field feeds the ThemeStyle constructor at its own position: ticketsColor1 is the first
     * argument and ticketsColor22 the last. There is no flag recording which slots were set, so a
     * deliberate 0 and an untouched slot look identical.
     */
    private int ticketsColor1, ticketsColor2, ticketsColor3, ticketsColor4, ticketsColor5, ticketsColor6, ticketsColor7, ticketsColor8, ticketsColor9, ticketsColor10, ticketsColor11, ticketsColor12, ticketsColor13, ticketsColor14, ticketsColor15, ticketsColor16, ticketsColor17, ticketsColor18, ticketsColor19, ticketsColor20, ticketsColor21, ticketsColor22;

    /**
     * All twenty-two setters share this pattern: assign one field, return this, and change no
     * other slot.
     */
    public TicketsSdkConfigBuilder withTicketsColor1(int ticketsColor1) {
        this.ticketsColor1 = ticketsColor1;
        return this;
    }

    public TicketsSdkConfigBuilder withTicketsColor2(int ticketsColor2) {
        this.ticketsColor2 = ticketsColor2;
        return this;
    }

    public TicketsSdkConfigBuilder withTicketsColor3(int ticketsColor3) {
        this.ticketsColor3 = ticketsColor3;
        return this;
    }

    public TicketsSdkConfigBuilder withTicketsColor4(int ticketsColor4) {
        this.ticketsColor4 = ticketsColor4;
        return this;
    }

    public TicketsSdkConfigBuilder withTicketsColor5(int ticketsColor5) {
        this.ticketsColor5 = ticketsColor5;
        return this;
    }

    public TicketsSdkConfigBuilder withTicketsColor6(int ticketsColor6) {
        this.ticketsColor6 = ticketsColor6;
        return this;
    }

    public TicketsSdkConfigBuilder withTicketsColor7(int ticketsColor7) {
        this.ticketsColor7 = ticketsColor7;
        return this;
    }

    public TicketsSdkConfigBuilder withTicketsColor8(int ticketsColor8) {
        this.ticketsColor8 = ticketsColor8;
        return this;
    }

    public TicketsSdkConfigBuilder withTicketsColor9(int ticketsColor9) {
        this.ticketsColor9 = ticketsColor9;
        return this;
    }

    public TicketsSdkConfigBuilder withTicketsColor10(int ticketsColor10) {
        this.ticketsColor10 = ticketsColor10;
        return this;
    }

    public TicketsSdkConfigBuilder withTicketsColor11(int ticketsColor11) {
        this.ticketsColor11 = ticketsColor11;
        return this;
    }

    public TicketsSdkConfigBuilder withTicketsColor12(int ticketsColor12) {
        this.ticketsColor12 = ticketsColor12;
        return this;
    }

    public TicketsSdkConfigBuilder withTicketsColor13(int ticketsColor13) {
        this.ticketsColor13 = ticketsColor13;
        return this;
    }

    public TicketsSdkConfigBuilder withTicketsColor14(int ticketsColor14) {
        this.ticketsColor14 = ticketsColor14;
        return this;
    }

    public TicketsSdkConfigBuilder withTicketsColor15(int ticketsColor15) {
        this.ticketsColor15 = ticketsColor15;
        return this;
    }

    public TicketsSdkConfigBuilder withTicketsColor16(int ticketsColor16) {
        this.ticketsColor16 = ticketsColor16;
        return this;
    }

    public TicketsSdkConfigBuilder withTicketsColor17(int ticketsColor17) {
        this.ticketsColor17 = ticketsColor17;
        return this;
    }

    public TicketsSdkConfigBuilder withTicketsColor18(int ticketsColor18) {
        this.ticketsColor18 = ticketsColor18;
        return this;
    }

    public TicketsSdkConfigBuilder withTicketsColor19(int ticketsColor19) {
        this.ticketsColor19 = ticketsColor19;
        return this;
    }

    public TicketsSdkConfigBuilder withTicketsColor20(int ticketsColor20) {
        this.ticketsColor20 = ticketsColor20;
        return this;
    }

    public TicketsSdkConfigBuilder withTicketsColor21(int ticketsColor21) {
        this.ticketsColor21 = ticketsColor21;
        return this;
    }

    public TicketsSdkConfigBuilder withTicketsColor22(int ticketsColor22) {
        this.ticketsColor22 = ticketsColor22;
        return this;
    }

    /**
     * Builds a fresh ThemeStyle from the current field values each time it is called, so later
     * setter calls do not affect objects already built. Example:
     * withTicketsColor1(a).withTicketsColor22(b).build() passes a, then twenty zeros, then b. The
     * argument order must match ThemeStyle's parameter order exactly, since the compiler cannot
     * catch swapped ints.
     */
    public ThemeStyle build() {
        return new ThemeStyle(ticketsColor1,
                ticketsColor2,
                ticketsColor3,
                ticketsColor4,
                ticketsColor5,
                ticketsColor6,
                ticketsColor7,
                ticketsColor8,
                ticketsColor9,
                ticketsColor10,
                ticketsColor11,
                ticketsColor12,
                ticketsColor13,
                ticketsColor14,
                ticketsColor15,
                ticketsColor16,
                ticketsColor17,
                ticketsColor18,
                ticketsColor19,
                ticketsColor20,
                ticketsColor21,
                ticketsColor22
        );
    }
}
