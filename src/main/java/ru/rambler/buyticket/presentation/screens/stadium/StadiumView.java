/*
 * The contract the stadium presenter drives: render either a seat scheme from a selection or a
 * list of level orders.
 */
package ru.rambler.buyticket.presentation.screens.stadium;

import java.util.List;

import ru.rambler.buyticket.data.vo.Order3;
import ru.rambler.buyticket.data.vo.SeatSelection;
import ru.rambler.buyticket.presentation.screens.agerestriction.ScreenHost;
import ru.rambler.kassa.base.MvpView2;

public interface StadiumView extends ScreenHost, MvpView2 {
    void showScheme(SeatSelection paymentInfo);
    void showLevels(List<Order3> orders);
}
