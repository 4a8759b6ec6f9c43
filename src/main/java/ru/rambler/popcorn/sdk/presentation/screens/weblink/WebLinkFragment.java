/*
 * Shows one web page, taking its URL and toolbar title from the LINK_ARG and TITLE_ARG fragment
 * arguments. onViewCreated binds the views, hands the app bar to the host activity and configures
 * the WebView. It then sets a session cookie when needed and loads the link, and the toolbar is
 * recoloured later through the ResultHolder callback. LinkWebViewClient keeps all navigation
 * inside this WebView. The fragment's resume, pause and destroy-view callbacks drive the WebView's
 * own lifecycle.
 */
package ru.rambler.popcorn.sdk.presentation.screens.weblink;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.buyticket.utils.IconTint;
import ru.rambler.kassa.ApiConfig;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.base.StatefulFragment;
import ru.rambler.kassa.sdk.ui3.SessionManager;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.data.config.ThemeColors;
import ru.rambler.popcorn.sdk.data.config.ThemeStyle;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.main.AppBarToolbarHost;

public class WebLinkFragment extends StatefulFragment implements ResultHolder.ResultCallback {

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.content)
    WebView webView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    ResultHolder appComponent;
    SessionManager session;

    @Override
    public BasePresenter createPresenter() {
        return createWebLinkPresenter();
    }

    public WebLinkPresenter createWebLinkPresenter() {
        return ComponentHolder.getComponent().getWebLinkPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // session and appComponent are never assigned in this class, so onViewCreated relies on
        // this injection having run first.
        ComponentHolder.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weblink, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        ((AppBarToolbarHost)getActivity()).setupToolbar(appBarLayout);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Pinch zoom stays available through the built-in controls while the on-screen zoom
        // buttons are hidden.
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        webView.setWebViewClient(new LinkWebViewClient());

        // The cookie is set before loadUrl so the first request for the link already carries it.
        // getArguments must be non-null and hold LINK_ARG.
        applySessionCookie(getArguments().getString("LINK_ARG"));
        webView.loadUrl(getArguments().getString("LINK_ARG"));
        toolbar.setTitle(getArguments().getString("TITLE_ARG"));
        IconTint.setNavigationIconTint(toolbar, getResources().getColor(R.color.toolbar_navigation_icon_color));
        // This runs after ButterKnife.bind because onResult writes to toolbar.
        appComponent.dispatch(this);
    }

    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The WebView goes away with the view, and onCreateView inflates a fresh one if the
        // fragment's view is created again.
        webView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onResult(ThemeColors colors, ThemeStyle style) {
        toolbar.setBackgroundColor(colors.getToolbarColor());
        toolbar.setTitleTextColor(colors.getTitleTextColor());
    }

    /**
     * Adds the session id as an rsid cookie for the link. This happens only when the host package
     * name is one of the two listed and the session id is non-empty; otherwise cookie settings are
     * left untouched.
     */
    private void applySessionCookie(final String link) {
        String packageName = getActivity().getPackageName();
        if (TextUtils.equals(packageName, "ru.rambler.kinoteatrru") ||
                TextUtils.equals(packageName, "ru.rambler.kinoteatrru.dev")) {
            if (!TextUtils.isEmpty(session.getSessionId())) {
                CookieManager.getInstance().setAcceptCookie(true);
                // setAcceptThirdPartyCookies exists only from API level 21, hence the version
                // check.
                if (Build.VERSION.SDK_INT >= 21) {
                    CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
                }
                CookieManager.getInstance().setCookie(link, "rsid=" + session.getSessionId());
            }
        }
    }

    /**
     * Hides content when each page starts loading and shows it again when the page finishes.
     */
    private class LinkWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            hideContent();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (ApiConfig.isDebug()) {
                handler.proceed();
            } else {
                showError(new Exception());
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            // Loading the URL here and returning true keeps every followed link in this WebView
            // instead of handing it to another app.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            showContent();
        }
    }
}
