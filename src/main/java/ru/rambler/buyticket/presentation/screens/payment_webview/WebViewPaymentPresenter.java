package ru.rambler.buyticket.presentation.screens.payment_webview;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.presentation.screens.payment.PaymentPresenter;
import ru.rambler.buyticket.utils.DisplayUtils;

public class WebViewPaymentPresenter extends PaymentPresenter<WebViewPaymentView> {

  public WebViewPaymentPresenter(NetworkStateManager networkStateManager) {
    super(networkStateManager);
  }

  @Override
  public void onStart2() {
    super.onStart2();
    // Skips reloading when a required payment page is already visible, as after
    // returning to the screen.
    if (!getView2().isPaymentPageShown()) {
      loadPaymentUrl();
    }
  }

  private void loadPaymentUrl() {
    // Prefixes the payment URL with an http scheme through DisplayUtils before handing it to the
    // view.
    getView2().showUrl(DisplayUtils.withHttpPrefix(singleTransformer().getTicket().getPayUrl()));
  }
}
