/*
 * Converts HashType values through BaseEnumConverter, writing NONE in place of a null value.
 */
package ru.rambler.id.lib.converter;

public class HashTypeConverter extends BaseEnumConverter<HashType> {
    @Override
    protected HashType defaultValue() {
        return createDefault();
    }

    protected HashType createDefault() {
        return HashType.NONE;
    }

    public HashTypeConverter() {
        super(HashType.class);
    }
}
