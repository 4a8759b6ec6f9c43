/*
 * Wires the SDK's object graph. Builder collects the modules, and the private constructor passes
 * them to initialize, which assigns one Provider or MembersInjector field per binding, each linked
 * to the providers it depends on. Most providers are wrapped in DoubleCheck, so each creates its
 * object on the first get() and reuses it for the life of this component. Every presenter and a
 * few helpers are left unwrapped, so their providers cache nothing. The getter methods hand out
 * objects by calling get() on a provider. The inject methods fill fields of activities, fragments,
 * views and holders through member injectors.
 */
package ru.rambler.popcorn.sdk.di;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances can only come from Builder.build, because the constructor is private. Every provider
 * and injector field is private and is assigned only in initialize, so the wiring is fixed once
 * the component exists.
 */
public final class PopcornComponent implements AppComponent {
  /**
   * The SdkConfig built from appModule. KassaConfigFactory reads it to build AppConfig,
   * MorePresenter takes it, and the MainActivity and ProfileFragment injectors pass it on.
   */
  private Provider<ru.rambler.popcorn.sdk.SdkConfig> sdkConfigProvider;
  /**
   * The first of two OkHttpClient bindings. This one comes from networkModule and feeds only the
   * auth API service. okHttpClientProvider2 comes from kassaModule and feeds Retrofit, so the two
   * clients are configured separately.
   */
  private Provider<okhttp3.OkHttpClient> okHttpClientProvider;
  private Provider<ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService> kinoteatrAuthApiServiceProvider;
  private Provider<ru.rambler.kassa.sdk.auth.KassaApiClient> kassaApiClientProvider;
  private Provider<ru.rambler.kassa.sdk.config.AppConfig> appConfigProvider;
  /**
   * The kassa ApplicationComponent, built from AppConfig. Many bindings are pulled out of it
   * through kassaModule factories: network state, preferences, stage settings, the second HTTP
   * client, the retry handler, the session manager, the account service, the id client, the order
   * navigator and the second city repository.
   */
  private Provider<ru.rambler.kassa.sdk.component.ApplicationComponent> applicationComponentProvider;
  /**
   * The network state manager from the kassa component. It is passed to most network-backed
   * repositories and to almost every presenter, so one shared instance is seen by all of them.
   */
  private Provider<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkStateManagerProvider;
  private Provider<android.content.Context> contextProvider;
  private Provider<ru.rambler.popcorn.sdk.data.location.city.NearCityFactory> nearCityFactoryProvider;
  private Provider<ru.rambler.kassa.sdk.storage.PreferencesStore> preferencesStoreProvider;
  private Provider<ru.rambler.popcorn.sdk.data.location.repository.LocationPermissions> locationPermissionsProvider;
  private Provider<ru.rambler.kassa.sdk.database.DatabaseHelper> databaseHelperProvider;
  private Provider<ru.rambler.kassa.sdk.database.dao.CityDao> cityDaoProvider;
  /**
   * The location-side CityRepository. It has a different type from cityRepositoryProvider2, which
   * holds the kassa-side CityRepository.
   */
  private Provider<ru.rambler.popcorn.sdk.data.location.repository.CityRepository> cityRepositoryProvider;
  private Provider<ru.rambler.popcorn.sdk.helpers.DateResolver> dateResolverProvider;
  private Provider<ru.rambler.popcorn.sdk.data.location.client.GoogleLocationClient> googleLocationClientProvider;
  /**
   * The CityLocator shared by the network repositories, the map helper, the map launcher and the
   * splash and map screen injectors.
   */
  private Provider<ru.rambler.popcorn.sdk.data.location.repository.CityLocator> cityLocatorProvider;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.search2.PlaceMapper> placeMapperProvider;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.SearchItemMapper> searchItemMapperProvider;
  private Provider<ru.rambler.popcorn.sdk.data.storage.PopcornDatabaseHelper> popcornDatabaseHelperProvider;
  private Provider<com.pushtorefresh.storio.sqlite.StorIOSQLite> storIOSQLiteProvider;
  private Provider<ru.rambler.popcorn.sdk.data.storage.CacheItemStore> cacheItemStoreProvider;
  private Provider<com.google.gson.Gson> gsonProvider;
  private Provider<ru.rambler.popcorn.sdk.helpers.JsonParser> jsonParserProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.data.CacheStore> cacheStoreProvider;
  private Provider<ru.rambler.popcorn.sdk.data.places.PlacesRepositoryImpl> placesRepositoryImplProvider;
  private Provider<ru.rambler.buyticket.config.StageSettings> stageSettingsProvider;
  /**
   * The second OkHttpClient, from the kassa component. It is used only to build Retrofit, and
   * through Retrofit the ApiService and the BuyTicketApiService.
   */
  private Provider<okhttp3.OkHttpClient> okHttpClientProvider2;
  private Provider<retrofit2.Retrofit> retrofitProvider;
  private Provider<ru.rambler.popcorn.sdk.data.api.ApiService> apiServiceProvider;
  private Provider<ru.rambler.buyticket.api.RetryHandlerProvider> retryHandlerProviderProvider;
  private Provider<ru.rambler.popcorn.sdk.data.places.PlacesSearchRepository> placesSearchRepositoryProvider;
  /**
   * A single RequestCache obtained from RequestCacheFactory.getInstance() and wrapped in
   * DoubleCheck. It is handed to nearly every use case and request built below, so they all share
   * one cache within this component.
   */
  private Provider<ru.rambler.popcorn.sdk.domain.cache.RequestCache> requestCacheProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.requests.DomainRequest> domainRequestProvider;
  private Provider<ru.rambler.popcorn.sdk.data.storage.FavoritePlaceRepository> favoritePlaceRepositoryProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.StringStorage> stringStorageProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.interactor.FavoritesInteractor> favoritesInteractorProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.categories.CategoriesManager> categoriesManagerProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.places.PlacesPresenter> placesPresenterProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.places.BasePlacesPresenter> basePlacesPresenterProvider;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.option.OptionGroupMapper> optionGroupMapperProvider;
  private Provider<ru.rambler.popcorn.sdk.data.category.NetworkCategoryRepository> networkCategoryRepositoryProvider;
  private Provider<ru.rambler.popcorn.sdk.data.category.CategoryRepository> categoryRepositoryProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.interactor.TabsUseCase> tabsUseCaseProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.categories.CategoriesPresenter> categoriesPresenterProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.categories.item.CategoryItemPresenter> categoryItemPresenterProvider;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.search2.EventMapper> eventMapperProvider;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.schedule.EventRefMapper> eventRefMapperProvider;
  private Provider<ru.rambler.popcorn.sdk.data.schedule.MovieScheduleRepository> movieScheduleRepositoryProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.eventcard.EventCardUseCase> eventCardUseCaseProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.receiver.ReceiverPresenter> receiverPresenterProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.more.MorePresenter> morePresenterProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.weblink.WebLinkPresenter> webLinkPresenterProvider;
  private Provider<ru.rambler.kassa.sdk.ui3.SessionManager> sessionManagerProvider;
  private Provider<ru.rambler.kassa.sdk.api.services.impl.AccountService> accountServiceProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.auth.WebAuthPresenter> webAuthPresenterProvider;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.contact.ContactListMapper> contactListMapperProvider;
  private Provider<ru.rambler.popcorn.sdk.data.contacts.LocationContactsRepository> locationContactsRepositoryProvider;
  private Provider<ru.rambler.popcorn.sdk.data.contacts.StaticContactsRepository> staticContactsRepositoryProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.cards.CardListUseCase> cardListUseCaseProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.support.SupportPresenter> supportPresenterProvider;
  private Provider<ru.rambler.kassa.identity.DeviceIdStore> deviceIdStoreProvider;
  private Provider<ru.rambler.popcorn.sdk.helpers.CompositeTracker> compositeTrackerProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.main.MainPresenter> mainPresenterProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.map.MapPresenter> mapPresenterProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.FeaturedPresenter> featuredPresenterProvider;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.catalog.ItemMapper> itemMapperProvider;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.catalog.ItemListMapper> itemListMapperProvider;
  private Provider<ru.rambler.popcorn.sdk.data.featured.FeaturedRepositoryImpl> featuredRepositoryImplProvider;
  private Provider<ru.rambler.popcorn.sdk.data.featured.FeaturedRemoteRepository> featuredRemoteRepositoryProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.interactor.FeaturedUseCase> featuredUseCaseProvider;
  /**
   * A different type from itemMapperProvider: the item package mapper rather than the catalog one.
   * Its only consumer is the banner repository.
   */
  private Provider<ru.rambler.popcorn.sdk.data.mapper.item.ItemMapper> itemMapperProvider2;
  private Provider<ru.rambler.popcorn.sdk.data.banner.BannerRepository> bannerRepositoryProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.interactor.BannerUseCase> bannerUseCaseProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.featured.current.CurrentFeaturedPresenter> currentFeaturedPresenterProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.account.UserProfileRequest> userProfileRequestProvider;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.bonus.SeatMapper> seatMapperProvider;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.bonus.HallListMapper> hallListMapperProvider;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.bonus.HallMapper> hallMapperProvider;
  private Provider<ru.rambler.popcorn.sdk.data.source.CacheDataSource> cacheDataSourceProvider;
  private Provider<ru.rambler.popcorn.sdk.data.source.NetworkDataSource> networkDataSourceProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.account.BonusBalanceRequest> bonusBalanceRequestProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.account.BonusTargetActionRequest> bonusTargetActionRequestProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.interactor.RemoveStoredCardsUseCase> removeStoredCardsUseCaseProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.account.PaymentCardsRequest> paymentCardsRequestProvider;
  private Provider<ru.rambler.kinoteatr_auth.AuthSessionStore> authSessionStoreProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.profile.ProfilePresenter> profilePresenterProvider;
  private Provider<ru.rambler.id.client.RamblerIdClient> ramblerIdClientProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.auth.AuthResultPresenter> authResultPresenterProvider;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.section.BookingMapper> bookingMapperProvider;
  private Provider<ru.rambler.popcorn.sdk.data.events.EventsRepository> eventsRepositoryProvider;
  private Provider<ru.rambler.popcorn.sdk.data.events.LocationEventsRepository> locationEventsRepositoryProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.interactor.ListUseCase> listUseCaseProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.events.others.OtherEventsPresenter> otherEventsPresenterProvider;
  private Provider<ru.rambler.popcorn.sdk.data.movies.MoviesRepositoryImpl> moviesRepositoryImplProvider;
  private Provider<ru.rambler.popcorn.sdk.data.movies.MoviesRemoteRepository> moviesRemoteRepositoryProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.interactor.NowMoviesUseCase> nowMoviesUseCaseProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesPresenter> moviesPresenterProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesPresenter2> moviesListPresenterProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.invite.InvitePresenter> invitePresenterProvider;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.city.CityMapper> cityMapperProvider;
  /**
   * The kassa-side CityRepository, taken from the kassa component. It is used by the cities
   * request and by the splash presenter, which also receives the location-side
   * cityRepositoryProvider.
   */
  private Provider<ru.rambler.kassa.sdk.api.services.impl.CityRepository> cityRepositoryProvider2;
  private Provider<ru.rambler.popcorn.sdk.domain.cities.CitiesRequest> citiesRequestProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.citypicker.CityPickerPresenter> cityPickerPresenterProvider;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.search.SearchResultMapper> searchResultMapperProvider;
  private Provider<ru.rambler.popcorn.sdk.data.search.SearchMoviesRepository> searchMoviesRepositoryProvider;
  private Provider<ru.rambler.popcorn.sdk.data.search.MoviesAndCinemasRepository> moviesAndCinemasRepositoryProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.search.LatLngSearchUseCase> latLngSearchUseCaseProvider;
  private Provider<ru.rambler.popcorn.sdk.data.search.PopularTagsRepository> popularTagsRepositoryProvider;
  private Provider<ru.rambler.popcorn.sdk.data.search.SearchRepository> searchRepositoryProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.search.PopularSearchTagsUseCase> popularSearchTagsUseCaseProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.search.SearchPresenter> searchPresenterProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardItemsBuilder> cardItemsBuilderProvider;
  private Provider<android.content.SharedPreferences> sharedPreferencesProvider;
  /**
   * The ResultHolder built from the SharedPreferences binding. It is injected into many fragments,
   * activities and view holders, and it also feeds the date picker helper and MainPresenter.
   */
  private Provider<ru.rambler.popcorn.sdk.ResultHolder> resultHolderProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions.DatePickerHelper> datePickerHelperProvider;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.search2.SessionMapper> sessionMapperProvider;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.session.SessionListMapper> sessionListMapperProvider;
  private Provider<ru.rambler.popcorn.sdk.data.schedule.list.ScheduleListRepository> scheduleListRepositoryProvider;
  private Provider<ru.rambler.popcorn.sdk.data.schedule.venue.CinemaScheduleRepository> cinemaScheduleRepositoryProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.fetch.placecard.PlaceCardFetcherPrimary> placeCardFetcherPrimaryProvider;
  private Provider<ru.rambler.kassa.sdk.order.OrderNavigator> orderNavigatorProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.cinema.CinemaPlaceInteractor> cinemaPlaceInteractorProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.theatre.PlaceCardPresenter> placeCardPresenterProvider;
  private Provider<ru.rambler.popcorn.sdk.data.schedule.venue.ConcertHallScheduleRepository> concertHallScheduleRepositoryProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.fetch.placecard.PlaceCardFetcherSecondary> placeCardFetcherSecondaryProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.concerthall.ConcertsHallPlaceInteractor> concertsHallPlaceInteractorProvider;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.session.SessionGroupMapper> sessionGroupMapperProvider;
  private Provider<ru.rambler.popcorn.sdk.data.schedule.cached.CachedScheduleRepository> cachedScheduleRepositoryProvider;
  private Provider<ru.rambler.popcorn.sdk.data.schedule.factory.PerformanceScheduleRepository> performanceScheduleRepositoryProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.fetch.eventcard.EventCardFetcherQuaternary> eventCardFetcherQuaternaryProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.schedule.PerformanceScheduleLoader> performanceScheduleLoaderProvider;
  private Provider<ru.rambler.popcorn.sdk.data.schedule.factory.EventScheduleRepository> eventScheduleRepositoryProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.fetch.eventcard.EventCardFetcherTertiary> eventCardFetcherTertiaryProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.othersevents.OthersEventsSchedulePresenter> othersEventsSchedulePresenterProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.movies_soon.screen.MoviesSoonPresenter> moviesSoonPresenterProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.interactor.InviteCodeUseCase> inviteCodeUseCaseProvider;
  private Provider<ru.rambler.popcorn.sdk.data.schedule.venue.TheatreScheduleRepository> theatreScheduleRepositoryProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.fetch.placecard.PlaceCardFetcherTertiary> placeCardFetcherTertiaryProvider;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.theme.ThemeMapper> themeMapperProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.KeyValueStore> keyValueStoreProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.repository.ProfileSource> profileSourceProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.repository.ProfileStore> profileStoreProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.interactor.SelectedTabStore> selectedTabStoreProvider;
  private Provider<ru.rambler.popcorn.sdk.data.promo.SberbankPromoRepositoryImpl> sberbankPromoRepositoryProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.interactor.PromoCodeUseCase> promoCodeUseCaseProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.interactor.SoonMoviesUseCase> soonMoviesUseCaseProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.presenter.SplashPresenter> splashPresenterProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.details.MapHelper> mapHelperProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.event.EventMapInfoPresenter> eventMapInfoPresenterProvider;
  /**
   * A different type from movieScheduleRepositoryProvider: the schedule.factory class rather than
   * the schedule one. It is the network source for the secondary event-card fetcher.
   */
  private Provider<ru.rambler.popcorn.sdk.data.schedule.factory.MovieScheduleRepository> movieScheduleRepositoryProvider2;
  private Provider<ru.rambler.popcorn.sdk.domain.fetch.eventcard.EventCardFetcherSecondary> eventCardFetcherSecondaryProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.movieschedule.MovieSchedulePresenter> movieSchedulePresenterProvider;
  private Provider<ru.rambler.popcorn.sdk.data.schedule.factory.ConcertScheduleRepository> concertScheduleRepositoryProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.fetch.eventcard.EventCardFetcherPrimary> eventCardFetcherPrimaryProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.di.EventCardPresenterImpl> eventCardPresenterImplProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions.MapLauncher> mapLauncherProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.details.ShareHelper> shareHelperProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.cinema.PlaceInfoPresenter> placeInfoPresenterProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.onboarding.OnBoardingController> onBoardingControllerProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.onboarding.OnBoardingPresenter> onBoardingPresenterProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.onboarding.item.OnBoardingItemPresenter> onBoardingItemPresenterProvider;
  /**
   * Member injectors held in fields are built once in initialize and reused by each matching
   * inject call. Targets with no stored injector get a fresh injector on each inject call.
   */
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.receiver.DeepLinkActivity> deepLinkActivityMembersInjector;
  private Provider<ru.rambler.buyticket.api.service.BuyTicketApiService> buyTicketApiServiceProvider;
  private Provider<ru.rambler.buyticket.data.bonuscards.mapping.BonusCardsMapper> bonusCardsMapperProvider;
  private Provider<ru.rambler.buyticket.storage.ApiService2> apiService2Provider;
  private Provider<ru.rambler.buyticket.checkout.model.BonusCardUseCase> bonusCardUseCaseProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.interactor.OnboardingCardsUseCase> onboardingCardsUseCaseProvider;
  private Provider<ru.rambler.popcorn.sdk.ErrorMessageProvider> errorMessageProviderProvider;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.bonuscards.BonusCardsListFragment> bonusCardsListFragmentMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.auth.WebAuthActivity> webAuthActivityMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.presenter.SplashFragment> splashFragmentMembersInjector;
  private Provider<ru.rambler.popcorn.sdk.helpers.ImageLoader> imageLoaderProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardsController> cardsControllerProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.view.binder.SearchViewStyler> searchViewStylerProvider;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.di.EventCardFragmentImpl> eventCardFragmentImplMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.movieschedule.MovieScheduleFragment> movieScheduleFragmentMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.othersevents.OthersEventsScheduleFragment> othersEventsScheduleFragmentMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.schedule.PerformanceScheduleFragment> performanceScheduleFragmentMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.cinema.PlaceInfoFragment> placeInfoFragmentMembersInjector;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.view.binder.MapSchedulePinBinder> mapSchedulePinBinderProvider;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.event.EventMapInfoFragment> eventMapInfoFragmentMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.cinema.CinemaPlaceCardFragment> cinemaPlaceCardFragmentMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.concerthall.ConcertsHallPlaceCardFragment> concertsHallPlaceCardFragmentMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.theatre.PlaceCardScreen> placeCardScreenMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.description.HeaderDescriptionViewHolder> headerDescriptionViewHolderMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.description.InfoDescriptionViewHolder> infoDescriptionViewHolderMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.header.CardHeaderViewHolder> cardHeaderViewHolderMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.schedule.EventCardSchedulesViewHolder> eventCardSchedulesViewHolderMembersInjector;
  private Provider<ru.rambler.popcorn.sdk.presentation.details.RatingBinder> ratingBinderProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.details.TrailerController> trailerControllerProvider;
  private Provider<ru.rambler.popcorn.sdk.presentation.binders.EventItemPosterBinder> eventItemPosterBinderProvider;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.schedule.EventPosterCardSchedulesViewHolder> eventPosterCardSchedulesViewHolderMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.schedule.header.ScheduleHeaderViewHolder> scheduleHeaderViewHolderMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.sessions.CardSessionsViewHolder> cardSessionsViewHolderMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.citypicker.CityPickerFragment> cityPickerFragmentMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.kassa.HtmlTicketsFragment> htmlTicketsFragmentMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesFragment> moviesFragmentMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder.EventPosterViewHolder> eventPosterViewHolderMembersInjector;
  private Provider<ru.rambler.popcorn.sdk.presentation.binders.SoonMoviePosterBinder> soonMoviePosterBinderProvider;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder.SoonMoviePosterViewHolder> soonMoviePosterViewHolderMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.events.others.EventItemHolder> eventItemHolderMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.SessionsView.SessionHolder> sessionHolderMembersInjector;
  private Provider<ru.rambler.popcorn.sdk.helpers.BannerHelper> bannerHelperProvider;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.featured.current.CurrentFeaturedFragment> currentFeaturedFragmentMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.featured.current.CurrentFeaturedFragment2> currentFeaturedFragment2MembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.featured.current.ItemFeaturedFragment> itemFeaturedFragmentMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.featured.current.viewholder.FeaturedViewHolder> featuredViewHolderMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.map.MapActivity> mapActivityMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.map.MapFragment> mapFragmentMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.places.holder.PlacePictureViewHolder> placePictureViewHolderMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.profile.ProfileFragment> profileFragmentMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.support.ContactsAdapter.BaseContactViewHolder> baseContactViewHolderMembersInjector;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.FragmentFactory> fragmentFactoryProvider;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.support.SupportActivity> supportActivityMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.weblink.WebLinkFragment> webLinkFragmentMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.widgets.KassaProgressBar> kassaProgressBarMembersInjector;

  /**
   * Reached only from Builder.build, after build has rejected missing required modules and filled
   * in the defaults. The assert only runs when the JVM has assertions enabled. initialize then
   * reads the module fields straight off the builder.
   */
  private PopcornComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns an empty Builder. AppModule, AuthSessionIdRepositoryModule and KinoteatrAuthComponent
   * must be supplied through withModule before build, or build throws IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider and injector field in dependency order. Each create call receives the
   * current value of the provider fields it needs, so a field must be assigned above any line that
   * passes it on. Moving a line above its dependencies would hand a null provider to that factory.
   * No get() is called here; only providers are linked.
   */
  private void initialize(final Builder builder) {
    // The SdkConfig and, a few lines down, the Context both come from appModule. DoubleCheck makes
    // each one a single instance per component, created on the first get().
    this.sdkConfigProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.presentation.AppFactory.create(builder.appModule));
    this.okHttpClientProvider = DoubleCheck.provider(ru.rambler.kinoteatr_auth.di.OkHttpClientFactory.create(builder.networkModule));
    // The auth API service is built on the network module's own OkHttpClient, assigned on the
    // previous line, and not on the kassa client assigned later.
    this.kinoteatrAuthApiServiceProvider = DoubleCheck.provider(ru.rambler.kinoteatr_auth.di.ApiServiceFactory.create(builder.networkModule, okHttpClientProvider));
    // Kassa chain: auth API service, then KassaApiClient, then AppConfig (which also reads
    // SdkConfig), then ApplicationComponent. Every later binding taken from the kassa component
    // depends on applicationComponentProvider, so these steps must come first.
    this.kassaApiClientProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.di.KinoteatrAuthFactory.create(builder.kassaModule, kinoteatrAuthApiServiceProvider));
    this.appConfigProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.di.KassaConfigFactory.create(builder.kassaModule, sdkConfigProvider, kassaApiClientProvider));
    this.applicationComponentProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.di.KassaSdkFactory.create(builder.kassaModule, appConfigProvider));
    // Assigned early because dozens of repositories and presenters below take
    // networkStateManagerProvider as an argument.
    this.networkStateManagerProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.di.NetworkStateFactory.create(builder.kassaModule, applicationComponentProvider));
    this.contextProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.presentation.ContextFactory.create(builder.appModule));
    // The NearCityFactory needs only contextProvider, which must already be assigned on the
    // previous line.
    this.nearCityFactoryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.location.city.NearCityFactoryProvider.create(contextProvider));
    // The PreferencesStore comes from the kassa component. It must precede LocationPermissions,
    // which takes both context and preferences, and it is later reused by several presenters, the
    // onboarding controller and the banner helper.
    this.preferencesStoreProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.di.KassaCoreFactory.create(builder.kassaModule, applicationComponentProvider));
    this.locationPermissionsProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.location.repository.LocationPermissionsFactory.create(contextProvider, preferencesStoreProvider));
    // The database helper and the CityDao come from databaseModule. build always creates
    // databaseModule with its no-argument constructor, since the builder has no setter for it.
    this.databaseHelperProvider = DoubleCheck.provider(ru.rambler.kassa.sdk.di.module.DatabaseHelperFactory.create(builder.databaseModule, contextProvider));
    this.cityDaoProvider = DoubleCheck.provider(ru.rambler.kassa.sdk.di.module.CityDaoFactory.create(builder.databaseModule, databaseHelperProvider));
    // The location CityRepository combines context, the near-city factory, location permissions
    // and the CityDao. Almost every use case and many presenters take it, so it must be assigned
    // before any of them.
    this.cityRepositoryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.location.repository.CityRepositoryFactory.create(contextProvider, nearCityFactoryProvider, locationPermissionsProvider, cityDaoProvider));
    // DateResolver has no dependencies, so its factory takes no arguments. It is shared by the
    // place and event mappers and by the card header view holder injector.
    this.dateResolverProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.helpers.DateResolverFactory.create());
    // The location client takes context and location permissions. It is only used as input to the
    // CityLocator on the next line.
    this.googleLocationClientProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.location.client.GoogleLocationClientFactory.create(contextProvider, locationPermissionsProvider));
    // The CityLocator is built from the city repository, the location client and the near-city
    // factory. All three must be assigned above this line.
    this.cityLocatorProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.location.repository.CityLocatorFactory.create(cityRepositoryProvider, googleLocationClientProvider, nearCityFactoryProvider));
    // MembersInjectors.noOp() fills the slot where the factory expects a members injector. It
    // injects nothing, so the mapper receives its dependencies only through the providers passed
    // here. The same pattern repeats for the mappers, presenters and repositories below.
    this.placeMapperProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.mapper.search2.PlaceMapperFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.data.mapper.search2.PlaceMapper>noOp(), contextProvider, dateResolverProvider, cityLocatorProvider));
    // The SearchItemMapper wraps the PlaceMapper. It is used by both the cached places repository
    // and the network places search repository.
    this.searchItemMapperProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.mapper.SearchItemMapperFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.data.mapper.SearchItemMapper>noOp(), placeMapperProvider));
    // The popcorn database helper comes from dataModule. The next line builds StorIOSQLite on top
    // of it, and StorIOSQLite backs the cache item store and the favourite place repository.
    this.popcornDatabaseHelperProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.StorageFactory.create(builder.dataModule, contextProvider));
    this.storIOSQLiteProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.HttpClientFactory.create(builder.dataModule, popcornDatabaseHelperProvider));
    this.cacheItemStoreProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.storage.CacheItemStoreFactory.create(storIOSQLiteProvider));
    // Gson comes from kassaModule. It feeds both the JSON parser used by the cache store and the
    // Retrofit instance.
    this.gsonProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.di.GsonFactory.create(builder.kassaModule));
    this.jsonParserProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.helpers.JsonParserFactory.create(gsonProvider));
    // The CacheStore combines the cache item store and the JSON parser. Nearly every repository
    // below takes it, so cached and network-backed sources read and write one shared store.
    this.cacheStoreProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.RepositoryFactory.create(builder.dataModule, cacheItemStoreProvider, jsonParserProvider));
    // The places repository built from the mapper and the cache store only. domainRequestProvider
    // pairs it with the network search repository.
    this.placesRepositoryImplProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.places.PlacesRepositoryFactory.create(searchItemMapperProvider, cacheStoreProvider));
    this.stageSettingsProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.di.BuyTicketConfigFactory.create(builder.kassaModule, applicationComponentProvider));
    this.okHttpClientProvider2 = DoubleCheck.provider(ru.rambler.popcorn.sdk.di.OkHttpClientFactory.create(builder.kassaModule, applicationComponentProvider));
    this.retrofitProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.di.RetrofitFactory.create(builder.kassaModule, gsonProvider, stageSettingsProvider, okHttpClientProvider2));
    // The ApiService is made from Retrofit through domainModule. Most network repositories below
    // call through this one instance.
    this.apiServiceProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.ApiServiceFactory.create(builder.domainModule, retrofitProvider));
    // The RetryHandlerProvider from the kassa component. It is passed to every network repository
    // that also takes apiServiceProvider, apart from the promo repository.
    this.retryHandlerProviderProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.di.BuyTicketApiFactory.create(builder.kassaModule, applicationComponentProvider));
    // The network places search repository needs the API, network state, mapper, both location
    // helpers, the cache store and the retry handler. It must come after all of them.
    this.placesSearchRepositoryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.places.PlacesSearchRepositoryFactory.create(apiServiceProvider, networkStateManagerProvider, searchItemMapperProvider, cityRepositoryProvider, cityLocatorProvider, cacheStoreProvider, retryHandlerProviderProvider));
    // Uses getInstance() instead of create(). Wrapping it in DoubleCheck still limits it to one
    // instance per component.
    this.requestCacheProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.cache.RequestCacheFactory.getInstance());
    // The DomainRequest joins the city repository, the cached places repository, the network
    // places search repository and the request cache. The places presenters consume it.
    this.domainRequestProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.SearchInteractorFactory.create(builder.domainModule, cityRepositoryProvider, placesRepositoryImplProvider, placesSearchRepositoryProvider, requestCacheProvider));
    this.favoritePlaceRepositoryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.storage.FavoritePlaceRepositoryFactory.create(storIOSQLiteProvider));
    this.stringStorageProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.ResourceProviderFactory.create(builder.dataModule, contextProvider));
    // The FavoritesInteractor needs stage settings, the favourite place repository and string
    // storage. Many place and event presenters share this single instance.
    this.favoritesInteractorProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.SessionUseCaseFactory.create(builder.domainModule, stageSettingsProvider, favoritePlaceRepositoryProvider, stringStorageProvider));
    // The CategoriesManager has no dependencies and is obtained from provider() instead of
    // create(). One instance is shared by the places, categories, other-events and movies
    // presenters.
    this.categoriesManagerProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.presentation.screens.categories.ErrorDispatcherFactory.provider());
    // Not wrapped in DoubleCheck, so this provider caches nothing and each get() goes to the
    // presenter factory. Its dependencies are the shared single instances built above.
    this.placesPresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.places.PlacesPresenter_Factory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.places.PlacesPresenter>noOp(), networkStateManagerProvider, cityRepositoryProvider, domainRequestProvider, favoritesInteractorProvider, categoriesManagerProvider);
    // Takes the same five providers as PlacesPresenter, in a different order that matches this
    // factory's create signature.
    this.basePlacesPresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.places.BasePlacesPresenter_Factory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.places.BasePlacesPresenter>noOp(), networkStateManagerProvider, domainRequestProvider, favoritesInteractorProvider, cityRepositoryProvider, categoriesManagerProvider);
    this.optionGroupMapperProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.mapper.option.OptionGroupMapperFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.data.mapper.option.OptionGroupMapper>noOp()));
    // The network category repository uses the API. categoryRepositoryProvider on the next-but-one
    // line reads only the cache store. TabsUseCase combines both.
    this.networkCategoryRepositoryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.category.NetworkCategoryRepositoryProvider.create(apiServiceProvider, cityLocatorProvider, cityRepositoryProvider, networkStateManagerProvider, optionGroupMapperProvider, cacheStoreProvider, retryHandlerProviderProvider));
    this.categoryRepositoryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.category.CategoryRepositoryProvider.create(cacheStoreProvider, optionGroupMapperProvider));
    // TabsUseCase pairs the network and cached category repositories with the city repository and
    // the request cache. The categories presenter needs it.
    this.tabsUseCaseProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.CinemaInteractorFactory.create(builder.domainModule, cityRepositoryProvider, networkCategoryRepositoryProvider, categoryRepositoryProvider, requestCacheProvider));
    this.categoriesPresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.categories.CategoriesPresenterFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.categories.CategoriesPresenter>noOp(), networkStateManagerProvider, cityRepositoryProvider, tabsUseCaseProvider, categoriesManagerProvider);
    // CategoryItemPresenter gets only the no-op injector, so it is built with no providers at all.
    this.categoryItemPresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.categories.item.CategoryItemPresenterFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.categories.item.CategoryItemPresenter>noOp());
    // The EventMapper needs context and DateResolver. It is reused by the event-ref, booking, item
    // list, search result, session list and session group mappers.
    this.eventMapperProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.mapper.search2.EventMapperFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.data.mapper.search2.EventMapper>noOp(), contextProvider, dateResolverProvider));
    this.eventRefMapperProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.mapper.schedule.EventRefMapperFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.data.mapper.schedule.EventRefMapper>noOp(), eventMapperProvider));
    // The movie schedule repository from the schedule package. Its output flows through
    // EventCardUseCase to the ReceiverPresenter.
    this.movieScheduleRepositoryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.schedule.MovieScheduleRepositoryFactory.create(apiServiceProvider, eventRefMapperProvider, networkStateManagerProvider, cityLocatorProvider, cacheStoreProvider, retryHandlerProviderProvider));
    this.eventCardUseCaseProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.CommentInteractorFactory.create(builder.domainModule, cityRepositoryProvider, movieScheduleRepositoryProvider, requestCacheProvider));
    this.receiverPresenterProvider = ru.rambler.popcorn.sdk.presentation.receiver.ReceiverPresenter_Factory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.receiver.ReceiverPresenter>noOp(), eventCardUseCaseProvider);
    this.morePresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.more.MorePresenter_Factory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.more.MorePresenter>noOp(), sdkConfigProvider);
    this.webLinkPresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.weblink.WebLinkPresenter_Factory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.weblink.WebLinkPresenter>noOp(), networkStateManagerProvider);
    // The session manager and the account service both come from the kassa component. Auth,
    // profile, splash, tracking and web-link screens use them.
    this.sessionManagerProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.di.KassaPaymentFactory.create(builder.kassaModule, applicationComponentProvider));
    this.accountServiceProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.di.KassaAdFactory.create(builder.kassaModule, applicationComponentProvider));
    this.webAuthPresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.auth.WebAuthPresenterFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.auth.WebAuthPresenter>noOp(), sessionManagerProvider, accountServiceProvider);
    // The contact list mapper has no dependencies. It is shared by the network contacts repository
    // and the string-storage contacts repository, which CardListUseCase combines for the support
    // screen.
    this.contactListMapperProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.EntityMapperFactory.create(builder.domainModule));
    this.locationContactsRepositoryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.contacts.LocationContactsRepositoryFactory.create(apiServiceProvider, cityLocatorProvider, contactListMapperProvider, retryHandlerProviderProvider));
    this.staticContactsRepositoryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.contacts.StaticContactsRepositoryFactory.create(stringStorageProvider, contactListMapperProvider));
    // CardListUseCase combines the location contacts repository (API) and the static contacts
    // repository (string storage) with the request cache.
    this.cardListUseCaseProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.TripleSourceUseCaseFactory.create(builder.domainModule, locationContactsRepositoryProvider, staticContactsRepositoryProvider, requestCacheProvider));
    this.supportPresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.support.SupportPresenter_Factory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.support.SupportPresenter>noOp(), cardListUseCaseProvider);
    this.deviceIdStoreProvider = DoubleCheck.provider(ru.rambler.kassa.identity.DeviceIdStoreFactory.create(contextProvider));
    // The CompositeTracker comes from appModule with the device id store, session manager and
    // context. It is wrapped in DoubleCheck, so getTracker returns the same object on each call.
    this.compositeTrackerProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.presentation.PaymentMethodsFactory.create(builder.appModule, deviceIdStoreProvider, sessionManagerProvider, contextProvider));
    // MapPresenter's factory takes only the no-op injector, so the presenter receives no providers
    // from here.
    this.mapPresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.map.MapPresenter_Factory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.map.MapPresenter>noOp());
    this.itemMapperProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.mapper.catalog.ItemMapperProvider.create(MembersInjectors.<ru.rambler.popcorn.sdk.data.mapper.catalog.ItemMapper>noOp()));
    // The catalog item list mapper uses the catalog ItemMapper, the EventMapper and the
    // PlaceMapper. Both featured repositories take it.
    this.itemListMapperProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.mapper.catalog.ItemListMapperProvider.create(MembersInjectors.<ru.rambler.popcorn.sdk.data.mapper.catalog.ItemListMapper>noOp(), itemMapperProvider, eventMapperProvider, placeMapperProvider));
    this.featuredRepositoryImplProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.featured.FeaturedRepositoryFactory.create(cacheStoreProvider, itemListMapperProvider));
    this.featuredRemoteRepositoryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.featured.FeaturedRemoteRepositoryFactory.create(apiServiceProvider, cityLocatorProvider, networkStateManagerProvider, itemListMapperProvider, cacheStoreProvider, retryHandlerProviderProvider));
    // FeaturedUseCase pairs the cached featured repository with the remote one, plus the city
    // repository and the request cache. FeaturedPresenter and CurrentFeaturedPresenter both take
    // it.
    this.featuredUseCaseProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.FeaturedUseCaseFactory.create(builder.domainModule, featuredRepositoryImplProvider, featuredRemoteRepositoryProvider, cityRepositoryProvider, requestCacheProvider));
    this.featuredPresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.FeaturedPresenterFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.FeaturedPresenter>noOp(), featuredUseCaseProvider);
    this.itemMapperProvider2 = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.mapper.item.ItemMapperFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.data.mapper.item.ItemMapper>noOp()));
    // Not wrapped in DoubleCheck, so this provider caches nothing. Its only consumer here is
    // bannerUseCaseProvider on the next line, which is itself cached.
    this.bannerRepositoryProvider = ru.rambler.popcorn.sdk.data.banner.BannerRepositoryFactory.create(apiServiceProvider, itemMapperProvider2, retryHandlerProviderProvider, networkStateManagerProvider);
    this.bannerUseCaseProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.SearchUseCaseFactory.create(builder.domainModule, bannerRepositoryProvider, requestCacheProvider));
    // CurrentFeaturedPresenter draws on both the featured and the banner use cases, plus network
    // state, the city repository and favourites. All of them must be assigned above.
    this.currentFeaturedPresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.featured.current.CurrentFeaturedPresenterFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.featured.current.CurrentFeaturedPresenter>noOp(), networkStateManagerProvider, featuredUseCaseProvider, bannerUseCaseProvider, cityRepositoryProvider, favoritesInteractorProvider);
    // UserProfileRequest uses the account service and AppConfig from the kassa chain, together
    // with the shared request cache.
    this.userProfileRequestProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.TicketInteractorFactory.create(builder.domainModule, requestCacheProvider, accountServiceProvider, appConfigProvider));
    // Three mappers from domainModule with no dependencies. The cache data source and the network
    // data source both take all three.
    this.seatMapperProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.ConverterFactory.create(builder.domainModule));
    this.hallListMapperProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.MapperProvider.create(builder.domainModule));
    this.hallMapperProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.ConverterProvider.create(builder.domainModule));
    // The cache data source reads through the cache store. The network data source on the next
    // line also uses the API, network state and retry handler. The bonus, target-action and
    // invite-code requests each take both.
    this.cacheDataSourceProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.source.CacheDataSourceFactory.create(seatMapperProvider, hallListMapperProvider, hallMapperProvider, cacheStoreProvider));
    this.networkDataSourceProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.source.NetworkDataSourceFactory.create(apiServiceProvider, seatMapperProvider, hallListMapperProvider, hallMapperProvider, networkStateManagerProvider, cacheStoreProvider, retryHandlerProviderProvider));
    this.bonusBalanceRequestProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.ProfileUseCaseFactory.create(builder.domainModule, cacheDataSourceProvider, networkDataSourceProvider, requestCacheProvider));
    this.bonusTargetActionRequestProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.HistoryUseCaseFactory.create(builder.domainModule, cacheDataSourceProvider, networkDataSourceProvider, requestCacheProvider));
    // The stored-cards removal and payment-cards requests both depend only on the request cache
    // and the account service.
    this.removeStoredCardsUseCaseProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.SubscriptionInteractorFactory.create(builder.domainModule, requestCacheProvider, accountServiceProvider));
    this.paymentCardsRequestProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.PaymentInteractorFactory.create(builder.domainModule, requestCacheProvider, accountServiceProvider));
    // AuthSessionStore is the only binding taken from authSessionIdRepositoryModule. That is why
    // build refuses to run without that module.
    this.authSessionStoreProvider = DoubleCheck.provider(ru.rambler.kinoteatr_auth.di.AuthSessionIdRepositoryFactory.create(builder.authSessionIdRepositoryModule));
    // ProfilePresenter has the longest dependency list in this component: twelve providers, from
    // network state through AppConfig. Each one must already be assigned.
    this.profilePresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.profile.ProfilePresenterFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.profile.ProfilePresenter>noOp(), networkStateManagerProvider, userProfileRequestProvider, bonusBalanceRequestProvider, bonusTargetActionRequestProvider, cityRepositoryProvider, removeStoredCardsUseCaseProvider, paymentCardsRequestProvider, sessionManagerProvider, preferencesStoreProvider, accountServiceProvider, authSessionStoreProvider, appConfigProvider);
    // The id client from the kassa component. Its only consumer is AuthResultPresenter, which also
    // takes the account service.
    this.ramblerIdClientProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.di.IdClientFactory.create(builder.kassaModule, applicationComponentProvider));
    this.authResultPresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.auth.AuthResultPresenterFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.auth.AuthResultPresenter>noOp(), ramblerIdClientProvider, accountServiceProvider);
    // The BookingMapper wraps the EventMapper. The events and movies repositories below take it,
    // both the cache-only ones and the API-backed ones.
    this.bookingMapperProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.PageMapperFactory.create(builder.domainModule, eventMapperProvider));
    this.eventsRepositoryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.events.EventsRepositoryFactory.create(cacheStoreProvider, bookingMapperProvider));
    this.locationEventsRepositoryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.events.LocationEventsRepositoryFactory.create(apiServiceProvider, cityLocatorProvider, bookingMapperProvider, cityRepositoryProvider, networkStateManagerProvider, cacheStoreProvider, retryHandlerProviderProvider));
    // ListUseCase combines the cached events repository with the location events repository.
    // OtherEventsPresenter is its only consumer here.
    this.listUseCaseProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.CompoundUseCaseFactory.create(builder.domainModule, cityRepositoryProvider, eventsRepositoryProvider, locationEventsRepositoryProvider, requestCacheProvider));
    this.otherEventsPresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.events.others.OtherEventsPresenter_Factory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.events.others.OtherEventsPresenter>noOp(), contextProvider, listUseCaseProvider, categoriesManagerProvider, networkStateManagerProvider);
    // The cached movies repository (mapper and cache store) and the remote one (API) are shared by
    // NowMoviesUseCase and, later, SoonMoviesUseCase.
    this.moviesRepositoryImplProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.movies.MoviesRepositoryFactory.create(bookingMapperProvider, cacheStoreProvider));
    this.moviesRemoteRepositoryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.movies.MoviesRemoteRepositoryFactory.create(apiServiceProvider, bookingMapperProvider, cityLocatorProvider, networkStateManagerProvider, cityRepositoryProvider, cacheStoreProvider, retryHandlerProviderProvider));
    this.nowMoviesUseCaseProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.UseCaseFactoryFour.create(builder.domainModule, cityRepositoryProvider, moviesRepositoryImplProvider, moviesRemoteRepositoryProvider, requestCacheProvider));
    this.moviesPresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesPresenter_Factory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesPresenter>noOp(), contextProvider, networkStateManagerProvider, nowMoviesUseCaseProvider, categoriesManagerProvider);
    // MoviesPresenter2 comes from a separate factory class and also takes the city repository,
    // unlike MoviesPresenter on the line above. Both share NowMoviesUseCase.
    this.moviesListPresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesPresenter_Factory2.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesPresenter2>noOp(), contextProvider, cityRepositoryProvider, networkStateManagerProvider, nowMoviesUseCaseProvider, categoriesManagerProvider);
    this.cityMapperProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.DataMapperFactory.create(builder.domainModule));
    this.cityRepositoryProvider2 = DoubleCheck.provider(ru.rambler.popcorn.sdk.di.KassaPaymentApiFactory.create(builder.kassaModule, applicationComponentProvider));
    // CitiesRequest is built from the city mapper, both city repositories (kassa-side and
    // location-side) and the request cache.
    this.citiesRequestProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.UseCaseFactoryOne.create(builder.domainModule, cityMapperProvider, cityRepositoryProvider2, cityRepositoryProvider, requestCacheProvider));
    this.cityPickerPresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.citypicker.CityPickerPresenter_Factory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.citypicker.CityPickerPresenter>noOp(), networkStateManagerProvider, citiesRequestProvider, cityRepositoryProvider);
    // The SearchResultMapper wraps the event and place mappers. All four search repositories below
    // share it.
    this.searchResultMapperProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.mapper.search.SearchResultMapperProvider.create(MembersInjectors.<ru.rambler.popcorn.sdk.data.mapper.search.SearchResultMapper>noOp(), eventMapperProvider, placeMapperProvider));
    this.searchMoviesRepositoryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.search.SearchMoviesRepositoryProvider.create(searchResultMapperProvider, cacheStoreProvider));
    this.moviesAndCinemasRepositoryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.search.MoviesAndCinemasRepositoryProvider.create(apiServiceProvider, searchResultMapperProvider, cityLocatorProvider, cityRepositoryProvider, networkStateManagerProvider, cacheStoreProvider, retryHandlerProviderProvider));
    // The lat-lng search use case pairs the cached movie search repository with the network
    // movies-and-cinemas repository.
    this.latLngSearchUseCaseProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.QuadSourceUseCaseFactory.create(builder.domainModule, cityRepositoryProvider, searchMoviesRepositoryProvider, moviesAndCinemasRepositoryProvider, requestCacheProvider));
    this.popularTagsRepositoryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.search.PopularTagsRepositoryProvider.create(apiServiceProvider, searchResultMapperProvider, cityLocatorProvider, cityRepositoryProvider, networkStateManagerProvider, cacheStoreProvider, retryHandlerProviderProvider));
    this.searchRepositoryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.search.SearchRepositoryProvider.create(searchResultMapperProvider, cacheStoreProvider));
    // The popular tags use case pairs the network tags repository with the cached search
    // repository.
    this.popularSearchTagsUseCaseProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.FilmInteractorFactory.create(builder.domainModule, cityRepositoryProvider, popularTagsRepositoryProvider, searchRepositoryProvider, requestCacheProvider));
    this.searchPresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.search.SearchPresenterFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.search.SearchPresenter>noOp(), contextProvider, latLngSearchUseCaseProvider, networkStateManagerProvider, popularSearchTagsUseCaseProvider);
    // CardItemsBuilder has no dependencies. One instance is shared by every place and event card
    // presenter.
    this.cardItemsBuilderProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardItemsBuilderFactory.create());
    // SharedPreferences come from dataModule over context, and ResultHolder is built from them.
    // Both must precede the date picker helper and every injector that takes resultHolderProvider.
    this.sharedPreferencesProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.PreferencesFactory.create(builder.dataModule, contextProvider));
    this.resultHolderProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.PreferencesStoreFactory.create(builder.domainModule, sharedPreferencesProvider));
    this.datePickerHelperProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions.DatePickerHelperFactory.create(resultHolderProvider));
    this.sessionMapperProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.mapper.search2.SessionMapperFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.data.mapper.search2.SessionMapper>noOp()));
    // The session list mapper uses the session and event mappers. The schedule list repository and
    // the three venue schedule repositories take it.
    this.sessionListMapperProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.mapper.session.SessionListMapperFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.data.mapper.session.SessionListMapper>noOp(), sessionMapperProvider, eventMapperProvider));
    this.scheduleListRepositoryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.schedule.list.ScheduleListRepositoryFactory.create(sessionListMapperProvider, cacheStoreProvider));
    // The cinema schedule repository is the network source for the primary place-card fetcher.
    // scheduleListRepositoryProvider, which reads only the cache store, is its cached counterpart.
    this.cinemaScheduleRepositoryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.schedule.venue.CinemaScheduleRepositoryFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.data.schedule.venue.CinemaScheduleRepository>noOp(), apiServiceProvider, retryHandlerProviderProvider, cacheStoreProvider, sessionListMapperProvider, cityLocatorProvider, networkStateManagerProvider));
    this.placeCardFetcherPrimaryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.FavouritesUseCaseFactory.create(builder.domainModule, scheduleListRepositoryProvider, cinemaScheduleRepositoryProvider, requestCacheProvider));
    // The OrderNavigator from the kassa component. Card presenters, the main presenter and several
    // injectors take it.
    this.orderNavigatorProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.di.KassaOrderFactory.create(builder.kassaModule, applicationComponentProvider));
    // Unwrapped, so this provider caches nothing. It uses the primary place-card fetcher, while
    // the theatre and concert-hall variants below use the tertiary and secondary fetchers.
    this.cinemaPlaceInteractorProvider = ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.cinema.CinemaPlaceInteractorFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.cinema.CinemaPlaceInteractor>noOp(), networkStateManagerProvider, cardItemsBuilderProvider, datePickerHelperProvider, placeCardFetcherPrimaryProvider, orderNavigatorProvider, favoritesInteractorProvider, preferencesStoreProvider);
    // Not wrapped in DoubleCheck, so this provider caches nothing. Its only consumer is
    // placeCardFetcherTertiaryProvider on the next line, which is cached.
    this.theatreScheduleRepositoryProvider = ru.rambler.popcorn.sdk.data.schedule.venue.TheatreScheduleRepositoryFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.data.schedule.venue.TheatreScheduleRepository>noOp(), apiServiceProvider, retryHandlerProviderProvider, cacheStoreProvider, sessionListMapperProvider, cityLocatorProvider, networkStateManagerProvider);
    this.placeCardFetcherTertiaryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.ProfileInteractorFactory.create(builder.domainModule, scheduleListRepositoryProvider, theatreScheduleRepositoryProvider, requestCacheProvider));
    this.placeCardPresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.theatre.PlaceCardPresenterFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.theatre.PlaceCardPresenter>noOp(), networkStateManagerProvider, cardItemsBuilderProvider, datePickerHelperProvider, placeCardFetcherTertiaryProvider, orderNavigatorProvider, favoritesInteractorProvider, preferencesStoreProvider);
    // The ThemeMapper from domainModule is used by both the API-backed ProfileSource and the
    // locally stored ProfileStore. SelectedTabStore pairs those two.
    this.themeMapperProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.DateMapperFactory.create(builder.domainModule));
    // The key-value store comes from dataModule over context. Only ProfileStore uses it.
    this.keyValueStoreProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.KeyValueStoreFactory.create(builder.dataModule, contextProvider));
    this.profileSourceProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.ApiRepositoryFactory.create(builder.dataModule, apiServiceProvider, themeMapperProvider));
    this.profileStoreProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.DomainRepositoryFactory.create(builder.dataModule, stringStorageProvider, keyValueStoreProvider, themeMapperProvider));
    this.selectedTabStoreProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.PairedUseCaseFactory.create(builder.domainModule, profileSourceProvider, profileStoreProvider));
    // Not wrapped in DoubleCheck, so this provider caches nothing. Its only consumer is the cached
    // promo code use case on the next line.
    this.sberbankPromoRepositoryProvider = ru.rambler.popcorn.sdk.data.promo.SberbankPromoRepositoryFactory.create(apiServiceProvider);
    this.promoCodeUseCaseProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.ProfileMapperFactory.create(builder.domainModule, sberbankPromoRepositoryProvider));
    // MainPresenter needs preferences, AppConfig, the selected tab store, ResultHolder, the order
    // navigator and the promo code use case. Because of that, it sits below all of them rather
    // than with the other presenters.
    this.mainPresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.main.MainPresenter_Factory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.main.MainPresenter>noOp(), preferencesStoreProvider, appConfigProvider, selectedTabStoreProvider, resultHolderProvider, orderNavigatorProvider, promoCodeUseCaseProvider);
    // The concert hall schedule repository is the network source for the secondary place-card
    // fetcher, which the concert-hall interactor uses.
    this.concertHallScheduleRepositoryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.schedule.venue.ConcertHallScheduleRepositoryFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.data.schedule.venue.ConcertHallScheduleRepository>noOp(), apiServiceProvider, retryHandlerProviderProvider, cacheStoreProvider, sessionListMapperProvider, cityLocatorProvider, networkStateManagerProvider));
    this.placeCardFetcherSecondaryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.DomainModule_ProvidePlaceCardFetcherSecondaryFactory.create(builder.domainModule, scheduleListRepositoryProvider, concertHallScheduleRepositoryProvider, requestCacheProvider));
    this.concertsHallPlaceInteractorProvider = ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.concerthall.ConcertsHallPlaceInteractorFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.concerthall.ConcertsHallPlaceInteractor>noOp(), networkStateManagerProvider, cardItemsBuilderProvider, placeCardFetcherSecondaryProvider, datePickerHelperProvider, orderNavigatorProvider, favoritesInteractorProvider, preferencesStoreProvider);
    // The session group mapper uses the place, session and event mappers. The cached schedule
    // repository and the four event-kind schedule repositories take it.
    this.sessionGroupMapperProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.mapper.session.SessionGroupMapperFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.data.mapper.session.SessionGroupMapper>noOp(), placeMapperProvider, sessionMapperProvider, eventMapperProvider));
    // This cache-store schedule repository is shared by all four event-card fetchers. Each fetcher
    // pairs it with a different network repository.
    this.cachedScheduleRepositoryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.schedule.cached.CachedScheduleRepositoryFactory.create(sessionGroupMapperProvider, cacheStoreProvider));
    this.performanceScheduleRepositoryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.schedule.factory.ScheduleSourceFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.data.schedule.factory.PerformanceScheduleRepository>noOp(), apiServiceProvider, retryHandlerProviderProvider, cacheStoreProvider, cityLocatorProvider, networkStateManagerProvider, sessionGroupMapperProvider));
    // The quaternary fetcher pairs the cached schedules with the performance schedule repository.
    // PerformanceScheduleLoader consumes it.
    this.eventCardFetcherQuaternaryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.OrderInteractorFactory.create(builder.domainModule, cachedScheduleRepositoryProvider, performanceScheduleRepositoryProvider, cityRepositoryProvider, requestCacheProvider));
    this.performanceScheduleLoaderProvider = ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.schedule.PerformanceScheduleLoader_Factory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.schedule.PerformanceScheduleLoader>noOp(), contextProvider, orderNavigatorProvider, datePickerHelperProvider, eventCardFetcherQuaternaryProvider, networkStateManagerProvider, cardItemsBuilderProvider, favoritesInteractorProvider);
    this.eventScheduleRepositoryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.schedule.factory.EventScheduleRepositoryFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.data.schedule.factory.EventScheduleRepository>noOp(), apiServiceProvider, retryHandlerProviderProvider, cacheStoreProvider, cityLocatorProvider, networkStateManagerProvider, sessionGroupMapperProvider));
    // The tertiary fetcher pairs the cached schedules with the event schedule repository, for the
    // others-events schedule presenter.
    this.eventCardFetcherTertiaryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.CardInteractorFactory.create(builder.domainModule, cachedScheduleRepositoryProvider, eventScheduleRepositoryProvider, cityRepositoryProvider, requestCacheProvider));
    this.othersEventsSchedulePresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.othersevents.OthersEventsSchedulePresenter_Factory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.othersevents.OthersEventsSchedulePresenter>noOp(), contextProvider, orderNavigatorProvider, eventCardFetcherTertiaryProvider, datePickerHelperProvider, networkStateManagerProvider, cardItemsBuilderProvider, favoritesInteractorProvider);
    // SoonMoviesUseCase reuses the two movie repositories built earlier for NowMoviesUseCase, so
    // both use cases read the same repository instances.
    this.soonMoviesUseCaseProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.SoonMoviesUseCaseFactory.create(builder.domainModule, cityRepositoryProvider, moviesRepositoryImplProvider, moviesRemoteRepositoryProvider, requestCacheProvider));
    this.moviesSoonPresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.movies_soon.screen.MoviesSoonPresenter_Factory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.movies_soon.screen.MoviesSoonPresenter>noOp(), networkStateManagerProvider, soonMoviesUseCaseProvider);
    // SplashPresenter takes both city repositories, the location-side one and the kassa-side one,
    // along with location permissions, the locator, network state, the account service and
    // preferences.
    this.splashPresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.presenter.PresenterFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.presenter.SplashPresenter>noOp(), locationPermissionsProvider, cityRepositoryProvider, cityRepositoryProvider2, cityLocatorProvider, networkStateManagerProvider, accountServiceProvider, preferencesStoreProvider);
    // The MapHelper comes from context and CityLocator. The event and cinema map presenters and
    // the map fragment injector use it.
    this.mapHelperProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.presentation.details.MapHelperFactory.create(contextProvider, cityLocatorProvider));
    this.eventMapInfoPresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.event.EventMapInfoPresenterFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.event.EventMapInfoPresenter>noOp(), mapHelperProvider);
    this.movieScheduleRepositoryProvider2 = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.schedule.factory.MovieScheduleRepositoryFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.data.schedule.factory.MovieScheduleRepository>noOp(), apiServiceProvider, retryHandlerProviderProvider, cacheStoreProvider, cityLocatorProvider, networkStateManagerProvider, sessionGroupMapperProvider));
    // The secondary event-card fetcher pairs the cached schedules with the movie schedule
    // repository from the factory package, for MovieSchedulePresenter.
    this.eventCardFetcherSecondaryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.EventCardFetcherSecondaryFactory.create(builder.domainModule, cachedScheduleRepositoryProvider, movieScheduleRepositoryProvider2, cityRepositoryProvider, requestCacheProvider));
    this.movieSchedulePresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.movieschedule.MovieSchedulePresenter_Factory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.movieschedule.MovieSchedulePresenter>noOp(), contextProvider, orderNavigatorProvider, eventCardFetcherSecondaryProvider, datePickerHelperProvider, networkStateManagerProvider, cardItemsBuilderProvider, favoritesInteractorProvider);
    this.concertScheduleRepositoryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.schedule.factory.ConcertScheduleRepositoryFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.data.schedule.factory.ConcertScheduleRepository>noOp(), apiServiceProvider, retryHandlerProviderProvider, cacheStoreProvider, cityLocatorProvider, networkStateManagerProvider, sessionGroupMapperProvider));
    // The primary event-card fetcher pairs the cached schedules with the concert schedule
    // repository, for EventCardPresenterImpl.
    this.eventCardFetcherPrimaryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.DomainModule_ProvideEventCardFetcherPrimaryFactory.create(builder.domainModule, cachedScheduleRepositoryProvider, concertScheduleRepositoryProvider, cityRepositoryProvider, requestCacheProvider));
    this.eventCardPresenterImplProvider = ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.di.EventCardPresenterFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.di.EventCardPresenterImpl>noOp(), contextProvider, orderNavigatorProvider, eventCardFetcherPrimaryProvider, datePickerHelperProvider, networkStateManagerProvider, cardItemsBuilderProvider, favoritesInteractorProvider);
    this.mapLauncherProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions.MapLauncherFactory.create(cityLocatorProvider));
    // Not wrapped in DoubleCheck, so this provider caches nothing. Both InvitePresenter and
    // PlaceInfoPresenter take it.
    this.shareHelperProvider = ru.rambler.popcorn.sdk.presentation.details.ShareHelperFactory.create(contextProvider);
    // InviteCodeUseCase reuses the cache and network data sources shared with the bonus requests.
    this.inviteCodeUseCaseProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.InviteCodeUseCaseFactory.create(builder.domainModule, cacheDataSourceProvider, networkDataSourceProvider, requestCacheProvider));
    this.invitePresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.invite.InvitePresenter_Factory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.invite.InvitePresenter>noOp(), networkStateManagerProvider, inviteCodeUseCaseProvider, shareHelperProvider);
    this.placeInfoPresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.cinema.PlaceInfoPresenter_Factory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.cinema.PlaceInfoPresenter>noOp(), mapLauncherProvider, mapHelperProvider, shareHelperProvider);
    // The onboarding controller needs only preferences. The two onboarding presenters that follow
    // take nothing but the no-op injector.
    this.onBoardingControllerProvider = ru.rambler.popcorn.sdk.presentation.screens.onboarding.OnBoardingController_Factory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.onboarding.OnBoardingController>noOp(), preferencesStoreProvider);
    this.onBoardingPresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.onboarding.OnBoardingPresenter_Factory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.onboarding.OnBoardingPresenter>noOp());
    this.onBoardingItemPresenterProvider = ru.rambler.popcorn.sdk.presentation.screens.onboarding.item.OnBoardingItemPresenter_Factory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.screens.onboarding.item.OnBoardingItemPresenter>noOp());
    // The deep-link activity injector is kept in a field. It receives the city repository and the
    // order navigator each time inject is called for that activity.
    this.deepLinkActivityMembersInjector = ru.rambler.popcorn.sdk.presentation.receiver.DeepLinkActivity_MembersInjector.create(cityRepositoryProvider, orderNavigatorProvider);
    // BuyTicketApiService is made from the same Retrofit instance as ApiService, so both share the
    // Gson converter, stage settings and second HTTP client.
    this.buyTicketApiServiceProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.BuyTicketApiServiceFactory.create(builder.domainModule, retrofitProvider));
    this.bonusCardsMapperProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.BuyTicketDataSourceFactory.create(builder.domainModule));
    // ApiService2 combines the buy-ticket API service, the bonus cards mapper and network state.
    // BonusCardUseCase on the next line wraps it.
    this.apiService2Provider = DoubleCheck.provider(ru.rambler.popcorn.sdk.data.BuyTicketRepositoryFactory.create(builder.dataModule, buyTicketApiServiceProvider, bonusCardsMapperProvider, networkStateManagerProvider));
    this.bonusCardUseCaseProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.BuyTicketConfigFactory.create(builder.domainModule, apiService2Provider));
    this.onboardingCardsUseCaseProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.StorageServiceFactory.create(builder.domainModule, stringStorageProvider));
    this.errorMessageProviderProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.NetworkUseCaseFactory.create(builder.domainModule, networkStateManagerProvider, stringStorageProvider));
    // The bonus cards list fragment injector takes the bonus card, onboarding cards and error
    // message providers plus string storage. All of them are assigned on the lines just above.
    this.bonusCardsListFragmentMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.bonuscards.BonusCardsMembersInjector.create(bonusCardUseCaseProvider, onboardingCardsUseCaseProvider, errorMessageProviderProvider, stringStorageProvider);
    this.webAuthActivityMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.auth.WebAuthActivity_MembersInjector.create(resultHolderProvider);
    this.splashFragmentMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.presenter.SplashFragment_MembersInjector.create(locationPermissionsProvider, cityLocatorProvider);
    // ImageLoader, CardsController and SearchViewStyler are cached. The four event schedule
    // fragment injectors below share the same three with ResultHolder.
    this.imageLoaderProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.helpers.ImageLoaderFactory.create(contextProvider));
    this.cardsControllerProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardsControllerFactory.create());
    this.searchViewStylerProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.presentation.screens.cards.view.binder.SearchViewStylerFactory.create(contextProvider));
    this.eventCardFragmentImplMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.di.EventCardFragmentMembersInjector.create(imageLoaderProvider, cardsControllerProvider, searchViewStylerProvider, resultHolderProvider);
    this.movieScheduleFragmentMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.movieschedule.MovieScheduleFragment_MembersInjector.create(imageLoaderProvider, cardsControllerProvider, searchViewStylerProvider, resultHolderProvider);
    this.othersEventsScheduleFragmentMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.othersevents.OthersEventsScheduleFragment_MembersInjector.create(imageLoaderProvider, cardsControllerProvider, searchViewStylerProvider, resultHolderProvider);
    this.performanceScheduleFragmentMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.schedule.PerformanceScheduleFragment_MembersInjector.create(imageLoaderProvider, cardsControllerProvider, searchViewStylerProvider, resultHolderProvider);
    this.placeInfoFragmentMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.cinema.PlaceInfoFragment_MembersInjector.create(resultHolderProvider);
    // The map schedule pin binder has no dependencies. Only the event map info fragment injector
    // uses it.
    this.mapSchedulePinBinderProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.presentation.screens.cards.view.binder.MapSchedulePinBinderFactory.create());
    this.eventMapInfoFragmentMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.event.EventMapInfoFragmentMembersInjector.create(mapSchedulePinBinderProvider, resultHolderProvider);
    // The three place card screen injectors each receive only the shared CardsController.
    this.cinemaPlaceCardFragmentMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.cinema.CinemaPlaceCardFragmentInjector.create(cardsControllerProvider);
    this.concertsHallPlaceCardFragmentMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.concerthall.ConcertsHallPlaceCardFragmentInjector.create(cardsControllerProvider);
    this.placeCardScreenMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.theatre.PlaceCardMembersInjector.create(cardsControllerProvider);
    this.headerDescriptionViewHolderMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.description.HeaderDescriptionViewHolder_MembersInjector.create(resultHolderProvider);
    this.infoDescriptionViewHolderMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.description.InfoDescriptionViewHolder_MembersInjector.create(resultHolderProvider);
    this.cardHeaderViewHolderMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.header.CardHeaderViewHolderMembersInjector.create(contextProvider, dateResolverProvider, cardsControllerProvider);
    this.eventCardSchedulesViewHolderMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.schedule.EventCardSchedulesViewHolder_MembersInjector.create(cardsControllerProvider, resultHolderProvider);
    // RatingBinder is cached, but TrailerController on the next line is not. The poster binder
    // built from both therefore gets a trailer controller straight from its factory.
    this.ratingBinderProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.presentation.details.RatingBinderFactory.create());
    this.trailerControllerProvider = ru.rambler.popcorn.sdk.presentation.details.TrailerControllerFactory.create(contextProvider);
    // Not wrapped in DoubleCheck, so this provider caches nothing. The poster schedule view
    // holder, the event poster holder and the event item holder injectors all take this provider.
    this.eventItemPosterBinderProvider = ru.rambler.popcorn.sdk.presentation.binders.EventItemPosterBinderFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.binders.EventItemPosterBinder>noOp(), contextProvider, imageLoaderProvider, ratingBinderProvider, trailerControllerProvider, resultHolderProvider);
    this.eventPosterCardSchedulesViewHolderMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.schedule.EventPosterCardSchedulesViewHolder_MembersInjector.create(cardsControllerProvider, eventItemPosterBinderProvider);
    this.scheduleHeaderViewHolderMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.schedule.header.ScheduleHeaderViewHolderMembersInjector.create(resultHolderProvider);
    this.cardSessionsViewHolderMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.sessions.CardSessionsViewHolderMembersInjector.create(cardsControllerProvider, resultHolderProvider);
    this.cityPickerFragmentMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.citypicker.CityPickerFragment_MembersInjector.create(resultHolderProvider);
    this.htmlTicketsFragmentMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.kassa.HtmlTicketsFragment_MembersInjector.create(preferencesStoreProvider);
    this.moviesFragmentMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesFragment_MembersInjector.create(resultHolderProvider);
    this.eventPosterViewHolderMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder.EventPosterViewHolder_MembersInjector.create(eventItemPosterBinderProvider);
    // The soon-movie poster binder is unwrapped and uses the image loader and the trailer
    // controller. The soon-movie poster holder injector on the next line takes it.
    this.soonMoviePosterBinderProvider = ru.rambler.popcorn.sdk.presentation.binders.SoonMoviePosterBinderFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.binders.SoonMoviePosterBinder>noOp(), imageLoaderProvider, trailerControllerProvider);
    this.soonMoviePosterViewHolderMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder.SoonMoviePosterViewHolder_MembersInjector.create(soonMoviePosterBinderProvider);
    this.eventItemHolderMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.events.others.EventItemHolderMembersInjector.create(eventItemPosterBinderProvider);
    this.sessionHolderMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.SessionHolderInjector.create(resultHolderProvider);
    // The BannerHelper comes from preferences. Both current featured fragment injectors take it,
    // and the second one also receives the order navigator.
    this.bannerHelperProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.helpers.BannerHelperFactory.create(preferencesStoreProvider));
    this.currentFeaturedFragmentMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.featured.current.CurrentFeaturedFragmentMembersInjector.create(appConfigProvider, bannerHelperProvider, resultHolderProvider);
    this.currentFeaturedFragment2MembersInjector = ru.rambler.popcorn.sdk.presentation.screens.featured.current.FeaturedPresenterMembersInjector.create(appConfigProvider, bannerHelperProvider, resultHolderProvider, orderNavigatorProvider);
    this.itemFeaturedFragmentMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.featured.current.ItemFeaturedFragmentMembersInjector.create(orderNavigatorProvider, trailerControllerProvider, imageLoaderProvider, ratingBinderProvider);
    this.featuredViewHolderMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.featured.current.viewholder.FeaturedViewHolderMembersInjector.create(imageLoaderProvider);
    this.mapActivityMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.map.MapActivity_MembersInjector.create(resultHolderProvider);
    this.mapFragmentMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.map.MapFragment_MembersInjector.create(cityLocatorProvider, locationPermissionsProvider, mapHelperProvider);
    this.placePictureViewHolderMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.places.holder.PlacePictureViewHolder_MembersInjector.create(imageLoaderProvider);
    this.profileFragmentMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.profile.ProfileFragmentMembersInjector.create(imageLoaderProvider, resultHolderProvider, sdkConfigProvider);
    this.baseContactViewHolderMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.support.ContactsAdapterMembersInjector.create(resultHolderProvider);
    // The FragmentFactory comes from appModule. The support activity injector and the per-call
    // MoreActivity injector take it.
    this.fragmentFactoryProvider = DoubleCheck.provider(ru.rambler.popcorn.sdk.presentation.RouterFactory.create(builder.appModule));
    this.supportActivityMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.support.SupportActivityMembersInjector.create(fragmentFactoryProvider, resultHolderProvider);
    this.webLinkFragmentMembersInjector = ru.rambler.popcorn.sdk.presentation.screens.weblink.WebLinkFragmentMembersInjector.create(resultHolderProvider, sessionManagerProvider);
    this.kassaProgressBarMembersInjector = ru.rambler.popcorn.sdk.presentation.widgets.KassaProgressBarMembersInjector.create(resultHolderProvider);
  }

  /**
   * Each presenter getter calls get() on an unwrapped factory provider, so nothing is cached here.
   * Two calls may return different presenters that share the same single-instance dependencies.
   */
  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.places.PlacesPresenter getPlacesPresenter() {
    return placesPresenterProvider.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.places.BasePlacesPresenter getPlaceDetailsPresenter() {
    return basePlacesPresenterProvider.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.categories.CategoriesPresenter getCategoriesPresenter() {
    return categoriesPresenterProvider.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.categories.item.CategoryItemPresenter getCategoryItemPresenter() {
    return categoryItemPresenterProvider.get();
  }

  /**
   * The method name and the returned type differ. This returns a ReceiverPresenter built with
   * EventCardUseCase.
   */
  @Override
  public ru.rambler.popcorn.sdk.presentation.receiver.ReceiverPresenter getCommonRouter() {
    return receiverPresenterProvider.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.more.MorePresenter getMorePresenter() {
    return morePresenterProvider.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.weblink.WebLinkPresenter getWebLinkPresenter() {
    return webLinkPresenterProvider.get();
  }

  /**
   * Returns the WebAuthPresenter, built with the session manager and the account service.
   */
  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.auth.WebAuthPresenter getAuthRouter() {
    return webAuthPresenterProvider.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.support.SupportPresenter getSupportPresenter() {
    return supportPresenterProvider.get();
  }

  /**
   * Unlike the presenter getters, this provider is wrapped in DoubleCheck, so every call returns
   * the same CompositeTracker for this component.
   */
  @Override
  public ru.rambler.popcorn.sdk.helpers.CompositeTracker getTracker() {
    return compositeTrackerProvider.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.main.MainPresenter getMainPresenter() {
    return mainPresenterProvider.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.map.MapPresenter getMapPresenter() {
    return mapPresenterProvider.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.FeaturedPresenter getFeaturedPresenter() {
    return featuredPresenterProvider.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.featured.current.CurrentFeaturedPresenter getCurrentFeaturedPresenter() {
    return currentFeaturedPresenterProvider.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.profile.ProfilePresenter getProfilePresenter() {
    return profilePresenterProvider.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.auth.AuthResultPresenter getAuthPresenter() {
    return authResultPresenterProvider.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.events.others.OtherEventsPresenter getOthersEventsPresenter() {
    return otherEventsPresenterProvider.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesPresenter getMoviesPresenter() {
    return moviesPresenterProvider.get();
  }

  /**
   * Returns MoviesPresenter2 from moviesListPresenterProvider, not the MoviesPresenter returned by
   * getMoviesPresenter.
   */
  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesPresenter2 getMoviesListPresenter() {
    return moviesListPresenterProvider.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.invite.InvitePresenter getInvitePresenter() {
    return invitePresenterProvider.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.citypicker.CityPickerPresenter getCityPickerPresenter() {
    return cityPickerPresenterProvider.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.search.SearchPresenter getSearchPresenter() {
    return searchPresenterProvider.get();
  }

  /**
   * Returns the cinema place interactor, which uses the primary place-card fetcher. The next two
   * getters return the theatre and concert-hall variants.
   */
  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.cinema.CinemaPlaceInteractor getPlaceCardPresenter() {
    return cinemaPlaceInteractorProvider.get();
  }

  /**
   * Returns the theatre PlaceCardPresenter, wired to the tertiary place-card fetcher.
   */
  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.theatre.PlaceCardPresenter getPlaceInfoPresenter() {
    return placeCardPresenterProvider.get();
  }

  /**
   * Returns the concert-hall interactor, wired to the secondary place-card fetcher.
   */
  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.concerthall.ConcertsHallPlaceInteractor getPlaceSchedulePresenter() {
    return concertsHallPlaceInteractorProvider.get();
  }

  /**
   * Returns PerformanceScheduleLoader, wired to the quaternary event-card fetcher.
   */
  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.schedule.PerformanceScheduleLoader getEventCardPresenter() {
    return performanceScheduleLoaderProvider.get();
  }

  /**
   * Returns OthersEventsSchedulePresenter, wired to the tertiary event-card fetcher.
   */
  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.othersevents.OthersEventsSchedulePresenter getEventInfoPresenter() {
    return othersEventsSchedulePresenterProvider.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.movies_soon.screen.MoviesSoonPresenter getSoonPresenter() {
    return moviesSoonPresenterProvider.get();
  }

  /**
   * Returns a SplashPresenter, despite the method name.
   */
  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.presenter.SplashPresenter getWebRouter() {
    return splashPresenterProvider.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.event.EventMapInfoPresenter getMapEventPresenter() {
    return eventMapInfoPresenterProvider.get();
  }

  /**
   * Returns MovieSchedulePresenter, wired to the secondary event-card fetcher.
   */
  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.movieschedule.MovieSchedulePresenter getEventScheduleRouter() {
    return movieSchedulePresenterProvider.get();
  }

  /**
   * Returns EventCardPresenterImpl, wired to the primary event-card fetcher.
   */
  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.di.EventCardPresenterImpl getEventSessionsPresenter() {
    return eventCardPresenterImplProvider.get();
  }

  /**
   * Returns the cinema PlaceInfoPresenter, built with the map launcher, map helper and share
   * helper.
   */
  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.cinema.PlaceInfoPresenter getCinemaMapPresenter() {
    return placeInfoPresenterProvider.get();
  }

  /**
   * Returns the OnBoardingController, which is built with the preferences store.
   */
  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.onboarding.OnBoardingController getOnboardingScreenPresenter() {
    return onBoardingControllerProvider.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.onboarding.OnBoardingPresenter getOnboardingPresenter() {
    return onBoardingPresenterProvider.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.onboarding.item.OnBoardingItemPresenter getOnboardingItemPresenter() {
    return onBoardingItemPresenterProvider.get();
  }

  /**
   * Uses the no-op injector, so the target's fields are left exactly as they were. Calling this
   * has no effect.
   */
  @Override
  public void inject(ru.rambler.popcorn.sdk.data.location.repository.CityLocator target) {
    MembersInjectors.<ru.rambler.popcorn.sdk.data.location.repository.CityLocator>noOp().injectMembers(target);
  }

  /**
   * Each stored-injector inject method forwards to the matching field built in initialize. It sets
   * the target's fields from the providers linked there.
   */
  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.receiver.DeepLinkActivity target) {
    deepLinkActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.bonuscards.BonusCardsListFragment target) {
    bonusCardsListFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.auth.WebAuthActivity target) {
    webAuthActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.presenter.SplashFragment target) {
    splashFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.di.EventCardFragmentImpl target) {
    eventCardFragmentImplMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.movieschedule.MovieScheduleFragment target) {
    movieScheduleFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.othersevents.OthersEventsScheduleFragment target) {
    othersEventsScheduleFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.schedule.PerformanceScheduleFragment target) {
    performanceScheduleFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.cinema.PlaceInfoFragment target) {
    placeInfoFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.event.EventMapInfoFragment target) {
    eventMapInfoFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.cinema.CinemaPlaceCardFragment target) {
    cinemaPlaceCardFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.concerthall.ConcertsHallPlaceCardFragment target) {
    concertsHallPlaceCardFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.theatre.PlaceCardScreen target) {
    placeCardScreenMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.description.HeaderDescriptionViewHolder target) {
    headerDescriptionViewHolderMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.description.InfoDescriptionViewHolder target) {
    infoDescriptionViewHolderMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.header.CardHeaderViewHolder target) {
    cardHeaderViewHolderMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.schedule.EventCardSchedulesViewHolder target) {
    eventCardSchedulesViewHolderMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.schedule.EventPosterCardSchedulesViewHolder target) {
    eventPosterCardSchedulesViewHolderMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.schedule.header.ScheduleHeaderViewHolder target) {
    scheduleHeaderViewHolderMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.sessions.CardSessionsViewHolder target) {
    cardSessionsViewHolderMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.citypicker.CityPickerFragment target) {
    cityPickerFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.kassa.HtmlTicketsFragment target) {
    htmlTicketsFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesFragment target) {
    moviesFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder.EventPosterViewHolder target) {
    eventPosterViewHolderMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder.SoonMoviePosterViewHolder target) {
    soonMoviePosterViewHolderMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.events.others.EventItemHolder target) {
    eventItemHolderMembersInjector.injectMembers(target);
  }

  /**
   * No injector field exists for this holder, so a new injector is created on every call. It is
   * wired to the unwrapped featured presenter provider and the order navigator.
   */
  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.CarouselFeaturedHolder target) {
    ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.FeaturedHolderInjector.create(featuredPresenterProvider, orderNavigatorProvider).injectMembers(target);
  }

  /**
   * Also builds a new injector on each call. Its only dependency is the cached image loader.
   */
  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.CarouselFeaturedItemHolder target) {
    ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.ItemHolderInjector.create(imageLoaderProvider).injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.SessionsView.SessionHolder target) {
    sessionHolderMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.featured.current.CurrentFeaturedFragment target) {
    currentFeaturedFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.featured.current.ItemFeaturedFragment target) {
    itemFeaturedFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.featured.current.viewholder.FeaturedViewHolder target) {
    featuredViewHolderMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.featured.current.CurrentFeaturedFragment2 target) {
    // Uses the injector from FeaturedPresenterMembersInjector. Unlike the one for
    // CurrentFeaturedFragment, it also carries the order navigator.
    currentFeaturedFragment2MembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.main.MainActivity target) {
    // Builds its injector on every call from SdkConfig and ResultHolder, instead of keeping one in
    // a field.
    ru.rambler.popcorn.sdk.presentation.screens.main.MainActivity_MembersInjector.create(sdkConfigProvider, resultHolderProvider).injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.map.MapActivity target) {
    mapActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.map.MapFragment target) {
    mapFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.more.MoreActivity target) {
    // Built per call. The only dependency is the FragmentFactory from appModule.
    ru.rambler.popcorn.sdk.presentation.screens.more.MoreActivity_MembersInjector.create(fragmentFactoryProvider).injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.more.MoreFragment target) {
    ru.rambler.popcorn.sdk.presentation.screens.more.MoreFragment_MembersInjector.create(resultHolderProvider).injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.movies_soon.adapter.MoviesSoonViewHolder target) {
    // On every call this makes a fresh NowEventItemPosterBinder factory from the same five
    // providers as eventItemPosterBinderProvider, rather than reusing that provider. It then wraps
    // the factory in a new holder injector.
    ru.rambler.popcorn.sdk.presentation.screens.movies_soon.holder.MoviesSoonViewHolder_MembersInjector.create(ru.rambler.popcorn.sdk.presentation.binders.NowEventItemPosterBinderFactory.create(MembersInjectors.<ru.rambler.popcorn.sdk.presentation.binders.NowEventItemPosterBinder>noOp(), contextProvider, imageLoaderProvider, ratingBinderProvider, trailerControllerProvider, resultHolderProvider)).injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.movies_soon.screen.MoviesSoonActivity target) {
    ru.rambler.popcorn.sdk.presentation.screens.movies_soon.screen.MoviesSoonActivity_MembersInjector.create(resultHolderProvider).injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.places.PlacesFragment target) {
    // Built per call. It needs only ResultHolder, like the MoreFragment and MoviesSoonActivity
    // injectors above.
    ru.rambler.popcorn.sdk.presentation.screens.places.PlacesFragment_MembersInjector.create(resultHolderProvider).injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.places.holder.PlacePictureViewHolder target) {
    placePictureViewHolderMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.profile.ProfileFragment target) {
    profileFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.support.ContactsAdapter.BaseContactViewHolder target) {
    baseContactViewHolderMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.support.SupportActivity target) {
    supportActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.weblink.WebLinkFragment target) {
    webLinkFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.widgets.KassaProgressBar target) {
    kassaProgressBarMembersInjector.injectMembers(target);
  }

  /**
   * Collects modules before build(). AppModule and KinoteatrAuthComponent are mandatory. The other
   * modules are created with their no-argument constructors when not supplied.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Required: build throws IllegalStateException when it is null. It supplies SdkConfig,
     * Context, the tracker and the FragmentFactory.
     */
    private ru.rambler.popcorn.sdk.presentation.AppModule appModule;

    /**
     * Optional: build creates a default NetworkModule when none was given. It supplies the first
     * HTTP client and the auth API service.
     */
    private ru.rambler.kinoteatr_auth.di.NetworkModule networkModule;

    /**
     * Required by build even though the class comment names only two mandatory inputs. Without it,
     * build throws IllegalStateException.
     */
    private ru.rambler.kinoteatr_auth.di.AuthSessionIdRepositoryModule authSessionIdRepositoryModule;

    /**
     * kassaModule, domainModule, dataModule and databaseModule have no setter in this builder.
     * Because of that, build always fills them with new instances from their no-argument
     * constructors.
     */
    private KassaModule kassaModule;

    private ru.rambler.popcorn.sdk.domain.DomainModule domainModule;

    private ru.rambler.popcorn.sdk.data.DataModule dataModule;

    private ru.rambler.kassa.sdk.di.module.DatabaseModule databaseModule;

    /**
     * Required by build, which throws IllegalStateException when it is unset. It is not read by
     * initialize.
     */
    private ru.rambler.kinoteatr_auth.di.KinoteatrAuthComponent kinoteatrAuthComponent;

    /**
     * Each withModule overload forwards to the setModule overload for the same type. setModule
     * rejects null with a NullPointerException from Preconditions.checkNotNull and returns this,
     * so calls chain. A later call for the same type replaces the earlier value.
     */
    @Override
    public AppComponent.Builder withModule(ru.rambler.kinoteatr_auth.di.NetworkModule module) {
      return setModule(module);
    }

    @Override
    public AppComponent.Builder withModule(ru.rambler.kinoteatr_auth.di.AuthSessionIdRepositoryModule module) {
      return setModule(module);
    }

    /**
     * This overload takes a component, not a module, and stores it in kinoteatrAuthComponent.
     */
    @Override
    public AppComponent.Builder withModule(
        ru.rambler.kinoteatr_auth.di.KinoteatrAuthComponent kinoteatrAuthComponent) {
      return setModule(kinoteatrAuthComponent);
    }

    @Override
    public AppComponent.Builder withModule(ru.rambler.popcorn.sdk.presentation.AppModule module) {
      return setModule(module);
    }

    /**
     * Checks run in field order, so the first missing input is reported. For example, with only
     * AppModule set, networkModule is filled with a default and then the
     * AuthSessionIdRepositoryModule check throws, before kassaModule or the other defaults are
     * created.
     */
    @Override
    public AppComponent build() {
      // Checked first, so a builder with nothing set reports AppModule as the missing input.
      if (appModule == null) {
        throw new IllegalStateException(
            ru.rambler.popcorn.sdk.presentation.AppModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are written into the builder itself. If build is called again on the same
      // builder, the second component reuses the module objects created on the first call.
      if (networkModule == null) {
        this.networkModule = new ru.rambler.kinoteatr_auth.di.NetworkModule();
      }
      if (authSessionIdRepositoryModule == null) {
        throw new IllegalStateException(
            ru.rambler.kinoteatr_auth.di.AuthSessionIdRepositoryModule.class.getCanonicalName() + " must be set");
      }
      if (kassaModule == null) {
        this.kassaModule = new KassaModule();
      }
      if (domainModule == null) {
        this.domainModule = new ru.rambler.popcorn.sdk.domain.DomainModule();
      }
      if (dataModule == null) {
        this.dataModule = new ru.rambler.popcorn.sdk.data.DataModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new ru.rambler.kassa.sdk.di.module.DatabaseModule();
      }
      // Checked last, after all defaults have been filled. A failure here still leaves those
      // default modules stored in the builder.
      if (kinoteatrAuthComponent == null) {
        throw new IllegalStateException(
            ru.rambler.kinoteatr_auth.di.KinoteatrAuthComponent.class.getCanonicalName()
                + " must be set");
      }
      // Reached only when all three required inputs are present and every optional module is
      // non-null. The new component reads them in initialize.
      return new PopcornComponent(this);
    }

    /**
     * Returns Builder, not AppComponent.Builder. The withModule overloads return the same object
     * typed as the interface.
     */
    public Builder setModule(ru.rambler.kinoteatr_auth.di.AuthSessionIdRepositoryModule module) {
      this.authSessionIdRepositoryModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setModule(ru.rambler.kinoteatr_auth.di.NetworkModule module) {
      this.networkModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Stores a KinoteatrAuthComponent even though the parameter is named module. A null argument
     * fails here rather than in build.
     */
    public Builder setModule(ru.rambler.kinoteatr_auth.di.KinoteatrAuthComponent module) {
      this.kinoteatrAuthComponent = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Sets the one module that build checks first. Passing null throws at once instead of being
     * deferred to build.
     */
    public Builder setModule(ru.rambler.popcorn.sdk.presentation.AppModule module) {
      this.appModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
