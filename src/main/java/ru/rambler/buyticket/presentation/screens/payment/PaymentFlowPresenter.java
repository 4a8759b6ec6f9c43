/*
 * Drives native payment. On start it registers a Google Pay callback and reads the shared
 * intention from PaymentHolder. It then starts or resumes payment, replays a stored ticket, or
 * shows a stored error. Payment goes through orderRepository.payOrder, and its Discount result
 * becomes the intention's ticket before the navigator shows the payment screen. The intention and
 * navigator are reached through the view, so these paths need an attached view.
 */
package ru.rambler.buyticket.presentation.screens.payment;

import android.text.TextUtils;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.vo.Discount;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.presentation.checkout.PaymentHolder;
import ru.rambler.buyticket.presentation.widget.payment.PaymentView;
import ru.rambler.buyticket.utils.pay.google.GooglePayHandler;
import ru.rambler.buyticket.utils.validation.CardTypeChecker;

public class PaymentFlowPresenter extends PaymentPresenter<PaymentView2> {

  private final OrderInteractor orderRepository;
  private final PaymentHolder screenRouter;
  private final GooglePayHandler paymentHandler;

  public PaymentFlowPresenter(NetworkStateManager networkState, OrderInteractor orderRepository, PaymentHolder screenRouter, GooglePayHandler paymentHandler) {
    super(networkState);
    this.orderRepository = orderRepository;
    this.screenRouter = screenRouter;
    this.paymentHandler = paymentHandler;
  }

  @Override
  protected void retry() {
    onStart2();
  }

  @Override
  public void onDestroy() {
    // Clearing the callback keeps a late Google Pay result from reaching this presenter after it
    // is destroyed.
    paymentHandler.setCallback((GooglePayHandler.Callback) null);
  }

  @Override
  public void onStop() {
    // Dismisses the progress dialog before the base stop logic runs.
    getView2().close();
    super.onStop();
  }

  @Override
  public void onStart2() {
    super.onStart2();
    // Each start registers a new callback, replacing the earlier one.
    paymentHandler.setCallback(new GooglePayCallback());
    PaymentIntention intention = screenRouter.getPaymentPresenter();
    // On the skip path, Google Pay products are routed by the stored status and other products go
    // straight to payOrder. Otherwise a stored ticket without an error is replayed, and a stored
    // error is shown.
    if (shouldSkipPayment(intention)) {
      if (PaymentView.isGooglePay(singleTransformer().getProduct().getIconUrl())) {
        dispatchStatus();
      } else {
        processPayment();
      }
    } else if (intention.getError() == null) {
      onPaymentResult(intention.getTicket());
    } else {
      getView2().showError(intention.getError());
    }
  }

  private boolean shouldSkipPayment(PaymentIntention intention) {
    // True when there is no intention, when the product is unknown or is Google Pay, or when
    // nothing has happened yet (no error and no ticket). Only a known, non-Google-Pay product with
    // a stored ticket or error is replayed.
    return intention == null
            || !CardTypeChecker.isKnownPaymentType(intention.getProduct())
            || PaymentView.isGooglePay(intention.getProduct().getIconUrl())
            || (intention.getError() == null && intention.getTicket() == null);
  }

  private class GooglePayCallback implements GooglePayHandler.Callback {

    @Override
    public void onSuccess(String paymentToken) {
            // The token is stored as the intention's message, and the status is set to
            // GOOGLE_PAY_SUCCESS before payOrder runs. A restart therefore makes dispatchStatus
            // resume with processPayment.
            singleTransformer().setStatus(PaymentIntention.PaymentStatus.GOOGLE_PAY_SUCCESS);
            singleTransformer().setMessage(paymentToken);
      processPayment();
    }

    @Override
    public void onCancel() {
      singleTransformer().setStatus(PaymentIntention.PaymentStatus.CANCEL);
      // Cancellation ends the flow through the navigator's onPaymentCanceled.
      completableTransformer().onPaymentCanceled();
    }

    @Override
    public void onError(Throwable error) {
      // The error stays on the intention and is shown, but the flow is not ended here.
      singleTransformer().setStatus(PaymentIntention.PaymentStatus.ERROR);
      singleTransformer().setError(error);

      getView2().showError(error);
    }
  }

  private void processPayment() {
    // hideContent opens the progress dialog while payOrder runs. The showContent call in
    // onPaymentResult, or the showError call here, dismisses it.
    getView2().hideContent();
    subscribeOnUi(
            orderRepository.payOrder(singleTransformer(), singleTransformer().getOrderKey()),
            new rx.Subscriber() {
              @Override
              public void onNext(Object o) {
                onValue((Discount) o);
              }

              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                      // Storing the error also sets the status to ERROR. A later start for a
                      // known, non-Google-Pay product then shows the error instead of paying
                      // again.
                      singleTransformer().setError(e);
                getView2().showError(e);
              }

              public void onValue(Discount value) {
                onPaymentResult(value);
              }
            }
    );
  }

  private void dispatchStatus() {
    // DEFAULT starts a Google Pay request and marks PROGRESS, so a restart during the request only
    // reopens the dialog. GOOGLE_PAY_SUCCESS resumes payOrder with the stored token. Any other
    // status does nothing.
    switch (singleTransformer().getStatus()) {
      case DEFAULT:
        getView2().hideContent();
                singleTransformer().setStatus(PaymentIntention.PaymentStatus.PROGRESS);
        this.paymentHandler.requestPayment(singleTransformer());
        break;
      case GOOGLE_PAY_SUCCESS:
        processPayment();
        break;
      case PROGRESS:
        getView2().hideContent();
        break;
      default:
        break;
    }
  }

  private void onPaymentResult(Discount value) {
    // An empty pay URL marks success; a non-empty one keeps the current status.
    if (TextUtils.isEmpty(value.getPayUrl())) {
            singleTransformer().setStatus(PaymentIntention.PaymentStatus.SUCCESS);
    }
    // The ticket is stored even when its pay URL is not empty. showPaymentScreen then uses that
    // URL to choose between native and web view payment.
    singleTransformer().setTicket(value);
    getView2().showContent();
    completableTransformer().showPaymentScreen();
  }
}
