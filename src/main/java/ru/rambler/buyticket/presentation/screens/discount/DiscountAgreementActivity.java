/*
 * Shows a discount agreement as HTML passed in an intent extra, inside a WebView with JavaScript,
 * overview-width layout and DOM storage turned on. Callers build the intent with
 * Companion.createIntent, which stores the text under the "discountDescription" key that onCreate
 * reads back, so the two keys must stay equal. DiscountAgreementWebViewClient pads the page once
 * it loads, and the tinted toolbar back icon finishes the activity.
 */
package ru.rambler.buyticket.presentation.screens.discount;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.rambler.buyticket.R;
import ru.rambler.kassa.base.BaseActivity;

public final class DiscountAgreementActivity extends BaseActivity {
    /**
     * Static holder so callers write DiscountAgreementActivity.companion.createIntent(context,
     * text).
     */
    public static final Companion companion = new Companion(null);
    /**
     * Assigned in onCreate from the content view; each later read rechecks it and throws an
     * uninitialized-property exception if it is still null.
     */
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ticket_discount_agreement_webview);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        Drawable navigationIcon = toolbar.getNavigationIcon();
        // The layout must give the toolbar a navigation icon; with none this throws
        // NullPointerException before any tint or listener is set.
        if (navigationIcon == null) {
            Intrinsics.throwNpe();
        }
        // SRC_ATOP paints the color only over the icon's opaque pixels, so the arrow shape stays
        // and only its color changes.
        navigationIcon.setColorFilter(getResources().getColor(R.color.discount_ticket_toolbar_back_button_color), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DiscountAgreementActivity.this.finish();
            }
        });
        setSupportActionBar(toolbar);
        View findViewById = findViewById(R.id.content);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.content)");
        this.webView = (WebView) findViewById;
        WebView webView = this.webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
        }
        WebSettings settings = webView.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
        // JavaScript must be on for the client's javascript: URL to run, otherwise the padding is
        // never applied.
        settings.setJavaScriptEnabled(true);
        webView = this.webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
        }
        settings = webView.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
        settings.setLoadWithOverviewMode(true);
        webView = this.webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
        }
        settings = webView.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
        settings.setDomStorageEnabled(true);
        webView = this.webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
        }
        // The client is set before loading so that its onPageFinished fires for this content.
        webView.setWebViewClient(new DiscountAgreementWebViewClient());
        webView = this.webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
        }
        // The HTML comes from the intent, with no base URL and no history URL, and is read as
        // UTF-8 text/html.
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("discountDescription"), "text/html", "UTF-8", null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * str may be null; DiscountFragment passes null when the checkout state has no venue
         * detail.
         */
        public final Intent createIntent(Context context, String str) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, DiscountAgreementActivity.class);
            intent.putExtra("discountDescription", str);
            return intent;
        }
    }
}
