package ru.rambler.kassa.sdk.api.services.impl;

import f.c.f_2;

/**
 * Runs the search for each emitted query string.
 */
final class SearchFunc implements f_2 {
    private final SearchService searchService;

    private SearchFunc(SearchService searchService) {
        this.searchService = searchService;
    }

    public static f_2 create(SearchService searchService) {
        return new SearchFunc(searchService);
    }

    @Override
    public Object call(Object q) {
        // The emitted value must be a String, or the cast fails.
        return searchService.searchResults((String) q);
    }
}
