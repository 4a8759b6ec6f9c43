/*
 * Stores each fetched BlockListDto in the owning PlacesSearchRepository's cache under the key
 * fixed at creation, and returns what the cache's put yields. Because it runs as a flatMap step,
 * that result is consumed as an Observable.
 */
package ru.rambler.popcorn.sdk.data.places;

import ru.rambler.popcorn.sdk.data.dto.block.BlockListDto;

final class PlacesSearchFunc implements rx.functions.Func1 {
    private final PlacesSearchRepository repository;
    private final String key;

    private PlacesSearchFunc(PlacesSearchRepository repository, String key) {
        this.repository = repository;
        this.key = key;
    }

    public static rx.functions.Func1 create(PlacesSearchRepository repository, String key) {
        return new PlacesSearchFunc(repository, key);
    }

    @Override
    public Object call(Object blockListDto) {
        return repository.cache.put(key, (BlockListDto) blockListDto);
    }
}
