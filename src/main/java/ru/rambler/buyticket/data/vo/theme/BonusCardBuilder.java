/*
 * Fluent builder that collects twenty-two int values and passes them to the ColorScheme
 * constructor in build(), in numeric order from value1 to value22. Each with method stores one
 * value and returns the builder, and any value never set stays 0.
 */
package ru.rambler.buyticket.data.vo.theme;

public class BonusCardBuilder {
    /**
     * Fields are declared in string order (value1, value10, value11, ...), but build() passes them
     * by their number, so declaration order says nothing about argument position.
     */
    private int value1;
    private int value10;
    private int value11;
    private int value12;
    private int value13;
    private int value14;
    private int value15;
    private int value16;
    private int value17;
    private int value18;
    private int value19;
    private int value2;
    private int value20;
    private int value21;
    private int value22;
    private int value3;
    private int value4;
    private int value5;
    private int value6;
    private int value7;
    private int value8;
    private int value9;

    /**
     * Calling a with method twice keeps the last value; every with method below works the same
     * way.
     */
    public BonusCardBuilder withValue1(int value1) {
        this.value1 = value1;
        return this;
    }

    public BonusCardBuilder withValue2(int value2) {
        this.value2 = value2;
        return this;
    }

    public BonusCardBuilder withValue3(int value3) {
        this.value3 = value3;
        return this;
    }

    public BonusCardBuilder withValue4(int value4) {
        this.value4 = value4;
        return this;
    }

    public BonusCardBuilder withValue5(int value5) {
        this.value5 = value5;
        return this;
    }

    public BonusCardBuilder withValue6(int value6) {
        this.value6 = value6;
        return this;
    }

    public BonusCardBuilder withValue7(int value7) {
        this.value7 = value7;
        return this;
    }

    public BonusCardBuilder withValue8(int value8) {
        this.value8 = value8;
        return this;
    }

    public BonusCardBuilder withValue9(int value9) {
        this.value9 = value9;
        return this;
    }

    public BonusCardBuilder withValue10(int value10) {
        this.value10 = value10;
        return this;
    }

    public BonusCardBuilder withValue11(int value11) {
        this.value11 = value11;
        return this;
    }

    public BonusCardBuilder withValue12(int value12) {
        this.value12 = value12;
        return this;
    }

    public BonusCardBuilder withValue13(int value13) {
        this.value13 = value13;
        return this;
    }

    public BonusCardBuilder withValue14(int value14) {
        this.value14 = value14;
        return this;
    }

    public BonusCardBuilder withValue15(int value15) {
        this.value15 = value15;
        return this;
    }

    public BonusCardBuilder withValue16(int value16) {
        this.value16 = value16;
        return this;
    }

    public BonusCardBuilder withValue17(int value17) {
        this.value17 = value17;
        return this;
    }

    public BonusCardBuilder withValue18(int value18) {
        this.value18 = value18;
        return this;
    }

    public BonusCardBuilder withValue19(int value19) {
        this.value19 = value19;
        return this;
    }

    public BonusCardBuilder withValue20(int value20) {
        this.value20 = value20;
        return this;
    }

    public BonusCardBuilder withValue21(int value21) {
        this.value21 = value21;
        return this;
    }

    public BonusCardBuilder withValue22(int value22) {
        this.value22 = value22;
        return this;
    }

    /**
     * Arguments are positional: value1 becomes the first constructor argument and value22 the
     * last. Unlike the other builders here, this creates a new object on each call, so the builder
     * can be reused and later with calls do not change a ColorScheme already built.
     */
    public ColorScheme build() {
        return new ColorScheme(this.value1, this.value2, this.value3, this.value4, this.value5, this.value6, this.value7, this.value8, this.value9, this.value10, this.value11, this.value12, this.value13, this.value14, this.value15, this.value16, this.value17, this.value18, this.value19, this.value20, this.value21, this.value22);
    }
}
