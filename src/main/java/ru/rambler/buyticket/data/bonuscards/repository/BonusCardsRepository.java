package ru.rambler.buyticket.data.bonuscards.repository;

import c.e.b.h;

import f.a_2;
import f.c.f_2;
import f.d_2;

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

   public BonusCardsRepository(BuyTicketApiService buyTicketApiService, BonusCardsMapper bonusCardsMapper, NetworkStateManager networkStateManager) {
      h.b(buyTicketApiService, "buyTicketApiService");
      h.b(bonusCardsMapper, "bonusCardsMapper");
      h.b(networkStateManager, "networkStateManager");
      this.apiService = buyTicketApiService;
      this.bonusCardsMapper = bonusCardsMapper;
      this.networkStateManager = networkStateManager;
   }

   @Override
   public d_2<List<BonusCard>> fetchAllOrders() {
      // Network errors pass through ApiErrorTransformer before mapping, so the mapper only sees
      // successful responses.
      d_2 bonusCards = this.apiService.getBonusCards().a((d_2.c_2)(new ApiErrorTransformer(this.networkStateManager))).f((f_2)(new f_2() {
         public final List mapBonusCards(BonusCardsDto it) {
            // convertDirect turns a null body or null card list into an empty list.
            return BonusCardsRepository.getBonusCardsMapper(BonusCardsRepository.this).convertDirect(it);
         }

         @Override
         public Object call(Object value) {
            BonusCardsDto dto = (BonusCardsDto)value;
            return this.mapBonusCards(dto);
         }
      }));
      h.a(bonusCards, "buyTicketApiService\n    …apper.convertDirect(it) }");
      return bonusCards;
   }

   @Override
   public a_2 fetchOrder(String bonusCardId) {
      h.b(bonusCardId, "bonusCardId");
      a_2 completable = this.apiService.removeBonusCard(bonusCardId).a((d_2.c_2)(new ApiErrorTransformer(this.networkStateManager))).b();
      h.a(completable, "buyTicketApiService\n    …         .toCompletable()");
      return completable;
   }

   @Override
   public a_2 fetchOrderBy(String bonusCardNumber, String bonusCardPinCode) {
      h.b(bonusCardNumber, "bonusCardNumber");
      h.b(bonusCardPinCode, "bonusCardPinCode");
      a_2 completable = this.apiService.addBonusCard(new AddBonusCardDto(bonusCardNumber, bonusCardPinCode)).a((d_2.c_2)(new ApiErrorTransformer(this.networkStateManager))).b();
      h.a(completable, "buyTicketApiService\n    …         .toCompletable()");
      return completable;
   }

   @Override
   public a_2 cancelOrder(String bonusCardId) {
      h.b(bonusCardId, "bonusCardId");
      a_2 completable = this.apiService.setBonusCardDefault(bonusCardId).a((d_2.c_2)(new ApiErrorTransformer(this.networkStateManager))).b();
      h.a(completable, "buyTicketApiService\n    …         .toCompletable()");
      return completable;
   }

   /**
    * Static accessor through which the anonymous mapping function reaches the mapper.
    */
   public static final BonusCardsMapper getBonusCardsMapper(BonusCardsRepository repository) {
      return repository.bonusCardsMapper;
   }
}
