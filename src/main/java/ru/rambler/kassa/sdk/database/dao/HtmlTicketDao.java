/*
 * Data access for HtmlTicket rows keyed by String; unlike its siblings, it fixes the entity class
 * itself.
 */
package ru.rambler.kassa.sdk.database.dao;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

import ru.rambler.kassa.sdk.domain.vo.HtmlTicket;

public class HtmlTicketDao extends GenericDao<HtmlTicket, String> {

    public HtmlTicketDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, HtmlTicket.class);
    }
}
