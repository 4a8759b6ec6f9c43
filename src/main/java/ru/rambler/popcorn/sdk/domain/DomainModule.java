/*
 * Builds the domain layer's objects by hand. Each provider method takes already-built
 * repositories, mappers, caches or services as parameters. It returns a new instance made with
 * `new`, or through Retrofit.create for the two API interfaces. Most use cases, requests and
 * fetchers also take a RequestCache and get the main-thread and io schedulers inline, so their
 * threading is fixed here and not chosen by callers. The module keeps no state of its own. The
 * factory classes call these methods with values pulled from providers in the order each method
 * declares, so changing a parameter order here also means changing the matching factory.
 */
package ru.rambler.popcorn.sdk.domain;

import android.content.SharedPreferences;

import retrofit2.Retrofit;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.api.service.BuyTicketApiService;
import ru.rambler.buyticket.storage.ApiService2;
import ru.rambler.buyticket.checkout.model.BonusCardUseCase;
import ru.rambler.buyticket.data.bonuscards.mapping.BonusCardsMapper;
import ru.rambler.buyticket.config.StageSettings;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.config.AppConfig;
import ru.rambler.popcorn.sdk.ErrorMessageProvider;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.data.ErrorMessageResolver;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.mapper.section.BookingMapper;
import ru.rambler.popcorn.sdk.data.mapper.city.CityMapper;
import ru.rambler.popcorn.sdk.data.mapper.contact.ContactListMapper;
import ru.rambler.popcorn.sdk.data.mapper.search2.EventMapper;
import ru.rambler.popcorn.sdk.data.mapper.bonus.HallListMapper;
import ru.rambler.popcorn.sdk.data.mapper.bonus.HallMapper;
import ru.rambler.popcorn.sdk.data.mapper.bonus.SeatMapper;
import ru.rambler.popcorn.sdk.data.mapper.theme.ThemeMapper;
import ru.rambler.popcorn.sdk.data.storage.FavoritePlaceRepository;
import ru.rambler.popcorn.sdk.data.banner.BannerRepository;
import ru.rambler.popcorn.sdk.data.schedule.cached.CachedScheduleRepository;
import ru.rambler.popcorn.sdk.data.schedule.factory.ConcertScheduleRepository;
import ru.rambler.popcorn.sdk.data.schedule.factory.PerformanceScheduleRepository;
import ru.rambler.popcorn.sdk.data.schedule.factory.EventScheduleRepository;
import ru.rambler.popcorn.sdk.data.schedule.list.ScheduleListRepository;
import ru.rambler.popcorn.sdk.data.schedule.venue.CinemaScheduleRepository;
import ru.rambler.popcorn.sdk.data.schedule.venue.ConcertHallScheduleRepository;
import ru.rambler.popcorn.sdk.data.schedule.venue.TheatreScheduleRepository;
import ru.rambler.popcorn.sdk.data.category.NetworkCategoryRepository;
import ru.rambler.popcorn.sdk.data.category.CategoryRepository;
import ru.rambler.popcorn.sdk.data.contacts.LocationContactsRepository;
import ru.rambler.popcorn.sdk.data.contacts.StaticContactsRepository;
import ru.rambler.popcorn.sdk.data.events.EventsRepository;
import ru.rambler.popcorn.sdk.data.events.LocationEventsRepository;
import ru.rambler.popcorn.sdk.data.featured.FeaturedRemoteRepository;
import ru.rambler.popcorn.sdk.data.featured.FeaturedRepositoryImpl;
import ru.rambler.popcorn.sdk.data.movies.MoviesRemoteRepository;
import ru.rambler.popcorn.sdk.data.movies.MoviesRepositoryImpl;
import ru.rambler.popcorn.sdk.data.places.PlacesSearchRepository;
import ru.rambler.popcorn.sdk.data.places.PlacesRepositoryImpl;
import ru.rambler.popcorn.sdk.data.promo.SberbankPromoRepositoryImpl;
import ru.rambler.popcorn.sdk.data.schedule.MovieScheduleRepository;
import ru.rambler.popcorn.sdk.data.search.SearchMoviesRepository;
import ru.rambler.popcorn.sdk.data.search.PopularTagsRepository;
import ru.rambler.popcorn.sdk.data.search.SearchRepository;
import ru.rambler.popcorn.sdk.data.search.MoviesAndCinemasRepository;
import ru.rambler.popcorn.sdk.data.source.CacheDataSource;
import ru.rambler.popcorn.sdk.data.source.NetworkDataSource;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.cards.CardListUseCase;
import ru.rambler.popcorn.sdk.domain.repository.ProfileSource;
import ru.rambler.popcorn.sdk.domain.repository.ProfileStore;
import ru.rambler.popcorn.sdk.domain.interactor.BannerUseCase;
import ru.rambler.popcorn.sdk.domain.interactor.FavoritesInteractor;
import ru.rambler.popcorn.sdk.domain.interactor.FeaturedUseCase;
import ru.rambler.popcorn.sdk.domain.interactor.InviteCodeUseCase;
import ru.rambler.popcorn.sdk.domain.interactor.ListUseCase;
import ru.rambler.popcorn.sdk.domain.interactor.NowMoviesUseCase;
import ru.rambler.popcorn.sdk.domain.interactor.OnboardingCardsUseCase;
import ru.rambler.popcorn.sdk.domain.interactor.PromoCodeUseCase;
import ru.rambler.popcorn.sdk.domain.interactor.RemoveStoredCardsUseCase;
import ru.rambler.popcorn.sdk.domain.interactor.SelectedTabStore;
import ru.rambler.popcorn.sdk.domain.interactor.SoonMoviesUseCase;
import ru.rambler.popcorn.sdk.domain.interactor.TabsUseCase;
import ru.rambler.popcorn.sdk.domain.account.BonusBalanceRequest;
import ru.rambler.popcorn.sdk.domain.account.BonusTargetActionRequest;
import ru.rambler.popcorn.sdk.domain.account.PaymentCardsRequest;
import ru.rambler.popcorn.sdk.domain.account.UserProfileRequest;
import ru.rambler.popcorn.sdk.data.schedule.factory.BaseScheduleRepository;
import ru.rambler.popcorn.sdk.domain.fetch.eventcard.EventCardFetcher;
import ru.rambler.popcorn.sdk.domain.fetch.eventcard.EventCardFetcherPrimary;
import ru.rambler.popcorn.sdk.domain.fetch.eventcard.EventCardFetcherQuaternary;
import ru.rambler.popcorn.sdk.domain.fetch.eventcard.EventCardFetcherSecondary;
import ru.rambler.popcorn.sdk.domain.fetch.eventcard.EventCardFetcherTertiary;
import ru.rambler.popcorn.sdk.domain.fetch.placecard.PlaceCardFetcher;
import ru.rambler.popcorn.sdk.domain.fetch.placecard.PlaceCardFetcherPrimary;
import ru.rambler.popcorn.sdk.domain.fetch.placecard.PlaceCardFetcherSecondary;
import ru.rambler.popcorn.sdk.domain.fetch.placecard.PlaceCardFetcherTertiary;
import ru.rambler.popcorn.sdk.domain.cities.CitiesRequest;
import ru.rambler.popcorn.sdk.domain.requests.DomainRequest;
import ru.rambler.popcorn.sdk.domain.eventcard.EventCardUseCase;
import ru.rambler.popcorn.sdk.domain.search.LatLngSearchUseCase;
import ru.rambler.popcorn.sdk.domain.search.PopularSearchTagsUseCase;

/**
 * Provider methods that build the domain layer's use cases, requests, fetchers and mappers. Most
 * consumers take two trailing scheduler-like arguments, rx.android.schedulers.AndroidSchedulers.mainThread() (observe) then rx.schedulers.Schedulers.io() (subscribe), passed in
 * that fixed order; swapping them compiles whenever both share a type, so keep the order when
 * adding providers.
 */
public class DomainModule {

    /**
     * Retrofit.create returns a dynamic proxy that implements ApiService from its annotated
     * methods. The base URL, client and converters all come from the Retrofit passed in, so this
     * method configures nothing itself.
     */
    public ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    /**
     * Built the same way as ApiService. If both methods get the same Retrofit instance, both
     * interfaces resolve their paths against one base URL and share one HTTP client.
     */
    public BuyTicketApiService provideBuyTicketApiService(Retrofit retrofit) {
        return retrofit.create(BuyTicketApiService.class);
    }

    /**
     * It takes just rx.android.schedulers.AndroidSchedulers.mainThread() and not rx.schedulers.Schedulers.io().
     */
    FavoritesInteractor provideFavoritesInteractor(
            StageSettings stageSettings,
            FavoritePlaceRepository buyTicketPlaceRepository,
            StringStorage stringStorage) {
        // StringStorage has no import, so it resolves to this module's own package. Here, as in
        // every provider in this class, the scheduler is created inline. A test that needs a
        // different scheduler has to swap it through RxJava's plugin hooks, because no parameter
        // carries it.
        return new FavoritesInteractor(stageSettings, buyTicketPlaceRepository, stringStorage, rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    BonusCardUseCase provideBonusCardUseCase(ApiService2 service) {
        // Gets only the ApiService2 it is built from, with no RequestCache and no schedulers.
        // Thread choice is left to the use case or its callers.
        return new BonusCardUseCase(service);
    }

    /**
     * The method name says client, but the return type is ErrorMessageProvider, backed by
     * ErrorMessageResolver. It is built from the network state manager and the string storage.
     */
    ErrorMessageProvider provideSdkClient(
            NetworkStateManager networkStateManager,
            StringStorage stringStorage) {
        return new ErrorMessageResolver(networkStateManager, stringStorage);
    }

    ResultHolder provideSdkConfig(SharedPreferences sharedPreferences) {
        // The flag is read once, when this method runs, so a later change to the preference does
        // not reach a ResultHolder that already exists. A missing key gives false, for example on
        // first launch, so loading colors from the backend is off unless the key was stored as
        // true.
        boolean loadColorsFromBackend = sharedPreferences.getBoolean("KEY_LOAD_COLORS_FROM_BACKEND", false);
        return new ResultHolder(loadColorsFromBackend);
    }

    SelectedTabStore provideSelectedTabStore(
            ProfileSource profileSource,
            ProfileStore profileStore) {
        // ProfileSource goes in before ProfileStore, then the scheduler pair. A swap of the first
        // two compiles only if one type can be assigned to the other.
        return new SelectedTabStore(
                profileSource,
                profileStore,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io()
        );
    }

    CardListUseCase provideCardListUseCase(
            LocationContactsRepository buyTicketContactsRepository,
            StaticContactsRepository contactsRepository,
            RequestCache requestCache) {
        // The location contacts repository goes first and the static one second, matching the
        // parameter names buyTicketContactsRepository and contactsRepository in that order.
        return new CardListUseCase(
                buyTicketContactsRepository,
                contactsRepository,
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    /**
     * Two different classes named CityRepository meet here. The one from the kassa services
     * package is written fully qualified and passed as cityService. The imported one from the
     * location repository package is passed as cityRepository.
     */
    CitiesRequest provideCitiesRequest(
            CityMapper cityMapper,
            ru.rambler.kassa.sdk.api.services.impl.CityRepository cityService,
            CityRepository cityRepository,
            RequestCache requestCache) {
        // The CityMapper and the kassa CityRepository come before the local CityRepository; the trailing two
        // arguments are the shared pair used by most requests here.
        return new CitiesRequest(
                cityMapper,
                cityService,
                cityRepository,
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    BookingMapper provideBookingMapper(
            EventMapper eventMapper) {
        // BookingMapper is the only mapper built here that has a dependency, the EventMapper
        // parameter. Every other mapper provider calls a no-argument constructor.
        return new BookingMapper(eventMapper);
    }

    CityMapper provideCityMapper() {
        // Each mapper provider returns a new instance per call. Whether callers end up sharing one
        // depends on how these methods are invoked, not on anything in this class.
        return new CityMapper();
    }

    SeatMapper provideSeatMapper() {
        return new SeatMapper();
    }

    HallListMapper provideHallListMapper() {
        return new HallListMapper();
    }

    HallMapper provideHallMapper() {
        return new HallMapper();
    }

    ContactListMapper provideContactListMapper() {
        return new ContactListMapper();
    }

    ThemeMapper provideThemeMapper() {
        return new ThemeMapper();
    }

    BonusCardsMapper provideBonusCardsMapper() {
        return new BonusCardsMapper();
    }

    InviteCodeUseCase provideInviteCodeUseCase(
            CacheDataSource cacheDataSource,
            NetworkDataSource networkDataSource,
            RequestCache requestCache) {
        // Cache data source first, network data source second, then RequestCache and the
        // schedulers. BonusTargetActionRequest and BonusBalanceRequest below take the same three
        // in the same order.
        return new InviteCodeUseCase(
                cacheDataSource,
                networkDataSource,
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    /**
     * The five event-card fetcher providers share one shape: CachedScheduleRepository, a source
     * schedule repository that differs per fetcher, CityRepository, RequestCache, then the
     * scheduler pair. Here the source is the MovieScheduleRepository from the schedule factory
     * package. It is written fully qualified because the imported MovieScheduleRepository is a
     * different class from another package.
     */
    EventCardFetcherSecondary provideEventCardFetcherSecondary(
            CachedScheduleRepository eventCardRepository,
            ru.rambler.popcorn.sdk.data.schedule.factory.MovieScheduleRepository source,
            CityRepository cityRepository,
            RequestCache requestCache) {
        return new EventCardFetcherSecondary(
                eventCardRepository,
                source,
                cityRepository,
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    /**
     * The tertiary fetcher takes EventScheduleRepository as its source.
     */
    EventCardFetcherTertiary provideEventCardFetcherTertiary(
            CachedScheduleRepository eventCardRepository,
            EventScheduleRepository source,
            CityRepository cityRepository,
            RequestCache requestCache) {
        return new EventCardFetcherTertiary(
                eventCardRepository,
                source,
                cityRepository,
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    /**
     * The quaternary fetcher takes PerformanceScheduleRepository as its source.
     */
    EventCardFetcherQuaternary provideEventCardFetcherQuaternary(
            CachedScheduleRepository eventCardRepository,
            PerformanceScheduleRepository source,
            CityRepository cityRepository,
            RequestCache requestCache) {
        return new EventCardFetcherQuaternary(
                eventCardRepository,
                source,
                cityRepository,
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    /**
     * The primary fetcher takes ConcertScheduleRepository as its source. Its other arguments are
     * in the same order as the rest of the family.
     */
    EventCardFetcherPrimary provideEventCardFetcherPrimary(
            CachedScheduleRepository eventCardRepository,
            ConcertScheduleRepository source,
            CityRepository cityRepository,
            RequestCache requestCache) {
        return new EventCardFetcherPrimary(
                eventCardRepository,
                source,
                cityRepository,
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    /**
     * The plain fetcher is typed on BaseScheduleRepository and not on a concrete schedule
     * repository. Which schedule it reads is decided by whatever the graph binds to that type.
     */
    EventCardFetcher provideEventCardFetcher(
            CachedScheduleRepository eventCardRepository,
            BaseScheduleRepository source,
            CityRepository cityRepository,
            RequestCache requestCache) {
        return new EventCardFetcher(
                eventCardRepository,
                source,
                cityRepository,
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    /**
     * Place-card fetchers take a ScheduleListRepository, a venue schedule repository and
     * RequestCache, with no CityRepository, unlike the event-card fetchers. This one takes
     * ConcertHallScheduleRepository as its source.
     */
    PlaceCardFetcher providePlaceCardFetcher(
            ScheduleListRepository placeCardRepository,
            ConcertHallScheduleRepository source,
            RequestCache requestCache) {
        return new PlaceCardFetcher(
                placeCardRepository,
                source,
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    /**
     * The primary place-card fetcher reads from CinemaScheduleRepository.
     */
    PlaceCardFetcherPrimary providePlaceCardFetcherPrimary(
            ScheduleListRepository placeCardRepository,
            CinemaScheduleRepository source,
            RequestCache requestCache) {
        return new PlaceCardFetcherPrimary(
                placeCardRepository,
                source,
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    /**
     * The tertiary place-card fetcher reads from TheatreScheduleRepository.
     */
    PlaceCardFetcherTertiary providePlaceCardFetcherTertiary(
            ScheduleListRepository placeCardRepository,
            TheatreScheduleRepository source,
            RequestCache requestCache) {
        return new PlaceCardFetcherTertiary(
                placeCardRepository,
                source,
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    /**
     * Takes the same ConcertHallScheduleRepository type as PlaceCardFetcher, so the two providers
     * differ only in the class they construct.
     */
    PlaceCardFetcherSecondary providePlaceCardFetcherSecondary(
            ScheduleListRepository placeCardRepository,
            ConcertHallScheduleRepository source,
            RequestCache requestCache) {
        return new PlaceCardFetcherSecondary(
                placeCardRepository,
                source,
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    TabsUseCase provideTabsUseCase(
            CityRepository cityRepository,
            NetworkCategoryRepository networkCategoryRepository,
            CategoryRepository categoryRepository,
            RequestCache requestCache) {
        // CityRepository comes first here, then the network category repository, then the local
        // one. Keep that order if a parameter is added between them.
        return new TabsUseCase(
                cityRepository,
                networkCategoryRepository,
                categoryRepository,
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    PopularSearchTagsUseCase providePopularSearchTagsUseCase(
            CityRepository cityRepository,
            PopularTagsRepository popularTagsRepository,
            SearchRepository searchRepository,
            RequestCache requestCache) {
        // After CityRepository, the PopularTagsRepository goes in before the SearchRepository,
        // followed by RequestCache and the schedulers.
        return new PopularSearchTagsUseCase(
                cityRepository,
                popularTagsRepository,
                searchRepository,
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    EventCardUseCase provideEventCardUseCase(
            CityRepository cityRepository,
            MovieScheduleRepository movieScheduleRepository,
            RequestCache requestCache) {
        // Uses the imported MovieScheduleRepository from the plain schedule package. It does not
        // use the factory-package class of the same simple name that EventCardFetcherSecondary
        // receives.
        return new EventCardUseCase(
                cityRepository,
                movieScheduleRepository,
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    /**
     * Takes the concrete PlacesRepositoryImpl, not an interface, so only that exact class (or a
     * subclass) satisfies this parameter.
     */
    DomainRequest provideDomainRequest(
            CityRepository cityRepository,
            PlacesRepositoryImpl placesRepository,
            PlacesSearchRepository searchRepository,
            RequestCache requestCache) {
        // The PlacesSearchRepository is passed in the third slot under the name searchRepository;
        // it is a places repository despite that name.
        return new DomainRequest(
                cityRepository,
                placesRepository,
                searchRepository,
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    BannerUseCase provideBannerUseCase(
            BannerRepository bannerRepository,
            RequestCache requestCache) {
        // The argument order differs from the rest here: RequestCache and the scheduler pair come
        // first and the BannerRepository last. The provider method itself still lists
        // bannerRepository first, so the factory's order and the constructor's order do not line
        // up.
        return new BannerUseCase(
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io(),
                bannerRepository);
    }

    /**
     * The parameter named nowSearchRepository is a SearchMoviesRepository, and
     * soonSearchRepository is a MoviesAndCinemasRepository. They go in second and third, after
     * CityRepository.
     */
    LatLngSearchUseCase provideLatLngSearchUseCase(
            CityRepository cityRepository,
            SearchMoviesRepository nowSearchRepository,
            MoviesAndCinemasRepository soonSearchRepository,
            RequestCache requestCache) {
        return new LatLngSearchUseCase(
                cityRepository,
                nowSearchRepository,
                soonSearchRepository,
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    /**
     * Unlike the movie use cases below, the cached and remote repositories come before
     * CityRepository here. The concrete FeaturedRepositoryImpl is passed as the cache side.
     */
    FeaturedUseCase provideFeaturedUseCase(
            FeaturedRepositoryImpl cacheFeaturedRepository,
            FeaturedRemoteRepository networkFeaturedRepository,
            CityRepository cityRepository,
            RequestCache requestCache) {
        return new FeaturedUseCase(
                cacheFeaturedRepository,
                networkFeaturedRepository,
                cityRepository,
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    NowMoviesUseCase provideNowMoviesUseCase(
            CityRepository cityRepository,
            MoviesRepositoryImpl cacheMoviesRepository,
            MoviesRemoteRepository networkMoviesRepository,
            RequestCache requestCache) {
        // The now and soon movie use cases take identical parameters in the same order, the cache
        // implementation before the remote repository. They differ only in the class constructed.
        return new NowMoviesUseCase(
                cityRepository,
                cacheMoviesRepository,
                networkMoviesRepository,
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    SoonMoviesUseCase provideSoonMoviesUseCase(
            CityRepository cityRepository,
            MoviesRepositoryImpl cacheMoviesRepository,
            MoviesRemoteRepository networkMoviesRepository,
            RequestCache requestCache) {
        // Same inputs as NowMoviesUseCase, including the concrete MoviesRepositoryImpl on the
        // cache side.
        return new SoonMoviesUseCase(
                cityRepository,
                cacheMoviesRepository,
                networkMoviesRepository,
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    ListUseCase provideListUseCase(
            CityRepository cityRepository,
            EventsRepository eventRepository,
            LocationEventsRepository locationEventRepository,
            RequestCache requestCache) {
        // EventsRepository goes in before LocationEventsRepository, both after CityRepository and
        // ahead of RequestCache and the schedulers.
        return new ListUseCase(
                cityRepository,
                eventRepository,
                locationEventRepository,
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    PromoCodeUseCase providePromoCodeUseCase(SberbankPromoRepositoryImpl promoRepository) {
        // Built from the promo repository alone, with no RequestCache and no schedulers.
        return new PromoCodeUseCase(promoRepository);
    }

    OnboardingCardsUseCase provideOnboardingCardsUseCase(StringStorage stringStorage) {
        // Needs only StringStorage, the same type that FavoritesInteractor and the error message
        // resolver receive.
        return new OnboardingCardsUseCase(stringStorage);
    }

    PaymentCardsRequest providePaymentCardsRequest(
            RequestCache requestCache,
            AccountService service) {
        // This provider lists RequestCache first but passes AccountService first to the
        // constructor. The provider's parameter order is what a factory follows, and the
        // constructor's order is what the class expects.
        return new PaymentCardsRequest(
                service,
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    RemoveStoredCardsUseCase provideRemoveStoredCardsUseCase(
            RequestCache requestCache,
            AccountService accountService) {
        // Same reordering as PaymentCardsRequest: the AccountService goes in ahead of RequestCache
        // even though the provider declares it second.
        return new RemoveStoredCardsUseCase(
                accountService,
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    BonusTargetActionRequest provideBonusTargetActionRequest(
            CacheDataSource cacheDataSource,
            NetworkDataSource networkDataSource,
            RequestCache requestCache) {
        // Same cache-then-network-then-RequestCache shape as InviteCodeUseCase.
        return new BonusTargetActionRequest(
                cacheDataSource,
                networkDataSource,
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    BonusBalanceRequest provideBonusBalanceRequest(
            CacheDataSource cacheDataSource,
            NetworkDataSource networkDataSource,
            RequestCache requestCache) {
        // Same inputs and order as BonusTargetActionRequest.
        return new BonusBalanceRequest(
                cacheDataSource,
                networkDataSource,
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    UserProfileRequest provideUserProfileRequest(
            RequestCache requestCache,
            AccountService accountService,
            AppConfig appConfig) {
        // AppConfig is appended after the schedulers, so here too the scheduler pair is not at the
        // end. AccountService again goes in before RequestCache, the reverse of the provider's
        // parameter order.
        return new UserProfileRequest(
                accountService,
                requestCache,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io(),
                appConfig);
    }
}
