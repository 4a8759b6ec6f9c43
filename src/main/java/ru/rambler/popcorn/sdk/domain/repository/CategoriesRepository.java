package ru.rambler.popcorn.sdk.domain.repository;

import rx.Observable;

import java.util.List;

import ru.rambler.popcorn.sdk.data.badge.Category;

public interface CategoriesRepository {
    /**
     * Emits the full list of categories.
     */
    Observable<List<Category>> getCategories();
}
