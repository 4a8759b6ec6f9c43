package ru.rambler.kassa.sdk.api.services.impl;

import f.c.f_2;
import ru.rambler.kassa.sdk.domain.dto.BannerDto;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;

/**
 * Converts a banner DTO into its domain form through the shared mapper.
 */
final class BannerMapFunc implements f_2 {
    private final DtoMapper mapper;

    private BannerMapFunc(DtoMapper mapper) {
        this.mapper = mapper;
    }

    public static f_2 create(DtoMapper mapper) {
        return new BannerMapFunc(mapper);
    }

    @Override
    public Object call(Object dto) {
        // The input must be a BannerDto, or the cast fails.
        return this.mapper.toBanner((BannerDto) dto);
    }
}
