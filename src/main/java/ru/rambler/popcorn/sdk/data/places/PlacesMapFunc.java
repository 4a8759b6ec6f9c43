/*
 * Converts a cached BlockListDto into domain search results by handing its block list to the
 * owning PlacesRepositoryImpl's mapper; it serves as the map step of that repository's cache
 * lookup.
 */
package ru.rambler.popcorn.sdk.data.places;

import ru.rambler.popcorn.sdk.data.dto.block.BlockListDto;

final class PlacesMapFunc implements rx.functions.Func1 {
    private final PlacesRepositoryImpl owner;

    private PlacesMapFunc(PlacesRepositoryImpl owner) {
        this.owner = owner;
    }

    public static rx.functions.Func1 create(PlacesRepositoryImpl owner) {
        return new PlacesMapFunc(owner);
    }

    @Override
    public Object call(Object blockListDto) {
        return owner.mapper.mapList(((BlockListDto) blockListDto).getBlocks());
    }
}
