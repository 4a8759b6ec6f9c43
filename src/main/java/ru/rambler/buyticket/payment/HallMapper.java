/*
 * Wraps DataMapper.mapHallSession as a Func1, which TicketApiClient.loadHall uses to turn a Hall
 * response into a Session.
 */
package ru.rambler.buyticket.payment;

import ru.rambler.buyticket.data.dto.Hall;
import ru.rambler.buyticket.data.mapper.DataMapper;

final class HallMapper implements rx.functions.Func1 {
    private final DataMapper dataSource;

    private HallMapper(DataMapper dataSource) {
        this.dataSource = dataSource;
    }

    public static rx.functions.Func1 create(DataMapper dataSource) {
        return new HallMapper(dataSource);
    }

    @Override
    public Object call(Object obj) {
        // Any input that is not a Hall fails the cast with ClassCastException.
        return dataSource.mapHallSession((Hall) obj);
    }
}
