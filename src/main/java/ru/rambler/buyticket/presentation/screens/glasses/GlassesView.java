/*
 * View contract of the glasses step: it combines ScreenHost and MvpView2 and adds no methods of
 * its own.
 */
package ru.rambler.buyticket.presentation.screens.glasses;

import ru.rambler.buyticket.presentation.screens.agerestriction.ScreenHost;
import ru.rambler.kassa.base.MvpView2;

public interface GlassesView
        extends ScreenHost, MvpView2 {
}
