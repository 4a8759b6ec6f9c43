/*
 * flatMap step in the network schedule chain that stores the fetched list of BonusDto under the
 * user id given to create.
 */
package ru.rambler.popcorn.sdk.data.source;

import java.util.List;

import ru.rambler.popcorn.sdk.data.dto.bonus.BonusDto;
import rx.Observable;
import rx.functions.Func1;

final class NetworkBonusFunc implements Func1<List<BonusDto>, Observable<List<BonusDto>>> {
    private final String userId;
    private final NetworkDataSource source;

    private NetworkBonusFunc(NetworkDataSource source, String userId) {
        this.source = source;
        this.userId = userId;
    }

    public static Func1<List<BonusDto>, Observable<List<BonusDto>>> create(NetworkDataSource source, String userId) {
        return new NetworkBonusFunc(source, userId);
    }

    @Override
    public Observable<List<BonusDto>> call(List<BonusDto> items) {
        // Downstream mapping runs only on what the put observable emits, so a failed write, or one
        // that emits nothing, yields no Price list.
        return source.storage.put(userId, items);
    }
}
