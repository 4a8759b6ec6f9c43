/*
 * Gives a fragment access to the checkout state and to its hosting navigation activity.
 */
package ru.rambler.buyticket.presentation.screens.agerestriction;

import ru.rambler.buyticket.presentation.checkout.NavigationView2;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;

public interface ScreenHost {
    CheckoutState getCheckoutState();

    NavigationView2 getHostActivity();
}
