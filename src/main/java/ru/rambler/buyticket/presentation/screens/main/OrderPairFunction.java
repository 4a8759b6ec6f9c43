/*
 * A single shared, stateless zip function that puts a Booking and a List into an
 * android.util.Pair. Arguments of other types cause a ClassCastException.
 */
package ru.rambler.buyticket.presentation.screens.main;

import android.util.Pair;

import java.util.List;

import ru.rambler.buyticket.data.vo.Booking;

final class OrderPairFunction implements rx.functions.Func2 {

    private static final OrderPairFunction INSTANCE =
            new OrderPairFunction();

    private OrderPairFunction() {
    }

    @Override
    public Object call(Object o, Object o2) {
        return new Pair((Booking) o, (List) o2);
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }
}
