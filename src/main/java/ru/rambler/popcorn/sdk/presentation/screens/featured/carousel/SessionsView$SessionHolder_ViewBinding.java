/*
 * ButterKnife binding that looks up the time button of a session item view and clears the
 * reference again on unbind.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.carousel;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class SessionsView$SessionHolder_ViewBinding implements Unbinder {
  private SessionsView.SessionHolder target;

  public SessionsView$SessionHolder_ViewBinding(SessionsView.SessionHolder target, View source) {
    this.target = target;

    // Fails with an exception when the view holds no button_time of type Button.
    target.buttonTime = Utils.findRequiredViewAsType(source, R.id.button_time, "field 'buttonTime'",
      Button.class);
  }

  @Override
  public void unbind() {
    SessionsView.SessionHolder target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonTime = null;
  }
}
