/*
 * Turns a section DTO into a paged response of events: EventMapper maps each item, and the
 * section's title and type become the response info.
 */
package ru.rambler.popcorn.sdk.data.mapper.section;

import java.util.List;

import ru.rambler.kassa.sdk.domain.vo.NamePair;
import ru.rambler.popcorn.sdk.data.dto.section.SectionDto;
import ru.rambler.popcorn.sdk.data.mapper.BaseMapper;
import ru.rambler.popcorn.sdk.data.mapper.search2.EventMapper;
import ru.rambler.popcorn.sdk.data.response.PagedResponse;
import ru.rambler.popcorn.sdk.data.model.Event2;

public class BookingMapper extends BaseMapper<PagedResponse<Event2>, SectionDto> {
    private EventMapper eventMapper;

    public BookingMapper(EventMapper eventMapper) {
        this.eventMapper = eventMapper;
    }

    @Override
    public PagedResponse<Event2> map(SectionDto source) {
        // Any item with an unsupported event type makes EventMapper throw, so the whole section
        // fails.
        List<Event2> events = eventMapper.mapList(source.getItems());
        // The title goes in first and the type second.
        return new PagedResponse.PagedResponseBuilder<Event2>()
                .withItems(events)
                .withInfo(
                        new NamePair.Builder()
                                .withFirst(source.getTitle())
                                .withSecond(source.getType())
                                .build()
                )
                .build();
    }
}
