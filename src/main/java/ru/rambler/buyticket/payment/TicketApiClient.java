/*
 * Loads booking data from BuyTicketApiService and turns each raw response into a view object.
 * Every public method builds the same chain: the API call, then ApiErrorTransformer with the
 * NetworkStateManager, then a mapper from this package that delegates to DataMapper.
 * loadHallScheme also zips the response with text that UserAgentCallable reads through the context
 * field.
 */
package ru.rambler.buyticket.payment;

import android.content.Context;

import java.util.List;

import ru.rambler.buyticket.api.ApiErrorTransformer;
import ru.rambler.buyticket.api.service.BuyTicketApiService;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.mapper.DataMapper;
import ru.rambler.buyticket.data.vo.Booking;
import ru.rambler.buyticket.data.vo.Order3;
import ru.rambler.buyticket.data.vo.SeatSelection;
import ru.rambler.buyticket.data.vo.Session;
import ru.rambler.buyticket.data.vo.goods.GoodsCatalog;

public class TicketApiClient {
    /**
     * Package-visible so that UserAgentCallable can read it and reach the assets.
     */
    final Context context;
    private final DataMapper dataSource;
    private final BuyTicketApiService apiService;
    private final NetworkStateManager networkState;

    public TicketApiClient(Context context, DataMapper dataSource, BuyTicketApiService apiService, NetworkStateManager networkState) {
        this.context = context;
        this.dataSource = dataSource;
        this.apiService = apiService;
        this.networkState = networkState;
    }

    public rx.Observable<Booking> loadSessionInfo(long sessionId) {
        return apiService.getSessionInfo(sessionId)
                .compose(new ApiErrorTransformer(networkState))
                .map(SessionMapper.create(dataSource));
    }

    public rx.Observable<SeatSelection> loadHallScheme(long eventId, String id) {
        return apiService.getHallScheme(eventId, id)
                .compose(new ApiErrorTransformer(networkState))
                .zipWith(loadUserAgent(), HallSchemeMapper.create(dataSource));
    }

    private rx.Observable<String> loadUserAgent() {
        return rx.Observable.fromCallable(UserAgentCallable.create(this));
    }

    public rx.Observable<Order3> loadLevelScheme(long sessionId, String id) {
        return apiService.getLevelScheme(sessionId, id)
                .compose(new ApiErrorTransformer(networkState))
                .map(LevelSchemeMapper.create(dataSource));
    }

    public rx.Observable<Session> loadHall(long sessionId) {
        // Calls the hall scheme endpoint with a null id and maps the Hall to a Session instead of
        // a SeatSelection.
        return apiService.getHallScheme(sessionId, null)
                .compose(new ApiErrorTransformer(networkState))
                .map(HallMapper.create(dataSource));
    }

    public rx.Observable<List<GoodsCatalog>> loadGoods(long sessionId) {
        return apiService.getGoods(sessionId)
                .compose(new ApiErrorTransformer(networkState))
                .map(GoodsMapper.create(dataSource));
    }
}
