/*
 * Screen that hosts the login web page in a WebView, builds its start URL from string resources
 * and a list of social providers, and reports each visited-history change to WebAuthPresenter. The
 * presenter decides what each URL means. It calls back through WebAuthView to stop loading,
 * reload, launch the Google activity, show a contact chooser or finish. Google results return
 * through onActivityResult, and the chooser answers through onContactsChosen. Toolbar colors
 * arrive from ResultHolder through onResult.
 */
package ru.rambler.popcorn.sdk.presentation.screens.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import ru.rambler.buyticket.utils.IconTint;
import ru.rambler.id.client.activity.AuthGoogleNetworkActivity;
import ru.rambler.id.client.model.external.SocialProvider;
import ru.rambler.kassa.base.MvpActivity;
import ru.rambler.kassa.sdk.ui3.AppUtils;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.data.config.ThemeColors;
import ru.rambler.popcorn.sdk.data.config.ThemeStyle;
import ru.rambler.popcorn.sdk.di.ComponentHolder;

public class WebAuthActivity extends MvpActivity<WebAuthPresenter> implements ResultHolder.ResultCallback,
        ContactsChoiceDialogFragment.ContactsChoiceListener, WebAuthView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.web_view)
    WebView webView;
    @Inject
    ResultHolder authenticator;
    private String webUrl;

    public static void start(Activity activity) {
        // The caller receives this screen's result under request code 1000 in its own
        // onActivityResult.
        activity.startActivityForResult(new Intent(activity, WebAuthActivity.class), 1000);
    }

    @Override
    protected WebAuthPresenter createPresenter() {
        // The presenter is taken from the component's getAuthRouter() rather than constructed
        // here.
        return ComponentHolder.getComponent().getAuthRouter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_web);

        // Binding must come before any use of toolbar or webView below.
        ButterKnife.bind(this);

        // Injection fills authenticator, which dispatch uses at the end of onCreate.
        ComponentHolder.getComponent().inject(this);

        setSupportActionBar(toolbar);
        enableHomeButton();

        // The client is installed before any load, so URL changes are reported from the first page
        // on.
        setupWebView();

        // Query fragment naming the app's deep-link scheme. The same scheme string is passed to
        // the presenter as the redirect marker for each URL check.
        String redirectBuilder = String.format("&redirect_to_scheme=%s",
                getString(R.string.rambler_id_deep_link_scheme));

        // Both branches build webUrl as base URL, then the scheme fragment, then a provider
        // filter. The flag only picks the filter template and adds SBERBANK as a twelfth argument
        // after the eleven shared providers.
        if(isSberbankAuthEnabled()) {
            String builder = getString(
                    R.string.rambler_id_auth_filter_with_sber,
                    SocialProvider.VKONTAKTE.getProvider(),
                    SocialProvider.FACEBOOK.getProvider(),
                    SocialProvider.ODNOKLASSNIKI.getProvider(),
                    SocialProvider.MAILRU.getProvider(),
                    SocialProvider.GOOGLE.getProvider(),
                    SocialProvider.TWITTER.getProvider(),
                    SocialProvider.INSTAGRAM.getProvider(),
                    SocialProvider.GOSUSLUGI.getProvider(),
                    SocialProvider.LIVEJOURNAL.getProvider(),
                    SocialProvider.VKONTAKTE_STANDALONE.getProvider(),
                    SocialProvider.FACEBOOK_STANDALONE.getProvider(),
                    SocialProvider.SBERBANK.getProvider()
            );

            webUrl = getString(R.string.rambler_id_url) + redirectBuilder + builder;
        } else {
            String builder = getString(
                    R.string.rambler_id_auth_filter,
                    SocialProvider.VKONTAKTE.getProvider(),
                    SocialProvider.FACEBOOK.getProvider(),
                    SocialProvider.ODNOKLASSNIKI.getProvider(),
                    SocialProvider.MAILRU.getProvider(),
                    SocialProvider.GOOGLE.getProvider(),
                    SocialProvider.TWITTER.getProvider(),
                    SocialProvider.INSTAGRAM.getProvider(),
                    SocialProvider.GOSUSLUGI.getProvider(),
                    SocialProvider.LIVEJOURNAL.getProvider(),
                    SocialProvider.VKONTAKTE_STANDALONE.getProvider(),
                    SocialProvider.FACEBOOK_STANDALONE.getProvider());

            webUrl = getString(R.string.rambler_id_url) + redirectBuilder + builder;
        }

        // After recreation the WebView's saved page state is restored instead of starting again at
        // webUrl. webUrl is still rebuilt above, so reloadUrl keeps working.
        if(savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(webUrl);
        }

        int color = getResources().getColor(R.color.toolbar_navigation_icon_color);
        IconTint.setNavigationIconTint(toolbar, color);

        // Registers this activity with ResultHolder so onResult can apply theme colors to the
        // toolbar.
        authenticator.dispatch(this);
    }

    private boolean isSberbankAuthEnabled() {
        return getResources().getBoolean(R.bool.is_add_sberbank_auth);
    }

    private void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                getPresenter().onUrlChanged(view.getUrl(),
                        getString(R.string.rambler_id_deep_link_scheme));
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with restoreState in onCreate so the page survives recreation.
        webView.saveState(outState);
    }

    @Override
    public void finishScreen() {
        finish();
    }

    @Override
    public void startGoogleAuth() {
        Intent googleAuthInt = AuthGoogleNetworkActivity.createIntent(this);
        // 176 is the only request code that onActivityResult routes to the presenter.
        startActivityForResult(googleAuthInt, 176);
    }

    @Override
    public void stopLoading() {
        webView.stopLoading();
    }

    @Override
    public void showAuthError() {
        // The presenter calls this for NoConnectionException.
        AppUtils.showConnectionInfo(this);
    }

    @Override
    public void reloadUrl() {
        // Restarts at the initial login URL, discarding the current page.
        webView.loadUrl(webUrl);
    }

    @Override
    public void showContactsChoice(List<String> phones, List<String> emails) {
        // The dialog answers through onContactsChosen.
        ContactsChoiceDialogFragment.newInstance(phones, emails).show(getSupportFragmentManager(),
                ContactsChoiceDialogFragment.TAG);
    }

    @Override
    public void onResult(ThemeColors colors, ThemeStyle style) {
        toolbar.setBackgroundColor(colors.getToolbarColor());
        toolbar.setTitleTextColor(colors.getToolbarTitleColor());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes get no handling beyond the superclass call.
        switch (requestCode) {
            case 176:
                getPresenter().handleResult(resultCode, data);
                break;
        }
    }

    @Override
    public void onContactsChosen(String phone, String email) {
        // Either value may be empty; the presenter then keeps that field of the user unchanged.
        getPresenter().updateUserInfo(phone, email);
    }
}
