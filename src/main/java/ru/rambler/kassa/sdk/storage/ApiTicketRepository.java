/*
 * Fetches the user's tickets through ApiService, passing every request through the shared error
 * transformer and retry handler before mapping DTOs to EventInfo. Ticket lists are flattened into
 * one EventInfo per item. fetchTicket and fetchAllTickets then pass each ticket through VoLoader,
 * and addTicket goes through TicketVoMapper; both are given this repository. The static helpers
 * read the HTML cache of the owner they are passed.
 */
package ru.rambler.kassa.sdk.storage;

import java.util.List;

import rx.Observable;
import ru.rambler.buyticket.api.ApiErrorTransformer;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.dto.ChangeEmailRequest;
import ru.rambler.buyticket.data.vo.EventInfo;
import ru.rambler.buyticket.data.vo.Reservation;
import ru.rambler.buyticket.ticketloader.cache.RemoteTicketRepository;
import ru.rambler.buyticket.ticketloader.cache.TicketHtmlCache;
import ru.rambler.kassa.sdk.api.services.ApiService;
import ru.rambler.kassa.sdk.domain.dto.TicketsDto;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;

/** The user's tickets on the server; each ticket's page is kept in the HTML cache. */
public class ApiTicketRepository implements RemoteTicketRepository {
    private final ApiService apiService;
    private final RetryHandlerProvider retryProvider;
    private final DtoMapper mapper;
    private final NetworkStateManager networkStateManager;
    private final TicketHtmlCache htmlCache;

    public ApiTicketRepository(ApiService apiService, RetryHandlerProvider retryProvider, DtoMapper mapper,
            NetworkStateManager networkStateManager, TicketHtmlCache htmlCache) {
        this.apiService = apiService;
        this.retryProvider = retryProvider;
        this.mapper = mapper;
        this.networkStateManager = networkStateManager;
        this.htmlCache = htmlCache;
    }

    private Observable<EventInfo> tickets(Observable<TicketsDto> request) {
        // The transformer runs before retryWhen, so the retry handler sees its converted errors.
        // Each response's list is pulled out, emitted item by item and converted, so an empty list
        // completes with no items.
        return request.compose(new ApiErrorTransformer<>(networkStateManager)).retryWhen(retryProvider.getRetryHandler())
                .map(TicketsListExtractor.getInstance())
                .flatMapIterable(list -> (List<?>) list)
                .map(TicketConverter2.create(mapper));
    }

    /** Removes the ticket on the server, as TicketService.removeTicket does: enabled when it was removed. */
    @Override
    public Observable<Reservation> fetchTicketInfo(String code) {
        return apiService.removeTicket(code).compose(new ApiErrorTransformer<>(networkStateManager))
                .retryWhen(retryProvider.getRetryHandler()).map(mapper::toRemoveResult);
    }

    @Override
    public Observable<EventInfo> fetchTicket(String code) {
        // Emits nothing when the server list is empty; each ticket passes through VoLoader before
        // it is emitted.
        return tickets(apiService.getTickets(code)).flatMap(VoLoader.create(this));
    }

    @Override
    public Observable<List<EventInfo>> searchTickets(ChangeEmailRequest filter) {
        // toList gathers every converted ticket into one list, an empty one when the server
        // returns none; no page loading happens here.
        return tickets(apiService.addBonusTicket(filter)).toList();
    }

    @Override
    public Observable<List<EventInfo>> fetchAllTickets() {
        // A null code is sent for the whole list; unlike searchTickets, each ticket passes
        // VoLoader before the list is gathered.
        return tickets(apiService.getTickets(null)).flatMap(VoLoader.create(this)).toList();
    }

    /** Downloads the ticket's page again and gives its order key. */
    @Override
    public Observable<String> addTicket(EventInfo ticket) {
        return Observable.just(ticket).flatMap(TicketVoMapper.create(this));
    }

    static Observable<EventInfo> loadTicketVo(ApiTicketRepository owner, EventInfo event) {
        // Loads the event's page with the flag false and maps the cache result through
        // StringLoader for this event.
        return owner.htmlCache.load(event, false).map(StringLoader.create(event));
    }

    static Observable<String> convertTicket(ApiTicketRepository owner, EventInfo event) {
        // Same cache load with the flag true, mapped through StringSelector.
        return owner.htmlCache.load(event, true).map(StringSelector.create(event));
    }

    /**
     * Gives back the event unchanged; the file URL is not used.
     */
    static EventInfo loadString(EventInfo event, String fileUrl) {
        return event;
    }

    /**
     * Gives the event's code, ignoring the file URL.
     */
    static String selectString(EventInfo event, String fileUrl) {
        return event.getCode();
    }
}
