/*
 * Drives the payment result screen from the PaymentIntention returned by singleTransformer,
 * dispatching on its status each time onStart2 runs. Errors and timeouts go to the view, whose
 * dialog later calls checkPaymentStatus. Success hides the content, starts an analytics request
 * and loads the ticket. Cancel goes to the PaymentNavigator from completableTransformer, which
 * also receives the outcome of the other paths.
 */
package ru.rambler.buyticket.presentation.screens.paymentresult;

import rx.Subscriber;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.ticketloader.cache.TicketRepository;
import ru.rambler.buyticket.data.vo.EventInfo;
import ru.rambler.buyticket.data.vo.Reservation2;
import ru.rambler.buyticket.presentation.screens.payment.PaymentIntention;
import ru.rambler.buyticket.presentation.screens.payment.PaymentNavigator;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics2.CardEvent;
import ru.rambler.kassa.api.model.ErrorResponse;
import ru.rambler.kassa.error.ErrorReporter;

public class PaymentPresenter extends ru.rambler.buyticket.presentation.screens.payment.PaymentPresenter<PaymentView2> {

    private final TicketRepository receiptInteractor;
    private final OrderInteractor paymentInteractor;

    public PaymentPresenter(NetworkStateManager networkState,
                            OrderInteractor orderInteractor,
                            TicketRepository repository) {
        super(networkState);
        this.paymentInteractor = orderInteractor;
        this.receiptInteractor = repository;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        handleState();
    }

    private void handleState() {
        // Runs on every onStart2, so coming back to the screen repeats the handling for the
        // current status.
        PaymentIntention intention = singleTransformer();
        switch (intention.getStatus()) {
            case ERROR:
                getView2().showError(intention.getError());
                break;
            case SUCCESS:
                processSuccess();
                break;
            case CANCEL:
                completableTransformer().onPaymentCanceled();
                break;
            case TIMEOUT:
                getView2().showError(intention.getError());
                break;
            // A DEFAULT status throws, so the intention must carry a final status before the
            // screen starts.
            case DEFAULT:
                throw new RuntimeException("DEFAULT state");
        }
    }

    public void processSuccess() {
        getView2().hideContent();
        PaymentIntention intention = singleTransformer();
        intention.setStatus(PaymentIntention.PaymentStatus.SUCCESS);
        String sessionUrl = intention.getOrderKey();
        // Both requests use the order key. Only the ticket load leads to navigation, while the
        // analytics request ignores its errors.
        sendResult(sessionUrl);
        subscribeToReceipt(sessionUrl);
    }

    private void subscribeToReceipt(String sessionUrl) {
        subscribeOnUi(receiptInteractor.loadTicket(sessionUrl), new ReceiptSubscriber(completableTransformer()));
    }

    /**
     * Cancels the order by key on the IO scheduler and handles the answer on the main thread. The
     * original error, not the cancel result, then goes to the navigator, whether cancellation
     * succeeds or fails.
     */
    public void checkPaymentStatus(Throwable error) {
        getView2().hideContent();
        paymentInteractor.cancelOrder(singleTransformer().getOrderKey())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ErrorResponse>() {
                    @Override
                    public void onNext(ErrorResponse errorResponse) {

                    }

                    @Override
                    public void onCompleted() {
                        completableTransformer().onPaymentError(error);
                    }

                    @Override
                    public void onError(Throwable e) {
                        completableTransformer().onPaymentError(error);
                    }
                });
    }

    private void sendResult(String orderKey) {
        subscribeOnUi(paymentInteractor.loadOrderAnalytics(orderKey), new Subscriber<Reservation2>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Reservation2 reservation) {
                // Analytics fire only when order data arrives; completion and errors do nothing.
                Analytics.trackEvent(
                        "\u0420\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442 \u043e\u043f\u043b\u0430\u0442\u044b",
                        new CardEvent.Builder()
                                .setType(DisplayUtils.getEventCategoryName(singleTransformer()
                                        .getSource()))
                                .setCardSaved(reservation.isPaid())
                                .build());
            }
        });
    }


    /**
     * Keeps the last ticket from onNext and navigates on completion, so a stream that completes
     * with no item passes null to onPaymentSuccess. Errors are reported and sent to the navigator
     * instead.
     */
    private static class ReceiptSubscriber extends Subscriber<EventInfo> {

        private EventInfo eventInfo;
        private final PaymentNavigator view;

        public ReceiptSubscriber(PaymentNavigator view) {
            this.view = view;
        }

        @Override
        public void onCompleted() {
            view.onPaymentSuccess(eventInfo);
        }

        @Override
        public void onError(Throwable e) {
            ErrorReporter.report(e);
            view.onPaymentError(e);
        }

        @Override
        public void onNext(EventInfo eventInfo) {
            setTicket(eventInfo);
        }

        public void setTicket(EventInfo eventInfo) {
            this.eventInfo = eventInfo;
        }
    }

}
