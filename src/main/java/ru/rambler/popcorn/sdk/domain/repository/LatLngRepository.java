/*
 * Emits ModelInfo lists for a query string and a URI through an Rx Observable.
 */
package ru.rambler.popcorn.sdk.domain.repository;

import rx.Observable;

import java.util.List;

import ru.rambler.popcorn.sdk.data.model2.ModelInfo;

public interface LatLngRepository {
    Observable<List<ModelInfo>> getLatLngEvents(String latitude, String uri);
}
