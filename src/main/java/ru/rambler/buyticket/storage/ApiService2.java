package ru.rambler.buyticket.storage;

import java.util.List;

import ru.rambler.buyticket.data.vo.bonus.BonusCard;

/**
 * Order calls besides fetchAllOrders return a completion-style f.a_2 with no value.
 */
public interface ApiService2 {

    f.d_2<List<BonusCard>> fetchAllOrders();

    f.a_2 fetchOrder(String id);

    f.a_2 fetchOrderBy(String field, String value);

    f.a_2 cancelOrder(String orderId);

}
