package ru.rambler.buyticket.storage;

import java.util.List;

import ru.rambler.buyticket.data.vo.bonus.BonusCard;

/**
 * Order calls besides fetchAllOrders return a completion-style rx.Completable with no value.
 */
public interface ApiService2 {

    rx.Observable<List<BonusCard>> fetchAllOrders();

    rx.Completable fetchOrder(String id);

    rx.Completable fetchOrderBy(String field, String value);

    rx.Completable cancelOrder(String orderId);

}
