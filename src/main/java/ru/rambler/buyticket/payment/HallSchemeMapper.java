/*
 * Combiner for zipWith in TicketApiClient.loadHallScheme: it pairs the Hall response with the
 * string from UserAgentCallable and passes both to DataMapper.mapHallScheme.
 */
package ru.rambler.buyticket.payment;

import ru.rambler.buyticket.data.dto.Hall;
import ru.rambler.buyticket.data.mapper.DataMapper;

final class HallSchemeMapper implements rx.functions.Func2 {
    private final DataMapper dataSource;

    private HallSchemeMapper(DataMapper dataSource) {
        this.dataSource = dataSource;
    }

    public static rx.functions.Func2 create(DataMapper dataSource) {
        return new HallSchemeMapper(dataSource);
    }

    @Override
    public Object call(Object obj, Object obj2) {
        // The argument order follows zipWith: the source item comes first and the zipped string
        // second.
        return dataSource.mapHallScheme((Hall) obj, (String) obj2);
    }
}
