/*
 * Fluent builder that gathers twenty-three integer colour values and turns them into a
 * ThemeColors. Each withKassaColorN setter stores one value and returns the same builder, so calls
 * chain in any order. A repeated call for the same slot overwrites the earlier value. Nothing is
 * validated, and a slot that is never set keeps the Java default of 0. Only build reads the
 * fields, and it passes them on by position.
 */
package ru.rambler.popcorn.sdk.data.config;

public class KassaConfigBuilder {
    /**
     * Each field maps to one constructor argument of ThemeColors in numeric order: kassaColor1
     * goes first and kassaColor23 goes last. The builder holds no other state, so it can be reused
     * and reconfigured between builds.
     */
    private int kassaColor1, kassaColor2, kassaColor3, kassaColor4, kassaColor5, kassaColor6, kassaColor7, kassaColor8, kassaColor9, kassaColor10, kassaColor11, kassaColor12, kassaColor13, kassaColor14, kassaColor15, kassaColor16, kassaColor17, kassaColor18, kassaColor19, kassaColor20, kassaColor21, kassaColor22, kassaColor23;

    /**
     * Each of the twenty-three setters follows this shape: it assigns its own field, returns this
     * for chaining, and leaves all other slots untouched.
     */
    public KassaConfigBuilder withKassaColor1(int kassaColor1) {
        this.kassaColor1 = kassaColor1;
        return this;
    }

    public KassaConfigBuilder withKassaColor2(int kassaColor2) {
        this.kassaColor2 = kassaColor2;
        return this;
    }

    public KassaConfigBuilder withKassaColor3(int kassaColor3) {
        this.kassaColor3 = kassaColor3;
        return this;
    }

    public KassaConfigBuilder withKassaColor4(int kassaColor4) {
        this.kassaColor4 = kassaColor4;
        return this;
    }

    public KassaConfigBuilder withKassaColor5(int kassaColor5) {
        this.kassaColor5 = kassaColor5;
        return this;
    }

    public KassaConfigBuilder withKassaColor6(int kassaColor6) {
        this.kassaColor6 = kassaColor6;
        return this;
    }

    public KassaConfigBuilder withKassaColor7(int kassaColor7) {
        this.kassaColor7 = kassaColor7;
        return this;
    }

    public KassaConfigBuilder withKassaColor8(int kassaColor8) {
        this.kassaColor8 = kassaColor8;
        return this;
    }

    public KassaConfigBuilder withKassaColor9(int kassaColor9) {
        this.kassaColor9 = kassaColor9;
        return this;
    }

    public KassaConfigBuilder withKassaColor10(int kassaColor10) {
        this.kassaColor10 = kassaColor10;
        return this;
    }

    public KassaConfigBuilder withKassaColor11(int kassaColor11) {
        this.kassaColor11 = kassaColor11;
        return this;
    }

    public KassaConfigBuilder withKassaColor12(int kassaColor12) {
        this.kassaColor12 = kassaColor12;
        return this;
    }

    public KassaConfigBuilder withKassaColor13(int kassaColor13) {
        this.kassaColor13 = kassaColor13;
        return this;
    }

    public KassaConfigBuilder withKassaColor14(int kassaColor14) {
        this.kassaColor14 = kassaColor14;
        return this;
    }

    public KassaConfigBuilder withKassaColor15(int kassaColor15) {
        this.kassaColor15 = kassaColor15;
        return this;
    }

    public KassaConfigBuilder withKassaColor16(int kassaColor16) {
        this.kassaColor16 = kassaColor16;
        return this;
    }

    public KassaConfigBuilder withKassaColor17(int kassaColor17) {
        this.kassaColor17 = kassaColor17;
        return this;
    }

    public KassaConfigBuilder withKassaColor18(int kassaColor18) {
        this.kassaColor18 = kassaColor18;
        return this;
    }

    public KassaConfigBuilder withKassaColor19(int kassaColor19) {
        this.kassaColor19 = kassaColor19;
        return this;
    }

    public KassaConfigBuilder withKassaColor20(int kassaColor20) {
        this.kassaColor20 = kassaColor20;
        return this;
    }

    public KassaConfigBuilder withKassaColor21(int kassaColor21) {
        this.kassaColor21 = kassaColor21;
        return this;
    }

    public KassaConfigBuilder withKassaColor22(int kassaColor22) {
        this.kassaColor22 = kassaColor22;
        return this;
    }

    public KassaConfigBuilder withKassaColor23(int kassaColor23) {
        this.kassaColor23 = kassaColor23;
        return this;
    }

    /**
     * Creates a new ThemeColors on every call from the current field values, so one builder can
     * yield several independent objects. Example: new
     * KassaConfigBuilder().withKassaColor3(x).build() passes 0, 0, x and then twenty zeros.
     * Reordering these arguments would silently move colours between slots, because the
     * constructor parameters are plain ints.
     */
    public ThemeColors build() {
        return new ThemeColors(kassaColor1,
                kassaColor2,
                kassaColor3,
                kassaColor4,
                kassaColor5,
                kassaColor6,
                kassaColor7,
                kassaColor8,
                kassaColor9,
                kassaColor10,
                kassaColor11,
                kassaColor12,
                kassaColor13,
                kassaColor14,
                kassaColor15,
                kassaColor16,
                kassaColor17,
                kassaColor18,
                kassaColor19,
                kassaColor20,
                kassaColor21,
                kassaColor22,
                kassaColor23);
    }
}
