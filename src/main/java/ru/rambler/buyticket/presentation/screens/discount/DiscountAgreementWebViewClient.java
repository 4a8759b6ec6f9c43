/*
 * Used by the agreement screen so its HTML is inset from the screen edges; the package-private
 * constructor limits creation to this package.
 */
package ru.rambler.buyticket.presentation.screens.discount;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class DiscountAgreementWebViewClient extends WebViewClient {
    DiscountAgreementWebViewClient() {
    }

    // Adds padding around the loaded page's body
    @Override
    public void onPageFinished(WebView webView, String url) {
        // Runs after every finished load; without a view nothing is injected.
        if (webView != null) {
            webView.loadUrl("javascript:(function(){ document.body.style.paddingTop = '20px'})();javascript:(function(){ document.body.style.paddingLeft = '20px'})();javascript:(function(){ document.body.style.paddingRight = '20px'})();javascript:(function(){ document.body.style.paddingBottom = '20px'})();");
        }
    }
}
