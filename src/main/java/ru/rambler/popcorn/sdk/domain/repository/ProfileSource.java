package ru.rambler.popcorn.sdk.domain.repository;

import reactive.Stream;

import ru.rambler.popcorn.sdk.data.config.ColorConfig;

/**
 * Loads the profile and the login asynchronously as streams.
 */
public interface ProfileSource {
    Stream<ColorConfig> getProfile();

    Stream<String> getLogin();
}
