package ru.rambler.buyticket.checkout.model;

import c.e.b.h;

import java.util.List;

import ru.rambler.buyticket.data.vo.bonus.BonusCard;
import ru.rambler.buyticket.storage.ApiService2;

public final class BonusCardUseCase {

    private final ApiService2 repository;

    public BonusCardUseCase(ApiService2 bonusCardsRepository) {
        h.b(bonusCardsRepository, "bonusCardsRepository");
        this.repository = bonusCardsRepository;
    }

    /**
     * Delegates to the repository; the repository method names differ from the card operations
     * they serve.
     */
    public final f.d_2<List<BonusCard>> getBonusCards() {
        return repository.fetchAllOrders();
    }

    public final f.a_2 removeBonusCard(String bonusCardId) {
        h.b(bonusCardId, "bonusCardId");
        return repository.fetchOrder(bonusCardId);
    }

    /**
     * Number and PIN are passed through unchanged; only null is rejected.
     */
    public final f.a_2 addBonusCard(String bonusCardNumber, String bonusCardPinCode) {
        h.b(bonusCardNumber, "bonusCardNumber");
        h.b(bonusCardPinCode, "bonusCardPinCode");
        return repository.fetchOrderBy(bonusCardNumber, bonusCardPinCode);
    }

    public final f.a_2 setDefaultBonusCard(String bonusCardId) {
        h.b(bonusCardId, "bonusCardId");
        return repository.cancelOrder(bonusCardId);
    }

}
