/*
 * Maps search result kinds to their wire names and to fixed integer view types, and resolves a
 * wire name back to its constant.
 */
package ru.rambler.popcorn.sdk.data.dto.search;

import android.text.TextUtils;

public enum SearchResultType {

    HEADER("header", 0),

    MOVIES("movie", 1),

    PLACE("place", 2);

    private final String searchResultTypeName;
    private final int searchResultCode;

    /**
     * Returns the fixed code, e.g. PLACE gives 2.
     */
    public int getViewType() {
        return searchResultCode;
    }

    SearchResultType(String searchResultTypeName, int searchResultCode) {
        this.searchResultTypeName = searchResultTypeName;
        this.searchResultCode = searchResultCode;
    }

    /**
     * Returns the lowercase wire name, so MOVIES prints as "movie" while name() still gives
     * "MOVIES".
     */
    public String toString() {
        return this.searchResultTypeName;
    }

    /**
     * Matches exactly and case-sensitively via null-safe TextUtils.equals: getEnum("place")
     * returns PLACE, while "Place" or null finds no match and throws IllegalArgumentException.
     */
    public static SearchResultType getEnum(String searchResultTypeName) {
        for (SearchResultType searchResultType : values()) {
            if (TextUtils.equals(searchResultTypeName, searchResultType.searchResultTypeName)) {
                return searchResultType;
            }
        }
        throw new IllegalArgumentException("Unknown SearchResultType");
    }
}
