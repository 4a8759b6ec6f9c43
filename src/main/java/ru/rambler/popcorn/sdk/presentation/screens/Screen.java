/*
 * Carries an immutable string key naming a screen; it is Serializable, so the object can be
 * written with Java serialization.
 */
package ru.rambler.popcorn.sdk.presentation.screens;

import java.io.Serializable;

public class Screen implements Serializable {
    private final String key;

    public Screen(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
