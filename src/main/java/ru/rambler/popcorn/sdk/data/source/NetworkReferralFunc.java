/*
 * flatMap step in the network details chain that writes each fetched PromoCodeDto to the cache
 * under the user id captured by create.
 */
package ru.rambler.popcorn.sdk.data.source;

import ru.rambler.popcorn.sdk.data.dto.bonus.PromoCodeDto;
import rx.Observable;
import rx.functions.Func1;

final class NetworkReferralFunc implements Func1<PromoCodeDto, Observable<PromoCodeDto>> {
    private final String userId;
    private final NetworkDataSource source;

    private NetworkReferralFunc(NetworkDataSource source, String userId) {
        this.source = source;
        this.userId = userId;
    }

    public static Func1<PromoCodeDto, Observable<PromoCodeDto>> create(NetworkDataSource source, String userId) {
        return new NetworkReferralFunc(source, userId);
    }

    @Override
    public Observable<PromoCodeDto> call(PromoCodeDto promoCodeDto) {
        // Mapping to Slot happens only after this write, on the values that put emits.
        return source.storage.put(userId, promoCodeDto);
    }
}
