/*
 * Turns each emitted Location into the featured API request for its latitude and longitude; the
 * chain uses it in flatMap, so the request observable that comes back is subscribed and its
 * responses flow downstream.
 */
package ru.rambler.popcorn.sdk.data.featured;

import android.location.Location;

final class FeaturedLocationFunc implements rx.functions.Func1 {
    private final FeaturedRemoteRepository repository;

    private FeaturedLocationFunc(FeaturedRemoteRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1 create(FeaturedRemoteRepository repository) {
        return new FeaturedLocationFunc(repository);
    }

    @Override
    public Object call(Object o) {
        final Location location = (Location)o;
        return repository.apiService.getFeatured(location.getLatitude(), location.getLongitude());
    }
}
