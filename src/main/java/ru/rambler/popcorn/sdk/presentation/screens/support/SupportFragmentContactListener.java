/*
 * Adapts ContactsAdapter.ContactClickListener to a SupportFragment, so contact clicks from the
 * adapter reach the fragment's own onContactClicked method.
 */
package ru.rambler.popcorn.sdk.presentation.screens.support;

import ru.rambler.popcorn.sdk.data.contact.ContactItem;

final class SupportFragmentContactListener implements ContactsAdapter.ContactClickListener {
    private final SupportFragment fragment;

    private SupportFragmentContactListener(SupportFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call wraps the given fragment in a new listener that keeps the reference for as long as
     * the listener lives.
     */
    public static ContactsAdapter.ContactClickListener create(SupportFragment fragment) {
        return new SupportFragmentContactListener(fragment);
    }

    @Override
    public void onContactClicked(ContactItem contact) {
        fragment.onContactClicked(contact);
    }
}
