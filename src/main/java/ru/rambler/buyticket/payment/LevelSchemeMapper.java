/*
 * Func1 wrapper over DataMapper.mapHallLevel, which TicketApiClient.loadLevelScheme applies to
 * each HallLevel response after ApiErrorTransformer has handled API errors.
 */
package ru.rambler.buyticket.payment;

import ru.rambler.buyticket.data.dto.HallLevel;
import ru.rambler.buyticket.data.mapper.DataMapper;

final class LevelSchemeMapper implements rx.functions.Func1 {
    private final DataMapper dataSource;

    private LevelSchemeMapper(DataMapper dataSource) {
        this.dataSource = dataSource;
    }

    public static rx.functions.Func1 create(DataMapper dataSource) {
        return new LevelSchemeMapper(dataSource);
    }

    @Override
    public Object call(Object obj) {
        return dataSource.mapHallLevel((HallLevel) obj);
    }
}
