package ru.rambler.popcorn.sdk.data.colors;

import rx.functions.Func1;

import ru.rambler.popcorn.sdk.data.model.config.ColorConfig;
import ru.rambler.popcorn.sdk.data.dto.colors.ColorConfigDto;
import ru.rambler.popcorn.sdk.data.mapper.theme.ThemeMapper;

/**
 * Converts a colour DTO into the domain model through the theme mapper.
 */
final class ColorsMapFunc implements Func1<ColorConfigDto, ColorConfig> {

    private final ThemeMapper mapper;

    private ColorsMapFunc(ThemeMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1<ColorConfigDto, ColorConfig> create(ThemeMapper mapper) {
        return new ColorsMapFunc(mapper);
    }

    @Override
    public ColorConfig call(ColorConfigDto dto) {
        return mapper.map(dto);
    }
}
