/*
 * Dialog listener that forwards each click, with the dialog and the clicked item's index, to
 * ContactsChoiceDialogFragment.onContactClick. The constructor is private, so instances come only
 * from create().
 */
package ru.rambler.popcorn.sdk.presentation.screens.auth;

import android.content.DialogInterface;

@SuppressWarnings("all")
final class ContactsChoiceClickListener implements DialogInterface.OnClickListener {
  private final ContactsChoiceDialogFragment fragment;

  private ContactsChoiceClickListener(ContactsChoiceDialogFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(ContactsChoiceDialogFragment fragment) {
    return new ContactsChoiceClickListener(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.onContactClick(dialog, which);
  }
}
