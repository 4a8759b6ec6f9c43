/*
 * Analytics event with a type and a name, built fluently. The builder writes into one instance
 * made in its constructor, so build returns that instance every time it is called.
 */
package ru.rambler.kassa.analytics2;

public class NamedEvent extends AnalyticsEvent {
    private String type;
    private String name;


    public static class Builder {
        private NamedEvent event;


        public Builder() {
            event = new NamedEvent();
        }


        public Builder setType(String type) {
            this.event.type = type;
            return this;
        }


        public Builder setName(String name) {
            this.event.name = name;
            return this;
        }


        public NamedEvent build() {
            return this.event;
        }
    }
}
