/*
 * View binder that fills WebAuthActivity's toolbar and webView from a source view by id, and
 * clears them again on unbind.
 */
package ru.rambler.popcorn.sdk.presentation.screens.auth;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class WebAuthActivity_ViewBinding implements Unbinder {
  private WebAuthActivity target;

  public WebAuthActivity_ViewBinding(WebAuthActivity target, View source) {
    this.target = target;

    // Required lookups: a missing or wrongly typed view fails here, with the field name in the
    // error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebAuthActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
  }
}
