/*
 * Adapts a DtoMapper into an RxJava Func1, so that a stream of BannerDto values can be turned into
 * banners with map().
 */
package ru.rambler.kassa.sdk.api.services.impl;

import rx.functions.Func1;
import ru.rambler.kassa.sdk.domain.dto.BannerDto;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;

final class BannerMapFunc implements Func1 {
    private final DtoMapper mapper;

    private BannerMapFunc(DtoMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 create(DtoMapper mapper) {
        return new BannerMapFunc(mapper);
    }

    @Override
    public Object call(Object dto) {
        // The cast throws ClassCastException if the upstream emits anything other than a
        // BannerDto.
        return this.mapper.toBanner((BannerDto) dto);
    }
}
