/*
 * Asynchronous profile source that emits a ColorConfig profile and a login string as Observables.
 */
package ru.rambler.popcorn.sdk.domain.repository;

import rx.Observable;

import ru.rambler.popcorn.sdk.data.config.ColorConfig;

public interface ProfileSource {
    Observable<ColorConfig> getProfile();

    Observable<String> getLogin();
}
