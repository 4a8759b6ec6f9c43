/*
 * Finds the label and image views of a social network row by id and assigns them to the holder,
 * failing if either is missing. unbind nulls both fields and may be called only once.
 */
package ru.rambler.popcorn.sdk.presentation.screens.support;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.buyticket.presentation.widget.text.KassaTextView;
import ru.rambler.popcorn.sdk.R;

public class ContactsAdapter$SocialNetworkContactViewHolder_ViewBinding implements Unbinder {
  private ContactsAdapter.SocialNetworkContactViewHolder target;

  public ContactsAdapter$SocialNetworkContactViewHolder_ViewBinding(ContactsAdapter.SocialNetworkContactViewHolder target,
      View source) {
    this.target = target;

    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'labelTextView'", KassaTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactsAdapter.SocialNetworkContactViewHolder target = this.target;
    // target is set to null below, so any repeated unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTextView = null;
    target.imageView = null;
  }
}
