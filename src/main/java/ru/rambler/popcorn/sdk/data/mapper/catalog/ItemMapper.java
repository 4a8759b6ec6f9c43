/*
 * Builds a Session model from a session DTO by copying each DTO field into a builder setter, one
 * to one. The DTO's format is the one exception: it gets its own nested Location2 and is stored as
 * that location's short name.
 */
package ru.rambler.popcorn.sdk.data.mapper.catalog;

import ru.rambler.popcorn.sdk.data.model.Location2;
import ru.rambler.popcorn.sdk.data.model.Session;
import ru.rambler.popcorn.sdk.data.dto.session.SessionDto2;
import ru.rambler.popcorn.sdk.data.mapper.BaseMapper;

public class ItemMapper extends BaseMapper<Session, SessionDto2> {
    @Override
    public Session map(SessionDto2 from) {
        // Each call creates new builder objects and the mapper keeps no state, so one instance can
        // map any number of sessions.
        return new Session.SessionBuilder()
                .setTicketCode(from.getTime())
                .setDisplayTime(from.getPrice())
                .setCapacity(from.getUtcOffset())
                .setSessionId((long) from.getId())
                .setStartTimestamp(from.getTimestamp())
                .setLocation(new Location2.LocationBuilder()
                        .setShortName(from.getFormat())
                        .build())
                .setEnabled(from.isThreeDGlassesRequired())
                .setNote(from.getHallName())
                .setAvailable(from.isAvailable())
                .build();
    }
}
