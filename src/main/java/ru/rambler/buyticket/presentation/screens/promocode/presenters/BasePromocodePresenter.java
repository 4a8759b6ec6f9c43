/*
 * Holds the promo code logic common to the three presenters. applyCode sends the promo name and a
 * phone to OrderInteractor.applyPromoCode and turns the returned Cart into either showValidInput
 * or an error; handleError maps failures onto the view. All state lives in the view's
 * PromocodeIntention rather than in presenter fields.
 */
package ru.rambler.buyticket.presentation.screens.promocode.presenters;

import rx.Subscriber;

import ru.rambler.buyticket.data.error.ApiException;
import ru.rambler.buyticket.data.vo.Cart;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.presentation.screens.promocode.PromocodeIntention;
import ru.rambler.buyticket.presentation.screens.promocode.view.PromoCodeView;
import ru.rambler.buyticket.utils.noop.Logger;
import ru.rambler.kassa.base.BasePresenter;

/**
 * Shared promo code handling; the intention is owned by the view, so every read goes through
 * getView2().
 */
public abstract class BasePromocodePresenter<View extends PromoCodeView> extends BasePresenter<View> {

    private final OrderInteractor api;

    protected BasePromocodePresenter(OrderInteractor api) {
        this.api = api;
    }

    protected PromocodeIntention getIntention() {
        return getView2().getState();
    }

    /**
     * The phone is stored in the intention before the request, so CodeSubmitPresenter can later
     * reuse it through getPhone.
     */
    protected void applyCode(String phone) {
        getView2().showLoading();

        getIntention().setPhone(phone);

        subscribeOnUi(api.applyPromoCode(getIntention().getPromocodeName(), phone),
                new Subscriber<Cart>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable throwable) {
                        handleError(throwable);
                    }

                    @Override
                    public void onNext(Cart cart) {
                        handleResult(cart);
                    }

                    void handleResult(Cart cart) {
                        // The returned trip replaces the stored promocode in both branches.
                        Trip trip = cart.getContact();
                        getIntention().setPromocode(trip);
                        // Success needs both no customer error and a return-trip Trip; otherwise
                        // the cart's customer value goes to handleError. If customer is null but
                        // the trip is not a return trip, handleError receives null, fails the
                        // instanceof test and reaches showError(null).
                        if (cart.getCustomer() == null && trip.isReturnTrip()) {
                            getView2().showValidInput();
                        } else {
                            handleError(cart.getCustomer());
                        }
                    }
                });
    }

    public void handleError(Throwable error) {
        Logger.consume("PROMO ERROR ->");

        if (error instanceof ApiException) {
            // Only code 92 goes to proceed(). Code 81, every other code and all non-API errors end
            // in showError.
            switch (((ApiException) error).getCode()) {
                case 81:
                    getView2().showError(error);
                    break;

                case 92:
                    getView2().proceed();
                    break;

                default:
                    getView2().showError(error);
                    break;
            }
        } else {
            getView2().showError(error);
        }
    }
}
