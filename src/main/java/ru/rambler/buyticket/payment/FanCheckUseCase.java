/*
 * Sends fans' contact details to the ticket API for checking and converts the reply into a
 * SeatList. The service call is first passed through ApiErrorTransformer, which is built with the
 * NetworkStateManager. Only then does DataMapper map the FansGroup reply.
 */
package ru.rambler.buyticket.payment;

import rx.functions.Func1;
import rx.Observable;

import java.util.List;

import ru.rambler.buyticket.api.ApiErrorTransformer;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.api.service.BuyTicketApiService;
import ru.rambler.buyticket.data.dto.ContactInfo;
import ru.rambler.buyticket.data.dto.FansGroup;
import ru.rambler.buyticket.data.mapper.DataMapper;
import ru.rambler.buyticket.data.vo.SeatList;

public class FanCheckUseCase {

  private final BuyTicketApiService apiService;
  private final DataMapper repository;
  private final NetworkStateManager networkState;

  public FanCheckUseCase(BuyTicketApiService apiService, DataMapper repository, NetworkStateManager networkState)
  {
    this.apiService = apiService;
    this.repository = repository;
    this.networkState = networkState;
  }

  /**
   * Each call builds a fresh chain, and the contact list goes to the service unchanged.
   */
  public Observable<SeatList> checkFan(List<ContactInfo> fan) {
    return apiService.checkfan(fan)
        .compose(new ApiErrorTransformer(networkState))
        .map(new Func1<FansGroup, SeatList>() {
          @Override
          public SeatList call(FansGroup fanGroup) {
            return repository.mapFansGroup(fanGroup);
          }
        });
  }
}
