/*
 * Extends a screen key with a page index and a page count; neither is checked against the other,
 * so both are stored exactly as given.
 */
package ru.rambler.popcorn.sdk.presentation.screens;

public class ScreenWithArgs extends Screen {
    private final int pageIndex;
    private final int pageCount;

    public ScreenWithArgs(String key, int pageIndex, int pageCount) {
        super(key);
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }
}
