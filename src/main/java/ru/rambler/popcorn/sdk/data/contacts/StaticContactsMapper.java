/*
 * Adapts ContactListMapper to an Rx Func1 so that StaticContactsRepository can map the list parsed
 * from its stored JSON into contact items.
 */
package ru.rambler.popcorn.sdk.data.contacts;

import java.util.List;

import ru.rambler.popcorn.sdk.data.mapper.contact.ContactListMapper;
import rx.functions.Func1;

final class StaticContactsMapper implements Func1 {
	private final ContactListMapper contactMapper;

	private StaticContactsMapper(final ContactListMapper contactMapper) {
		this.contactMapper = contactMapper;
	}

	public static Func1 create(
			final ContactListMapper contactMapper
	) {
		return new StaticContactsMapper(contactMapper);
	}

	@Override
	public Object call(final Object param0) {
		// The input is cast to the raw List type, and that cast does not check element types.
		// Gson-parsed TypeValueDto items reach the mapper unchecked.
		return contactMapper.map((List) param0);
	}
}
