/*
 * Callable that returns the text from AssetReader.loadHallSchemeTemplate, using the Context held
 * by TicketApiClient. loadHallScheme runs it through Observable.fromCallable.
 */
package ru.rambler.buyticket.payment;

import java.util.concurrent.Callable;

import ru.rambler.kassa.util.AssetReader;

final class UserAgentCallable implements Callable<String> {
    private final TicketApiClient client;

    private UserAgentCallable(TicketApiClient client) {
        this.client = client;
    }

    public static Callable<String> create(TicketApiClient client) {
        return new UserAgentCallable(client);
    }

    @Override
    public String call() throws Exception {
        // Any exception thrown here reaches subscribers as onError, because fromCallable forwards
        // it.
        return AssetReader.loadHallSchemeTemplate(client.context);
    }
}
