/*
 * Immutable serializable key/value pair. The no-argument constructor sets both parts to empty
 * strings, and only the key has a getter.
 */
package ru.rambler.buyticket.presentation.checkout;

import java.io.Serializable;

public class KeyValue implements Serializable {

    private final String key;
    private final String value;

    public KeyValue() {
        this("", "");
    }

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

}
