/*
 * Loads the invite code slot through PolicyFetcher using one key per server. fetchRemote and
 * fetchCached each ask one of the two EventDetailsRepository instances for event details under
 * that key.
 */
package ru.rambler.popcorn.sdk.domain.interactor;

import ru.rambler.kassa.ApiConfig;
import ru.rambler.popcorn.sdk.data.metrics.Slot;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;
import ru.rambler.popcorn.sdk.domain.fetch.PolicyFetcher;
import ru.rambler.popcorn.sdk.domain.repository.EventDetailsRepository;

public class InviteCodeUseCase extends PolicyFetcher<Slot, CachingFetcher.FetchRequest<Slot>> {
    private final EventDetailsRepository remoteInvite;
    private final EventDetailsRepository localInvite;

    /**
     * The first repository argument becomes remoteInvite and the second becomes localInvite.
     */
    public InviteCodeUseCase(final EventDetailsRepository remoteInvite,  final EventDetailsRepository localInvite,
                             final RequestCache cache,
                             final rx.Scheduler observeScheduler,
                             final rx.Scheduler subscribeScheduler) {
        super(cache, observeScheduler, subscribeScheduler);
        this.remoteInvite = remoteInvite;
        this.localInvite = localInvite;
    }

    @Override
    protected String keyFor(FetchRequest<Slot> request) {
        // Only the current server domain varies the key; the request itself is ignored, so all
        // invite requests on one server share a key.
        return ApiConfig.getCurrentServer().getDomainUrl() + "inviteCode";
    }

    @Override
    protected rx.Observable<Slot> fetchRemote(FetchRequest<Slot> request) {
        return localInvite.getEventDetails(keyFor(request));
    }

    @Override
    protected rx.Observable<Slot> fetchCached(FetchRequest<Slot> request) {
        return remoteInvite.getEventDetails(keyFor(request));
    }
}
