/*
 * Feeds page loading events from a WebView to a PageLoadListener. Certain network errors mark the
 * current load as failed, and onPageFinished then skips the success callback for that load. The
 * pageErrored flag is shared by the error and finish callbacks and is cleared at every finish, so
 * each new load starts clean.
 */
package ru.rambler.popcorn.sdk.presentation.web;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ru.rambler.kassa.ApiConfig;

public class ErrorAwareWebViewClient extends WebViewClient {

    private PageLoadListener listener;
    private boolean pageErrored;


    public ErrorAwareWebViewClient(PageLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (ApiConfig.isDebug()) {
            handler.proceed();
        } else if (listener != null) {
            listener.onSslError();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        // Only connection, host lookup and timeout errors count; after any other error code,
        // onPageFinished2 still fires.
        if (errorCode == WebViewClient.ERROR_CONNECT
                || errorCode == WebViewClient.ERROR_HOST_LOOKUP
                || errorCode == WebViewClient.ERROR_TIMEOUT) {
            pageErrored = true;
            if (listener != null) {
                listener.onLoadError();
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Links load in the same WebView, and returning true stops the default handling.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (listener != null && !pageErrored) {
            listener.onPageFinished2();
        }

        // The reset happens even when no listener is set.
        pageErrored = false;
    }

    public interface PageLoadListener {
        void onPageFinished2();

        void onSslError();

        void onLoadError();
    }
}
