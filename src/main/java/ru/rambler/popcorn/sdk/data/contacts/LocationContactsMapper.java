/*
 * Adapts ContactListMapper to an Rx Func1 so that LocationContactsRepository can map each raw
 * contacts list from the API into its contact items.
 */
package ru.rambler.popcorn.sdk.data.contacts;

import java.util.List;

import ru.rambler.popcorn.sdk.data.mapper.contact.ContactListMapper;
import rx.functions.Func1;

final class LocationContactsMapper implements Func1 {
	private final ContactListMapper contactMapper;

	private LocationContactsMapper(final ContactListMapper contactMapper) {
		this.contactMapper = contactMapper;
	}

	public static Func1 create(
			final ContactListMapper contactMapper
	) {
		return new LocationContactsMapper(contactMapper);
	}

	@Override
	public Object call(final Object param0) {
		// The raw input is cast to List, so an emission that is not a list fails with
		// ClassCastException inside the stream.
		return contactMapper.map((List) param0);
	}
}
