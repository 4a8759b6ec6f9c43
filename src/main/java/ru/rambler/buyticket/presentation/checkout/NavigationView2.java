/*
 * Contract for a checkout host view: progress display, back and finish navigation, title and
 * message display, showing screens with or without animation, and access to the shared
 * CheckoutState.
 */
package ru.rambler.buyticket.presentation.checkout;

import ru.rambler.buyticket.presentation.screens.agerestriction.ScreenHost;

public interface NavigationView2 {

    void showProgress();

    void hideProgress();

    void goBack();

    void finish2();

    void setTitle(CharSequence title);

    void showMessage(String message);

    void showScreen(ScreenHost screenHost);

    void showScreenAnimated(ScreenHost screenHost, boolean isResult);

    CheckoutState getRouter();

}
