/*
 * Adapts DataMapper.mapConcessionRoot into an RxJava Func1, so that TicketApiClient.loadGoods can
 * map each concession response inside its map step.
 */
package ru.rambler.buyticket.payment;

import ru.rambler.buyticket.data.mapper.DataMapper;
import ru.rambler.buyticket.data.seats.concessions.ConcessionRootDto;

final class GoodsMapper implements rx.functions.Func1 {
    private final DataMapper dataSource;

    private GoodsMapper(DataMapper dataSource) {
        this.dataSource = dataSource;
    }

    public static rx.functions.Func1 create(DataMapper dataSource) {
        return new GoodsMapper(dataSource);
    }

    @Override
    public Object call(Object obj) {
        // The input must be a ConcessionRootDto, or the cast throws ClassCastException, which map
        // turns into onError.
        return dataSource.mapConcessionRoot((ConcessionRootDto) obj);
    }
}
