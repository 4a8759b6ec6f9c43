/*
 * Converts AccountType values through BaseEnumConverter and writes AccountType.UNKNOWN for a null
 * value; createDefault() is the overridable hook behind defaultValue().
 */
package ru.rambler.id.lib.converter;

import ru.rambler.id.client.model.external.AccountType;

public class ExternalTypeConverter extends BaseEnumConverter<AccountType> {
    @Override
    protected AccountType defaultValue() {
        return createDefault();
    }

    protected AccountType createDefault() {
        return AccountType.UNKNOWN;
    }

    public ExternalTypeConverter() {
        super(AccountType.class);
    }
}
