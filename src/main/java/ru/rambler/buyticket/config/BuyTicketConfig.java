package ru.rambler.buyticket.config;

/**
 * Whether the SDK's own checkout screens are switched on; a default-built config leaves them off.
 */
public class BuyTicketConfig {

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public static class Builder {

        private final BuyTicketConfig config = new BuyTicketConfig();

        public Builder setEnabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        /**
         * Hands out the builder's own instance, so later setEnabled calls still change the
         * returned config.
         */
        public BuyTicketConfig build() {
            return config;
        }
    }
}
