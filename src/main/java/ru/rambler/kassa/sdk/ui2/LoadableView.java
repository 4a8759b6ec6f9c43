package ru.rambler.kassa.sdk.ui2;

/** A screen that loads content: reports whether it has any, and shows progress and errors. */
public interface LoadableView {
    /**
     * True when content is already shown. Each implementer decides what counts as content.
     */
    boolean hasItems();

    void hideProgress();

    void showError(Throwable error);
}
