/*
 * A click listener tied to one data contact row. On a click it passes that row's ContactItem to
 * the listener held by the DataContactViewHolder.
 */
package ru.rambler.popcorn.sdk.presentation.screens.support;

import android.view.View;

import ru.rambler.popcorn.sdk.data.contact.ContactItem;

final class DataContactClickListener implements View.OnClickListener {
    private final ContactsAdapter.DataContactViewHolder holder;
    private final ContactItem contact;

    private DataContactClickListener(ContactsAdapter.DataContactViewHolder holder, ContactItem contact) {
        this.holder = holder;
        this.contact = contact;
    }

    public static View.OnClickListener create(ContactsAdapter.DataContactViewHolder holder, ContactItem contact) {
        return new DataContactClickListener(holder, contact);
    }

    @Override
    public void onClick(View v) {
        // holder.listener is read when the click happens, not when the listener is created, so
        // whatever listener the holder has at that moment receives the contact.
        holder.listener.onContactClicked(contact);
    }
}
