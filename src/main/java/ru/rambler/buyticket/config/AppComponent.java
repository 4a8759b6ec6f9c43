/*
 * Holds the app-wide collaborators (payment session store, HTTP client, ticket repositories,
 * network state and ticket HTML cache) and hands them out through plain getters. Values are filled
 * only through the nested Builder, which writes straight into one AppComponent instance and
 * returns that same instance from build(). A field the builder never set stays null, so its getter
 * returns null.
 */
package ru.rambler.buyticket.config;

import okhttp3.OkHttpClient;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.payment.PaymentSession;
import ru.rambler.buyticket.ticketloader.cache.RemoteTicketRepository;
import ru.rambler.buyticket.ticketloader.cache.TicketHtmlCache;
import ru.rambler.buyticket.ticketloader.cache.TicketRepository2;

public class AppComponent {
    private PaymentSession sessionStore;
    private OkHttpClient httpClient;
    private RetryHandlerProvider api;
    private TicketRepository2 ticketRepository;
    private RemoteTicketRepository remoteTickets;
    private NetworkStateManager networkState;
    private TicketHtmlCache ticketCache;

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public PaymentSession getSessionStore() {
        return sessionStore;
    }

    public TicketRepository2 getTicketRepository() {
        return ticketRepository;
    }

    public RemoteTicketRepository getRemoteTickets() {
        return remoteTickets;
    }

    public NetworkStateManager getNetworkState() {
        return networkState;
    }

    public TicketHtmlCache getTicketCache() {
        return ticketCache;
    }

    public static class Builder {

        /**
         * The instance being filled. Every setter writes into it directly, so setters called after
         * build() still change the object already returned.
         */
        private final AppComponent component;

        public Builder() {
            this(new AppComponent());
        }

        /**
         * Wraps an existing component, so the setters overwrite its fields in place instead of
         * working on a copy.
         */
        public Builder(AppComponent component) {
            this.component = component;
        }

        public Builder setSessionStore(PaymentSession sessionStore) {
            component.sessionStore = sessionStore;
            return this;
        }

        public Builder setHttpClient(OkHttpClient httpClient) {
            component.httpClient = httpClient;
            return this;
        }

        public Builder setApi(RetryHandlerProvider api) {
            component.api = api;
            return this;
        }

        public Builder setTicketRepository(TicketRepository2 ticketRepository) {
            component.ticketRepository = ticketRepository;
            return this;
        }

        public Builder setRemoteTickets(RemoteTicketRepository remoteTickets) {
            component.remoteTickets = remoteTickets;
            return this;
        }

        public Builder setNetworkState(NetworkStateManager networkState) {
            component.networkState = networkState;
            return this;
        }

        public Builder setTicketCache(TicketHtmlCache ticketCache) {
            component.ticketCache = ticketCache;
            return this;
        }

        /**
         * Returns the same instance rather than a copy and checks nothing, so unset fields remain
         * null.
         */
        public AppComponent build() {
            return component;
        }

    }

}
