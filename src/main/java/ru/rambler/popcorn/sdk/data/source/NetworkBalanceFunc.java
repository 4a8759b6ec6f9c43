/*
 * flatMap step in the network balance chain that saves each fetched BalanceDto to the cache under
 * the user id captured by create.
 */
package ru.rambler.popcorn.sdk.data.source;

import ru.rambler.popcorn.sdk.data.dto.bonus.BalanceDto;
import rx.Observable;
import rx.functions.Func1;

final class NetworkBalanceFunc implements Func1<BalanceDto, Observable<BalanceDto>> {
    private final String userId;
    private final NetworkDataSource source;

    private NetworkBalanceFunc(NetworkDataSource source, String userId) {
        this.source = source;
        this.userId = userId;
    }

    public static Func1<BalanceDto, Observable<BalanceDto>> create(NetworkDataSource source, String userId) {
        return new NetworkBalanceFunc(source, userId);
    }

    @Override
    public Observable<BalanceDto> call(BalanceDto balanceDto) {
        // The chain continues with whatever the put observable emits, so the later mapping waits
        // for the write and works on the values it emits.
        return source.storage.put(userId, balanceDto);
    }
}
