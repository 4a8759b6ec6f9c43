/*
 * The view contract for the support screen. It receives the contact list to display and a signal
 * to hide loading, and it supplies strings through StringProvider.
 */
package ru.rambler.popcorn.sdk.presentation.screens.support;

import java.util.List;

import ru.rambler.kassa.base.StringProvider;
import ru.rambler.popcorn.sdk.data.contact.ContactItem;

public interface SupportView extends StringProvider {

	void showContacts(List<ContactItem> items);

	void hideLoading();
}
