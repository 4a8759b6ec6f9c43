/*
 * Maps a schedule event DTO to Event2 by taking its creation details and handing them to the
 * injected EventMapper, so every field rule and failure of that mapper applies here too.
 */
package ru.rambler.popcorn.sdk.data.mapper.schedule;

import ru.rambler.popcorn.sdk.data.dto.schedule.event.EventScheduleDto;
import ru.rambler.popcorn.sdk.data.mapper.BaseMapper;
import ru.rambler.popcorn.sdk.data.mapper.search2.EventMapper;
import ru.rambler.popcorn.sdk.data.model.Event2;

public class EventRefMapper extends BaseMapper<Event2, EventScheduleDto> {
    private final EventMapper eventMapper;

    public EventRefMapper(EventMapper eventMapper) {
        this.eventMapper = eventMapper;
    }

    @Override
    public Event2 map(EventScheduleDto scheduleDto) {
        return eventMapper.map(scheduleDto.getCreationDetails());
    }
}
