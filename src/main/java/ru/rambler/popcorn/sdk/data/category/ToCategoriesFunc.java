/*
 * Chooses which category request to make: given the near-city flag, it calls getCotegory with the
 * last known latitude and longitude, or otherwise with the id of the selected city.
 */
package ru.rambler.popcorn.sdk.data.category;

import android.location.Location;

import ru.rambler.popcorn.sdk.data.dto.types.TypesDto;

final class ToCategoriesFunc implements rx.functions.Func1<Boolean, rx.Observable<TypesDto>> {
    private final NetworkCategoryRepository repository;

    private ToCategoriesFunc(NetworkCategoryRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1<Boolean, rx.Observable<TypesDto>> create(NetworkCategoryRepository repository) {
        return new ToCategoriesFunc(repository);
    }

    @Override
    public rx.Observable<TypesDto> call(Boolean isNearCity) {
        rx.Observable<TypesDto> cotegory;
        // Only this branch needs a location fix; the city branch never touches locationProvider.
        if (isNearCity) {
            Location location = repository.locationProvider.getLastLocation();
            cotegory = repository.api.getCotegory(location.getLatitude(), location.getLongitude());
        } else {
            cotegory = repository.api.getCotegory(repository.cityProvider.getSelectedCity().getId());
        }
        return cotegory;
    }
}
