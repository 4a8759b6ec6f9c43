/*
 * Links SearchService.searchWithDelay back to searchResults, turning each delayed query string
 * into the search request observable.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import rx.functions.Func1;

final class SearchFunc implements Func1 {
    private final SearchService searchService;

    private SearchFunc(SearchService searchService) {
        this.searchService = searchService;
    }

    public static Func1 create(SearchService searchService) {
        return new SearchFunc(searchService);
    }

    @Override
    public Object call(Object q) {
        // The cast requires the emitted value to be a String.
        return searchService.searchResults((String) q);
    }
}
