/*
 * Looks up the label view of a title contact row by the label id and assigns it to the holder's
 * field. unbind nulls that field and works only once.
 */
package ru.rambler.popcorn.sdk.presentation.screens.support;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.buyticket.presentation.widget.text.KassaTextView;
import ru.rambler.popcorn.sdk.R;

public class ContactsAdapter$TitleContactViewHolder_ViewBinding implements Unbinder {
  private ContactsAdapter.TitleContactViewHolder target;

  public ContactsAdapter$TitleContactViewHolder_ViewBinding(ContactsAdapter.TitleContactViewHolder target,
      View source) {
    this.target = target;

    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.label, "field 'labelTextView'", KassaTextView.class);
  }

  @Override
  public void unbind() {
    ContactsAdapter.TitleContactViewHolder target = this.target;
    // Once target is cleared, any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTextView = null;
  }
}
