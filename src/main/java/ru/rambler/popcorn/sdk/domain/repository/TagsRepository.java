/*
 * Emits ModelInfo lists as tags for a URI through an Rx Observable.
 */
package ru.rambler.popcorn.sdk.domain.repository;

import rx.Observable;

import java.util.List;

import ru.rambler.popcorn.sdk.data.model2.ModelInfo;

public interface TagsRepository {
    Observable<List<ModelInfo>> getTags(String uri);
}
