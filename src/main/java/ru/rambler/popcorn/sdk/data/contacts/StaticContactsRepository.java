/*
 * Serves contact items from a JSON string read out of StringStorage instead of the network.
 * getCategories reads and parses the string, then emits the resulting list once, mapped through
 * ContactListMapper.
 */
package ru.rambler.popcorn.sdk.data.contacts;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.popcorn.sdk.data.dto.param.TypeValueDto;
import ru.rambler.popcorn.sdk.data.mapper.contact.ContactListMapper;
import ru.rambler.popcorn.sdk.data.contact.ContactItem;
import ru.rambler.popcorn.sdk.domain.StringStorage;
import ru.rambler.popcorn.sdk.domain.repository.CategoriesRepository;
import rx.Observable;

public class StaticContactsRepository implements CategoriesRepository {
	private StringStorage assetStorage;
	private ContactListMapper contactMapper;

	public StaticContactsRepository(final StringStorage assetStorage, ContactListMapper contactMapper) {
		this.assetStorage = assetStorage;
		this.contactMapper = contactMapper;
	}

	@Override
	public Observable<List<ContactItem>> getCategories() {
		// Starts empty so that a missing string still yields one emission: whatever
		// ContactListMapper makes from an empty list.
		List<TypeValueDto> list = new ArrayList<>();
		final String json = assetStorage.getString("support_contacts.json");
		// Reading and parsing happen when getCategories is called, not on subscription, so
		// malformed JSON throws from this method rather than reaching onError. The anonymous
		// TypeToken keeps the generic List<TypeValueDto> type, so Gson builds TypeValueDto
		// elements.
		if (json != null)
			list = new Gson().fromJson(json, new TypeToken<List<TypeValueDto>>() {
			}.getType());
		// Observable.just emits the prepared list once and then completes.
		return Observable.just(list).map(StaticContactsMapper.create(contactMapper));
	}
}
