/*
 * Methods the presenter uses on the identification screen: it reads getFanId and getPhone to
 * search, and reports back through showFan or showError.
 */
package ru.rambler.buyticket.presentation.screens.identification;

import ru.rambler.buyticket.data.vo.SeatList;
import ru.rambler.buyticket.presentation.screens.agerestriction.ScreenHost;
import ru.rambler.kassa.base.MvpView2;

public interface FanIdentifyView extends ScreenHost, MvpView2 {

    String getFanId();
    String getPhone();

    void showFan(SeatList seats);

    void showError(String error);
}
