/*
 * Adapts ItemMapper to an Rx map step. call casts each emitted item to BannerDto2 and returns
 * whatever the mapper produces, so any item of another type fails with ClassCastException.
 */
package ru.rambler.popcorn.sdk.data.banner;

import rx.functions.Func1;
import ru.rambler.popcorn.sdk.data.dto.banner.BannerDto2;
import ru.rambler.popcorn.sdk.data.mapper.item.ItemMapper;

final class MapBannerFunc implements Func1 {

    private final ItemMapper mapper;

    private MapBannerFunc(ItemMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 create(ItemMapper mapper) {
        return new MapBannerFunc(mapper);
    }

    @Override
    public Object call(Object o) {
        return mapper.map((BannerDto2) o);
    }
}
