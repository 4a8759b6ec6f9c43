package ru.rambler.kassa.base;

/**
 * Class holding something with an int value.
 */
public class ValueHolder {

    /**
     * Immutable int wrapper.
     */
    private final int value;

    public ValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
