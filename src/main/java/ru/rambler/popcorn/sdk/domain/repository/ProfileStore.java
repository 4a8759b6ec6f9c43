/*
 * Synchronous holder for a ColorConfig profile and a token string, with getters and setters.
 */
package ru.rambler.popcorn.sdk.domain.repository;

import ru.rambler.popcorn.sdk.data.config.ColorConfig;

public interface ProfileStore {
    ColorConfig getProfile();

    void setToken(String token);

    void setProfile(ColorConfig profile);

    String getToken();
}
