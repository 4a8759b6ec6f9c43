/*
 * Holds a card-state analytics payload: a type string and a saved flag, filled through a fluent
 * builder. build returns the same instance that each setter changed, so setters called later still
 * alter it.
 */
package ru.rambler.kassa.analytics2;

/**
 *  Describes card state
 */
public class CardEvent extends AnalyticsEvent {

    private String type;
    private boolean isCardSaved;

    public static class Builder {
        private CardEvent event;

        public Builder() {
            event = new CardEvent();
        }

        public Builder setType(String type) {
            this.event.type = type;
            return this;
        }

        public Builder setCardSaved(boolean isCardSaved) {
            this.event.isCardSaved = isCardSaved;
            return this;
        }

        public CardEvent build() {
            return this.event;
        }
    }
}
