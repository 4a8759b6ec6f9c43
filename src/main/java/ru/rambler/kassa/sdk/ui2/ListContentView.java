package ru.rambler.kassa.sdk.ui2;

/** A list screen filled by a list presenter. */
public interface ListContentView<T> extends DataView<T> {
}
