/*
 * Func1 that runs DataMapper.mapSessionResponse on a SessionResponse.
 * TicketApiClient.loadSessionInfo uses it to produce a Booking after ApiErrorTransformer has
 * handled API errors.
 */
package ru.rambler.buyticket.payment;

import ru.rambler.buyticket.data.dto.SessionResponse;
import ru.rambler.buyticket.data.mapper.DataMapper;

final class SessionMapper implements rx.functions.Func1 {
    private final DataMapper dataSource;

    private SessionMapper(DataMapper dataSource) {
        this.dataSource = dataSource;
    }

    public static rx.functions.Func1 create(DataMapper dataSource) {
        return new SessionMapper(dataSource);
    }

    @Override
    public Object call(Object obj) {
        return dataSource.mapSessionResponse((SessionResponse) obj);
    }
}
