package ru.rambler.kassa.sdk.ui2;

public interface ListContentView<T> extends LoadableView {
}
