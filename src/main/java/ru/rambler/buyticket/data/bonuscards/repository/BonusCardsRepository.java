/*
 * Performs the remote bonus-card operations through the API service. Every call is passed through
 * an ApiErrorTransformer built with the shared network state manager. Listing the cards maps each
 * response through BonusCardsMapper into a list with the default card first. fetchOrder sends a
 * remove request for a card id, fetchOrderBy sends an add request with a card number and PIN, and
 * cancelOrder marks a card id as the default; these three report only completion or error.
 */
package ru.rambler.buyticket.data.bonuscards.repository;

import kotlin.jvm.internal.Intrinsics;

import rx.Completable;
import rx.functions.Func1;
import rx.Observable;

import java.util.List;

import ru.rambler.buyticket.api.ApiErrorTransformer;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.api.service.BuyTicketApiService;
import ru.rambler.buyticket.data.seats.bonuscards.AddBonusCardDto;
import ru.rambler.buyticket.data.seats.bonuscards.BonusCardsDto;
import ru.rambler.buyticket.data.bonuscards.mapping.BonusCardsMapper;
import ru.rambler.buyticket.data.vo.bonus.BonusCard;
import ru.rambler.buyticket.storage.ApiService2;

public final class BonusCardsRepository implements ApiService2 {
   private final BuyTicketApiService apiService;
   private final BonusCardsMapper bonusCardsMapper;
   private final NetworkStateManager networkStateManager;

   /**
    * Each dependency is checked for null at construction, so a missing binding fails here instead
    * of on the first request.
    */
   public BonusCardsRepository(BuyTicketApiService buyTicketApiService, BonusCardsMapper bonusCardsMapper, NetworkStateManager networkStateManager) {
      Intrinsics.checkParameterIsNotNull(buyTicketApiService, "buyTicketApiService");
      Intrinsics.checkParameterIsNotNull(bonusCardsMapper, "bonusCardsMapper");
      Intrinsics.checkParameterIsNotNull(networkStateManager, "networkStateManager");
      this.apiService = buyTicketApiService;
      this.bonusCardsMapper = bonusCardsMapper;
      this.networkStateManager = networkStateManager;
   }

   @Override
   public Observable<List<BonusCard>> fetchAllOrders() {
      // The anonymous Func1 adapts the untyped call(Object) to a typed method. Each emitted
      // BonusCardsDto becomes one mapped and sorted list. The error transformer is applied before
      // the map step.
      Observable bonusCards = this.apiService.getBonusCards().compose((Observable.Transformer)(new ApiErrorTransformer(this.networkStateManager))).map((Func1)(new Func1() {
         public final List mapBonusCards(BonusCardsDto it) {
            return BonusCardsRepository.getBonusCardsMapper(BonusCardsRepository.this).convertDirect(it);
         }

         @Override
         public Object call(Object value) {
            BonusCardsDto dto = (BonusCardsDto)value;
            return this.mapBonusCards(dto);
         }
      }));
      // Throws if the chain built above is null, so callers never receive a null Observable.
      Intrinsics.checkExpressionValueIsNotNull(bonusCards, "buyTicketApiService\n    …apper.convertDirect(it) }");
      return bonusCards;
   }

   @Override
   public Completable fetchOrder(String bonusCardId) {
      Intrinsics.checkParameterIsNotNull(bonusCardId, "bonusCardId");
      // toCompletable discards the response body and keeps only the completion or error signal.
      Completable completable = this.apiService.removeBonusCard(bonusCardId).compose((Observable.Transformer)(new ApiErrorTransformer(this.networkStateManager))).toCompletable();
      Intrinsics.checkExpressionValueIsNotNull(completable, "buyTicketApiService\n    …         .toCompletable()");
      return completable;
   }

   @Override
   public Completable fetchOrderBy(String bonusCardNumber, String bonusCardPinCode) {
      Intrinsics.checkParameterIsNotNull(bonusCardNumber, "bonusCardNumber");
      Intrinsics.checkParameterIsNotNull(bonusCardPinCode, "bonusCardPinCode");
      // The number and PIN are wrapped in one AddBonusCardDto request body, in that order.
      Completable completable = this.apiService.addBonusCard(new AddBonusCardDto(bonusCardNumber, bonusCardPinCode)).compose((Observable.Transformer)(new ApiErrorTransformer(this.networkStateManager))).toCompletable();
      Intrinsics.checkExpressionValueIsNotNull(completable, "buyTicketApiService\n    …         .toCompletable()");
      return completable;
   }

   @Override
   public Completable cancelOrder(String bonusCardId) {
      Intrinsics.checkParameterIsNotNull(bonusCardId, "bonusCardId");
      // The server marks the card as default. To see the new order, callers must list the cards
      // again, because this call returns no data.
      Completable completable = this.apiService.setBonusCardDefault(bonusCardId).compose((Observable.Transformer)(new ApiErrorTransformer(this.networkStateManager))).toCompletable();
      Intrinsics.checkExpressionValueIsNotNull(completable, "buyTicketApiService\n    …         .toCompletable()");
      return completable;
   }

   /**
    * Static accessor that lets the anonymous mapping function reach the private mapper field.
    */
   public static final BonusCardsMapper getBonusCardsMapper(BonusCardsRepository repository) {
      return repository.bonusCardsMapper;
   }
}
