package ru.rambler.popcorn.sdk.domain.repository;

import reactive.Stream;

import java.util.List;

import ru.rambler.popcorn.sdk.data.model.search.SearchItem;

public interface SearchRepository {
    /**
     * Emits a list of search results for the given hint.
     */
    Stream<List<SearchItem>> search(String pickHint);
}
