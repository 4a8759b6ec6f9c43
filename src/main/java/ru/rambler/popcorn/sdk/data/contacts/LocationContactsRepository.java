/*
 * Supplies contact items for the device's location. Each location emitted by CityLocator drives
 * one contacts request, failures go to a shared retry handler, and the results pass through
 * ContactListMapper. The fetch and map steps are small Func1 classes that read this repository's
 * fields.
 */
package ru.rambler.popcorn.sdk.data.contacts;

import java.util.List;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.mapper.contact.ContactListMapper;
import ru.rambler.popcorn.sdk.data.contact.ContactItem;
import ru.rambler.popcorn.sdk.domain.repository.CategoriesRepository;
import rx.Observable;

public class LocationContactsRepository implements CategoriesRepository {
	/**
	 * Package-private so that LocationContactsFetcher can call the API through this repository.
	 */
	final ApiService apiService;
	private final CityLocator locationSource;

	private final ContactListMapper contactMapper;
	private final RetryHandlerProvider scheduler;

	public LocationContactsRepository(
			final ApiService apiService,
			final CityLocator locationProvider,
			final ContactListMapper contactMapper,
			final RetryHandlerProvider scheduler
	) {
		this.apiService = apiService;
		locationSource = locationProvider;
		this.contactMapper = contactMapper;
		this.scheduler = scheduler;
	}

	@Override
	public Observable<List<ContactItem>> getCategories() {
		// retryWhen comes after flatMap, so a retry resubscribes to the location stream as well as
		// to the request. It comes before map, so a mapping error is not retried.
		return locationSource.getLocationObservable()
				.flatMap(LocationContactsFetcher.create(this))
				.retryWhen(scheduler.getRetryHandler())
				.map(LocationContactsMapper.create(contactMapper));
	}
}
