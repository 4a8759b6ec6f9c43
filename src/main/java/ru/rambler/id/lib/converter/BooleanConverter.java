/*
 * Stores a Boolean as an integer for LoganSquare: true becomes 1, while false and null become 0.
 * On reading, any non-zero integer, such as 2 or -1, becomes true.
 */
package ru.rambler.id.lib.converter;

import com.bluelinelabs.logansquare.typeconverters.IntBasedTypeConverter;

public class BooleanConverter extends IntBasedTypeConverter<Boolean> {
    @Override
    public int convertToInt(Boolean object) {
        return toInt(object);
    }

    @Override
    public Boolean getFromInt(int integer) {
        return toBoolean(integer);
    }

    public Boolean toBoolean(int integer) {
        return integer != 0;
    }

    public int toInt(Boolean object) {
        return null != object && object ? 1 : 0;
    }
}
