package ru.rambler.popcorn.sdk.domain.repository;

import reactive.Stream;

import java.util.List;

import ru.rambler.popcorn.sdk.data.badge.Category;

public interface CategoriesRepository {
    /**
     * Emits the full list of categories.
     */
    Stream<List<Category>> getCategories();
}
