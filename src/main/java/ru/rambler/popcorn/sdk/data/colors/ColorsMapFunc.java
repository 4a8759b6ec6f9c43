/*
 * Adapts ThemeMapper to an RxJava Func1 so ColorsRemoteRepository can convert the colour
 * configuration DTO from the API inside Observable.map.
 */
package ru.rambler.popcorn.sdk.data.colors;

import rx.functions.Func1;

import ru.rambler.popcorn.sdk.data.config.ColorConfig;
import ru.rambler.popcorn.sdk.data.mapper.theme.ThemeMapper;

/**
 * Two types named ColorConfig meet here: the input is the dto.config class, the output the config
 * class imported above.
 */
final class ColorsMapFunc implements Func1<ru.rambler.popcorn.sdk.data.dto.config.ColorConfig, ColorConfig> {

    private final ThemeMapper mapper;

    private ColorsMapFunc(ThemeMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1<ru.rambler.popcorn.sdk.data.dto.config.ColorConfig, ColorConfig> create(ThemeMapper mapper) {
        return new ColorsMapFunc(mapper);
    }

    @Override
    public ColorConfig call(ru.rambler.popcorn.sdk.data.dto.config.ColorConfig dto) {
        return mapper.map(dto);
    }
}
