/*
 * Binds the fragment's webView field from the view with that ID, and clears it on unbind. unbind
 * works once, and a second call throws IllegalStateException.
 */
package ru.rambler.buyticket.presentation.screens.payment_webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.buyticket.R;
public class WebViewPaymentFragment_ViewBinding implements Unbinder {
	private WebViewPaymentFragment target;

	public WebViewPaymentFragment_ViewBinding(WebViewPaymentFragment target, View source) {
		this.target = target;
		// Throws if the layout lacks the view or it is not a WebView.
		target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
	}

	@Override
	public void unbind() {
		WebViewPaymentFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.webView = null;
	}
}
