/*
 * Turns a block of search results into a paged result of venues, converting the block's items with
 * the injected PlaceMapper.
 */
package ru.rambler.popcorn.sdk.data.mapper;

import ru.rambler.kassa.sdk.domain.vo.NamePair;
import ru.rambler.kassa.sdk.domain.vo.PagedResult;
import ru.rambler.popcorn.sdk.data.dto.block.BlockDto;
import ru.rambler.popcorn.sdk.data.mapper.search2.PlaceMapper;
import ru.rambler.popcorn.sdk.data.model.Venue;

public class SearchItemMapper extends BaseMapper<PagedResult<Venue>, BlockDto> {

    private final PlaceMapper voMapper;

    public SearchItemMapper(PlaceMapper voMapper) {
        this.voMapper = voMapper;
    }

    @Override

    public PagedResult<Venue> map(BlockDto blockDto) {
        // The pagination pair holds the block's title first and its type second, so readers of the
        // pair must rely on that order.
        return new PagedResult.Builder<Venue>()
                .withItems(voMapper.mapList(blockDto.getItems()))
                .withPagination(new NamePair.Builder()
                        .withFirst(blockDto.getTitle())
                        .withSecond(blockDto.getType())
                        .build())
                .build();
    }
}
