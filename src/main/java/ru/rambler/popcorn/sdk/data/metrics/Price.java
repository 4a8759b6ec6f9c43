/*
 * Holds an amount, a currency string and a fee of type ActionType. All three are filled by the
 * nested builder, which writes them onto one Price instance.
 */
package ru.rambler.popcorn.sdk.data.metrics;

import ru.rambler.kassa.sdk.domain.vo.ActionType;

public class Price {
    private String currency;
    private double amount;
    private ActionType fee;

    public double getAmount() {
        return amount;
    }

    public ActionType getFee() {
        return fee;
    }

    public static class PriceBuilder {
        /**
         * build returns this same instance every time, so setters called after build still change
         * the object already returned.
         */
        private Price price = new Price();

        public PriceBuilder withCurrency(String currency) {
            price.currency = currency;
            return this;
        }

        public PriceBuilder withAmount(double amount) {
            price.amount = amount;
            return this;
        }

        public PriceBuilder withFee(ActionType fee) {
            price.fee = fee;
            return this;
        }

        public Price build() {
            return price;
        }
    }
}
