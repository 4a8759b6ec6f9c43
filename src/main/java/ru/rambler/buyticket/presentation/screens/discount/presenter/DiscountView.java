/*
 * Commands the discount presenter sends to its screen, each with a Moxy state strategy.
 * AddToEndSingleStrategy keeps only the latest call of that command for replay to reattached
 * views. SkipStrategy delivers a command only to views attached at that moment.
 */
package ru.rambler.buyticket.presentation.screens.discount.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;
import java.util.Map;

import ru.rambler.buyticket.data.vo.TicketType;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.presentation.screens.discount.model.DiscountTicketData;

public interface DiscountView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    public void showTotalPrice(double price);

    @StateStrategyType(AddToEndSingleStrategy.class)
    public void showDiscounts(Map<DiscountTicketData, ? extends List<? extends TicketType>> tickets);

    /**
     * Not stored, so a view recreated after the order result arrives will not receive it.
     */
    @StateStrategyType(SkipStrategy.class)
    public void showOrder(Trip trip);

    @StateStrategyType(AddToEndSingleStrategy.class)
    public void showDiscountAvailable(boolean available);

    @StateStrategyType(SkipStrategy.class)
    public void navigateToPreviousScreen();

}
