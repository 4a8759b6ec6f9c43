/*
 * Hosts a JavaScript-enabled WebView for web login pages and leaves the start URL and the
 * AuthWebViewClient callback to subclasses. onCreate builds the WebView in code and adds it to the
 * layout's container. It loads getStartUrl() on first creation, or restores the WebView state
 * saved by onSaveInstanceState after recreation. Both abstract methods are called from inside
 * onCreate, so a subclass must have their data ready before it calls super.onCreate.
 */
package ru.rambler.id.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import ru.rambler.id.R;
import ru.rambler.id.lib.AuthWebViewClient;

public abstract class BaseWebActivity extends Activity {

    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);

        final ViewGroup container = (ViewGroup) findViewById(R.id.container);
        webView = new WebView(this);
        webView.setWebChromeClient(new WebChromeClient());
        // getWebCallback is called only here, once per creation, and the client keeps the returned
        // callback for the life of this WebView.
        webView.setWebViewClient(new AuthWebViewClient(getWebCallback()));
        webView.getSettings().setJavaScriptEnabled(true);
        container.addView(webView);

        // On recreation restoreState brings back the saved page and history instead of reloading
        // the start URL.
        if (savedInstanceState == null) {
            webView.loadUrl(getStartUrl());
        } else {
            webView.restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the WebView state into the same bundle that onCreate later passes to
        // restoreState.
        webView.saveState(outState);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown, and the reference is
        // cleared afterwards.
        webView.destroy();
        super.onDestroy();

        webView = null;
    }

    @Override
    public void onBackPressed() {
        // The default cancellation sends no extras; subclasses override this to add their own.
        Intent result = new Intent();
        setResult(Activity.RESULT_CANCELED, result);
        finish();
    }

    protected abstract String getStartUrl();

    protected abstract AuthWebViewClient.AuthCallback getWebCallback();

}
