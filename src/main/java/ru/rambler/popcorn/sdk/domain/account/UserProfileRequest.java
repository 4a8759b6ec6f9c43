/*
 * Loads the user's wallet through AccountService as a CachingFetcher under the fixed key
 * "userProfile". Which service calls run depends on the debug flag of the AppConfig passed to the
 * constructor.
 */
package ru.rambler.popcorn.sdk.domain.account;

import rx.Observable;
import rx.Scheduler;

import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.config.AppConfig;
import ru.rambler.kassa.sdk.domain.vo.UserWallet;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;

public class UserProfileRequest extends CachingFetcher<UserWallet, CachingFetcher.FetchRequest<UserWallet>> {

    /**
     * Assigned only in the constructor; neither field is reassigned here.
     */
    private AccountService profileService;
    private AppConfig session;

    public UserProfileRequest(AccountService profileService,
                              RequestCache cache,
                              Scheduler observeScheduler,
                              Scheduler subscribeScheduler,
                              AppConfig session) {
        super(cache, observeScheduler, subscribeScheduler);
        this.profileService = profileService;
        this.session = session;
    }

    @Override
    protected String keyFor(FetchRequest<UserWallet> requestToGroup) {
        return "userProfile";
    }

    @Override
    public Observable<UserWallet> fetch(FetchRequest<UserWallet> request) {
        // In debug mode only loadCardsOnly is used. Otherwise concatWith subscribes to loadState
        // only after loadCachedState completes, so subscribers may receive the stored wallet first
        // and the fresh one second. If loadCachedState never completes, loadState never starts.
        return session.isDebug()
                ? profileService.loadCardsOnly()
                : profileService.loadCachedState().concatWith(profileService.loadState());
    }


}
