/*
 * Reads and writes the device's stored tickets through a new HtmlTicketDao per call, mapping rows
 * to and from EventInfo with DtoMapper. Every method wraps its database work in
 * Observable.fromCallable, so nothing runs until subscription. The work runs on whatever scheduler
 * the subscriber uses, and a SQLException or other failure arrives as onError.
 */
package ru.rambler.kassa.sdk.storage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import ru.rambler.buyticket.ticketloader.cache.TicketRepository2;
import ru.rambler.buyticket.data.vo.EventInfo;
import ru.rambler.kassa.sdk.database.DatabaseHelper;
import ru.rambler.kassa.sdk.database.dao.HtmlTicketDao;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import ru.rambler.kassa.sdk.domain.vo.HtmlTicket;

/** The tickets kept on the device, one HtmlTicket row per order in kassa.db. */
public class TicketRepository implements TicketRepository2 {
    private final DatabaseHelper databaseHelper;
    private final DtoMapper mapper;

    public TicketRepository(DatabaseHelper databaseHelper, DtoMapper mapper) {
        this.databaseHelper = databaseHelper;
        this.mapper = mapper;
    }

    private HtmlTicketDao dao() throws java.sql.SQLException {
        return new HtmlTicketDao(databaseHelper.getConnectionSource());
    }

    @Override
    public Observable<List<EventInfo>> getAllTickets() {
        return Observable.fromCallable(new Callable<List<EventInfo>>() {
            @Override
            public List<EventInfo> call() throws Exception {
                List<EventInfo> tickets = new ArrayList<>();
                // An empty table yields an empty list, emitted once.
                for (HtmlTicket ticket : dao().getAll()) {
                    tickets.add(mapper.toTicketInfoFromHtml(ticket));
                }
                return tickets;
            }
        });
    }

    @Override
    public Observable<EventInfo> getTicket(final String orderId) {
        return Observable.fromCallable(new Callable<HtmlTicket>() {
            @Override
            public HtmlTicket call() throws Exception {
                // A null row is dropped by the filter below, so an unknown id completes without
                // emitting anything.
                return dao().queryForId(orderId);
            }
        }).filter(ticket -> ticket != null).map(mapper::toTicketInfoFromHtml);
    }

    @Override
    public Observable<EventInfo> saveTicket(final EventInfo ticket) {
        return Observable.fromCallable(new Callable<EventInfo>() {
            @Override
            public EventInfo call() throws Exception {
                dao().save(mapper.toHtmlTicket(ticket));
                // Emits the ticket that was passed in, not a re-read row.
                return ticket;
            }
        });
    }

    /** Deletes the ticket's row from the device; true when one was deleted. */
    @Override
    public Observable<Boolean> isValid(final EventInfo ticket) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Rows are keyed by the ticket's code; a count of zero means no stored row
                // matched.
                return dao().deleteById(ticket.getCode()) > 0;
            }
        });
    }
}
