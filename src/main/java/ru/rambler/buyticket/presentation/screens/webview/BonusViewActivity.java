/*
 * Opens a screen whose web view loads the bonus info URL from resources once the network is
 * available, using WebViewPresenter to wait for it.
 */
package ru.rambler.buyticket.presentation.screens.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.kassa.base.BaseActivity;

/**
 * The bonus programme page, shown in a web view.
 */
public class BonusViewActivity extends BaseActivity {
    private WebViewPresenter presenter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BonusViewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_view);
        setSupportActionBar(findViewById(R.id.toolbar));
        enableHomeButton();
        final WebView webView = findViewById(R.id.content);
        presenter = MainComponentHolder.getMainComponent().getWebViewModel();
        // The lambda captures this activity's WebView and may run later from the network listener
        // rather than at once.
        presenter.load(() -> webView.loadUrl(getString(R.string.bonus_info_url)));
    }

    @Override
    protected void onDestroy() {
        // Detaching before super removes the network listener, so a later reconnect cannot load
        // into this destroyed activity's web view.
        presenter.detach();
        super.onDestroy();
    }
}
