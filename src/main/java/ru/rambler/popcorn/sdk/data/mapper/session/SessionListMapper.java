/*
 * Builds one Schedule per movie entry of a movie schedule. The movie goes through the event
 * mapper, and its dated session groups are flattened into Session objects through the session
 * mapper. Unlike the place-based mapper, these schedules get no venue.
 */
package ru.rambler.popcorn.sdk.data.mapper.session;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.sdk.domain.dto.SessionDto;
import ru.rambler.kassa.sdk.domain.dto.SessionsDto;
import ru.rambler.popcorn.sdk.data.dto.schedule.movie.MovieScheduleDto;
import ru.rambler.popcorn.sdk.data.dto.schedule.movie.MovieSessionsDto;
import ru.rambler.popcorn.sdk.data.mapper.BaseMapper;
import ru.rambler.popcorn.sdk.data.mapper.search2.EventMapper;
import ru.rambler.popcorn.sdk.data.mapper.search2.SessionMapper;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.data.model.Session;

public class SessionListMapper extends BaseMapper<List<Schedule>, MovieScheduleDto> {

    private final SessionMapper sessionMapper;
    private final EventMapper groupMapper;

    public SessionListMapper(SessionMapper sessionMapper, EventMapper groupMapper) {
        this.sessionMapper = sessionMapper;
        this.groupMapper = groupMapper;
    }

    @Override
    public List<Schedule> map(MovieScheduleDto event) {
        // An empty schedule list gives an empty result.
        List<Schedule> result = new ArrayList<>();

        for (MovieSessionsDto data : event.getSchedule()) {
            result.add(new Schedule.ScheduleBuilder()
                    .setEvent(groupMapper.map(data.getMovie()))
                    .setSessions(mapSessions(data.getSessions()))
                    .build());
        }

        return result;
    }

    private List<Session> mapSessions(List<SessionsDto> sessions) {
        List<Session> result = new ArrayList<>();

        // Each SessionDto is paired with its group's date; an empty group contributes nothing, and
        // input order is kept.
        for (SessionsDto sessionsDto : sessions) {
            for (SessionDto session : sessionsDto.getSessions()) {
                result.add(sessionMapper.map(new SessionMapper.SessionInput(session,
                        sessionsDto.getDate())));
            }
        }

        return result;
    }
}
