/*
 * Drives the web payment step from the view's resume. On the first resume it shows progress and
 * asks the view to open the ticket's pay URL in a custom tab. If no app can open the tab, it
 * stores an error status and a message from string resources and passes that error to the
 * completion handler.
 */
package ru.rambler.buyticket.presentation.screens.webpayment;

import android.content.ActivityNotFoundException;
import android.net.Uri;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.presentation.screens.payment.PaymentIntention;
import ru.rambler.buyticket.presentation.screens.payment.PaymentPresenter;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.buyticket.utils.ErrorFactoryKt;

public class WebPaymentPresenter extends PaymentPresenter<WebPaymentView> {

  public WebPaymentPresenter(NetworkStateManager manager) {
    super(manager);
  }

  @Override public void onResume() {
    super.onResume();

    // The flag comes from the view, so a fragment restored from saved state keeps this decision.
    if (!getView2().isCustomTabsLaunched()) {
      openPaymentPage();
    } else {
      // Coming back after the custom tab was already launched counts as a cancelled payment.
      singleTransformer().setStatus(PaymentIntention.PaymentStatus.CANCEL);
      completableTransformer().onPaymentCanceled();
    }
  }

  private void openPaymentPage() {
    getView2().showProgress();

    try {
      getView2().openCustomTab(Uri.parse(DisplayUtils.withHttpPrefix(singleTransformer().getTicket().getPayUrl())));
    } catch (ActivityNotFoundException exc) {
      singleTransformer().setStatus(PaymentIntention.PaymentStatus.ERROR);
      singleTransformer().setError(ErrorFactoryKt.fromMessage(getView2().getString(R.string.payment_browser_error)));
      completableTransformer().onPaymentError(singleTransformer().getError());
    }
  }
}
