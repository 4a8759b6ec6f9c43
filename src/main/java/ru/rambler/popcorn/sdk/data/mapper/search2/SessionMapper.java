/*
 * Builds a Session model from a SessionInput, which pairs a session DTO with a user name. map
 * copies DTO fields into a SessionBuilder and adds a Location2 from the user name and session
 * format.
 */
package ru.rambler.popcorn.sdk.data.mapper.search2;

import ru.rambler.kassa.sdk.domain.dto.SessionDto;
import ru.rambler.popcorn.sdk.data.mapper.BaseMapper;
import ru.rambler.popcorn.sdk.data.model.Location2;
import ru.rambler.popcorn.sdk.data.model.Session;

public class SessionMapper extends BaseMapper<Session, SessionMapper.SessionInput> {
    @Override
    public Session map(SessionInput source) {
        SessionDto dto = source.getSession();

        // The id is cast to long. Other fields go to differently named slots: time to ticket code,
        // UTC offset to capacity, price to display time, 3D-glasses flag to enabled and hall name
        // to note.
        return new Session.SessionBuilder()
                .setTicketCode(dto.getTime())
                .setStartTimestamp(dto.getTimestamp())
                .setCapacity(dto.getUtcOffset())
                .setSessionId((long) dto.getId())
                .setDisplayTime(dto.getPrice())
                .setLocation(toSessionDetails(dto, source.getUserName()))
                .setEnabled(dto.isThreeDGlassesRequired())
                .setAvailable(dto.isAvailable())
                .setNote(dto.getHallName())
                .build();
    }

    /**
     * The user name becomes the full name and the session format the short name.
     */
    private Location2 toSessionDetails(SessionDto dto, String userName) {
        return new Location2.LocationBuilder()
                .setFullName(userName)
                .setShortName(dto.getFormat())
                .build();
    }

    /**
     * Holder for map's two inputs; it has no setters, so both values stay as passed to the
     * constructor.
     */
    public static class SessionInput {
        private SessionDto session;
        private String userName;

        public SessionInput(SessionDto session, String userName) {
            this.session = session;
            this.userName = userName;
        }

        public SessionDto getSession() {
            return session;
        }

        public String getUserName() {
            return userName;
        }
    }
}
