/*
 * Reads the colour configuration from the API through ProfileSource: getProfile downloads it and
 * maps it to ColorConfig with ThemeMapper.
 */
package ru.rambler.popcorn.sdk.data.colors;

import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.config.ColorConfig;
import ru.rambler.popcorn.sdk.data.mapper.theme.ThemeMapper;
import ru.rambler.popcorn.sdk.domain.repository.ProfileSource;

public class ColorsRemoteRepository implements ProfileSource {

    private final ApiService api;

    private final ThemeMapper mapper;

    public ColorsRemoteRepository(ApiService api, ThemeMapper mapper) {
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public rx.Observable<ColorConfig> getProfile() {
        return api.getColorConfiguration()
                .map(ColorsMapFunc.create(mapper));
    }

    @Override
    public rx.Observable<String> getLogin() {
        // Emits the X-Content-Hash header of the checkColorConfiguration response, picked out by
        // HeaderHashFunc; the response body is not read.
        return api.checkColorConfiguration()
                .flatMap(HeaderHashFunc.getInstance());
    }
}
