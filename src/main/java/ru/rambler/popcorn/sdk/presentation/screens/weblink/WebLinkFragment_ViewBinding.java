/*
 * Looks up WebLinkFragment's toolbar, app bar and web view by id in the source view and assigns
 * them to its fields. unbind sets them to null and makes this binding unusable.
 */
package ru.rambler.popcorn.sdk.presentation.screens.weblink;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class WebLinkFragment_ViewBinding implements Unbinder {

    private WebLinkFragment target;

    public WebLinkFragment_ViewBinding(WebLinkFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        // The web view is expected under the id content. A missing view or a view of another type
        // there makes the lookup throw.
        target.webView = Utils.findRequiredViewAsType(source, R.id.content, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebLinkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before the fields, so any later unbind call hits the check above and
        // throws.
        this.target = null;

        target.toolbar = null;
        target.appBarLayout = null;
        target.webView = null;
    }
}
