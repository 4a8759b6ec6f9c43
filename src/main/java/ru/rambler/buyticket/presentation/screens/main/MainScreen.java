/*
 * Declares a screen contract combining ScreenHost and MvpView2 that also reports the current event
 * id.
 */
package ru.rambler.buyticket.presentation.screens.main;

import ru.rambler.buyticket.presentation.screens.agerestriction.ScreenHost;
import ru.rambler.kassa.base.MvpView2;

public interface MainScreen extends ScreenHost, MvpView2 {
  long getEventId();
}
