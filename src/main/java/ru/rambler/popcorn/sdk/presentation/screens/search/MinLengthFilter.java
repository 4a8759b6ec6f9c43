/*
 * Stateless shared predicate passing queries of three or more characters: "abc" has length 3 > 2
 * and passes, "ab" does not.
 */
package ru.rambler.popcorn.sdk.presentation.screens.search;

final class MinLengthFilter implements rx.functions.Func1 {

    private static final MinLengthFilter INSTANCE = new MinLengthFilter();

    private MinLengthFilter() {
    }

    public static rx.functions.Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return ((String) o).length() > 2;
    }
}
