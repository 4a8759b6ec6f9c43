/*
 * Builds the SDK's dependency graph and implements ApplicationComponent over it. Screens get their
 * fields filled through the inject methods, and callers get shared services through the getters.
 * Builder insists on an SdkModule and creates default DatabaseModule and NetworkModule objects
 * when none are stored. The constructor then runs initialize and initializeRest, which turn each
 * factory into a Provider or MembersInjector field. Later assignments read the providers that
 * earlier assignments created. Providers wrapped in DoubleCheck create their value on the first
 * get() and hand back that same object afterwards, so the database helper, session manager, HTTP
 * client, Retrofit and ApiService are shared by every consumer of one component.
 */
package ru.rambler.kassa.sdk.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.config.AppComponent;
import ru.rambler.buyticket.config.SdkConfig;
import ru.rambler.buyticket.config.StageSettings;
import ru.rambler.buyticket.payment.PaymentSession;
import ru.rambler.buyticket.ticketloader.cache.RemoteTicketRepository;
import ru.rambler.buyticket.ticketloader.cache.TicketHtmlCache;
import ru.rambler.buyticket.ticketloader.cache.TicketRepository2;
import ru.rambler.buyticket.data.SharedPreferencesStorage;
import ru.rambler.id.client.RamblerIdClient;
import ru.rambler.kassa.identity.DeviceIdStore;
import ru.rambler.kassa.identity.DeviceIdStoreFactory;
import ru.rambler.popcorn.sdk.presentation.receiver.DeepLinkActivity;
import ru.rambler.kassa.sdk.api.services.ApiService;
import ru.rambler.kassa.sdk.api.services.NetworkStateReceiver;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.api.services.impl.BannerLoader;
import ru.rambler.kassa.sdk.api.services.impl.CheckoutServiceFactory;
import ru.rambler.kassa.sdk.api.services.impl.EventRepository;
import ru.rambler.kassa.sdk.api.services.impl.ScheduleService;
import ru.rambler.kassa.sdk.api.services.impl.ScheduleServiceFactory;
import ru.rambler.kassa.sdk.api.services.impl.SearchService;
import ru.rambler.kassa.sdk.api.services.impl.SearchServiceFactory;
import ru.rambler.kassa.sdk.api.services.impl.SectionServiceFactory;
import ru.rambler.kassa.sdk.api.services.impl.SportsService;
import ru.rambler.kassa.sdk.api.services.impl.SportsServiceFactory;
import ru.rambler.kassa.sdk.api.services.impl.TicketService;
import ru.rambler.kassa.sdk.auth.presenter.AuthDataPresenter;
import ru.rambler.kassa.sdk.auth.presenter.CaptchaPresenter;
import ru.rambler.kassa.sdk.auth.presenter.ChainedLoadPresenter;
import ru.rambler.kassa.sdk.auth.presenter.RamblerUserPresenter;
import ru.rambler.kassa.sdk.auth.presenter.StoredCardsPresenter;
import ru.rambler.kassa.sdk.auth.presenter.UserLoadPresenter;
import ru.rambler.kassa.sdk.auth.profile.ProfileFragment2;
import ru.rambler.kassa.sdk.auth.fragment.AuthFragment;
import ru.rambler.kassa.sdk.auth.fragment.CaptchaFragment;
import ru.rambler.kassa.sdk.auth.fragment.EditProfileFragment;
import ru.rambler.kassa.sdk.auth.fragment.LoginFragment;
import ru.rambler.kassa.sdk.auth.fragment.PasswordFragment;
import ru.rambler.kassa.sdk.auth.KassaApiClient;
import ru.rambler.kassa.sdk.common.activity.BaseDrawerActivity;
import ru.rambler.kassa.sdk.config.AppConfig;
import ru.rambler.kassa.sdk.ui3.BannerController;
import ru.rambler.kassa.sdk.ui3.SessionManager;
import ru.rambler.kassa.sdk.ui3.SessionManagerFactory;
import ru.rambler.kassa.sdk.database.DatabaseHelper;
import ru.rambler.kassa.sdk.database.dao.CityDao;
import ru.rambler.kassa.sdk.database.dao.EventDao;
import ru.rambler.kassa.sdk.database.dao.PlaceDao;
import ru.rambler.kassa.sdk.database.dao.RamblerUserDao;
import ru.rambler.kassa.sdk.database.dao.StoredCardDao;
import ru.rambler.kassa.sdk.database.dao.TicketDao;
import ru.rambler.kassa.sdk.di.module.ApiConfigFactory;
import ru.rambler.kassa.sdk.di.module.ApiServiceFactory;
import ru.rambler.kassa.sdk.di.module.AuthProviderFactory;
import ru.rambler.kassa.sdk.di.module.AuthSessionFactory;
import ru.rambler.kassa.sdk.di.module.BuyTicketApiFactory;
import ru.rambler.kassa.sdk.di.module.CityDaoFactory;
import ru.rambler.kassa.sdk.di.module.ContextFactory;
import ru.rambler.kassa.sdk.di.module.DatabaseHelperFactory;
import ru.rambler.kassa.sdk.di.module.LocalStorageFactory;
import ru.rambler.kassa.sdk.di.module.NetworkStateMonitorFactory;
import ru.rambler.kassa.sdk.di.module.OkHttpClientFactory;
import ru.rambler.kassa.sdk.di.module.RetrofitFactory;
import ru.rambler.kassa.sdk.di.module.SdkSettingsFactory;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import ru.rambler.kassa.sdk.featured.MoviesActivity;
import ru.rambler.kassa.sdk.featured.NowShowingFragment;
import ru.rambler.kassa.sdk.featured.PerformanceListFragment;
import ru.rambler.kassa.sdk.featured.ContainerFragment;
import ru.rambler.kassa.sdk.featured.ContainerFragmentMembersInjector;
import ru.rambler.kassa.sdk.featured.EventListFragment;
import ru.rambler.kassa.sdk.featured.TheatreListFragment;
import ru.rambler.kassa.sdk.featured.MyTicketsFragment;
import ru.rambler.kassa.sdk.featured.FeaturedFragment;
import ru.rambler.kassa.sdk.featured.FeaturedFragment2;
import ru.rambler.kassa.sdk.featured.FeaturedFragmentInjector;
import ru.rambler.kassa.sdk.featured.OrderFragment2;
import ru.rambler.kassa.sdk.featured.EventRedirectFragment;
import ru.rambler.kassa.sdk.featured.SplashFragment;
import ru.rambler.kassa.sdk.featured.SplashFragmentInjector;
import ru.rambler.kassa.sdk.featured.DateFilterFragment;
import ru.rambler.kassa.sdk.featured.DateFilterFragment2;
import ru.rambler.kassa.sdk.featured.DateFilterFragmentInjector;
import ru.rambler.kassa.sdk.featured.PlacesFilterFragment;
import ru.rambler.kassa.sdk.featured.PlacesFilterFragmentInjector;
import ru.rambler.kassa.sdk.featured.ScreenFragment;
import ru.rambler.kassa.sdk.featured.ScreenFragmentInjector;
import ru.rambler.kassa.sdk.featured.ScreenMembersInjector;
import ru.rambler.kassa.sdk.featured.SearchFragmentInjector;
import ru.rambler.kassa.sdk.featured.DateFilterFragment3;
import ru.rambler.kassa.sdk.featured.CinemasFragment;
import ru.rambler.kassa.sdk.featured.CinemaListFragment;
import ru.rambler.kassa.sdk.featured.PlaceListFragment2;
import ru.rambler.kassa.sdk.featured.EventListFragment2;
import ru.rambler.kassa.sdk.featured.FeaturedFragment3;
import ru.rambler.popcorn.sdk.presentation.screens.citypicker.CityPickerFragment;
import ru.rambler.kassa.sdk.geo.location.CityLocator;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.geo.location.CityRepositoryFactory;
import ru.rambler.kassa.sdk.geo.location.LocationPermissions;
import ru.rambler.kassa.sdk.geo.location.LocationPermissionsFactory;
import ru.rambler.kassa.sdk.geo.manager.GeoManager;
import ru.rambler.kassa.sdk.geo.map.MarkerFactory;
import ru.rambler.kassa.sdk.geo.map.view.CinemaMapFragment;
import ru.rambler.popcorn.sdk.presentation.screens.map.MapFragment;
import ru.rambler.kassa.sdk.geo.map.view.PlacesMapActivity;
import ru.rambler.kassa.sdk.geo.resolver.CityResolver;
import ru.rambler.kassa.sdk.geo.resolver.CityResolverFactory;
import ru.rambler.kassa.sdk.geo.source.LocationSource;
import ru.rambler.kassa.sdk.geo.source.LocationSourceFactory;
import ru.rambler.kassa.sdk.geo.widget.GeoWidget;
import ru.rambler.kassa.sdk.global_search.SearchFragment2;
import ru.rambler.kassa.sdk.global_search.presenter.SearchPresenter;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.buyticket.presentation.screens.order.OrderFragment;
import ru.rambler.kassa.sdk.providers.ArchivedTicketsPresenterFactory;
import ru.rambler.kassa.sdk.providers.CachedTicketsPresenterV2;
import ru.rambler.kassa.sdk.providers.CachedTicketsPresenterV2Factory;
import ru.rambler.kassa.sdk.providers.EventListLoader;
import ru.rambler.kassa.sdk.providers.EventsLoaderFactory2;
import ru.rambler.kassa.sdk.providers.ScheduleRefreshPresenterFactory;
import ru.rambler.kassa.sdk.providers.SessionPresenter;
import ru.rambler.kassa.sdk.providers.PlacePresenter;
import ru.rambler.kassa.sdk.providers.ScheduleListPresenter;
import ru.rambler.kassa.sdk.providers.CityListPresenter;
import ru.rambler.kassa.sdk.providers.EventPresenter;
import ru.rambler.kassa.sdk.providers.CityPresenter;
import ru.rambler.kassa.sdk.providers.CachedTicketsPresenter;
import ru.rambler.kassa.sdk.providers.TicketSwipePresenter;
import ru.rambler.kassa.sdk.providers.ArchivedTicketsPresenter;
import ru.rambler.kassa.sdk.providers.UpcomingTicketsPresenter;
import ru.rambler.kassa.sdk.providers.TicketsLoaderFactory;
import ru.rambler.kassa.sdk.providers.TicketsByDateLoader;
import ru.rambler.kassa.sdk.providers.TicketsPresenter;
import ru.rambler.kassa.sdk.providers.PlacesLoader;
import ru.rambler.kassa.sdk.providers.PlaceListLoader;
import ru.rambler.kassa.sdk.providers.EventsLoader;
import ru.rambler.kassa.sdk.providers.ScheduleRefreshPresenter;
import ru.rambler.kassa.sdk.providers.TicketsListLoader;
import ru.rambler.kassa.sdk.providers.TicketsListLoaderFactory;
import ru.rambler.kassa.sdk.providers.EventsLoader2;
import ru.rambler.kassa.sdk.storage.PreferencesStore;
import ru.rambler.kassa.sdk.tickets.TicketFragment;

/**
 * Keeps every provider and injector in a field so the inject and get methods can reach them after
 * construction. Each field is assigned once, inside initialize or initializeRest, and is not
 * reassigned anywhere in this class.
 */
public final class SdkComponent implements ApplicationComponent {
  private Provider<CachedTicketsPresenterV2>
      cachedTicketsPresenterV2Provider;
  private MembersInjector<DateFilterFragment>
      dateFilterFragmentInjector;
  private Provider<ArchivedTicketsPresenter>
      archivedTicketsPresenterProvider;
  private MembersInjector<PlacesFilterFragment>
      placesFilterFragmentInjector;
  private Provider<GeoManager> geoManagerProvider;
  private Provider<UpcomingTicketsPresenter>
      upcomingTicketsPresenterProvider;
  private MembersInjector<ScreenFragment>
      screenFragmentInjector;
  private Provider<TicketsByDateLoader>
      ticketsByDateLoaderProvider;
  private MembersInjector<DateFilterFragment3>
      dateFilterFragment3Injector;
  /**
   * This is the cached API-layer loader that is shared by the places, city list, place list and
   * place presenter providers. It is a different type from placesLoaderProvider on the next line,
   * which supplies the presenter-side PlacesLoader.
   */
  private Provider<ru.rambler.kassa.sdk.api.services.impl.PlacesLoader> apiPlacesLoaderProvider;
  private Provider<PlacesLoader> placesLoaderProvider;
  private MembersInjector<CinemasFragment>
      cinemasFragmentInjector;
  private Provider<CityListPresenter>
      cityListPresenterProvider;
  private MembersInjector<CinemaListFragment>
      cinemaListFragmentInjector;
  private Provider<PlaceListLoader>
      placeListLoaderProvider;
  private MembersInjector<PlaceListFragment2>
      placeListFragment2Injector;
  private Provider<EventRepository> eventRepositoryProvider;
  private Provider<EventsLoader> eventsLoaderProvider;
  private MembersInjector<EventListFragment2>
      eventListFragment2Injector;
  private Provider<EventListLoader>
      eventListLoaderProvider;
  private MembersInjector<MoviesActivity> moviesActivityInjector;
  private Provider<TicketsListLoader>
      ticketsListLoaderProvider;
  private MembersInjector<NowShowingFragment>
      nowShowingFragmentInjector;
  private Provider<EventsLoader2> eventsLoader2Provider;
  private MembersInjector<PerformanceListFragment>
      performanceListFragmentInjector;
  private Provider<SportsService> sportsServiceProvider;
  private MembersInjector<MyTicketsFragment>
      myTicketsFragmentInjector;
  private Provider<StoredCardDao> storedCardDaoProvider;
  private Provider<RamblerIdClient> ramblerIdClientProvider;
  private Provider<KassaApiClient> kassaApiClientProvider;
  /**
   * This field wraps kassaApiClientProvider in DoubleCheck, so the SDK module's client is fetched
   * once. AccountServiceFactory receives this cached provider, not the raw one.
   */
  private Provider<KassaApiClient> kassaApiProvider;
  private Provider<AccountService> accountServiceProvider;
  private Provider<ChainedLoadPresenter> chainedLoadPresenterProvider;
  private MembersInjector<ProfileFragment2>
      profileFragment2Injector;
  private Provider<CaptchaPresenter> captchaPresenterProvider;
  private MembersInjector<CaptchaFragment>
      captchaFragmentInjector;
  private Provider<StoredCardsPresenter>
      storedCardsPresenterProvider;
  private MembersInjector<EditProfileFragment>
      editProfileFragmentInjector;
  private Provider<AuthDataPresenter>
      authDataPresenterProvider;
  private MembersInjector<LoginFragment>
      loginFragmentInjector;
  private Provider<RamblerUserPresenter>
      ramblerUserPresenterProvider;
  private MembersInjector<PasswordFragment>
      passwordFragmentInjector;
  private Provider<UserLoadPresenter> userLoadPresenterProvider;
  private MembersInjector<AuthFragment> authFragmentInjector;
  private Provider<MarkerFactory> markerFactoryProvider;
  private MembersInjector<CinemaMapFragment>
      cinemaMapFragmentInjector;
  /**
   * This supplies the api.services.impl CityRepository that getServiceHelper returns. It is a
   * different type from the geo.location CityRepository held in geoLocator.
   */
  private Provider<ru.rambler.kassa.sdk.api.services.impl.CityRepository> cityRepositoryProvider;
  private MembersInjector<CityPickerFragment>
      cityPickerFragmentInjector;
  private MembersInjector<MapFragment> mapFragmentInjector;
  private Provider<EventPresenter> eventPresenterProvider;
  private MembersInjector<EventRedirectFragment>
      eventRedirectFragmentInjector;
  private Provider<SessionPresenter> sessionPresenterProvider;
  private Provider<RamblerUserDao> ramblerUserDaoProvider;
  private Provider<SharedPreferencesStorage> sharedPreferencesStorageProvider;
  private Provider<OrderNavigator> orderNavigatorProvider;
  private MembersInjector<EventListFragment>
      eventListFragmentInjector;
  private Provider<PlacePresenter> placePresenterProvider;
  private MembersInjector<TheatreListFragment>
      theatreListFragmentInjector;
  private MembersInjector<FeaturedFragment>
      featuredFragmentInjector;
  private Provider<ScheduleListPresenter>
      scheduleListPresenterProvider;
  private MembersInjector<OrderFragment2>
      orderFragment2Injector;
  private Provider<CachedTicketsPresenter>
      cachedTicketsPresenterProvider;
  private MembersInjector<DateFilterFragment2>
      dateFilterFragment2Injector;
  private Provider<SearchService> searchServiceProvider;
  private Provider<SearchPresenter> searchPresenterProvider;
  private MembersInjector<SearchFragment2>
      searchFragment2Injector;
  private Provider<PlaceDao> placeDaoProvider;
  private Provider<EventDao> eventDaoProvider;
  private Provider<TicketDao> ticketDaoProvider;
  private Provider<TicketService> ticketServiceProvider;
  private Provider<TicketSwipePresenter>
      ticketSwipePresenterProvider;
  private MembersInjector<TicketFragment>
      ticketFragmentInjector;
  private Provider<TicketsPresenter> ticketsPresenterProvider;
  private Provider<Context> contextProvider;
  private Provider<CityPresenter> cityPresenterProvider;
  private MembersInjector<SplashFragment>
      splashFragmentInjector;
  private MembersInjector<ContainerFragment>
      containerFragmentInjector;
  private MembersInjector<FeaturedFragment2>
      featuredFragment2Injector;
  private MembersInjector<DeepLinkActivity>
      deepLinkActivityInjector;
  private MembersInjector<OrderFragment>
      ticketOrderFragmentInjector;
  private MembersInjector<GeoWidget> geoWidgetInjector;
  private MembersInjector<PlacesMapActivity>
      placesMapActivityInjector;
  private MembersInjector<NetworkStateReceiver>
      networkStateReceiverInjector;
  private MembersInjector<BaseDrawerActivity>
      baseDrawerActivityInjector;
  private Provider<TicketRepository2>
      ticketRepository2Provider;
  private Provider<TicketHtmlCache> ticketHtmlCacheProvider;
  private Provider<RemoteTicketRepository>
      remoteTicketRepositoryProvider;
  private Provider<AppComponent> appComponentProvider;
  private Provider<SdkConfig> sdkConfigProvider;
  /**
   * The providers from here down to localeStore carry names that do not match their declared
   * types. Go by the type when tracing them: geoLocator supplies a geo.location CityRepository,
   * kassaClient a DeviceIdStore and buyticketApi a RetryHandlerProvider.
   */
  private Provider<DatabaseHelper> databaseHelper;
  private Provider<PreferencesStore> configProvider;
  private Provider<AppConfig> preferences;
  private Provider<SessionManager> appStateProvider;
  private Provider<CityResolver> geoLocationSource;
  private Provider<LocationPermissions> geoRepository;
  private Provider<CityDao> cityDatabase;
  /**
   * Every presenter factory call below that passes MembersInjectors.noOp() also passes this cached
   * repository, next to appStateProvider and networkStateProvider.
   */
  private Provider<CityRepository> geoLocator;
  private Provider<NetworkStateManager> networkStateProvider;
  private Provider<StageSettings> buyticketConfig;
  private Provider<DeviceIdStore> kassaClient;
  private Provider<PaymentSession> sessionStore;
  private Provider<OkHttpClient> okHttpClient;
  private Provider<Retrofit> retrofit;
  private Provider<ApiService> apiService;
  private Provider<DtoMapper> domainRepository;
  private Provider<RetryHandlerProvider> buyticketApi;
  private Provider<LocationSource> geoCache;
  /**
   * This provider is not wrapped in DoubleCheck, so nothing in this component keeps one
   * CityLocator between get() calls. Many fragment injectors and service factories receive it.
   */
  private Provider<CityLocator> geoMapper;
  private Provider<ScheduleService> ticketsApi;
  private Provider<BannerLoader> accountApi;
  private Provider<ScheduleRefreshPresenter> bookingRepository;
  private Provider<BannerController> localeStore;
  /**
   * This injector serves inject(FeaturedFragment3). It is built from the same three providers as
   * featuredFragmentInjector, but it goes through ScreenMembersInjector.
   */
  private MembersInjector<FeaturedFragment3> profileInjector;

  /**
   * Build runs in two steps, initialize then initializeRest, and the order matters. initializeRest
   * reads fields that initialize assigns, such as geoMapper, orderNavigatorProvider,
   * cityRepositoryProvider and okHttpClient. Swapping the calls would hand null providers to the
   * factories in initializeRest.
   */
  private SdkComponent(Builder builder) {
    // The check runs only when the JVM has assertions enabled. The constructor is private, and the
    // only caller shown, Builder.build, always passes its own instance.
    assert builder != null;
    initialize(builder);
    initializeRest(builder);
  }

  /**
   * Callers must set sdkModule on the returned Builder before build; otherwise build throws
   * IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the first part of the graph in dependency order. It starts with the context, storage and
   * session state, then builds the network stack (config, client, Retrofit, ApiService), then the
   * services, presenters and screen injectors. DoubleCheck.provider does not call get() when
   * wrapping, so cached values are created on first request and not during this method.
   */
  private void initialize(final Builder builder) {
    // This provider is not cached itself. Every other provider that needs a Context reads it
    // through this one.
    this.contextProvider = ContextFactory.create(builder.sdkModule);

    // One DatabaseHelper is shared by the session manager, the city repository, every DAO provider
    // below, the ticket and account services, and the ticket storage in initializeRest.
    this.databaseHelper =
        DoubleCheck.provider(DatabaseHelperFactory.create(builder.databaseModule, contextProvider));

    // This is the cached PreferencesStore. getTicketCache returns it directly, and the location
    // permissions, the banner controller, MyTicketsFragment and getUiHelper also read it.
    this.configProvider =
        DoubleCheck.provider(LocalStorageFactory.create(builder.networkModule, contextProvider));

    // This provider is not cached, so each get() goes back through SdkSettingsFactory to the SDK
    // module. The API config, the HTTP client, the ID client, the account service and two screen
    // injectors read their AppConfig through it.
    this.preferences = SdkSettingsFactory.create(builder.sdkModule);

    // This cached SessionManager is returned by getPreferences. Because it needs the context, the
    // database and both settings sources, it has to be assigned after all three.
    this.appStateProvider =
        DoubleCheck.provider(
            SessionManagerFactory.create(
                contextProvider, databaseHelper, configProvider, preferences));

    // This CityResolver provider is not cached. CityRepositoryFactory and CityLocatorFactory below
    // reuse it.
    this.geoLocationSource = CityResolverFactory.create(contextProvider);

    // This LocationPermissions provider is not cached. The location source, the city locator,
    // several geo-related injectors and the city presenter read it.
    this.geoRepository =
        LocationPermissionsFactory.create(contextProvider, configProvider);

    // The cached city DAO feeds both city repositories: the geo one just below and the API one at
    // the end of initialize.
    this.cityDatabase =
        DoubleCheck.provider(CityDaoFactory.create(builder.databaseModule, databaseHelper));

    // This cached repository combines the resolver, the permissions, the database and the city
    // DAO. baseDrawerActivityInjector, geoWidgetInjector and geoManagerProvider all read it.
    this.geoLocator =
        DoubleCheck.provider(
            CityRepositoryFactory.create(
                geoLocationSource, geoRepository, databaseHelper, cityDatabase));

    // One cached network state manager is passed to every service and presenter here.
    // getNetworkState and NetworkStateReceiver's injector read the same object.
    this.networkStateProvider =
        DoubleCheck.provider(
            NetworkStateMonitorFactory.create(builder.networkModule, contextProvider));

    // StageSettings is derived from the SDK's AppConfig and cached. OkHttpClientFactory and
    // RetrofitFactory read it, and getBookingRepository returns it.
    this.buyticketConfig =
        DoubleCheck.provider(ApiConfigFactory.create(builder.networkModule, preferences));

    // This DeviceIdStore provider is not cached. In this component its only consumer is
    // OkHttpClientFactory.
    this.kassaClient = DeviceIdStoreFactory.create(contextProvider);

    // This cached PaymentSession is built from the session manager. In this component it is read
    // only by OkHttpClientFactory.
    this.sessionStore =
        DoubleCheck.provider(AuthSessionFactory.create(builder.networkModule, appStateProvider));

    // One cached client is shared by Retrofit, the ticket HTML cache, the AppComponent provider
    // and getHttpClient. Whatever the factory configures from these six inputs therefore applies
    // to all of them.
    this.okHttpClient =
        DoubleCheck.provider(
            OkHttpClientFactory.create(
                builder.networkModule,
                contextProvider,
                buyticketConfig,
                kassaClient,
                sessionStore,
                preferences));

    // Retrofit must follow both the config and the client it reads, and it is cached so that
    // ApiService is built on a single instance.
    this.retrofit =
        DoubleCheck.provider(
            RetrofitFactory.create(builder.networkModule, buyticketConfig, okHttpClient));

    // This one cached ApiService is the network entry point for every service and repository built
    // below.
    this.apiService =
        DoubleCheck.provider(ApiServiceFactory.create(builder.networkModule, retrofit));

    // This DtoMapper provider is not cached. Each service, repository and ticket storage below
    // receives this same provider.
    this.domainRepository =
        ru.rambler.kassa.sdk.di.module.SdkDomainModelFactory.create(builder.networkModule);

    // This RetryHandlerProvider is cached and built from the session manager. getApiClient returns
    // it, and the service, repository and AppComponent factories read it too.
    this.buyticketApi =
        DoubleCheck.provider(AuthProviderFactory.create(builder.networkModule, appStateProvider));

    // This cached LocationSource depends on the permissions provider, so it has to come after
    // geoRepository.
    this.geoCache =
        DoubleCheck.provider(LocationSourceFactory.create(contextProvider, geoRepository));

    // This factory needs the repository, the location source, the permissions and the resolver, so
    // it waits until all four are assigned.
    this.geoMapper =
        ru.rambler.kassa.sdk.geo.location.CityLocatorFactory.create(
            geoLocator, geoCache, geoRepository, geoLocationSource);

    // The cached ScheduleService is read by most ticket and schedule presenter factories below and
    // by the event presenter in initializeRest.
    this.ticketsApi =
        DoubleCheck.provider(
            ScheduleServiceFactory.create(
                apiService,
                domainRepository,
                buyticketApi,
                geoMapper,
                networkStateProvider));

    // This cached BannerLoader comes from SectionServiceFactory. It is read only by the presenter
    // built just below.
    this.accountApi =
        DoubleCheck.provider(
            SectionServiceFactory.create(
                apiService, domainRepository, buyticketApi, networkStateProvider));

    // There is no DoubleCheck here, so this component keeps no ScheduleRefreshPresenter between
    // get() calls. It takes both the schedule service and the banner loader.
    this.bookingRepository =
        ScheduleRefreshPresenterFactory.create(
            MembersInjectors.noOp(),
            appStateProvider,
            geoLocator,
            networkStateProvider,
            ticketsApi,
            accountApi);

    // This BannerController provider is not cached. getUiHelper does not use it and constructs its
    // own controller instead.
    this.localeStore =
        ru.rambler.kassa.sdk.ui3.ClientFactory.create(configProvider);

    this.profileInjector =
        ScreenMembersInjector.create(bookingRepository, preferences, localeStore);

    // The presenter providers share one shape. Each takes a no-op members injector, then the
    // session manager, the geo CityRepository and the network state, then the service it loads
    // from. None is wrapped in DoubleCheck.
    this.cachedTicketsPresenterV2Provider =
        CachedTicketsPresenterV2Factory.create(
            MembersInjectors.noOp(),
            appStateProvider,
            geoLocator,
            networkStateProvider,
            ticketsApi);

    // Although this injector is built through SearchFragmentInjector, it serves
    // inject(DateFilterFragment) and supplies the V2 cached tickets presenter.
    this.dateFilterFragmentInjector =
        SearchFragmentInjector.create(cachedTicketsPresenterV2Provider);

    this.archivedTicketsPresenterProvider =
        ArchivedTicketsPresenterFactory.create(
            MembersInjectors.noOp(),
            appStateProvider,
            geoLocator,
            networkStateProvider,
            ticketsApi);

    // This injector serves inject(PlacesFilterFragment) with the archived tickets presenter.
    this.placesFilterFragmentInjector =
        PlacesFilterFragmentInjector.create(archivedTicketsPresenterProvider);

    // GeoManager is not cached and is built from the geo CityRepository and the CityLocator
    // provider. Several list and filter fragment injectors share it.
    this.geoManagerProvider =
        ru.rambler.kassa.sdk.geo.manager.GeoManagerFactory.create(geoLocator, geoMapper);

    // This provider's type is UpcomingTicketsPresenter even though TicketsLoaderFactory builds it.
    // ScreenFragment's injector reads it.
    this.upcomingTicketsPresenterProvider =
        TicketsLoaderFactory.create(
            MembersInjectors.noOp(),
            appStateProvider,
            geoLocator,
            networkStateProvider,
            ticketsApi);

    this.screenFragmentInjector =
        ScreenFragmentInjector.create(geoManagerProvider, upcomingTicketsPresenterProvider);

    // This ticket presenter reads the schedule service, like the others above. The
    // DateFilterFragment3 injector reads it.
    this.ticketsByDateLoaderProvider =
        ru.rambler.kassa.sdk.providers.TicketsByDateLoaderFactory.create(
            MembersInjectors.noOp(),
            appStateProvider,
            geoLocator,
            networkStateProvider,
            ticketsApi);

    // This injector serves inject(DateFilterFragment3) with GeoManager and the tickets-by-date
    // presenter.
    this.dateFilterFragment3Injector =
        ru.rambler.kassa.sdk.featured.LocationFragmentMembersInjector.create(
            geoManagerProvider, ticketsByDateLoaderProvider);

    // This loader is cached, unlike the presenters that wrap it. It needs the context as well as
    // the usual API, mapper, retry, locator and network inputs.
    this.apiPlacesLoaderProvider =
        DoubleCheck.provider(
            ru.rambler.kassa.sdk.api.services.impl.LoaderFactory.create(
                contextProvider,
                apiService,
                domainRepository,
                buyticketApi,
                geoMapper,
                networkStateProvider));

    // This presenter loads through the shared apiPlacesLoaderProvider, not through the schedule
    // service.
    this.placesLoaderProvider =
        ru.rambler.kassa.sdk.providers.PlacesLoaderFactory.create(
            MembersInjectors.noOp(),
            appStateProvider,
            geoLocator,
            networkStateProvider,
            apiPlacesLoaderProvider);

    // The cinemas injector takes GeoManager, the CityLocator and the places presenter. This same
    // three-part shape recurs for several list screens below.
    this.cinemasFragmentInjector =
        ru.rambler.kassa.sdk.featured.CinemasFragmentMembersInjector.create(
            geoManagerProvider, geoMapper, placesLoaderProvider);

    // The city list presenter also loads through the shared places loader.
    this.cityListPresenterProvider =
        ru.rambler.kassa.sdk.providers.CityListPresenterFactory.create(
            MembersInjectors.noOp(),
            appStateProvider,
            geoLocator,
            networkStateProvider,
            apiPlacesLoaderProvider);

    this.cinemaListFragmentInjector =
        ru.rambler.kassa.sdk.featured.CinemaListFragmentMembersInjector.create(
            cityListPresenterProvider);

    // The place list presenter also loads through the shared places loader. PlaceListFragment2's
    // injector reads it.
    this.placeListLoaderProvider =
        ru.rambler.kassa.sdk.providers.PlaceListLoaderFactory.create(
            MembersInjectors.noOp(),
            appStateProvider,
            geoLocator,
            networkStateProvider,
            apiPlacesLoaderProvider);

    this.placeListFragment2Injector =
        ru.rambler.kassa.sdk.featured.PlaceListFragment_MembersInjector.create(
            geoManagerProvider, geoMapper, placeListLoaderProvider);

    // This cached repository is the common source for the three event presenter providers that
    // follow: eventsLoader, eventListLoader and eventsLoader2.
    this.eventRepositoryProvider =
        DoubleCheck.provider(
            ru.rambler.kassa.sdk.api.services.impl.EventRepositoryFactory.create(
                apiService, domainRepository, buyticketApi, geoMapper, networkStateProvider));

    this.eventsLoaderProvider =
        ru.rambler.kassa.sdk.providers.EventsLoaderFactory.create(
            MembersInjectors.noOp(),
            appStateProvider,
            geoLocator,
            networkStateProvider,
            eventRepositoryProvider);

    // This injector serves inject(EventListFragment2). It is built through
    // EventListFragment_MembersInjector and is distinct from eventListFragmentInjector further
    // down.
    this.eventListFragment2Injector =
        ru.rambler.kassa.sdk.featured.EventListFragment_MembersInjector.create(
            geoManagerProvider, geoMapper, eventsLoaderProvider);

    this.eventListLoaderProvider =
        ru.rambler.kassa.sdk.providers.EventListLoaderFactory.create(
            MembersInjectors.noOp(),
            appStateProvider,
            geoLocator,
            networkStateProvider,
            eventRepositoryProvider);

    // This injector serves inject(MoviesActivity) with GeoManager, the CityLocator and the event
    // list presenter.
    this.moviesActivityInjector =
        ru.rambler.kassa.sdk.featured.MoviesMembersInjector.create(
            geoManagerProvider, geoMapper, eventListLoaderProvider);

    this.ticketsListLoaderProvider =
        TicketsListLoaderFactory.create(
            MembersInjectors.noOp(),
            appStateProvider,
            geoLocator,
            networkStateProvider,
            ticketsApi);

    // The NowShowingFragment injector takes only the tickets list presenter, with no geo
    // providers.
    this.nowShowingFragmentInjector =
        ru.rambler.kassa.sdk.featured.NowShowingFragmentMembersInjector.create(ticketsListLoaderProvider);

    this.eventsLoader2Provider =
        EventsLoaderFactory2.create(
            MembersInjectors.noOp(),
            appStateProvider,
            geoLocator,
            networkStateProvider,
            eventRepositoryProvider);

    this.performanceListFragmentInjector =
        ru.rambler.kassa.sdk.featured.PerformanceListFragmentMembersInjector.create(
            geoManagerProvider, geoMapper, eventsLoader2Provider);

    // This cached service is the only one here that receives the object returned by
    // OrderSummaryMapperProvider.getInstance(). That object is fetched once, when this line runs.
    this.sportsServiceProvider =
        DoubleCheck.provider(
            SportsServiceFactory.create(
                contextProvider,
                apiService,
                domainRepository,
                buyticketApi,
                ru.rambler.kassa.sdk.ui3.OrderSummaryMapperProvider.getInstance(),
                geoMapper,
                networkStateProvider));

    // This session presenter loads through the sports service.
    this.sessionPresenterProvider =
        ru.rambler.kassa.sdk.providers.SessionPresenterFactory.create(
            MembersInjectors.noOp(),
            appStateProvider,
            geoLocator,
            networkStateProvider,
            sportsServiceProvider);

    // The cached RamblerUserDao shares the database helper. It is read only by
    // AccountServiceFactory below.
    this.ramblerUserDaoProvider =
        DoubleCheck.provider(
            ru.rambler.kassa.sdk.di.module.UserDaoFactory.create(
                builder.databaseModule, databaseHelper));

    this.sharedPreferencesStorageProvider =
        DoubleCheck.provider(
            ru.rambler.kassa.sdk.di.module.DataStorageFactory.create(
                builder.networkModule, contextProvider));

    // Cached. Both initializeRest (for the featured fragment injector) and
    // getOrderManager reuse this one navigator.
    this.orderNavigatorProvider =
        DoubleCheck.provider(
            OrderNavigator::new);

    // This injector serves inject(EventListFragment). It receives the cached navigator, so it
    // holds the same OrderNavigator that getOrderManager returns.
    this.eventListFragmentInjector =
        ru.rambler.kassa.sdk.featured.EventListFragmentMembersInjector.create(
            sessionPresenterProvider, geoManagerProvider, orderNavigatorProvider);

    // The place presenter reuses the shared places loader. TheatreListFragment's injector reads
    // it.
    this.placePresenterProvider =
        ru.rambler.kassa.sdk.providers.PlacePresenterFactory.create(
            MembersInjectors.noOp(),
            appStateProvider,
            geoLocator,
            networkStateProvider,
            apiPlacesLoaderProvider);

    this.theatreListFragmentInjector =
        ru.rambler.kassa.sdk.featured.TheatreListFragmentMembersInjector.create(
            geoManagerProvider, geoMapper, placePresenterProvider);

    // This injector is built from the same three providers as profileInjector, so FeaturedFragment
    // and FeaturedFragment3 get equivalent inputs.
    this.featuredFragmentInjector =
        ru.rambler.kassa.sdk.featured.FeaturedFragmentMembersInjector.create(
            bookingRepository, preferences, localeStore);

    this.scheduleListPresenterProvider =
        ru.rambler.kassa.sdk.providers.ScheduleListPresenterFactory.create(
            MembersInjectors.noOp(),
            appStateProvider,
            geoLocator,
            networkStateProvider,
            ticketsApi);

    // This injector serves inject(OrderFragment2) with GeoManager and the schedule list presenter.
    this.orderFragment2Injector =
        ru.rambler.kassa.sdk.featured.OrderFragmentMembersInjector.create(
            geoManagerProvider, scheduleListPresenterProvider);

    this.cachedTicketsPresenterProvider =
        ru.rambler.kassa.sdk.providers.CachedTicketsPresenterFactory.create(
            MembersInjectors.noOp(),
            appStateProvider,
            geoLocator,
            networkStateProvider,
            ticketsApi);

    // This injector serves inject(DateFilterFragment2) with the cached tickets presenter. It is
    // not the V2 presenter used by dateFilterFragmentInjector.
    this.dateFilterFragment2Injector =
        DateFilterFragmentInjector.create(cachedTicketsPresenterProvider);

    // The cached search service is read only by the search presenter just below.
    this.searchServiceProvider =
        DoubleCheck.provider(
            SearchServiceFactory.create(
                apiService, domainRepository, buyticketApi, geoMapper, networkStateProvider));

    this.searchPresenterProvider =
        ru.rambler.kassa.sdk.global_search.presenter.SearchPresenterFactory.create(
            MembersInjectors.noOp(),
            appStateProvider,
            geoLocator,
            networkStateProvider,
            searchServiceProvider);

    this.searchFragment2Injector =
        ru.rambler.kassa.sdk.global_search.SearchFragmentMembersInjector.create(
            searchPresenterProvider);

    // The place and event DAOs must come before ticketDaoProvider, because TicketDaoFactory
    // receives both of them.
    this.placeDaoProvider =
        DoubleCheck.provider(
            ru.rambler.kassa.sdk.di.module.PlaceDaoFactory.create(
                builder.databaseModule, databaseHelper));

    this.eventDaoProvider =
        DoubleCheck.provider(
            ru.rambler.kassa.sdk.di.module.EventDaoFactory.create(
                builder.databaseModule, databaseHelper));

    // The cached ticket DAO wraps the database helper together with the place and event DAOs.
    this.ticketDaoProvider =
        DoubleCheck.provider(
            ru.rambler.kassa.sdk.di.module.TicketDaoFactory.create(
                builder.databaseModule, databaseHelper, placeDaoProvider, eventDaoProvider));

    // TicketService comes from CheckoutServiceFactory and is cached. It needs all three DAOs, the
    // database helper and the network stack, so it follows them.
    this.ticketServiceProvider =
        DoubleCheck.provider(
            CheckoutServiceFactory.create(
                placeDaoProvider,
                eventDaoProvider,
                ticketDaoProvider,
                apiService,
                domainRepository,
                buyticketApi,
                databaseHelper,
                networkStateProvider));

    // This is the only presenter here that also takes a DAO directly, in addition to the ticket
    // service.
    this.ticketSwipePresenterProvider =
        ru.rambler.kassa.sdk.providers.TicketSwipePresenterFactory.create(
            MembersInjectors.noOp(),
            appStateProvider,
            geoLocator,
            networkStateProvider,
            ticketServiceProvider,
            ticketDaoProvider);

    // The ticket screen's injector takes only the swipe presenter.
    this.ticketFragmentInjector =
        ru.rambler.kassa.sdk.tickets.TicketMembersInjector.create(
            ticketSwipePresenterProvider);

    this.ticketsPresenterProvider =
        ru.rambler.kassa.sdk.providers.TicketsPresenterFactory.create(
            MembersInjectors.noOp(),
            appStateProvider,
            geoLocator,
            networkStateProvider,
            ticketServiceProvider);

    // MyTicketsFragment also receives the session manager and the preferences store directly,
    // besides its presenter.
    this.myTicketsFragmentInjector =
        ru.rambler.kassa.sdk.featured.MyTicketsFragmentMembersInjector.create(
            ticketsPresenterProvider, appStateProvider, configProvider);

    // The cached stored card DAO is read only by AccountServiceFactory.
    this.storedCardDaoProvider =
        DoubleCheck.provider(
            ru.rambler.kassa.sdk.di.module.StoredCardDaoFactory.create(
                builder.databaseModule, databaseHelper));

    // The cached ID client depends on the SDK's AppConfig. getAuthClient returns it, and
    // AccountServiceFactory reads it.
    this.ramblerIdClientProvider =
        DoubleCheck.provider(
            ru.rambler.kassa.sdk.di.module.IdClientFactory.create(
                builder.networkModule, preferences));

    // Unscoped, so the SDK module is asked for the client on each get(). The cached provider below
    // only asks once.
    this.kassaApiClientProvider =
        ru.rambler.kassa.sdk.di.module.SdkConfigFactory.create(builder.sdkModule);

    this.kassaApiProvider =
        DoubleCheck.provider(kassaApiClientProvider);

    // AccountService has the widest inputs here, including both user DAOs, the ID client and the
    // cached API client. It is cached, and getAdService returns the same instance that the six
    // auth presenters below receive.
    this.accountServiceProvider =
        DoubleCheck.provider(
            ru.rambler.kassa.sdk.api.services.impl.AccountServiceFactory.create(
                storedCardDaoProvider,
                ramblerIdClientProvider,
                apiService,
                appStateProvider,
                domainRepository,
                buyticketApi,
                databaseHelper,
                ramblerUserDaoProvider,
                networkStateProvider,
                preferences,
                kassaApiProvider));

    this.chainedLoadPresenterProvider =
        ru.rambler.kassa.sdk.auth.presenter.ChainedLoadPresenterFactory.create(
            MembersInjectors.noOp(),
            appStateProvider,
            geoLocator,
            networkStateProvider,
            accountServiceProvider);

    // ProfileFragment2 gets the chained load presenter and the session manager.
    this.profileFragment2Injector =
        ru.rambler.kassa.sdk.auth.profile.ProfileFragmentMembersInjector.create(
            chainedLoadPresenterProvider, appStateProvider);

    this.captchaPresenterProvider =
        ru.rambler.kassa.sdk.auth.presenter.CaptchaPresenterFactory.create(
            MembersInjectors.noOp(),
            appStateProvider,
            geoLocator,
            networkStateProvider,
            accountServiceProvider);

    // This injector serves inject(CaptchaFragment) with the captcha presenter.
    this.captchaFragmentInjector =
        ru.rambler.kassa.sdk.auth.fragment.CaptchaFragmentMembersInjector.create(
            captchaPresenterProvider);

    this.storedCardsPresenterProvider =
        ru.rambler.kassa.sdk.auth.presenter.StoredCardsPresenterFactory.create(
            MembersInjectors.noOp(),
            appStateProvider,
            geoLocator,
            networkStateProvider,
            accountServiceProvider);

    // EditProfileFragment receives the stored cards presenter plus the session manager.
    this.editProfileFragmentInjector =
        ru.rambler.kassa.sdk.auth.fragment.EditProfileFragmentMembersInjector.create(
            storedCardsPresenterProvider, appStateProvider);

    this.authDataPresenterProvider =
        ru.rambler.kassa.sdk.auth.presenter.AuthDataPresenterFactory.create(
            MembersInjectors.noOp(),
            appStateProvider,
            geoLocator,
            networkStateProvider,
            accountServiceProvider);

    // This injector serves inject(LoginFragment) with the auth data presenter.
    this.loginFragmentInjector =
        ru.rambler.kassa.sdk.auth.fragment.LoginFragmentMembersInjector.create(
            authDataPresenterProvider);

    this.ramblerUserPresenterProvider =
        ru.rambler.kassa.sdk.auth.presenter.RamblerUserPresenterFactory.create(
            MembersInjectors.noOp(),
            appStateProvider,
            geoLocator,
            networkStateProvider,
            accountServiceProvider);

    this.passwordFragmentInjector =
        ru.rambler.kassa.sdk.auth.fragment.PasswordFragmentMembersInjector.create(
            ramblerUserPresenterProvider);

    // In this call the account service is the second argument, ahead of the geo repository. When
    // editing, keep the order matched to the factory's signature.
    this.userLoadPresenterProvider =
        ru.rambler.kassa.sdk.auth.presenter.UserLoadPresenterFactory.create(
            MembersInjectors.noOp(),
            appStateProvider,
            accountServiceProvider,
            geoLocator,
            networkStateProvider);

    // This injector serves inject(AuthFragment) with the user load presenter.
    this.authFragmentInjector =
        ru.rambler.kassa.sdk.auth.fragment.AuthFragmentMembersInjector.create(
            userLoadPresenterProvider);

    // This marker factory provider is not cached and depends only on the context.
    this.markerFactoryProvider =
        ru.rambler.kassa.sdk.geo.map.MarkerFactoryFactory.create(contextProvider);

    // The map fragment receives the CityLocator, the permissions and the marker factory.
    this.cinemaMapFragmentInjector =
        ru.rambler.kassa.sdk.geo.map.view.CinemaMapFragmentMembersInjector.create(
            geoMapper, geoRepository, markerFactoryProvider);

    // This cached API-side city repository needs the city DAO and the geo repository as well as
    // the network inputs. getServiceHelper returns it, and initializeRest gives it to the city
    // presenter.
    this.cityRepositoryProvider =
        DoubleCheck.provider(
            ru.rambler.kassa.sdk.api.services.impl.CityRepositoryFactory.create(
                cityDatabase,
                apiService,
                buyticketApi,
                domainRepository,
                geoLocator,
                networkStateProvider));

    // The city picker, the map, the deep link screen and the order screen now live in popcorn and
    // buyticket, whose own components inject them; nothing is left to inject here.
    this.cityPickerFragmentInjector = MembersInjectors.noOp();
  }

  /**
   * Completes the graph and must run after initialize, because every provider read here was
   * assigned there. It ends with the ticket storage chain, the AppComponent and SdkConfig, in
   * dependency order.
   */
  private void initializeRest(final Builder builder) {
    this.mapFragmentInjector = MembersInjectors.noOp();

    // The event presenter reads the schedule service. The EventRedirectFragment injector reads it.
    this.eventPresenterProvider =
        ru.rambler.kassa.sdk.providers.EventPresenterFactory.create(
            MembersInjectors.noOp(),
            appStateProvider,
            geoLocator,
            networkStateProvider,
            ticketsApi);

    this.eventRedirectFragmentInjector =
        ru.rambler.kassa.sdk.featured.EventRedirectFragmentMembersInjector.create(
            eventPresenterProvider);

    // Besides the usual four inputs, the city presenter takes the API city repository, the
    // permissions and the CityLocator.
    this.cityPresenterProvider =
        ru.rambler.kassa.sdk.providers.CityPresenterFactory.create(
            MembersInjectors.noOp(),
            appStateProvider,
            geoLocator,
            networkStateProvider,
            cityRepositoryProvider,
            geoRepository,
            geoMapper);

    // The splash injector takes the permissions and the locator directly, as well as the city
    // presenter.
    this.splashFragmentInjector =
        SplashFragmentInjector.create(geoRepository, geoMapper, cityPresenterProvider);

    // ContainerFragment gets only the session manager.
    this.containerFragmentInjector =
        ContainerFragmentMembersInjector.create(appStateProvider);

    // FeaturedFragment2 gets the same cached OrderNavigator that EventListFragment and
    // getOrderManager use.
    this.featuredFragment2Injector =
        FeaturedFragmentInjector.create(orderNavigatorProvider);

    this.deepLinkActivityInjector = MembersInjectors.noOp();

    this.ticketOrderFragmentInjector = MembersInjectors.noOp();

    // The geo widget reads the locator, the permissions and the geo repository.
    this.geoWidgetInjector =
        ru.rambler.kassa.sdk.geo.widget.GeoWidgetMembersInjector.create(
            geoMapper, geoRepository, geoLocator);

    // The map activity only hosts CinemaMapFragment, which is injected itself.
    this.placesMapActivityInjector = MembersInjectors.noOp();

    // The network receiver is given the same cached network state manager that getNetworkState
    // returns.
    this.networkStateReceiverInjector =
        ru.rambler.kassa.sdk.api.services.NetworkStateReceiver_MembersInjector.create(
            networkStateProvider);

    // BaseDrawerActivity is injected only with the geo CityRepository.
    this.baseDrawerActivityInjector =
        ru.rambler.kassa.sdk.common.activity.CityStoreInjector.create(geoLocator);

    // The cached ticket repository is built from the database helper and the mapper.
    this.ticketRepository2Provider =
        DoubleCheck.provider(
            ru.rambler.kassa.sdk.di.module.StorageFactory.create(
                builder.networkModule, databaseHelper, domainRepository));

    // The cached HTML cache uses the shared HTTP client, so it must follow okHttpClient from
    // initialize.
    this.ticketHtmlCacheProvider =
        DoubleCheck.provider(
            ru.rambler.kassa.sdk.di.module.BuyTicketConfigFactory.create(
                builder.networkModule, contextProvider, okHttpClient));

    // The remote repository depends on the HTML cache, which is why that cache is assigned first.
    this.remoteTicketRepositoryProvider =
        DoubleCheck.provider(
            ru.rambler.kassa.sdk.di.module.ApiGatewayFactory.create(
                builder.networkModule,
                apiService,
                buyticketApi,
                domainRepository,
                networkStateProvider,
                ticketHtmlCacheProvider));

    // This cached AppComponent takes the HTTP client, the session, the retry handler, both ticket
    // repositories, network state and the HTML cache, so it has to come after all of them.
    this.appComponentProvider =
        DoubleCheck.provider(
            BuyTicketApiFactory.create(
                builder.sdkModule,
                okHttpClient,
                appStateProvider,
                buyticketApi,
                ticketRepository2Provider,
                remoteTicketRepositoryProvider,
                networkStateProvider,
                ticketHtmlCacheProvider));

    // Last assignment, because it depends on appComponentProvider. getSdkConfig returns this
    // cached value.
    this.sdkConfigProvider =
        DoubleCheck.provider(
            ru.rambler.kassa.sdk.di.module.TicketRepositoryFactory.create(
                builder.sdkModule, appComponentProvider));
  }

  /**
   * Each inject method hands its instance to one injector field. A no-op injector leaves the
   * instance untouched.
   */
  @Override
  public void inject(FeaturedFragment3 instance) {
    profileInjector.injectMembers(instance);
  }

  @Override
  public void inject(DateFilterFragment instance) {
    dateFilterFragmentInjector.injectMembers(instance);
  }

  @Override
  public void inject(PlacesFilterFragment instance) {
    placesFilterFragmentInjector.injectMembers(instance);
  }

  @Override
  public void inject(ScreenFragment instance) {
    screenFragmentInjector.injectMembers(instance);
  }

  @Override
  public void inject(DateFilterFragment3 instance) {
    dateFilterFragment3Injector.injectMembers(instance);
  }

  @Override
  public void inject(CinemasFragment instance) {
    cinemasFragmentInjector.injectMembers(instance);
  }

  @Override
  public void inject(CinemaListFragment instance) {
    cinemaListFragmentInjector.injectMembers(instance);
  }

  @Override
  public void inject(PlaceListFragment2 instance) {
    placeListFragment2Injector.injectMembers(instance);
  }

  @Override
  public void inject(EventListFragment2 instance) {
    eventListFragment2Injector.injectMembers(instance);
  }

  @Override
  public void inject(MoviesActivity instance) {
    moviesActivityInjector.injectMembers(instance);
  }

  @Override
  public void inject(NowShowingFragment instance) {
    nowShowingFragmentInjector.injectMembers(instance);
  }

  @Override
  public void inject(PerformanceListFragment instance) {
    performanceListFragmentInjector.injectMembers(instance);
  }

  @Override
  public void inject(EventListFragment instance) {
    eventListFragmentInjector.injectMembers(instance);
  }

  @Override
  public void inject(TheatreListFragment instance) {
    theatreListFragmentInjector.injectMembers(instance);
  }

  @Override
  public void inject(FeaturedFragment instance) {
    featuredFragmentInjector.injectMembers(instance);
  }

  @Override
  public void inject(OrderFragment2 instance) {
    orderFragment2Injector.injectMembers(instance);
  }

  @Override
  public void inject(DateFilterFragment2 instance) {
    dateFilterFragment2Injector.injectMembers(instance);
  }

  @Override
  public void inject(SearchFragment2 instance) {
    searchFragment2Injector.injectMembers(instance);
  }

  @Override
  public void inject(TicketFragment instance) {
    ticketFragmentInjector.injectMembers(instance);
  }

  @Override
  public void inject(MyTicketsFragment instance) {
    myTicketsFragmentInjector.injectMembers(instance);
  }

  @Override
  public void inject(ProfileFragment2 instance) {
    profileFragment2Injector.injectMembers(instance);
  }

  @Override
  public void inject(CaptchaFragment instance) {
    captchaFragmentInjector.injectMembers(instance);
  }

  @Override
  public void inject(EditProfileFragment instance) {
    editProfileFragmentInjector.injectMembers(instance);
  }

  @Override
  public void inject(LoginFragment instance) {
    loginFragmentInjector.injectMembers(instance);
  }

  @Override
  public void inject(PasswordFragment instance) {
    passwordFragmentInjector.injectMembers(instance);
  }

  @Override
  public void inject(AuthFragment instance) {
    authFragmentInjector.injectMembers(instance);
  }

  @Override
  public void inject(CinemaMapFragment instance) {
    cinemaMapFragmentInjector.injectMembers(instance);
  }

  @Override
  public void inject(CityPickerFragment instance) {
    cityPickerFragmentInjector.injectMembers(instance);
  }

  @Override
  public void inject(MapFragment instance) {
    mapFragmentInjector.injectMembers(instance);
  }

  @Override
  public void inject(EventRedirectFragment instance) {
    eventRedirectFragmentInjector.injectMembers(instance);
  }

  @Override
  public void inject(SplashFragment instance) {
    splashFragmentInjector.injectMembers(instance);
  }

  @Override
  public void inject(ContainerFragment instance) {
    containerFragmentInjector.injectMembers(instance);
  }

  @Override
  public void inject(FeaturedFragment2 instance) {
    featuredFragment2Injector.injectMembers(instance);
  }

  @Override
  public void inject(DeepLinkActivity instance) {
    deepLinkActivityInjector.injectMembers(instance);
  }

  @Override
  public void inject(OrderFragment instance) {
    ticketOrderFragmentInjector.injectMembers(instance);
  }

  @Override
  public void inject(GeoWidget instance) {
    geoWidgetInjector.injectMembers(instance);
  }

  @Override
  public void inject(PlacesMapActivity instance) {
    placesMapActivityInjector.injectMembers(instance);
  }

  @Override
  public void inject(NetworkStateReceiver instance) {
    networkStateReceiverInjector.injectMembers(instance);
  }

  @Override
  public void inject(BaseDrawerActivity instance) {
    baseDrawerActivityInjector.injectMembers(instance);
  }

  /**
   * Returns the cached AccountService, the same instance the auth presenters use.
   */
  @Override
  public AccountService getAdService() {
    return accountServiceProvider.get();
  }

  /**
   * Returns the cached API-side CityRepository, not the geo one.
   */
  @Override
  public ru.rambler.kassa.sdk.api.services.impl.CityRepository getServiceHelper() {
    return cityRepositoryProvider.get();
  }

  /**
   * Builds a new CityLocator on every call instead of going through geoMapper. The repository and
   * location source inside are the shared cached ones, while LocationPermissions and CityResolver
   * are new objects made from the current context and preferences store.
   */
  @Override
  public CityLocator getGeoRepository() {
    return new CityLocator(
        geoLocator.get(),
        geoCache.get(),
        new ru.rambler.kassa.sdk.geo.location.LocationPermissions(contextProvider.get(), configProvider.get()),
        new ru.rambler.kassa.sdk.geo.resolver.CityResolver(contextProvider.get()));
  }

  /**
   * Returns the cached manager that the services and NetworkStateReceiver also hold.
   */
  @Override
  public NetworkStateManager getNetworkState() {
    return networkStateProvider.get();
  }

  /**
   * Returns the cached SessionManager.
   */
  @Override
  public SessionManager getPreferences() {
    return appStateProvider.get();
  }

  /**
   * Always returns the single cached navigator, so callers and injected fragments share its state.
   */
  @Override
  public OrderNavigator getOrderManager() {
    return orderNavigatorProvider.get();
  }

  /**
   * Returns the cached PreferencesStore.
   */
  @Override
  public PreferencesStore getTicketCache() {
    return configProvider.get();
  }

  /**
   * Each call makes a new BannerController and bypasses localeStore. Every controller wraps the
   * same cached PreferencesStore.
   */
  @Override
  public BannerController getUiHelper() {
    return new BannerController(configProvider.get());
  }

  /**
   * Returns the cached ID client that AccountService also uses.
   */
  @Override
  public RamblerIdClient getAuthClient() {
    return ramblerIdClientProvider.get();
  }

  @Override
  public SdkConfig getSdkConfig() {
    return sdkConfigProvider.get();
  }

  /**
   * Returns the cached RetryHandlerProvider shared by the services.
   */
  @Override
  public RetryHandlerProvider getApiClient() {
    return buyticketApi.get();
  }

  /**
   * Returns the cached StageSettings that the HTTP client and Retrofit were built with.
   */
  @Override
  public StageSettings getBookingRepository() {
    return buyticketConfig.get();
  }

  /**
   * Returns the same client that Retrofit and the ticket HTML cache use.
   */
  @Override
  public OkHttpClient getHttpClient() {
    return okHttpClient.get();
  }

  /**
   * Collects the three modules before construction. Only sdkModule has a setter here; the database
   * and network modules come from the defaults in build.
   */
  public static final class Builder {
    /**
     * Required: build throws if this is still null.
     */
    private ru.rambler.kassa.sdk.di.module.SdkModule sdkModule;
    private ru.rambler.kassa.sdk.di.module.DatabaseModule databaseModule;
    private ru.rambler.kassa.sdk.di.module.NetworkModule networkModule;

    /**
     * Private, so SdkComponent.builder() is the only way to obtain one.
     */
    private Builder() {}

    /**
     * Validates and fills in the modules, then builds the component. Because defaults are stored
     * back into the fields, a second build on the same Builder reuses the same module objects.
     */
    public ApplicationComponent build() {
      // A missing SDK module throws IllegalStateException, with a message naming the module class.
      if (sdkModule == null) {
        throw new IllegalStateException(ru.rambler.kassa.sdk.di.module.SdkModule.class.getCanonicalName() + " must be set");
      }
      // When unset, a fresh DatabaseModule is created and kept.
      if (databaseModule == null) {
        this.databaseModule = new ru.rambler.kassa.sdk.di.module.DatabaseModule();
      }
      // When unset, a fresh NetworkModule is created and kept.
      if (networkModule == null) {
        this.networkModule = new ru.rambler.kassa.sdk.di.module.NetworkModule();
      }
      // Each call builds a separate component with its own DoubleCheck caches. Two builds
      // therefore give two database helpers, two HTTP clients and so on.
      return new SdkComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null. A later call replaces the
     * stored module, and the method returns this so calls can be chained.
     */
    public Builder sdkModule(ru.rambler.kassa.sdk.di.module.SdkModule sdkModule) {
      this.sdkModule = Preconditions.checkNotNull(sdkModule);
      return this;
    }
  }
}
