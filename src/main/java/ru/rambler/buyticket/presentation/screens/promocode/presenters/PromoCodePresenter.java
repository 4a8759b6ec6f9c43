/*
 * Drives the promo code entry screen. A typed code is applied through the inherited applyCode; an
 * empty input on a return-trip Trip removes the current code through
 * OrderInteractor.removePromoCode. Both paths update the intention's Trip from the returned Cart.
 */
package ru.rambler.buyticket.presentation.screens.promocode.presenters;

import android.text.TextUtils;

import javax.inject.Inject;

import rx.Subscriber;

import ru.rambler.buyticket.data.vo.Cart;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.presentation.screens.promocode.view.PromoCodeInputView;

public class PromoCodePresenter extends BasePromocodePresenter<PromoCodeInputView> {

    private final OrderInteractor api;

    @Inject public PromoCodePresenter(OrderInteractor api) {
        super(api);
        this.api = api;
    }

    public void observableTransformer() {
        // Empty input on a trip that is not a return trip does nothing: no request is made and no
        // loading is shown.
        if (TextUtils.isEmpty(getView2().getInput())) {
            if (getIntention().getPromocode().isReturnTrip()) {
                singleTransformer();
            }
        } else {
            // The typed text is passed as the phone argument, so it also becomes the intention's
            // phone.
            applyCode(getView2().getInput());
        }
    }

    public void singleTransformer() {
        submitCode(getIntention().getPromocodeName());
    }
    private void submitCode(final String promocode) {
        clearSubscriptions();
        getView2().showLoading();

        subscribeOnUi(api.removePromoCode(promocode),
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
                        Trip trip = cart.getContact();
                        // Removal uses the inverse check of applyCode: no customer error and a
                        // returned trip that is no longer a return trip. Both branches store the
                        // trip, because getView2().getState() is the same object getIntention()
                        // returns.
                        if (cart.getCustomer() == null && !trip.isReturnTrip()) {
                            getIntention().setPromocode(trip);
                            getView2().showValidInput();
                        } else {
                            getView2().getState().setPromocode(trip);
                            // If customer is null but the trip is still a return trip, showError
                            // receives null.
                            getView2().showError(cart.getCustomer());
                        }
                    }
                });
    }
}
