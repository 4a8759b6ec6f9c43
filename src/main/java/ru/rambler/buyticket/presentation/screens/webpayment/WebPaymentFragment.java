/*
 * Shows the web payment screen and opens the payment page in a custom tab on the presenter's
 * request. It records whether the tab has been launched and keeps that flag across recreation
 * through the saved instance state, so the presenter can tell a first start from a return after
 * the tab.
 */
package ru.rambler.buyticket.presentation.screens.webpayment;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.payment.BasePaymentFragment;
import ru.rambler.kassa.base.BasePresenter;

public class WebPaymentFragment extends BasePaymentFragment implements WebPaymentView {
  private boolean customTabsLaunched;

  @Override public BasePresenter createPresenter() {
    return providePresenter();
  }

  public WebPaymentPresenter providePresenter() {
    return getComponent().getBonusViewModel();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (savedInstanceState != null) {
      // A missing key leaves the flag false, and that makes the presenter open the payment page on
      // resume.
      customTabsLaunched = savedInstanceState.getBoolean("custom_tabs_launched", false);
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Saving the flag means a recreated fragment still treats its next resume as a return from the
    // tab.
    outState.putBoolean("custom_tabs_launched", customTabsLaunched);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_payment, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    unbinder = ButterKnife.bind(this, view);
  }

  @Override public void openCustomTab(Uri uri) throws ActivityNotFoundException {
    // Set before launchUrl so that the onResume which runs when the user comes back sees the tab
    // as already launched.
    customTabsLaunched = true;
    new CustomTabsIntent.Builder()
        .setToolbarColor(ContextCompat.getColor(getContext(), R.color.kassa_bar_color))
        .setShowTitle(true)
        .build()
        .launchUrl(getActivity(), uri);
  }

  @Override public boolean isCustomTabsLaunched() {
    return customTabsLaunched;
  }
}
