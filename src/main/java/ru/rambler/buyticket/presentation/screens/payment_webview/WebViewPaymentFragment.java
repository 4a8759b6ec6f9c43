/*
 * Shows the payment page in a WebView for WebViewPaymentPresenter. The presenter calls showUrl
 * with the ticket's pay URL unless isPaymentPageShown says the page is already up. The web view
 * runs JavaScript and DOM storage, and every navigation goes through PaymentWebViewClient. That
 * client sends one offer URL prefix to an external app and asks the navigator about all others. A
 * refresh item exists only while the web view is visible. On each resume the current URL is
 * checked for a redirect back into the app.
 */
package ru.rambler.buyticket.presentation.screens.payment_webview;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Discount;
import ru.rambler.buyticket.presentation.screens.payment.BasePaymentFragment;
import ru.rambler.buyticket.utils.menu.UiHelper;
import ru.rambler.kassa.ApiConfig;
import ru.rambler.kassa.base.BasePresenter;

public class WebViewPaymentFragment extends BasePaymentFragment
    implements WebViewPaymentView {

  @BindView(R.id.webView) WebView webView;

  private Menu menu;
  /**
   * Keeps showUrl from loading again until onDestroyView resets it for a new view.
   */
  private boolean pageLoaded = false;

  /**
   * The presenter comes from the component on each call.
   */
  @Override public BasePresenter createPresenter() {
    return getPresenter();
  }

  public WebViewPaymentPresenter getPresenter() {
    return getComponent().getWebViewPresenter();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_webview_payment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);

    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setLoadWithOverviewMode(true);
    webView.getSettings().setDomStorageEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webView.setWebViewClient(new PaymentWebViewClient());
    webView.setWebChromeClient(new WebChromeClient());
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);

    // Visibility changes in showUrl, which calls invalidateOptionsMenu so this method runs again
    // and can add the refresh item.
    if (webView.getVisibility() == View.VISIBLE) {
      inflater.inflate(R.menu.menu_refresh_black, menu);
    }
    // Kept so onPageFinished can remove the refresh action view. It is null until the menu is
    // first created.
    this.menu = menu;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menu_refresh) {
      // The item shows a refresh action view until onPageFinished removes it from the stored menu.
      UiHelper.showRefreshAction(getActivity(), item);
      webView.reload();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onResume() {
    super.onResume();
    webView.onResume();
    // Catches a page that reached an app-package URL while the fragment was paused, for example
    // after returning from another app.
    handleUrl(webView.getUrl());
  }

  @Override
  public void onPause() {
    super.onPause();
    webView.onPause();
  }

  @Override
  public void onDestroyView() {
    // The web view is destroyed and the flag reset, so a recreated view loads its page again.
    webView.destroy();
    pageLoaded = false;
    super.onDestroyView();
  }

  @Override
  public void showUrl(String url) {
    getIntention();
    showContent();

    webView.setVisibility(View.VISIBLE);
    // Loads only once per web view, so repeated presenter starts do not restart the
    // payment page.
    if (!pageLoaded) {
      webView.loadUrl(url);
      pageLoaded = true;
    }

    getActivity().invalidateOptionsMenu();
  }

  @Override
  public boolean isPaymentPageShown() {
    // Returns false when there is no ticket or the ticket does not need a web view, even if the
    // view is visible.
    Discount discount = getIntention().getTicket();
    return discount != null && discount.isWebViewRequired() && webView.getVisibility() == View.VISIBLE;
  }

  private void handleUrl(String url) {
    // Only non-empty URLs whose text starts with the application package name go to the navigator.
    if (!TextUtils.isEmpty(url) && url.startsWith(getContext().getPackageName())) {
      getNavigator().onRedirectUrl(url);
    }
  }

  private class PaymentWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Both overloads share one path, so older and newer WebView callbacks handle URLs the same
      // way.
      return handleOverrideUrl(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      return handleOverrideUrl(request.getUrl().toString());
    }

    @Override public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      UiHelper.removeActionView(menu, R.id.menu_refresh);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      if (ApiConfig.isDebug()) {
        handler.proceed();
      }
      else {
        super.onReceivedSslError(view, handler, error);
      }
    }

    private boolean handleOverrideUrl(String url) {
      if (url.startsWith("https://m.money.yandex.ru/pays/offer")) {
        WebViewPaymentFragment.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        // Returning true stops the WebView from loading the URL itself after it is handed to an
        // external viewer.
        return true;
      } else {
        // The navigator decides. A false result lets the web view load the URL.
        return getNavigator().handlePaymentUrl(url);
      }
    }
  }
}
