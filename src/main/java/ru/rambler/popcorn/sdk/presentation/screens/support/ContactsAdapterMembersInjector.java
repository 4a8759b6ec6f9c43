/*
 * Supplies a contact view holder's presenter field with a ResultHolder for Dagger. injectMembers
 * delegates to injectHolder, which rejects a null holder and then asks the provider for a value on
 * every call.
 */
package ru.rambler.popcorn.sdk.presentation.screens.support;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.ResultHolder;

public final class ContactsAdapterMembersInjector implements MembersInjector<ContactsAdapter.BaseContactViewHolder> {
    private final Provider<ResultHolder> componentProvider;

    /**
     * The assert runs only when assertions are enabled, so a null provider can be stored here and
     * then fail at get() during injection.
     */
    public ContactsAdapterMembersInjector(Provider<ResultHolder> componentProvider) {
        assert componentProvider != null;
        this.componentProvider = componentProvider;
    }

    public static MembersInjector<ContactsAdapter.BaseContactViewHolder> create(Provider<ResultHolder> componentProvider) {
        return new ContactsAdapterMembersInjector(componentProvider);
    }

    @Override
    public void injectMembers(ContactsAdapter.BaseContactViewHolder instance) {
        injectHolder(instance);
    }

    /**
     * This method is public so the holder can be injected directly. The null check runs before the
     * provider is touched.
     */
    public void injectHolder(ContactsAdapter.BaseContactViewHolder instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = componentProvider.get();
    }
}
