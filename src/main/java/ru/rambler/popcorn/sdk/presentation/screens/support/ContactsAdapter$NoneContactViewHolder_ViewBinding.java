/*
 * Finds the label view of a none-type contact row by id and assigns it to the holder, failing if
 * it is missing. unbind nulls the field and works only once.
 */
package ru.rambler.popcorn.sdk.presentation.screens.support;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.buyticket.presentation.widget.text.KassaTextView;
import ru.rambler.popcorn.sdk.R;

public class ContactsAdapter$NoneContactViewHolder_ViewBinding implements Unbinder {
  private ContactsAdapter.NoneContactViewHolder target;

  public ContactsAdapter$NoneContactViewHolder_ViewBinding(ContactsAdapter.NoneContactViewHolder target,
      View source) {
    this.target = target;

    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'labelTextView'", KassaTextView.class);
  }

  @Override
  public void unbind() {
    ContactsAdapter.NoneContactViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTextView = null;
  }
}
