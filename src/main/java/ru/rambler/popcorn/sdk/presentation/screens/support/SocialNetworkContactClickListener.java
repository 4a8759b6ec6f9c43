/*
 * A click listener for one social network contact row. It forwards the row's ContactItem to the
 * SocialNetworkContactViewHolder's listener, in the same way as the data contact listener.
 */
package ru.rambler.popcorn.sdk.presentation.screens.support;

import android.view.View;

import ru.rambler.popcorn.sdk.data.contact.ContactItem;

final class SocialNetworkContactClickListener implements View.OnClickListener {
    private final ContactsAdapter.SocialNetworkContactViewHolder holder;
    private final ContactItem contact;

    private SocialNetworkContactClickListener(ContactsAdapter.SocialNetworkContactViewHolder holder, ContactItem contact) {
        this.holder = holder;
        this.contact = contact;
    }

    public static View.OnClickListener create(ContactsAdapter.SocialNetworkContactViewHolder holder, ContactItem contact) {
        return new SocialNetworkContactClickListener(holder, contact);
    }

    @Override
    public void onClick(View v) {
        // The holder's listener field is read on each click, so replacing it on the holder
        // redirects later clicks without creating this object again.
        holder.listener.onContactClicked(contact);
    }
}
