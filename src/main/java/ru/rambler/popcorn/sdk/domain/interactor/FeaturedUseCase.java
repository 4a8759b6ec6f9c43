/*
 * Loads featured schedules for the selected city through PolicyFetcher, given the cache and
 * schedulers. This class supplies only a key and two loaders, fetchRemote and fetchCached, each
 * asking one of two CitiesRepository instances for the data under that key.
 */
package ru.rambler.popcorn.sdk.domain.interactor;

import java.util.List;

import ru.rambler.kassa.ApiConfig;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.featured.FeaturedRemoteRepository;
import ru.rambler.popcorn.sdk.data.featured.FeaturedRepositoryImpl;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;
import ru.rambler.popcorn.sdk.domain.fetch.PolicyFetcher;
import ru.rambler.popcorn.sdk.domain.repository.CitiesRepository;

public class FeaturedUseCase  extends PolicyFetcher<List<Schedule>, CachingFetcher.FetchRequest<List<Schedule>>> {

    private final CitiesRepository remoteFeatured;
    private final CitiesRepository localFeatured;
    private final CityRepository config;

    /**
     * The first repository argument is stored as remoteFeatured and the second as localFeatured,
     * both held only as CitiesRepository.
     */
    public FeaturedUseCase(final FeaturedRepositoryImpl remoteFeatured,
                           final FeaturedRemoteRepository localFeatured,
                           final CityRepository cityRepository,
                           final RequestCache cache,
                           final rx.Scheduler observeScheduler,
                           final rx.Scheduler subscribeScheduler) {
        super(cache, observeScheduler, subscribeScheduler);
        this.remoteFeatured = remoteFeatured;
        this.localFeatured = localFeatured;
        config = cityRepository;
    }

    @Override
    protected rx.Observable<List<Schedule>> fetchRemote(FetchRequest<List<Schedule>> request) {
        return localFeatured.getCities(keyFor(request));
    }

    @Override
    protected rx.Observable<List<Schedule>> fetchCached(FetchRequest<List<Schedule>> request) {
        return remoteFeatured.getCities(keyFor(request));
    }

    @Override
    protected String keyFor(FetchRequest<List<Schedule>> request) {
        // With server domain D and city suffix S the key is D + "featured" + S. Server and city
        // are read on every call, so each server and city pair gets its own key.
        return ApiConfig.getCurrentServer().getDomainUrl() + "featured".concat(config.getSelectedCity().getKeySuffix());
    }
}
