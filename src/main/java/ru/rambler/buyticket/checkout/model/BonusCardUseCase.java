/*
 * Exposes bonus-card operations (list, add, remove, set default) as RxJava streams. Each method
 * checks its string arguments for null through Kotlin Intrinsics and then delegates to exactly one
 * ApiService2 method.
 */
package ru.rambler.buyticket.checkout.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ru.rambler.buyticket.data.vo.bonus.BonusCard;
import ru.rambler.buyticket.storage.ApiService2;

public final class BonusCardUseCase {

    private final ApiService2 repository;

    public BonusCardUseCase(ApiService2 bonusCardsRepository) {
        Intrinsics.checkParameterIsNotNull(bonusCardsRepository, "bonusCardsRepository");
        this.repository = bonusCardsRepository;
    }

    /**
     * Delegates to fetchAllOrders and returns the repository stream without mapping.
     */
    public final rx.Observable<List<BonusCard>> getBonusCards() {
        return repository.fetchAllOrders();
    }

    public final rx.Completable removeBonusCard(String bonusCardId) {
        Intrinsics.checkParameterIsNotNull(bonusCardId, "bonusCardId");
        return repository.fetchOrder(bonusCardId);
    }

    /**
     * A null number or PIN throws inside checkParameterIsNotNull before any repository call is
     * made.
     */
    public final rx.Completable addBonusCard(String bonusCardNumber, String bonusCardPinCode) {
        Intrinsics.checkParameterIsNotNull(bonusCardNumber, "bonusCardNumber");
        Intrinsics.checkParameterIsNotNull(bonusCardPinCode, "bonusCardPinCode");
        return repository.fetchOrderBy(bonusCardNumber, bonusCardPinCode);
    }

    public final rx.Completable setDefaultBonusCard(String bonusCardId) {
        Intrinsics.checkParameterIsNotNull(bonusCardId, "bonusCardId");
        return repository.cancelOrder(bonusCardId);
    }

}
