/*
 * Contract a checkout screen's view implements for its presenter. It shows a trip as the order,
 * toggles a loading state, shows a generic error and lists concession categories, on top of the
 * ScreenHost and MvpView2 contracts.
 */
package ru.rambler.buyticket.presentation.screens.order.ExpressCheckout;

import java.util.List;

import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.data.vo.concessions.ConcessionCategory;
import ru.rambler.buyticket.presentation.screens.agerestriction.ScreenHost;
import ru.rambler.kassa.base.MvpView2;

public interface ExpressCheckoutView extends ScreenHost, MvpView2 {
  void showOrder(Trip order);

  void showLoading();

  void hideLoading();

  void showError();

  void showConcessions(List<ConcessionCategory> concessionList);
}
