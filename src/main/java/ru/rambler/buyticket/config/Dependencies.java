package ru.rambler.buyticket.config;

/**
 * The configs the dependency graph hands to screens outside it.
 */
public interface Dependencies {

    /**
     * getConfig gives the SDK switch; appConfig gives the host app's package settings.
     */
    BuyTicketConfig getConfig();

    AppConfig appConfig();
}
