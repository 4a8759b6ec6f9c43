/*
 * Bundles two theme objects, a ThemeColors and a ThemeStyle (the types KassaConfigBuilder and
 * TicketsSdkConfigBuilder produce), and hands each back through its getter.
 */
package ru.rambler.popcorn.sdk.data.config;

public class ColorConfig {

    private ThemeColors kassaConfig;
    private ThemeStyle  ticketsSdkConfig;

    public ColorConfig(ThemeColors kassaConfig, ThemeStyle ticketsSdkConfig) {
        this.kassaConfig = kassaConfig;
        this.ticketsSdkConfig = ticketsSdkConfig;
    }

    public ThemeColors getKassaConfig() {
        return kassaConfig;
    }

    public ThemeStyle getTicketsSdkConfig() {
        return ticketsSdkConfig;
    }


    @Override
    public String toString() {
        // Relies on string concatenation, so each part prints through its own toString and a null
        // part prints as "null" instead of throwing.
        return "ColorConfig{" +
                "kassaConfig=" + kassaConfig +
                ", ticketsSdkConfig=" + ticketsSdkConfig +
                '}';
    }
}
