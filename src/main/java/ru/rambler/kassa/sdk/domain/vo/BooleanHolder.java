package ru.rambler.kassa.sdk.domain.vo;

/**
 * Holds one boolean that is set in the constructor and read back through getValue.
 */
public class BooleanHolder {

    private boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
