/*
 * Runs the phone number step with a resend timer. requestSms sends the typed number to
 * OrderInteractor.updatePhoneNumber. On success it stores the number as the intention's code,
 * along with a deadline one minute ahead and the attempt count. Each time the view starts,
 * onStart2 reads those fields back and either resets the button or resumes the countdown. The
 * countdown ticks every second until TimerFilter stops it, and singleTransformer then re-enables
 * the button.
 */
package ru.rambler.buyticket.presentation.screens.promocode.presenters;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ru.rambler.buyticket.data.vo.Ticket2;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.presentation.screens.promocode.PromocodeIntention;
import ru.rambler.buyticket.presentation.screens.promocode.view.PhoneNumberView;

public class SmsCodePresenter extends BasePromocodePresenter<PhoneNumberView> {

    private final OrderInteractor api;

    @Inject public SmsCodePresenter(OrderInteractor api) {
        super(api);
        this.api = api;
    }

    @Override public void onStart2() {

        // An untouched intention also holds 0 here, so the attempts info stays hidden until a
        // successful request sets a count.
        int attemptsLeft = getIntention().getAttemptsLeft();
        getView2().setAttemptsInfoVisible(attemptsLeft > 0);

        long expiresAt = getIntention().getExpiresAt();
        // expiresAt 0 means no SMS has been requested yet, so the screen is left as it is.
        if (expiresAt != 0) {
            // Example: a request at t=100000 sets expiresAt=160000. Restarting at t=120000 with 2
            // attempts shows 40000 ms and resumes the countdown; restarting at t=170000, or with 0
            // attempts, resets the button at once.
            if (System.currentTimeMillis() > expiresAt || attemptsLeft == 0) {
                singleTransformer();
            } else {
                getView2().setNextEnabled(false);
                getView2().showResendTimer(remainingMillis(expiresAt));
                startCountdown(expiresAt);
            }
        }
    }

    /**
     * Goes negative once the deadline has passed. It is package-private so TimerFilter can call
     * it.
     */
    long remainingMillis(long expiresAt) {
        return expiresAt - System.currentTimeMillis();
    }

    public void observableTransformer() {
        requestSms(getView2().getInput());
    }

    private void requestSms(final String phone) {
        clearSubscriptions();
        getView2().showLoading();

        subscribeOnUi(api.updatePhoneNumber(phone),
                new Subscriber<Ticket2>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable throwable) {
                        getView2().showError(throwable);
                    }

                    @Override
                    public void onNext(Ticket2 response) {
                        handleSmsResult(response);
                    }

                    void handleSmsResult(Ticket2 response) {
                        // Only onStart2 starts the countdown, so after a successful request the
                        // timer appears the next time the view starts.
                        if (response.isSuccess()) {
                            PromocodeIntention intention = getIntention();
                            intention.setCode(phone);
                            intention.setExpiresAt(completableTransformer());
                            intention.setAttemptsLeft(response.getQuantity());
                            getView2().showValidInput();
                        } else {
                            // A failed status is shown as a message, not through showError.
                            getView2().showMessage(response.getStatus());
                        }
                    }
                });
    }

    private void startCountdown(final long expiresAt) {
        // The first tick arrives after one second, so onStart2 draws the starting value itself.
        // takeWhile ends the stream, with no further onNext, once TimerFilter sees 1000 ms or less
        // left, and onCompleted then resets the button. Ticks are made on the io scheduler and
        // delivered on the Android main thread for the view calls.
        subscribeOnUi(Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                        .takeWhile(TimerFilter.create(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        singleTransformer();
                    }

                    @Override public void onError(Throwable throwable) {}

                    @Override
                    public void onNext(Long counter) {
                        final long remaining = remainingMillis(expiresAt);
                        // Text changes are suppressed on every tick while the timer text updates;
                        // singleTransformer turns this off again.
                        getView2().setSuppressTextChanges(true);
                        getView2().showResendTimer(remaining);
                    }});
    }

    /**
     * Returns the screen to its idle state. It is called from onStart2 when the deadline has
     * passed or no attempts remain, and when the countdown completes.
     */
    private void singleTransformer() {
        getView2().setSuppressTextChanges(false);
        getView2().setNextEnabled(true);
        getView2().setAttemptsInfoVisible(false);
        getView2().resetNextButton();
    }

    // One minute from now.
    private long completableTransformer() {
        // For example, a call at 1,000,000 ms returns 1,060,000.
        return System.currentTimeMillis() + (60 * 1000);
    }
}
