/*
 * Strategy for one checkout flow: given the finished screen, the shared state and a Context, it
 * returns the next screen to show.
 */
package ru.rambler.buyticket.presentation.checkout;

import android.content.Context;

import ru.rambler.buyticket.presentation.screens.agerestriction.ScreenHost;

public interface ScreenResolver {

    ScreenHost next(ScreenHost currentScreen, CheckoutState state, Context context);

}
