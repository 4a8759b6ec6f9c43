/*
 * View contract that OrderPresenter renders the order screen through. Besides the screen-host and
 * base MVP calls, it shows trip parts, errors, Google Pay and progress. It also exposes the root
 * view and the typed promo text.
 */
package ru.rambler.buyticket.presentation.screens.order;

import android.view.View;

import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.screens.agerestriction.ScreenHost;
import ru.rambler.kassa.base.MvpView2;

public interface OrderView extends ScreenHost, MvpView2 {
    void hideKeyboard();

    void showTotal(Trip event);

    /**
     * isCancellable receives the flag as it stood before the failed change.
     */
    void showError(Throwable error, boolean isCancellable);

    void showTicketsList(Trip trip);

    void showOrderPreview(Trip trip);

    void showOrderDetails(CheckoutState presenter);

    void showSummaryCard(Trip event);

    void showGooglePay(boolean showContent);

    void showPromo(Trip event);

    void showOrderState(CheckoutState cart);

    View getView();

    String getPromoCode();

    void showLoading();

    void showProgress(boolean show);
}
