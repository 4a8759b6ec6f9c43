/*
 * Joins MvpView2 and ScreenHost into the view type the free-seating presenter works with, adding
 * no methods.
 */
package ru.rambler.buyticket.presentation.screens.freeseating;

import ru.rambler.buyticket.presentation.screens.agerestriction.ScreenHost;
import ru.rambler.kassa.base.MvpView2;

public interface FreeSeatingView extends MvpView2, ScreenHost {
}
