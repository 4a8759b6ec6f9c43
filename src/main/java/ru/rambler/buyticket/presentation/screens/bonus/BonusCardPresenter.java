/*
 * Sends a bonus card number and PIN to the order interactor for a given order and reports the
 * outcome to the view. The view first gets progress, then either the updated trip through onNext
 * or an error that handleError sorts by its type and code.
 */
package ru.rambler.buyticket.presentation.screens.bonus;

import rx.Subscriber;

import ru.rambler.buyticket.data.dto.CardRequest;
import ru.rambler.buyticket.data.error.ApiException;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.kassa.base.BasePresenter;

public class BonusCardPresenter extends BasePresenter<BonusCardView> {

  private final OrderInteractor repository;

  public BonusCardPresenter(final OrderInteractor repository) {
    this.repository = repository;
  }

  public void attachCard(String cardCode, String cardPin, String orderKey) {
    getView2().showProgress();

    clearSubscriptions();

    CardRequest cardRequest =
        new CardRequest.CardRequestBuilder().withCardCode(cardCode).withCardPin(cardPin).build();

    subscribeOnUi(repository.updateBonusCard(orderKey, cardRequest), new Subscriber<Trip>() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        handleError(e);
      }

      @Override
      public void onNext(Trip trip) {
        getView2().onSuccess(trip);
      }
    });
  }

  public void handleError(Throwable throwable) {
    if (throwable instanceof ApiException) {
      ApiException exception = (ApiException) throwable;
      // Only API code 82 is shown as a card error that marks both fields. Every other API code,
      // and every non-API failure, gets the connection error with its retry action.
      switch (exception.getCode()) {
        case 82:
          getView2().showBonusCardError();
          break;
        default:
          getView2().showConnectionError();
          break;
      }
    } else {
      getView2().showConnectionError();
    }
  }
}
