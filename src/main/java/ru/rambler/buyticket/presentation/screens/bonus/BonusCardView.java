/*
 * Declares the callbacks the bonus-card presenter uses to report progress, success with the
 * updated trip, and card or connection errors.
 */
package ru.rambler.buyticket.presentation.screens.bonus;

import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.kassa.base.StringProvider;

public interface BonusCardView extends StringProvider {

  void onSuccess(Trip order);

  void showBonusCardError();

  void showConnectionError();

  void showProgress();
}
