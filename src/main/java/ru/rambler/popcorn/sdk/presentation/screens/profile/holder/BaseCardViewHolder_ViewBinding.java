/*
 * Finds the more button and the anchor view by id in the row view and stores them in a
 * BaseCardViewHolder; unbind clears both fields.
 */
package ru.rambler.popcorn.sdk.presentation.screens.profile.holder;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;

import ru.rambler.popcorn.sdk.R;

public class BaseCardViewHolder_ViewBinding implements Unbinder {
  private BaseCardViewHolder target;

  public BaseCardViewHolder_ViewBinding(BaseCardViewHolder target, View source) {
    this.target = target;

    target.moreImageButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.more_image_button, "field 'moreImageButton'", ImageButton.class);
    target.anchorView = butterknife.internal.Utils.findRequiredView(source, R.id.anchor, "field 'anchorView'");
  }

  @Override public void unbind() {
    BaseCardViewHolder target = this.target;
    // A second unbind throws, since the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreImageButton = null;
    target.anchorView = null;
  }
}
