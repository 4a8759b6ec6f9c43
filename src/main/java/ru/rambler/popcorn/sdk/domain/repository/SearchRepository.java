/*
 * Emits Category lists matching a pick hint through an Rx Observable.
 */
package ru.rambler.popcorn.sdk.domain.repository;

import rx.Observable;

import java.util.List;

import ru.rambler.popcorn.sdk.data.badge.Category;

public interface SearchRepository {
    Observable<List<Category>> search(String pickHint);
}
