/*
 * Hash types exchanged with the API; each constant's API value is the same text as its name and is
 * returned by getApiValue() for BaseEnumConverter.
 */
package ru.rambler.id.lib.converter;

import ru.rambler.id.client.model.internal.base.ApiValue;

public enum HashType implements ApiValue {
    NONE("NONE"), PLAIN("PLAIN"), MD5("MD5"), MD5SALTED("MD5SALTED"), KANOBU_SHA1("KANOBU_SHA1"),
    KANOBU_MD5("KANOBU_MD5");

    private final String apiValue;

    HashType(String apiValue) {
        this.apiValue = apiValue;
    }

    @Override
    public String getApiValue() {
        return apiValue;
    }

}
