/*
 * Lists three genders, each paired with the one-letter code m, f or u that getApiValue returns.
 */
package ru.rambler.id.client.model.internal.request.common;

import ru.rambler.id.client.model.internal.base.ApiValue;

public enum Gender implements ApiValue {
    MALE("m"), FEMALE("f"), UNKNOWN("u");

    private final String apiValue;

    Gender(String apiValue) {
        this.apiValue = apiValue;
    }

    @Override
    public String getApiValue() {
        return apiValue;
    }
}
