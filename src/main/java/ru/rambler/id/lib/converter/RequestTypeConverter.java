/*
 * Converts Gender values through BaseEnumConverter, writing Gender.UNKNOWN in place of a null
 * value; createDefault() supplies that default.
 */
package ru.rambler.id.lib.converter;

import ru.rambler.id.client.model.internal.request.common.Gender;

public class RequestTypeConverter extends BaseEnumConverter<Gender> {
    @Override
    protected Gender defaultValue() {
        return createDefault();
    }

    protected Gender createDefault() {
        return Gender.UNKNOWN;
    }

    public RequestTypeConverter() {
        super(Gender.class);
    }
}
