/*
 * Maps a search response into a flat list of ModelInfo by checking each item's runtime class.
 * MovieDto items go to the EventMapper and PlaceDto2 items go to the PlaceMapper. Items of any
 * other class are skipped, so the result can be shorter than the input.
 */
package ru.rambler.popcorn.sdk.data.mapper.search;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.popcorn.sdk.data.model2.ModelInfo;
import ru.rambler.popcorn.sdk.data.dto.search.MovieDto;
import ru.rambler.popcorn.sdk.data.dto.search.PlaceDto2;
import ru.rambler.popcorn.sdk.data.dto.search.SearchItemDto2;
import ru.rambler.popcorn.sdk.data.dto.search.SearchResponseDto;
import ru.rambler.popcorn.sdk.data.mapper.BaseMapper;
import ru.rambler.popcorn.sdk.data.mapper.search2.EventMapper;
import ru.rambler.popcorn.sdk.data.mapper.search2.PlaceMapper;

public class SearchResultMapper extends BaseMapper<List<ModelInfo>, SearchResponseDto> {
    private final EventMapper regularMapper;
    private final PlaceMapper specialMapper;

    public SearchResultMapper(final EventMapper regularMapper, final PlaceMapper specialMapper) {
        this.regularMapper = regularMapper;
        this.specialMapper = specialMapper;
    }

    @Override
    public List<ModelInfo> map(SearchResponseDto from) {
        // Capacity is set to the input count, which is the most items the output can hold; the
        // result keeps the input order.
        final List<ModelInfo> infos = new ArrayList<>(from.getData().size());

        for (final SearchItemDto2 dto : from.getData()) {
            if (dto instanceof MovieDto) {
                infos.add(regularMapper.map((MovieDto) dto));
            } else if (dto instanceof PlaceDto2) {
                infos.add(specialMapper.map((PlaceDto2) dto));
            }
        }

        return infos;
    }
}
