/*
 * Turns each emitted Location into the contacts request for its latitude and longitude, and serves
 * as the flatMap step of LocationContactsRepository.getCategories.
 */
package ru.rambler.popcorn.sdk.data.contacts;

import android.location.Location;

import rx.functions.Func1;

final class LocationContactsFetcher implements Func1 {
	private final LocationContactsRepository repository;

	private LocationContactsFetcher(final LocationContactsRepository repository) {
		this.repository = repository;
	}

	public static Func1 create(
			final LocationContactsRepository repository
	) {
		return new LocationContactsFetcher(repository);
	}

	@Override
	public Object call(final Object param0) {
		final Location location = (Location) param0;
		// Reads the repository's package-private apiService. An input that is not a Location fails
		// the cast with ClassCastException, and flatMap needs the returned value to be an
		// Observable.
		return repository.apiService.getContacts(location.getLatitude(), location.getLongitude());
	}
}
