/*
 * Stores tickets and also writes each ticket's event and place through the two DAOs passed to its
 * constructor. It can delete tickets by order key.
 */
package ru.rambler.kassa.sdk.database.dao;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

import ru.rambler.kassa.sdk.domain.vo.Ticket;

public class TicketDao extends GenericDao<Ticket, String> {

    private final PlaceDao placeDao;
    private final EventDao eventDao;

    public TicketDao(ConnectionSource connectionSource,
                     Class<Ticket> ticketClass,
                     PlaceDao placeDao,
                     EventDao eventDao) throws SQLException {
        super(connectionSource, ticketClass);
        this.placeDao = placeDao;
        this.eventDao = eventDao;
    }

    @Override
    public void save(Ticket ticket) throws SQLException{
        // The ticket row is written first; if that write throws, the event and place are not
        // saved.
        super.save(ticket);
        eventDao.save(ticket.getEvent());
        placeDao.save(ticket.getPlace());
    }

    public void deleteByOrderKey(String orderKey) throws SQLException{
        DeleteBuilder<Ticket, String> deleteBuilder = deleteBuilder();
        // Removes every ticket whose orderKey matches; the related event and place rows stay.
        deleteBuilder.where().eq("orderKey", orderKey);
        PreparedDelete<Ticket> deleteQuery = deleteBuilder.prepare();
        delete(deleteQuery);
    }
}
