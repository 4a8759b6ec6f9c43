/*
 * ButterKnife binding that looks up the more-sessions button inside a SessionsView and releases
 * the reference on unbind.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.carousel;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class SessionsView_ViewBinding implements Unbinder {
  private SessionsView target;

  public SessionsView_ViewBinding(SessionsView target, View source) {
    this.target = target;

    // Fails with an exception when the view holds no button_more of type ImageButton.
    target.buttonMore = Utils.findRequiredViewAsType(source, R.id.button_more, "field 'buttonMore'",
      ImageButton.class);
  }

  @Override
  public void unbind() {
    SessionsView target = this.target;
    // Unbinding twice throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonMore = null;
  }
}
