/*
 * Builds one Schedule per place from an event schedule. The event details are mapped once, each
 * place goes through the place mapper, and its dated session groups are flattened into Session
 * objects by the session mapper. The three collaborator mappers arrive through the constructor and
 * are only read afterwards.
 */
package ru.rambler.popcorn.sdk.data.mapper.session;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.sdk.domain.dto.SessionDto;
import ru.rambler.kassa.sdk.domain.dto.SessionsDto;
import ru.rambler.popcorn.sdk.data.dto.schedule.event.EventScheduleDto;
import ru.rambler.popcorn.sdk.data.dto.schedule.event.PlaceSessionsDto;
import ru.rambler.popcorn.sdk.data.mapper.BaseMapper;
import ru.rambler.popcorn.sdk.data.mapper.search2.EventMapper;
import ru.rambler.popcorn.sdk.data.mapper.search2.PlaceMapper;
import ru.rambler.popcorn.sdk.data.mapper.search2.SessionMapper;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.data.model.Session;

public class SessionGroupMapper extends BaseMapper<List<Schedule>, EventScheduleDto> {

    /**
     * Holds the PlaceMapper used for each schedule's venue.
     */
    private final PlaceMapper sessionMapper;
    private final SessionMapper sessionItemMapper;
    private final EventMapper groupMapper;

    public SessionGroupMapper(PlaceMapper sessionMapper,
                              SessionMapper sessionItemMapper,
                              EventMapper groupMapper) {
        this.sessionMapper = sessionMapper;
        this.sessionItemMapper = sessionItemMapper;
        this.groupMapper = groupMapper;
    }

    @Override
    public List<Schedule> map(EventScheduleDto event) {
        // An empty schedule list still maps the event details but returns an empty list.
        List<Schedule> result = new ArrayList<>();

        // Mapped once before the loop, so every Schedule in the result refers to the same Event2
        // object.
        Event2 eventDetails = groupMapper.map(event.getCreationDetails());
        for (PlaceSessionsDto data : event.getSchedule()) {
            result.add(new Schedule.ScheduleBuilder()
                    .setEvent(eventDetails)
                    .setVenue(sessionMapper.map(data.getPlace()))
                    .setSessions(mapSessions(data.getSessions()))
                    .build());
        }

        return result;

    }

    private List<Session> mapSessions(List<SessionsDto> sessions) {
        List<Session> result = new ArrayList<>();

        // Sessions are flattened in input order: groups holding 3 and 2 sessions give a
        // five-element list, each session paired with its own group's date through SessionInput.
        for (SessionsDto sessionsDto : sessions) {
            for (SessionDto session : sessionsDto.getSessions()) {
                result.add(sessionItemMapper.map(new SessionMapper.SessionInput(session,
                        sessionsDto.getDate())));
            }
        }

        return result;
    }
}
