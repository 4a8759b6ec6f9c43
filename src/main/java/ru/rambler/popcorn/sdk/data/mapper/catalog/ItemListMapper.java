/*
 * Turns a schedule list DTO into a list of Schedule models, one for each entry. Each part of an
 * entry goes to a separate mapper: the event to the EventMapper, the place to the PlaceMapper and
 * the sessions to ItemMapper. All three mappers arrive through the constructor and are kept for
 * the object's lifetime.
 */
package ru.rambler.popcorn.sdk.data.mapper.catalog;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.data.dto.schedule.place.ScheduleEntryDto;
import ru.rambler.popcorn.sdk.data.dto.schedule.place.ScheduleListDto;
import ru.rambler.popcorn.sdk.data.mapper.BaseMapper;
import ru.rambler.popcorn.sdk.data.mapper.search2.EventMapper;
import ru.rambler.popcorn.sdk.data.mapper.search2.PlaceMapper;

public class ItemListMapper extends BaseMapper<List<Schedule>, ScheduleListDto> {
    private final ItemMapper itemMapper;
    private final EventMapper unitMapper;
    private final PlaceMapper titleMapper;

    public ItemListMapper(ItemMapper itemMapper, EventMapper unitMapper, PlaceMapper titleMapper) {
        this.itemMapper = itemMapper;
        this.unitMapper = unitMapper;
        this.titleMapper = titleMapper;
    }

    @Override
    public List<Schedule> map(ScheduleListDto from) {
        final List<Schedule> schedules = new ArrayList<>();
        // The output keeps the input's order and size, so an empty list gives an empty result.
        for (final ScheduleEntryDto dto : from.getList()) {
            final Schedule schedule = new Schedule.ScheduleBuilder()
                    .setEvent(unitMapper.map(dto.getEvent()))
                    .setVenue(titleMapper.map(dto.getPlace()))
                    .setSessions(itemMapper.mapList(dto.getSessions()))
                    .build();
            schedules.add(schedule);
        }
        return schedules;
    }
}
