/*
 * Holds a Serializable currency and amount; both constructors are private, so Money.builder() is
 * the only way to make one.
 */
package ru.rambler.buyticket.data.vo;

import java.io.Serializable;

public class Money implements Serializable {

    private String currency;
    /**
     * A double with no rounding or check; it defaults to 0.0 when setAmount is not called.
     */
    private double amount;

    private Money() {
        super();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private Money money;

        private Builder() {
            money = new Money();
        }

        public Builder setCurrency(String currency) {
            money.currency = currency;
            return this;
        }

        public Builder setAmount(double amount) {
            money.amount = amount;
            return this;
        }

        public Money build() {
            return money;
        }
    }
}
