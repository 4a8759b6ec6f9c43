/*
 * Final step of PlacesSearchRepository.searchResults: it takes the BlockListDto emitted after the
 * cache write and maps its blocks through the repository's SearchItemMapper into paged venue
 * lists.
 */
package ru.rambler.popcorn.sdk.data.places;

import ru.rambler.popcorn.sdk.data.dto.block.BlockListDto;

final class SearchPlacesMapFunc implements rx.functions.Func1 {
    private final PlacesSearchRepository repository;

    private SearchPlacesMapFunc(PlacesSearchRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1 create(PlacesSearchRepository repository) {
        return new SearchPlacesMapFunc(repository);
    }

    @Override
    public Object call(Object blockListDto) {
        return repository.mapper.mapList(((BlockListDto) blockListDto).getBlocks());
    }
}
