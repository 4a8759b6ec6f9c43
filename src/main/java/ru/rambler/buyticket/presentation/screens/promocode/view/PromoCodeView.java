/*
 * Callbacks a promo-flow presenter uses to read the flow state and input and to show loading,
 * success, errors and messages; it also extends StringProvider.
 */
package ru.rambler.buyticket.presentation.screens.promocode.view;

import ru.rambler.buyticket.presentation.screens.promocode.PromocodeIntention;
import ru.rambler.kassa.base.StringProvider;

public interface PromoCodeView extends StringProvider {
    PromocodeIntention getState();

    void showMessage(String intentionPriceOverMessage);

    void showError(Throwable throwable);

    void setNextEnabled(boolean enabled);

    void proceed();

    void showLoading();

    void showValidInput();

    String getInput();
}
