package ru.rambler.kassa.analytics2;

/**
 * Describes scheme  view
 */
public class SchemeEvent extends AnalyticsEvent {
    private String type;
    private String day;
    private String schemeType;
    private String name;
    private Experiment experiment;

    /**
     * A builder fills one instance, so calling build() again does not give a fresh event.
     */
    public static class Builder {
        private SchemeEvent event;

        public Builder() {
            event = new SchemeEvent();
        }

        public Builder setType(String type) {
            this.event.type = type;
            return this;
        }

        public Builder setDay(String day) {
            this.event.day = day;
            return this;
        }

        public Builder setSchemeType(String schemeType) {
            this.event.schemeType = schemeType;
            return this;
        }

        public Builder setName(String name) {
            this.event.name = name;
            return this;
        }

        public Builder setExperiment(Experiment experiment) {
            this.event.experiment = experiment;
            return this;
        }

        /**
         * Returns the builder's own instance.
         */
        public SchemeEvent build() {
            return this.event;
        }
    }
}
