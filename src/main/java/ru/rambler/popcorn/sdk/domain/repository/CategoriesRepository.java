/*
 * Supplies category entries, typed as ContactItem lists, through an Rx Observable.
 */
package ru.rambler.popcorn.sdk.domain.repository;

import rx.Observable;

import java.util.List;

import ru.rambler.popcorn.sdk.data.contact.ContactItem;

public interface CategoriesRepository {
    Observable<List<ContactItem>> getCategories();
}
