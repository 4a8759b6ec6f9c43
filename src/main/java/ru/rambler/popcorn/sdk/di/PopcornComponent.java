package ru.rambler.popcorn.sdk.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.rambler.buyticket.api.service.BuyTicketApiService;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.database.DatabaseHelper;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.domain.DomainModule_ProvideCategoriesUseCaseFactory;
import ru.rambler.popcorn.sdk.domain.DomainModule_ProvideCinemaScheduleUseCaseFactory;
import ru.rambler.popcorn.sdk.domain.DomainModule_ProvideCitiesUseCaseFactory;
import ru.rambler.popcorn.sdk.domain.DomainModule_ProvideConcertHallScheduleUseCaseFactory;
import ru.rambler.popcorn.sdk.domain.DomainModule_ProvideDeepLinkUseCaseFactory;
import ru.rambler.popcorn.sdk.domain.DomainModule_ProvideEventListMapperFactory;
import ru.rambler.popcorn.sdk.domain.DomainModule_ProvideFeaturedUseCaseFactory;
import ru.rambler.popcorn.sdk.domain.DomainModule_ProvideInviteOrdersUseCaseFactory;
import ru.rambler.popcorn.sdk.domain.DomainModule_ProvideMovieScheduleUseCaseFactory;
import ru.rambler.popcorn.sdk.domain.DomainModule_ProvideMoviesUseCaseFactory;
import ru.rambler.popcorn.sdk.domain.DomainModule_ProvideOrderMapperFactory;
import ru.rambler.popcorn.sdk.domain.DomainModule_ProvideOtherEventsScheduleUseCaseFactory;
import ru.rambler.popcorn.sdk.domain.DomainModule_ProvideOtherPlaceScheduleUseCaseFactory;
import ru.rambler.popcorn.sdk.domain.DomainModule_ProvidePerformanceScheduleUseCaseFactory;
import ru.rambler.popcorn.sdk.domain.DomainModule_ProvidePlacesUseCaseFactory;
import ru.rambler.popcorn.sdk.domain.DomainModule_ProvidePopularSearchUseCaseFactory;
import ru.rambler.popcorn.sdk.domain.DomainModule_ProvideProfileUseCaseFactory;
import ru.rambler.popcorn.sdk.domain.DomainModule_ProvidePromoCodeUseCaseFactory;
import ru.rambler.popcorn.sdk.domain.DomainModule_ProvideSignOutUseCaseFactory;
import ru.rambler.popcorn.sdk.domain.DomainModule_ProvideSubscriptionUseCaseFactory;
import ru.rambler.popcorn.sdk.domain.KeyValueStore;
import ru.rambler.popcorn.sdk.domain.StringStorage;
import ru.rambler.popcorn.sdk.domain.interactor.FavoritesInteractor;
import ru.rambler.popcorn.sdk.presentation.binders.EventItemPosterBinder;
import ru.rambler.popcorn.sdk.presentation.binders.SoonMoviePosterBinder;
import ru.rambler.popcorn.sdk.presentation.screens.auth.WebAuthActivity;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.cinema.PlaceInfoFragment;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.event.EventMapInfoFragment;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.description.HeaderDescriptionViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.description.InfoDescriptionViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.header.CardHeaderViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.schedule.EventCardSchedulesViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.schedule.header.ScheduleHeaderViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.sessions.CardSessionsViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.citypicker.CityPickerFragment;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesFragment;
import ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.CarouselFeaturedHolder;
import ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.CarouselFeaturedItemHolder;
import ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.SessionsView;
import ru.rambler.popcorn.sdk.presentation.screens.featured.current.CurrentFeaturedFragment;
import ru.rambler.popcorn.sdk.presentation.screens.featured.current.ItemFeaturedFragment;
import ru.rambler.popcorn.sdk.presentation.screens.main.MainActivity;
import ru.rambler.popcorn.sdk.presentation.screens.map.MapActivity;
import ru.rambler.popcorn.sdk.presentation.screens.more.MoreActivity;
import ru.rambler.popcorn.sdk.presentation.screens.more.MoreFragment;
import ru.rambler.popcorn.sdk.presentation.screens.movies_soon.screen.MoviesSoonActivity;
import ru.rambler.popcorn.sdk.presentation.screens.places.PlacesFragment;
import ru.rambler.popcorn.sdk.presentation.screens.places.holder.PlacePictureViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.profile.ProfileFragment;
import ru.rambler.popcorn.sdk.presentation.screens.support.ContactsAdapter;
import ru.rambler.popcorn.sdk.presentation.screens.support.SupportActivity;
import ru.rambler.popcorn.sdk.presentation.screens.weblink.WebLinkFragment;
import ru.rambler.popcorn.sdk.presentation.widgets.KassaProgressBar;

/**
 * Dagger component that wires the SDK's object graph and hands out presenters and field
 * injections. Fields wrapped in DoubleCheck.provider return one shared instance for the life of
 * this component. The plain factories build a new object on every get().
 */
public final class PopcornComponent implements AppComponent {
  private Provider<ru.rambler.popcorn.sdk.SdkConfig> sdkConfig;
  private Provider<OkHttpClient> okHttpClient;
  private Provider<KinoteatrAuthApiService> kinoteatrAuthApiService;
  private Provider<ru.rambler.kassa.sdk.client.KassaApiClient> kassaApiClient;
  private Provider<ru.rambler.kassa.sdk.config.AppConfig> appConfig;
  private Provider<ru.rambler.kassa.sdk.component.ApplicationComponent> applicationComponent;
  private Provider<ru.rambler.kassa.sdk.storage.PreferencesStore> preferencesStore;
  private Provider<com.google.gson.Gson> gson;
  private Provider<ru.rambler.buyticket.config.StageSettings> stageSettings;
  private Provider<OkHttpClient> kassaOkHttpClient;
  private Provider<Retrofit> retrofit;
  private Provider<ApiService> apiService;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.theme.ThemeMapper> themeMapper;
  private Provider<ru.rambler.popcorn.sdk.domain.repository.ProfileSource> profileSource;
  private Provider<Context> context;
  private Provider<StringStorage> stringStorage;
  private Provider<KeyValueStore> keyValueStore;
  private Provider<ru.rambler.popcorn.sdk.domain.repository.ProfileStore> profileStore;
  private Provider<ru.rambler.popcorn.sdk.domain.interactor.SelectedTabStore> selectedTabStore;
  private Provider<SharedPreferences> sharedPreferences;
  private Provider<ru.rambler.popcorn.sdk.ResultHolder> resultHolder;
  private Provider<ru.rambler.kassa.sdk.order.OrderNavigator> orderNavigator;
  private Provider<ru.rambler.popcorn.sdk.data.promo.SberbankPromoRepositoryImpl>
      sberbankPromoRepositoryImpl;
  private Provider<ru.rambler.popcorn.sdk.domain.interactor.PromoCodeUseCase> promoCodeUseCase;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.main.MainPresenter> mainPresenter;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.map.MapPresenter> mapPresenter;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.featured.FeaturedPresenter>
      featuredPresenter;
  private Provider<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkStateManager;
  private Provider<ru.rambler.popcorn.sdk.data.cache.CacheDirectory> cacheDirectory;
  private Provider<com.pushtorefresh.storio.sqlite.StorIOSQLite> fileStorage;
  private Provider<ru.rambler.popcorn.sdk.data.cache.DiskCache> diskCache;
  private Provider<ru.rambler.popcorn.sdk.utils.JsonSerializer> jsonSerializer;
  private Provider<ru.rambler.popcorn.sdk.domain.data.Cache> cache;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.featured.FeaturedItemMapper>
      featuredItemMapper;
  private Provider<ru.rambler.popcorn.sdk.utils.DateFormatter> dateFormatter;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.search2.EventMapper> eventMapper;
  private Provider<ru.rambler.popcorn.sdk.data.location.client.GoogleLocationClient>
      googleLocationClient;
  private Provider<ru.rambler.popcorn.sdk.data.location.city.LocationSettings> locationSettings;
  private Provider<DatabaseHelper> databaseHelper;
  private Provider<ru.rambler.kassa.sdk.database.dao.CityDao> cityDao;
  private Provider<ru.rambler.popcorn.sdk.data.location.city.CityRepository> cityRepository;
  private Provider<ru.rambler.popcorn.sdk.data.location.provider.LocationProvider>
      locationProvider;
  private Provider<ru.rambler.popcorn.sdk.data.location.repository.CityLocator> cityLocator;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.search2.PlaceMapper> placeMapper;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.featured.FeaturedMapper> featuredMapper;
  private Provider<ru.rambler.popcorn.sdk.data.repository.featured.FeaturedLocalDataSource>
      featuredLocalDataSource;
  private Provider<ru.rambler.buyticket.api.ApiErrorHandler> apiErrorHandler;
  private Provider<ru.rambler.popcorn.sdk.data.repository.featured.FeaturedRemoteDataSource>
      featuredRemoteDataSource;
  private Provider<ru.rambler.popcorn.sdk.domain.executor.SchedulersProvider> schedulersProvider;
  private Provider<ru.rambler.popcorn.sdk.domain.interactor.FeaturedUseCase> featuredUseCase;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.banner.BannerMapper> bannerMapper;
  private Provider<ru.rambler.popcorn.sdk.data.banner.BannerRepository>
      bannerRepository;
  private Provider<ru.rambler.popcorn.sdk.domain.interactor.BannerUseCase> bannerUseCase;
  private Provider<ru.rambler.popcorn.sdk.data.cache.FavoritesStorage> favoritesStorage;
  private Provider<FavoritesInteractor> favoritesInteractor;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.featured.current.CurrentFeaturedPresenter>
      currentFeaturedPresenter;
  private Provider<AccountService> accountService;
  private Provider<ru.rambler.popcorn.sdk.domain.usecase.profile.ProfileUseCase> profileUseCase;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.order.OrderMapper> orderMapper;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.order.TicketMapper> ticketMapper;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.order.PaymentMapper> paymentMapper;
  private Provider<ru.rambler.popcorn.sdk.data.repository.order.OrderLocalDataSource>
      orderLocalDataSource;
  private Provider<ru.rambler.popcorn.sdk.data.repository.order.OrderRemoteDataSource>
      orderRemoteDataSource;
  private Provider<ru.rambler.popcorn.sdk.domain.usecase.profile.ActiveOrdersUseCase>
      activeOrdersUseCase;
  private Provider<ru.rambler.popcorn.sdk.domain.usecase.profile.ArchiveOrdersUseCase>
      archiveOrdersUseCase;
  private Provider<ru.rambler.popcorn.sdk.domain.usecase.SignOutUseCase> signOutUseCase;
  private Provider<ru.rambler.popcorn.sdk.domain.usecase.profile.SubscriptionUseCase>
      subscriptionUseCase;
  private Provider<ru.rambler.kassa.sdk.util.LinkHandler> linkHandler;
  private Provider<ru.rambler.kinoteatr_auth.KinoteatrAuth> kinoteatrAuth;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.profile.ProfilePresenter>
      profilePresenter;
  private Provider<ru.rambler.id.client.RamblerIdClient> ramblerIdClient;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.auth.AuthResultPresenter>
      authResultPresenter;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.tickets.HtmlTicketsPresenter>
      htmlTicketsPresenter;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.event.EventListMapper> eventListMapper;
  private Provider<ru.rambler.popcorn.sdk.data.repository.others.OtherEventsLocalDataSource>
      otherEventsLocalDataSource;
  private Provider<ru.rambler.popcorn.sdk.data.repository.others.OtherEventsRemoteDataSource>
      otherEventsRemoteDataSource;
  private Provider<ru.rambler.popcorn.sdk.domain.usecase.OtherEventsUseCase> otherEventsUseCase;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.categories.CategoryFilter>
      categoryFilter;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.events.others.OtherEventsPresenter>
      otherEventsPresenter;
  private Provider<ru.rambler.popcorn.sdk.data.repository.movies.MoviesLocalDataSource>
      moviesLocalDataSource;
  private Provider<ru.rambler.popcorn.sdk.data.repository.movies.MoviesRemoteDataSource>
      moviesRemoteDataSource;
  private Provider<ru.rambler.popcorn.sdk.domain.usecase.MoviesUseCase> moviesUseCase;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesPresenter>
      moviesPresenter;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesListPresenter>
      moviesListPresenter;
  private Provider<ru.rambler.popcorn.sdk.domain.usecase.InviteOrdersUseCase> inviteOrdersUseCase;
  private Provider<ru.rambler.popcorn.sdk.presentation.details.ShareHelper> shareHelper;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.invite.InvitePresenter>
      invitePresenter;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.city.CityMapper> cityMapper;
  private Provider<ru.rambler.kassa.sdk.api.services.impl.CitiesService> citiesService;
  private Provider<ru.rambler.popcorn.sdk.domain.usecase.city.CitiesUseCase> citiesUseCase;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.citypicker.CityPickerPresenter>
      cityPickerPresenter;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.root.RootPresenter> rootPresenter;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.search.SearchResultMapper>
      searchResultMapper;
  private Provider<ru.rambler.popcorn.sdk.data.repository.search.SearchLocalDataSource>
      searchLocalDataSource;
  private Provider<ru.rambler.popcorn.sdk.data.repository.search.SearchRemoteDataSource>
      searchRemoteDataSource;
  private Provider<ru.rambler.popcorn.sdk.domain.usecase.search.SearchUseCase> searchUseCase;
  private Provider<ru.rambler.popcorn.sdk.data.repository.search.PopularSearchRemoteDataSource>
      popularSearchRemoteDataSource;
  private Provider<ru.rambler.popcorn.sdk.data.repository.search.PopularSearchLocalDataSource>
      popularSearchLocalDataSource;
  private Provider<ru.rambler.popcorn.sdk.domain.usecase.search.PopularSearchUseCase>
      popularSearchUseCase;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.search.SearchPresenter>
      searchPresenter;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.view.formatter.PriceFormatter>
      priceFormatter;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.item.ScheduleMapper> scheduleMapper;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.schedule.PlaceScheduleMapper>
      placeScheduleMapper;
  private Provider<ru.rambler.popcorn.sdk.data.repository.schedule.place.local.PlaceScheduleLocalDataSource>
      placeScheduleLocalDataSource;
  private Provider<ru.rambler.popcorn.sdk.data.repository.schedule.place.remote.CinemaScheduleRemoteDataSource>
      cinemaScheduleRemoteDataSource;
  private Provider<ru.rambler.popcorn.sdk.domain.usecase.cards.place.CinemaScheduleUseCase>
      cinemaScheduleUseCase;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.cinema.CinemaPlaceInteractor>
      cinemaPlaceInteractor;
  private Provider<ru.rambler.popcorn.sdk.data.repository.schedule.place.remote.OtherPlaceScheduleRemoteDataSource>
      otherPlaceScheduleRemoteDataSource;
  private Provider<ru.rambler.popcorn.sdk.domain.usecase.cards.place.OtherPlaceScheduleUseCase>
      otherPlaceScheduleUseCase;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.other.PlaceCardPresenter>
      placeCardPresenter;
  private Provider<ru.rambler.popcorn.sdk.data.repository.schedule.place.remote.ConcertHallScheduleRemoteDataSource>
      concertHallScheduleRemoteDataSource;
  private Provider<ru.rambler.popcorn.sdk.domain.usecase.cards.place.ConcertHallScheduleUseCase>
      concertHallScheduleUseCase;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.concerthall.ConcertsHallPlaceInteractor>
      concertsHallPlaceInteractor;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.schedule.EventScheduleMapper>
      eventScheduleMapper;
  private Provider<ru.rambler.popcorn.sdk.data.repository.schedule.event.local.EventScheduleLocalDataSource>
      eventScheduleLocalDataSource;
  private Provider<ru.rambler.popcorn.sdk.data.repository.schedule.event.remote.PerformanceScheduleRemoteDataSource>
      performanceScheduleRemoteDataSource;
  private Provider<ru.rambler.popcorn.sdk.domain.usecase.cards.event.PerformanceScheduleUseCase>
      performanceScheduleUseCase;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.schedule.PerformanceScheduleLoader>
      performanceScheduleLoader;
  private Provider<ru.rambler.popcorn.sdk.data.repository.schedule.event.remote.OtherEventsScheduleRemoteDataSource>
      otherEventsScheduleRemoteDataSource;
  private Provider<ru.rambler.popcorn.sdk.domain.usecase.cards.event.OtherEventsScheduleUseCase>
      otherEventsScheduleUseCase;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.othersevents.OthersEventsSchedulePresenter>
      othersEventsSchedulePresenter;
  private Provider<ru.rambler.popcorn.sdk.domain.interactor.SoonMoviesUseCase> soonMoviesUseCase;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.movies_soon.screen.MoviesSoonPresenter>
      moviesSoonPresenter;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.movieschedule.MovieSchedulePresenter>
      movieSchedulePresenter;
  private Provider<ru.rambler.popcorn.sdk.presentation.utils.MapsLauncher> mapsLauncher;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.presenter.SplashPresenter>
      splashPresenter;
  private Provider<ru.rambler.popcorn.sdk.data.repository.schedule.event.remote.MovieScheduleRemoteDataSource>
      movieScheduleRemoteDataSource;
  private Provider<ru.rambler.popcorn.sdk.domain.usecase.cards.event.MovieScheduleUseCase>
      movieScheduleUseCase;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.event.EventMapInfoPresenter>
      eventMapInfoPresenter;
  private Provider<ru.rambler.popcorn.sdk.data.repository.schedule.event.remote.EventCardRemoteDataSource>
      eventCardRemoteDataSource;
  private Provider<ru.rambler.popcorn.sdk.domain.eventcard.EventCardUseCase>
      eventCardUseCase;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.di.EventCardPresenterImpl>
      eventCardPresenterImpl;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.view.formatter.DistanceFormatter>
      distanceFormatter;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.cinema.PlaceInfoPresenter>
      placeInfoPresenter;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.onboarding.OnBoardingController>
      onBoardingController;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.onboarding.OnBoardingPresenter>
      onBoardingPresenter;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.onboarding.item.OnBoardingItemPresenter>
      onBoardingItemPresenter;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.PlaceListMapper> placeListMapper;
  private Provider<ru.rambler.popcorn.sdk.data.repository.places.PlacesLocalDataSource>
      placesLocalDataSource;
  private Provider<ru.rambler.popcorn.sdk.data.repository.places.PlacesRemoteDataSource>
      placesRemoteDataSource;
  private Provider<ru.rambler.popcorn.sdk.domain.usecase.places.PlacesUseCase> placesUseCase;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.places.PlacesPresenter>
      placesPresenter;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.places.PlacesMapPresenter>
      placesMapPresenter;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.category.CategoryMapper> categoryMapper;
  private Provider<ru.rambler.popcorn.sdk.data.repository.categories.CategoriesRemoteDataSource>
      categoriesRemoteDataSource;
  private Provider<ru.rambler.popcorn.sdk.data.repository.categories.CategoriesLocalDataSource>
      categoriesLocalDataSource;
  private Provider<ru.rambler.popcorn.sdk.domain.usecase.CategoriesUseCase> categoriesUseCase;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.categories.CategoriesPresenter>
      categoriesPresenter;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.categories.item.CategoryItemPresenter>
      categoryItemPresenter;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.deeplink.DeepLinkMapper> deepLinkMapper;
  private Provider<ru.rambler.popcorn.sdk.data.repository.deeplink.DeepLinkRepository>
      deepLinkRepository;
  private Provider<ru.rambler.popcorn.sdk.domain.usecase.deeplink.DeepLinkUseCase>
      deepLinkUseCase;
  private Provider<ru.rambler.popcorn.sdk.presentation.deeplink.DeepLinkPresenter>
      deepLinkPresenter;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.more.MorePresenter> morePresenter;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.weblink.WebLinkPresenter>
      webLinkPresenter;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.auth.WebAuthPresenter>
      webAuthPresenter;
  private Provider<ru.rambler.popcorn.sdk.data.mapper.support.ContactsMapper> contactsMapper;
  private Provider<ru.rambler.popcorn.sdk.data.repository.support.SupportRemoteDataSource>
      supportRemoteDataSource;
  private Provider<ru.rambler.popcorn.sdk.data.repository.support.SupportLocalDataSource>
      supportLocalDataSource;
  private Provider<ru.rambler.popcorn.sdk.domain.support.SupportUseCase> supportUseCase;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.support.SupportPresenter>
      supportPresenter;
  private Provider<ru.rambler.kassa.intent.IntentFactory> intentFactory;
  private Provider<ru.rambler.popcorn.sdk.helpers.CompositeTracker> cacheStore;
  private Provider<ru.rambler.popcorn.sdk.helpers.ImageLoader> imageLoader;
  private Provider<ru.rambler.popcorn.sdk.presentation.utils.ScreenMetrics> screenMetrics;
  private Provider<EventItemPosterBinder> eventItemPosterBinder;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder.EventPosterViewHolder>
      eventPosterViewHolderMembersInjector;
  private Provider<SoonMoviePosterBinder> soonMoviePosterBinder;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder.SoonMoviePosterViewHolder>
      soonMoviePosterViewHolderMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.events.others.EventItemHolder>
      eventItemHolderMembersInjector;
  private MembersInjector<CarouselFeaturedItemHolder> carouselFeaturedItemHolderMembersInjector;
  private MembersInjector<ProfileFragment> profileFragmentMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.presenter.SplashFragment>
      splashFragmentMembersInjector;
  private Provider<ru.rambler.popcorn.sdk.utils.BannerVisibilityStore> bannerVisibilityStore;
  private MembersInjector<CurrentFeaturedFragment> currentFeaturedFragmentMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.featured.current.FeaturedPageFragment>
      featuredPageFragmentMembersInjector;
  private MembersInjector<MoviesFragment> moviesFragmentMembersInjector;
  private MembersInjector<PlacesFragment> placesFragmentMembersInjector;
  private MembersInjector<MoreFragment> moreFragmentMembersInjector;
  private MembersInjector<ItemFeaturedFragment> itemFeaturedFragmentMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.featured.current.viewholder.FeaturedViewHolder>
      featuredViewHolderMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.map.MapFragment>
      mapFragmentMembersInjector;
  private MembersInjector<WebLinkFragment> webLinkFragmentMembersInjector;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.CarouselFeaturedPresenter>
      carouselFeaturedPresenter;
  private MembersInjector<CarouselFeaturedHolder> carouselFeaturedHolderMembersInjector;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardsController>
      cardsController;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.cinema.CinemaPlaceCardFragment>
      cinemaPlaceCardFragmentMembersInjector;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.view.binder.SessionBinder>
      sessionBinder;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.movieschedule.MovieScheduleFragment>
      movieScheduleFragmentMembersInjector;
  private MembersInjector<EventMapInfoFragment> eventMapInfoFragmentMembersInjector;
  private MembersInjector<CityPickerFragment> cityPickerFragmentMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.schedule.EventPosterCardSchedulesViewHolder>
      eventPosterCardSchedulesViewHolderMembersInjector;
  private MembersInjector<CardHeaderViewHolder> cardHeaderViewHolderMembersInjector;
  private MembersInjector<CardSessionsViewHolder> cardSessionsViewHolderMembersInjector;
  private MembersInjector<EventCardSchedulesViewHolder> eventCardSchedulesViewHolderMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.schedule.PerformanceScheduleFragment>
      performanceScheduleFragmentMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.othersevents.OthersEventsScheduleFragment>
      othersEventsScheduleFragmentMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.receiver.DeepLinkActivity>
      deepLinkActivityMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.di.EventCardFragmentImpl>
      eventCardFragmentImplMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.concerthall.ConcertsHallPlaceCardFragment>
      concertsHallPlaceCardFragmentMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.theatre.PlaceCardScreen>
      placeCardScreenMembersInjector;
  private MembersInjector<PlaceInfoFragment> placeInfoFragmentMembersInjector;
  private Provider<ru.rambler.popcorn.sdk.presentation.binders.NowEventItemPosterBinder>
      nowEventItemPosterBinder;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.movies_soon.adapter.MoviesSoonViewHolder>
      moviesSoonViewHolderMembersInjector;
  private MembersInjector<MainActivity> mainActivityMembersInjector;
  private Provider<ru.rambler.popcorn.sdk.presentation.screens.ThemeHolder> themeHolder;
  private MembersInjector<MoreActivity> moreActivityMembersInjector;
  private MembersInjector<SupportActivity> supportActivityMembersInjector;
  private MembersInjector<WebAuthActivity> webAuthActivityMembersInjector;
  private MembersInjector<MapActivity> mapActivityMembersInjector;
  private MembersInjector<PlacePictureViewHolder> placePictureViewHolderMembersInjector;
  private MembersInjector<HeaderDescriptionViewHolder> headerDescriptionViewHolderMembersInjector;
  private MembersInjector<InfoDescriptionViewHolder> infoDescriptionViewHolderMembersInjector;
  private MembersInjector<ScheduleHeaderViewHolder> scheduleHeaderViewHolderMembersInjector;
  private MembersInjector<ContactsAdapter.BaseContactViewHolder>
      baseContactViewHolderMembersInjector;
  private MembersInjector<SessionsView.SessionHolder> sessionHolderMembersInjector;
  private MembersInjector<KassaProgressBar> kassaProgressBarMembersInjector;
  private MembersInjector<MoviesSoonActivity> moviesSoonActivityMembersInjector;
  private Provider<BuyTicketApiService> buyTicketApiService;
  private Provider<ru.rambler.buyticket.data.bonuscards.mapping.BonusCardsMapper> bonusCardsMapper;
  private Provider<ru.rambler.buyticket.domain.repository.BonusCardsRepository>
      bonusCardsRepository;
  private Provider<ru.rambler.buyticket.checkout.model.BonusCardUseCase> bonusCardUseCase;
  private Provider<ru.rambler.popcorn.sdk.domain.usecase.SavedBonusCardUseCase>
      savedBonusCardUseCase;
  private Provider<ru.rambler.popcorn.sdk.BonusCardsCache> bonusCardsCache;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.bonuscards.BonusCardsListFragment>
      bonusCardsListFragmentMembersInjector;
  private MembersInjector<ru.rambler.popcorn.sdk.presentation.screens.kassa.HtmlTicketsFragment>
      htmlTicketsFragmentMembersInjector;

  /**
   * The three initialize steps must run in this order. Each factory captures the current value of
   * the provider fields it is given, so a field read before it is assigned would be captured as
   * null. initialize2 and initialize3 read fields that initialize sets up, such as cache,
   * apiService and resultHolder.
   */
  private PopcornComponent(Builder builder) {
    // This check runs only when JVM assertions are on. The real null checks happen in
    // Builder.build() and setModule().
    assert builder != null;
    initialize(builder);
    initialize2(builder);
    initialize3(builder);
  }

  /**
   * Returns the interface type, so callers can only set modules through the AppComponent.Builder
   * methods.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Every provider is assigned after the providers it takes as arguments. Moving a line above one
   * of its dependencies would capture a null provider. That fails only later, on the first get().
   */
  private void initialize(final Builder builder) {
    // Not scoped, so each get() asks AppModule again. Whether the instance is shared depends on
    // the module.
    this.sdkConfig =
        ru.rambler.popcorn.sdk.presentation.AppModule_ProvideSdkConfigFactory.create(builder.appModule);
    this.okHttpClient =
        ru.rambler.kinoteatr_auth.di.NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule);
    // okHttpClient must already be assigned here. It is unscoped, so this service's factory
    // receives a fresh client from the module each time it is built.
    this.kinoteatrAuthApiService =
        ru.rambler.kinoteatr_auth.di.NetworkModule_ProvideKinoteatrAuthApiServiceFactory.create(
            builder.networkModule, okHttpClient);
    // This is the root of the SDK chain. appConfig, applicationComponent and every SdkModule
    // provider below depend on it, directly or indirectly.
    this.kassaApiClient =
        DoubleCheck.provider(
            SdkModule_ProvideKassaApiClientFactory.create(builder.sdkModule, kinoteatrAuthApiService));
    this.appConfig =
        DoubleCheck.provider(
            SdkModule_ProvideAppConfigFactory.create(builder.sdkModule, sdkConfig, kassaApiClient));
    // Many SdkModule providers below take this single ApplicationComponent. Because it is scoped,
    // they all read from the same instance.
    this.applicationComponent =
        DoubleCheck.provider(
            SdkModule_ProvideApplicationComponentFactory.create(builder.sdkModule, appConfig));
    this.preferencesStore =
        DoubleCheck.provider(
            SdkModule_ProvidePreferencesStoreFactory.create(builder.sdkModule, applicationComponent));
    // One Gson is shared by retrofit and jsonSerializer.
    this.gson = DoubleCheck.provider(SdkModule_ProvideGsonFactory.create(builder.sdkModule));
    this.stageSettings =
        DoubleCheck.provider(
            SdkModule_ProvideStageSettingsFactory.create(builder.sdkModule, applicationComponent));
    this.kassaOkHttpClient =
        DoubleCheck.provider(
            SdkModule_ProvideOkHttpClientFactory.create(builder.sdkModule, applicationComponent));
    // Not scoped, so each get() builds a new Retrofit. apiService and buyTicketApiService are each
    // scoped and call get() once, so they end up on two separate Retrofit instances built from the
    // same gson, stageSettings and kassaOkHttpClient.
    this.retrofit =
        SdkModule_ProvideRetrofitFactory.create(builder.sdkModule, gson, stageSettings, kassaOkHttpClient);
    // Scoped, so every data source in this component shares one ApiService.
    this.apiService =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.domain.DomainModule_ProvideApiServiceFactory.create(
                builder.domainModule, retrofit));
    this.themeMapper =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.domain.DomainModule_ProvideThemeMapperFactory.create(builder.domainModule));
    this.profileSource =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.data.DataModule_ProvideProfileSourceFactory.create(
                builder.dataModule, apiService, themeMapper));
    // Unscoped context provider. It is passed to dozens of factories below.
    this.context =
        ru.rambler.popcorn.sdk.presentation.AppModule_ProvideContextFactory.create(builder.appModule);
    // One StringStorage is shared by profileStore, favoritesInteractor, supportLocalDataSource and
    // the bonus-card providers. Writes through one are visible to the others.
    this.stringStorage =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.data.DataModule_ProvideStringStorageFactory.create(
                builder.dataModule, context));
    this.keyValueStore =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.data.DataModule_ProvideKeyValueStoreFactory.create(
                builder.dataModule, context));
    this.profileStore =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.data.DataModule_ProvideProfileStoreFactory.create(
                builder.dataModule, stringStorage, keyValueStore, themeMapper));
    // Depends on both the remote profileSource and the local profileStore, so those two must be
    // assigned first.
    this.selectedTabStore =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.domain.DomainModule_ProvideSelectedTabStoreFactory.create(
                builder.domainModule, profileSource, profileStore));
    this.sharedPreferences =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.data.DataModule_ProvideSharedPreferencesFactory.create(
                builder.dataModule, context));
    // Scoped. resultHolder is shared by mainPresenter, priceFormatter, the poster binders and most
    // fragment and view injectors. All of them see the same instance.
    this.resultHolder =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.domain.DomainModule_ProvideResultHolderFactory.create(
                builder.domainModule, sharedPreferences));
    this.orderNavigator =
        DoubleCheck.provider(
            SdkModule_ProvideOrderNavigatorFactory.create(builder.sdkModule, applicationComponent));
    // Unscoped repository. It is built only once, because promoCodeUseCase is scoped and reads it
    // a single time.
    this.sberbankPromoRepositoryImpl =
        ru.rambler.popcorn.sdk.data.repository.promo.SberbankPromoRepositoryImpl_Factory.create(apiService);
    this.promoCodeUseCase =
        DoubleCheck.provider(
            DomainModule_ProvidePromoCodeUseCaseFactory.create(
                builder.domainModule, sberbankPromoRepositoryImpl));
    // Presenters are left unscoped on purpose. Each getMainPresenter() call returns a new
    // MainPresenter. MembersInjectors.noOp() means no field injection runs after construction.
    this.mainPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.main.MainPresenter_Factory.create(
            MembersInjectors.noOp(),
            preferencesStore,
            appConfig,
            selectedTabStore,
            resultHolder,
            orderNavigator,
            promoCodeUseCase);
    this.mapPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.map.MapPresenter_Factory.create(MembersInjectors.noOp());
    this.featuredPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.featured.FeaturedPresenter_Factory.create(
            MembersInjectors.noOp());
    this.networkStateManager =
        DoubleCheck.provider(
            SdkModule_ProvideNetworkStateManagerFactory.create(builder.sdkModule, applicationComponent));
    this.cacheDirectory =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.data.DataModule_ProvideCacheDirectoryFactory.create(
                builder.dataModule, context));
    // One file storage instance backs both diskCache and favoritesStorage.
    this.fileStorage =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.data.DataModule_ProvideFileStorageFactory.create(
                builder.dataModule, cacheDirectory));
    this.diskCache =
        DoubleCheck.provider(ru.rambler.popcorn.sdk.data.cache.DiskCache_Factory.create(fileStorage));
    // Unscoped, but cache is scoped and takes it only once, so in practice one serializer is used.
    this.jsonSerializer = ru.rambler.popcorn.sdk.utils.JsonSerializer_Factory.create(gson);
    // Scoped. This single Cache is the store behind every local and remote data source below, so
    // they all read and write the same entries.
    this.cache =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.data.DataModule_ProvideCacheFactory.create(
                builder.dataModule, diskCache, jsonSerializer));
    this.featuredItemMapper =
        ru.rambler.popcorn.sdk.data.mapper.featured.FeaturedItemMapper_Factory.create(
            MembersInjectors.noOp());
    this.dateFormatter =
        DoubleCheck.provider(ru.rambler.popcorn.sdk.utils.DateFormatter_Factory.create());
    // Scoped. featuredMapper, eventListMapper, searchResultMapper, the schedule mappers and
    // deepLinkMapper all share this one EventMapper.
    this.eventMapper =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.data.mapper.item.EventMapper_Factory.create(
                MembersInjectors.noOp(), context, dateFormatter));
    // Unscoped. cityRepository and cityLocator each capture their own GoogleLocationClient.
    this.googleLocationClient =
        ru.rambler.popcorn.sdk.data.location.google.GoogleLocationClient_Factory.create(context);
    this.locationSettings =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.data.location.city.LocationSettings_Factory.create(
                context, preferencesStore));
    // Scoped, so one DatabaseHelper is used for the life of the component. cityDao is opened from
    // it.
    this.databaseHelper =
        DoubleCheck.provider(
            ru.rambler.kassa.sdk.di.module.DatabaseModule_ProvideDatabaseHelperFactory.create(
                builder.databaseModule, context));
    this.cityDao =
        DoubleCheck.provider(
            ru.rambler.kassa.sdk.di.module.DatabaseModule_ProvideCityDaoFactory.create(
                builder.databaseModule, databaseHelper));
    // Scoped. cityRepository is the shared city state read by most use cases, presenters and
    // remote data sources below.
    this.cityRepository =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.data.location.city.CityRepository_Factory.create(
                context, googleLocationClient, locationSettings, cityDao));
    this.locationProvider =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.data.location.provider.LocationProvider_Factory.create(
                context, locationSettings));
    // Needs cityRepository, locationProvider and googleLocationClient already assigned. Scoped, so
    // every remote data source and formatter shares one locator.
    this.cityLocator =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.data.location.city.CityLocator_Factory.create(
                cityRepository, locationProvider, googleLocationClient));
    this.placeMapper =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.data.mapper.item.PlaceMapper_Factory.create(
                MembersInjectors.noOp(), context, dateFormatter, cityLocator));
    this.featuredMapper =
        ru.rambler.popcorn.sdk.data.mapper.featured.FeaturedMapper_Factory.create(
            MembersInjectors.noOp(), featuredItemMapper, eventMapper, placeMapper);
    // Local and remote featured sources are unscoped. featuredUseCase is scoped, so it holds one
    // of each.
    this.featuredLocalDataSource =
        ru.rambler.popcorn.sdk.data.repository.featured.FeaturedLocalDataSource_Factory.create(
            cache, featuredMapper);
    this.apiErrorHandler =
        DoubleCheck.provider(
            SdkModule_ProvideApiErrorHandlerFactory.create(builder.sdkModule, applicationComponent));
    // The remote source takes cache as well, so data fetched through it goes into the same Cache
    // that featuredLocalDataSource reads.
    this.featuredRemoteDataSource =
        ru.rambler.popcorn.sdk.data.repository.featured.FeaturedRemoteDataSource_Factory.create(
            apiService, cityLocator, networkStateManager, featuredMapper, cache, apiErrorHandler);
    // One SchedulersProvider is passed to every use case in the graph.
    this.schedulersProvider =
        DoubleCheck.provider(ru.rambler.popcorn.sdk.domain.executor.SchedulersProvider_Factory.create());
    this.featuredUseCase =
        DoubleCheck.provider(
            DomainModule_ProvideFeaturedUseCaseFactory.create(
                builder.domainModule,
                featuredLocalDataSource,
                featuredRemoteDataSource,
                cityRepository,
                schedulersProvider));
    this.bannerMapper =
        ru.rambler.popcorn.sdk.data.mapper.banner.BannerMapper_Factory.create(MembersInjectors.noOp());
    this.bannerRepository =
        ru.rambler.popcorn.sdk.data.repository.banner.BannerRepository_Factory.create(
            apiService, bannerMapper, apiErrorHandler, networkStateManager);
    this.bannerUseCase =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.domain.DomainModule_ProvideBannerUseCaseFactory.create(
                builder.domainModule, bannerRepository, schedulersProvider));
    // Unscoped, so each favoritesInteractor creation makes its own FavoritesStorage over the
    // shared file storage. The interactor itself is scoped, so this happens once.
    this.favoritesStorage =
        ru.rambler.popcorn.sdk.data.cache.FavoritesStorage_Factory.create(fileStorage);
    this.favoritesInteractor =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.domain.DomainModule_ProvideFavoritesInteractorFactory.create(
                builder.domainModule, stageSettings, favoritesStorage, stringStorage));
    // currentFeaturedPresenter needs featuredUseCase, bannerUseCase and favoritesInteractor, so
    // all three must be assigned above this line.
    this.currentFeaturedPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.featured.current.CurrentFeaturedPresenter_Factory.create(
            MembersInjectors.noOp(),
            networkStateManager,
            featuredUseCase,
            bannerUseCase,
            cityRepository,
            favoritesInteractor);
    this.accountService =
        DoubleCheck.provider(
            SdkModule_ProvideAccountServiceFactory.create(builder.sdkModule, applicationComponent));
    this.profileUseCase =
        DoubleCheck.provider(
            DomainModule_ProvideProfileUseCaseFactory.create(
                builder.domainModule, schedulersProvider, accountService, appConfig));
    this.orderMapper =
        DoubleCheck.provider(DomainModule_ProvideOrderMapperFactory.create(builder.domainModule));
    this.ticketMapper =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.domain.DomainModule_ProvideTicketMapperFactory.create(builder.domainModule));
    this.paymentMapper =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.domain.DomainModule_ProvidePaymentMapperFactory.create(builder.domainModule));
    // The order data sources are scoped. activeOrdersUseCase, archiveOrdersUseCase and
    // inviteOrdersUseCase all share the same local and remote instances.
    this.orderLocalDataSource =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.data.repository.order.OrderLocalDataSource_Factory.create(
                orderMapper, ticketMapper, paymentMapper, cache));
    this.orderRemoteDataSource =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.data.repository.order.OrderRemoteDataSource_Factory.create(
                apiService,
                orderMapper,
                ticketMapper,
                paymentMapper,
                networkStateManager,
                cache,
                apiErrorHandler));
    this.activeOrdersUseCase =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.domain.DomainModule_ProvideActiveOrdersUseCaseFactory.create(
                builder.domainModule, orderLocalDataSource, orderRemoteDataSource, schedulersProvider));
    this.archiveOrdersUseCase =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.domain.DomainModule_ProvideArchiveOrdersUseCaseFactory.create(
                builder.domainModule, orderLocalDataSource, orderRemoteDataSource, schedulersProvider));
    this.signOutUseCase =
        DoubleCheck.provider(
            DomainModule_ProvideSignOutUseCaseFactory.create(
                builder.domainModule, schedulersProvider, accountService));
    this.subscriptionUseCase =
        DoubleCheck.provider(
            DomainModule_ProvideSubscriptionUseCaseFactory.create(
                builder.domainModule, schedulersProvider, accountService));
    // Unscoped. Each consumer, such as profilePresenter, webAuthPresenter, webLinkFragment and
    // cacheStore, obtains the link handler from the module separately.
    this.linkHandler =
        SdkModule_ProvideLinkHandlerFactory.create(builder.sdkModule, applicationComponent);
    // Reads builder.kinoteatrAuthModule. build() throws if it was not set, so this line never sees
    // null.
    this.kinoteatrAuth =
        ru.rambler.kinoteatr_auth.di.KinoteatrAuthModule_ProvideKinoteatrAuthFactory.create(
            builder.kinoteatrAuthModule);
    this.profilePresenter =
        ru.rambler.popcorn.sdk.presentation.screens.profile.ProfilePresenter_Factory.create(
            MembersInjectors.noOp(),
            networkStateManager,
            profileUseCase,
            activeOrdersUseCase,
            archiveOrdersUseCase,
            cityRepository,
            signOutUseCase,
            subscriptionUseCase,
            linkHandler,
            preferencesStore,
            accountService,
            kinoteatrAuth,
            appConfig);
    this.ramblerIdClient =
        DoubleCheck.provider(
            SdkModule_ProvideRamblerIdClientFactory.create(builder.sdkModule, applicationComponent));
    this.authResultPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.auth.AuthResultPresenter_Factory.create(
            MembersInjectors.noOp(), ramblerIdClient, accountService);
    this.htmlTicketsPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.tickets.HtmlTicketsPresenter_Factory.create(
            MembersInjectors.noOp());
    // Scoped. moviesLocalDataSource, moviesRemoteDataSource and the other-events sources all share
    // one EventListMapper.
    this.eventListMapper =
        DoubleCheck.provider(
            DomainModule_ProvideEventListMapperFactory.create(builder.domainModule, eventMapper));
    this.otherEventsLocalDataSource =
        ru.rambler.popcorn.sdk.data.repository.others.OtherEventsLocalDataSource_Factory.create(
            cache, eventListMapper);
    this.otherEventsRemoteDataSource =
        ru.rambler.popcorn.sdk.data.repository.others.OtherEventsRemoteDataSource_Factory.create(
            apiService,
            cityLocator,
            eventListMapper,
            cityRepository,
            networkStateManager,
            cache,
            apiErrorHandler);
    this.otherEventsUseCase =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.domain.DomainModule_ProvideOtherEventsUseCaseFactory.create(
                builder.domainModule,
                cityRepository,
                otherEventsLocalDataSource,
                otherEventsRemoteDataSource,
                schedulersProvider));
    // Scoped. The same CategoryFilter reaches otherEventsPresenter, the movies presenters, the
    // places presenters and categoriesPresenter, so a filter set on one screen is seen by the
    // others.
    this.categoryFilter =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.presentation.screens.categories.CategoryFilter_Factory.create());
    this.otherEventsPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.events.others.OtherEventsPresenter_Factory.create(
            MembersInjectors.noOp(), context, otherEventsUseCase, categoryFilter, networkStateManager);
    // Unscoped. moviesUseCase and soonMoviesUseCase each get their own local and remote movie
    // sources, but both sources sit on the same cache.
    this.moviesLocalDataSource =
        ru.rambler.popcorn.sdk.data.repository.movies.MoviesLocalDataSource_Factory.create(
            eventListMapper, cache);
    this.moviesRemoteDataSource =
        ru.rambler.popcorn.sdk.data.repository.movies.MoviesRemoteDataSource_Factory.create(
            apiService,
            eventListMapper,
            cityLocator,
            networkStateManager,
            cityRepository,
            cache,
            apiErrorHandler);
    this.moviesUseCase =
        DoubleCheck.provider(
            DomainModule_ProvideMoviesUseCaseFactory.create(
                builder.domainModule,
                cityRepository,
                moviesLocalDataSource,
                moviesRemoteDataSource,
                schedulersProvider));
    this.moviesPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesPresenter_Factory.create(
            MembersInjectors.noOp(), context, networkStateManager, moviesUseCase, categoryFilter);
    this.moviesListPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesListPresenter_Factory.create(
            MembersInjectors.noOp(),
            context,
            cityRepository,
            networkStateManager,
            moviesUseCase,
            categoryFilter);
    this.inviteOrdersUseCase =
        DoubleCheck.provider(
            DomainModule_ProvideInviteOrdersUseCaseFactory.create(
                builder.domainModule, orderLocalDataSource, orderRemoteDataSource, schedulersProvider));
    // Unscoped. invitePresenter and placeInfoPresenter each receive a separate ShareHelper.
    this.shareHelper = ru.rambler.popcorn.sdk.presentation.utils.ShareHelper_Factory.create(context);
    this.invitePresenter =
        ru.rambler.popcorn.sdk.presentation.screens.invite.InvitePresenter_Factory.create(
            MembersInjectors.noOp(), networkStateManager, inviteOrdersUseCase, shareHelper);
    this.cityMapper =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.domain.DomainModule_ProvideCityMapperFactory.create(builder.domainModule));
    this.citiesService =
        DoubleCheck.provider(
            SdkModule_ProvideCitiesServiceFactory.create(builder.sdkModule, applicationComponent));
    this.citiesUseCase =
        DoubleCheck.provider(
            DomainModule_ProvideCitiesUseCaseFactory.create(
                builder.domainModule, cityMapper, citiesService, cityRepository, schedulersProvider));
    this.cityPickerPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.citypicker.CityPickerPresenter_Factory.create(
            MembersInjectors.noOp(), networkStateManager, citiesUseCase, cityRepository);
    this.rootPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.root.RootPresenter_Factory.create(
            MembersInjectors.noOp());
    // Scoped. The search sources and the popular-search sources all map through one
    // SearchResultMapper.
    this.searchResultMapper =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.data.mapper.search.SearchResultMapper_Factory.create(
                MembersInjectors.noOp(), eventMapper, placeMapper));
    this.searchLocalDataSource =
        ru.rambler.popcorn.sdk.data.repository.search.SearchLocalDataSource_Factory.create(
            searchResultMapper, cache);
    this.searchRemoteDataSource =
        ru.rambler.popcorn.sdk.data.repository.search.SearchRemoteDataSource_Factory.create(
            apiService,
            searchResultMapper,
            cityLocator,
            cityRepository,
            networkStateManager,
            cache,
            apiErrorHandler);
    this.searchUseCase =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.domain.DomainModule_ProvideSearchUseCaseFactory.create(
                builder.domainModule,
                cityRepository,
                searchLocalDataSource,
                searchRemoteDataSource,
                schedulersProvider));
    // Unlike searchRemoteDataSource, the popular-search sources are scoped, so every get() returns
    // the same instance.
    this.popularSearchRemoteDataSource =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.data.repository.search.PopularSearchRemoteDataSource_Factory.create(
                apiService,
                searchResultMapper,
                cityLocator,
                cityRepository,
                networkStateManager,
                cache,
                apiErrorHandler));
    this.popularSearchLocalDataSource =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.data.repository.search.PopularSearchLocalDataSource_Factory.create(
                searchResultMapper, cache));
    this.popularSearchUseCase =
        DoubleCheck.provider(
            DomainModule_ProvidePopularSearchUseCaseFactory.create(
                builder.domainModule,
                cityRepository,
                popularSearchRemoteDataSource,
                popularSearchLocalDataSource,
                schedulersProvider));
    // Last step of initialize. initialize2 relies on everything assigned up to here.
    this.searchPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.search.SearchPresenter_Factory.create(
            MembersInjectors.noOp(),
            context,
            searchUseCase,
            networkStateManager,
            popularSearchUseCase);
  }

  /**
   * Second part of the wiring. It reads resultHolder, cache, apiService, cityLocator and other
   * fields set in initialize, so it must run after initialize.
   */
  private void initialize2(final Builder builder) {
    // Unscoped. Each card presenter below gets its own PriceFormatter, all backed by the shared
    // resultHolder.
    this.priceFormatter =
        ru.rambler.popcorn.sdk.presentation.screens.cards.view.formatter.PriceFormatter_Factory.create(
            resultHolder);
    this.scheduleMapper =
        ru.rambler.popcorn.sdk.data.mapper.item.ScheduleMapper_Factory.create(MembersInjectors.noOp());
    this.placeScheduleMapper =
        ru.rambler.popcorn.sdk.data.mapper.schedule.PlaceScheduleMapper_Factory.create(
            MembersInjectors.noOp(), scheduleMapper, eventMapper);
    // Unscoped. The cinema, other-place and concert-hall schedule use cases each build their own
    // local source over the same cache and mapper.
    this.placeScheduleLocalDataSource =
        ru.rambler.popcorn.sdk.data.repository.schedule.place.local.PlaceScheduleLocalDataSource_Factory
            .create(placeScheduleMapper, cache);
    this.cinemaScheduleRemoteDataSource =
        ru.rambler.popcorn.sdk.data.repository.schedule.place.remote.CinemaScheduleRemoteDataSource_Factory
            .create(
                MembersInjectors.noOp(),
                apiService,
                apiErrorHandler,
                cache,
                placeScheduleMapper,
                cityLocator,
                networkStateManager);
    this.cinemaScheduleUseCase =
        DoubleCheck.provider(
            DomainModule_ProvideCinemaScheduleUseCaseFactory.create(
                builder.domainModule,
                placeScheduleLocalDataSource,
                cinemaScheduleRemoteDataSource,
                schedulersProvider));
    // SelectedDateHolder_Factory.create() is called inline, and SelectedDateHolder is not scoped.
    // Each presenter instance therefore gets its own selected-date holder, and the selected date
    // is not shared between cards.
    this.cinemaPlaceInteractor =
        ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.cinema.CinemaPlaceInteractor_Factory
            .create(
                MembersInjectors.noOp(),
                networkStateManager,
                ru.rambler.popcorn.sdk.presentation.screens.cards.view.state.SelectedDateHolder_Factory.create(),
                priceFormatter,
                cinemaScheduleUseCase,
                orderNavigator,
                favoritesInteractor,
                preferencesStore);
    this.otherPlaceScheduleRemoteDataSource =
        ru.rambler.popcorn.sdk.data.repository.schedule.place.remote.OtherPlaceScheduleRemoteDataSource_Factory
            .create(
                MembersInjectors.noOp(),
                apiService,
                apiErrorHandler,
                cache,
                placeScheduleMapper,
                cityLocator,
                networkStateManager);
    this.otherPlaceScheduleUseCase =
        DoubleCheck.provider(
            DomainModule_ProvideOtherPlaceScheduleUseCaseFactory.create(
                builder.domainModule,
                placeScheduleLocalDataSource,
                otherPlaceScheduleRemoteDataSource,
                schedulersProvider));
    this.placeCardPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.other.PlaceCardPresenter_Factory
            .create(
                MembersInjectors.noOp(),
                networkStateManager,
                ru.rambler.popcorn.sdk.presentation.screens.cards.view.state.SelectedDateHolder_Factory.create(),
                priceFormatter,
                otherPlaceScheduleUseCase,
                orderNavigator,
                favoritesInteractor,
                preferencesStore);
    this.concertHallScheduleRemoteDataSource =
        ru.rambler.popcorn.sdk.data.repository.schedule.place.remote.ConcertHallScheduleRemoteDataSource_Factory
            .create(
                MembersInjectors.noOp(),
                apiService,
                apiErrorHandler,
                cache,
                placeScheduleMapper,
                cityLocator,
                networkStateManager);
    this.concertHallScheduleUseCase =
        DoubleCheck.provider(
            DomainModule_ProvideConcertHallScheduleUseCaseFactory.create(
                builder.domainModule,
                placeScheduleLocalDataSource,
                concertHallScheduleRemoteDataSource,
                schedulersProvider));
    this.concertsHallPlaceInteractor =
        ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.concert.ConcertsHallPlaceInteractor_Factory
            .create(
                MembersInjectors.noOp(),
                networkStateManager,
                ru.rambler.popcorn.sdk.presentation.screens.cards.view.state.SelectedDateHolder_Factory.create(),
                concertHallScheduleUseCase,
                priceFormatter,
                orderNavigator,
                favoritesInteractor,
                preferencesStore);
    this.eventScheduleMapper =
        ru.rambler.popcorn.sdk.data.mapper.schedule.EventScheduleMapper_Factory.create(
            MembersInjectors.noOp(), placeMapper, scheduleMapper, eventMapper);
    // Unscoped. The performance, other-events, movie and event-card schedule use cases each build
    // their own local source over the shared cache.
    this.eventScheduleLocalDataSource =
        ru.rambler.popcorn.sdk.data.repository.schedule.event.local.EventScheduleLocalDataSource_Factory
            .create(eventScheduleMapper, cache);
    this.performanceScheduleRemoteDataSource =
        ru.rambler.popcorn.sdk.data.repository.schedule.event.remote.PerformanceScheduleRemoteDataSource_Factory
            .create(
                MembersInjectors.noOp(),
                apiService,
                apiErrorHandler,
                cache,
                cityLocator,
                networkStateManager,
                eventScheduleMapper);
    this.performanceScheduleUseCase =
        DoubleCheck.provider(
            DomainModule_ProvidePerformanceScheduleUseCaseFactory.create(
                builder.domainModule,
                eventScheduleLocalDataSource,
                performanceScheduleRemoteDataSource,
                cityRepository,
                schedulersProvider));
    this.performanceScheduleLoader =
        ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.schedule.PerformanceScheduleLoader_Factory
            .create(
                MembersInjectors.noOp(),
                context,
                orderNavigator,
                priceFormatter,
                performanceScheduleUseCase,
                networkStateManager,
                ru.rambler.popcorn.sdk.presentation.screens.cards.view.state.SelectedDateHolder_Factory.create(),
                favoritesInteractor);
    this.otherEventsScheduleRemoteDataSource =
        ru.rambler.popcorn.sdk.data.repository.schedule.event.remote.OtherEventsScheduleRemoteDataSource_Factory
            .create(
                MembersInjectors.noOp(),
                apiService,
                apiErrorHandler,
                cache,
                cityLocator,
                networkStateManager,
                eventScheduleMapper);
    this.otherEventsScheduleUseCase =
        DoubleCheck.provider(
            DomainModule_ProvideOtherEventsScheduleUseCaseFactory.create(
                builder.domainModule,
                eventScheduleLocalDataSource,
                otherEventsScheduleRemoteDataSource,
                cityRepository,
                schedulersProvider));
    this.othersEventsSchedulePresenter =
        ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.othersevents.OthersEventsSchedulePresenter_Factory
            .create(
                MembersInjectors.noOp(),
                context,
                orderNavigator,
                otherEventsScheduleUseCase,
                priceFormatter,
                networkStateManager,
                ru.rambler.popcorn.sdk.presentation.screens.cards.view.state.SelectedDateHolder_Factory.create(),
                favoritesInteractor);
    // Reuses the movies data-source providers. The use case is scoped, so it captures its own pair
    // once.
    this.soonMoviesUseCase =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.domain.DomainModule_ProvideSoonMoviesUseCaseFactory.create(
                builder.domainModule,
                cityRepository,
                moviesLocalDataSource,
                moviesRemoteDataSource,
                schedulersProvider));
    this.moviesSoonPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.movies_soon.screen.MoviesSoonPresenter_Factory.create(
            MembersInjectors.noOp(), networkStateManager, soonMoviesUseCase);
    this.movieSchedulePresenter =
        ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.movieschedule.MovieSchedulePresenter_Factory.create(
            MembersInjectors.noOp(),
            locationSettings,
            cityRepository,
            citiesService,
            cityLocator,
            networkStateManager,
            accountService,
            preferencesStore);
    // Unscoped. splashPresenter, placeInfoPresenter and mapFragment each get a separate
    // MapsLauncher.
    this.mapsLauncher =
        ru.rambler.popcorn.sdk.presentation.utils.MapsLauncher_Factory.create(context, cityLocator);
    this.splashPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.event.SplashPresenter_Factory.create(
            MembersInjectors.noOp(), mapsLauncher);
    this.movieScheduleRemoteDataSource =
        ru.rambler.popcorn.sdk.data.repository.schedule.event.remote.MovieScheduleRemoteDataSource_Factory
            .create(
                MembersInjectors.noOp(),
                apiService,
                apiErrorHandler,
                cache,
                cityLocator,
                networkStateManager,
                eventScheduleMapper);
    this.movieScheduleUseCase =
        DoubleCheck.provider(
            DomainModule_ProvideMovieScheduleUseCaseFactory.create(
                builder.domainModule,
                eventScheduleLocalDataSource,
                movieScheduleRemoteDataSource,
                cityRepository,
                schedulersProvider));
    this.eventMapInfoPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.movie.EventMapInfoPresenter_Factory
            .create(
                MembersInjectors.noOp(),
                context,
                orderNavigator,
                movieScheduleUseCase,
                priceFormatter,
                networkStateManager,
                ru.rambler.popcorn.sdk.presentation.screens.cards.view.state.SelectedDateHolder_Factory.create(),
                favoritesInteractor);
    this.eventCardRemoteDataSource =
        ru.rambler.popcorn.sdk.data.repository.schedule.event.remote.EventCardRemoteDataSource_Factory
            .create(
                MembersInjectors.noOp(),
                apiService,
                apiErrorHandler,
                cache,
                cityLocator,
                networkStateManager,
                eventScheduleMapper);
    this.eventCardUseCase =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.domain.DomainModule_ProvideEventCardUseCaseFactory.create(
                builder.domainModule,
                eventScheduleLocalDataSource,
                eventCardRemoteDataSource,
                cityRepository,
                schedulersProvider));
    this.eventCardPresenterImpl =
        ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.card.EventCardPresenterImpl_Factory
            .create(
                MembersInjectors.noOp(),
                context,
                orderNavigator,
                eventCardUseCase,
                priceFormatter,
                networkStateManager,
                ru.rambler.popcorn.sdk.presentation.screens.cards.view.state.SelectedDateHolder_Factory.create(),
                favoritesInteractor);
    // Needs cityLocator, since distances are measured against the located position.
    this.distanceFormatter =
        ru.rambler.popcorn.sdk.presentation.screens.cards.view.formatter.DistanceFormatter_Factory.create(
            cityLocator);
    this.placeInfoPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.cinema.PlaceInfoPresenter_Factory
            .create(MembersInjectors.noOp(), distanceFormatter, mapsLauncher, shareHelper);
    this.onBoardingController =
        ru.rambler.popcorn.sdk.presentation.screens.onboarding.OnBoardingController_Factory.create(
            MembersInjectors.noOp(), preferencesStore);
    this.onBoardingPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.onboarding.OnBoardingPresenter_Factory.create(
            MembersInjectors.noOp());
    this.onBoardingItemPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.onboarding.item.OnBoardingItemPresenter_Factory.create(
            MembersInjectors.noOp());
    this.placeListMapper =
        ru.rambler.popcorn.sdk.data.mapper.PlaceListMapper_Factory.create(
            MembersInjectors.noOp(), placeMapper);
    this.placesLocalDataSource =
        ru.rambler.popcorn.sdk.data.repository.places.PlacesLocalDataSource_Factory.create(
            placeListMapper, cache);
    this.placesRemoteDataSource =
        ru.rambler.popcorn.sdk.data.repository.places.PlacesRemoteDataSource_Factory.create(
            apiService,
            networkStateManager,
            placeListMapper,
            cityRepository,
            cityLocator,
            cache,
            apiErrorHandler);
    this.placesUseCase =
        DoubleCheck.provider(
            DomainModule_ProvidePlacesUseCaseFactory.create(
                builder.domainModule,
                cityRepository,
                placesLocalDataSource,
                placesRemoteDataSource,
                schedulersProvider));
    this.placesPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.places.PlacesPresenter_Factory.create(
            MembersInjectors.noOp(),
            networkStateManager,
            cityRepository,
            placesUseCase,
            favoritesInteractor,
            categoryFilter);
    this.placesMapPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.places.PlacesMapPresenter_Factory.create(
            MembersInjectors.noOp(),
            networkStateManager,
            placesUseCase,
            favoritesInteractor,
            cityRepository,
            categoryFilter);
    this.categoryMapper =
        ru.rambler.popcorn.sdk.data.mapper.category.CategoryMapper_Factory.create(MembersInjectors.noOp());
    // Both category data sources are scoped. categoriesUseCase is the only consumer shown, and it
    // reads each one once.
    this.categoriesRemoteDataSource =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.data.repository.categories.CategoriesRemoteDataSource_Factory.create(
                apiService,
                cityLocator,
                cityRepository,
                networkStateManager,
                categoryMapper,
                cache,
                apiErrorHandler));
    this.categoriesLocalDataSource =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.data.repository.categories.CategoriesLocalDataSource_Factory.create(
                cache, categoryMapper));
    this.categoriesUseCase =
        DoubleCheck.provider(
            DomainModule_ProvideCategoriesUseCaseFactory.create(
                builder.domainModule,
                cityRepository,
                categoriesRemoteDataSource,
                categoriesLocalDataSource,
                schedulersProvider));
    this.categoriesPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.categories.CategoriesPresenter_Factory.create(
            MembersInjectors.noOp(),
            networkStateManager,
            cityRepository,
            categoriesUseCase,
            categoryFilter);
    this.categoryItemPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.categories.item.CategoryItemPresenter_Factory.create(
            MembersInjectors.noOp());
    this.deepLinkMapper =
        ru.rambler.popcorn.sdk.data.mapper.deeplink.DeepLinkMapper_Factory.create(
            MembersInjectors.noOp(), eventMapper);
    this.deepLinkRepository =
        ru.rambler.popcorn.sdk.data.repository.deeplink.DeepLinkRepository_Factory.create(
            apiService, deepLinkMapper, networkStateManager, cityLocator, cache, apiErrorHandler);
    this.deepLinkUseCase =
        DoubleCheck.provider(
            DomainModule_ProvideDeepLinkUseCaseFactory.create(
                builder.domainModule, cityRepository, deepLinkRepository, schedulersProvider));
    this.deepLinkPresenter =
        ru.rambler.popcorn.sdk.presentation.deeplink.DeepLinkPresenter_Factory.create(
            MembersInjectors.noOp(), deepLinkUseCase);
    this.morePresenter =
        ru.rambler.popcorn.sdk.presentation.screens.more.MorePresenter_Factory.create(
            MembersInjectors.noOp(), sdkConfig);
    this.webLinkPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.weblink.WebLinkPresenter_Factory.create(
            MembersInjectors.noOp(), networkStateManager);
    this.webAuthPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.auth.WebAuthPresenter_Factory.create(
            MembersInjectors.noOp(), linkHandler, accountService);
    this.contactsMapper =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.domain.DomainModule_ProvideContactsMapperFactory.create(builder.domainModule));
    this.supportRemoteDataSource =
        ru.rambler.popcorn.sdk.data.repository.support.SupportRemoteDataSource_Factory.create(
            apiService, cityLocator, contactsMapper, apiErrorHandler);
    // The support local source uses stringStorage rather than cache, unlike most local sources
    // here.
    this.supportLocalDataSource =
        ru.rambler.popcorn.sdk.data.repository.support.SupportLocalDataSource_Factory.create(
            stringStorage, contactsMapper);
    this.supportUseCase =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.domain.DomainModule_ProvideSupportUseCaseFactory.create(
                builder.domainModule, supportRemoteDataSource, supportLocalDataSource, schedulersProvider));
    this.supportPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.support.SupportPresenter_Factory.create(
            MembersInjectors.noOp(), supportUseCase);
    this.intentFactory = ru.rambler.kassa.intent.IntentFactory_Factory.create(context);
    // Scoped. getTracker() always returns this one instance.
    this.cacheStore =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.presentation.AppModule_ProvideCacheStoreFactory.create(
                builder.appModule, intentFactory, linkHandler, context));
    this.imageLoader =
        DoubleCheck.provider(ru.rambler.popcorn.sdk.utils.ImageLoader_Factory.create(context));
    this.screenMetrics = ru.rambler.popcorn.sdk.presentation.utils.ScreenMetrics_Factory.create(context);
    // Unscoped. Each injected poster holder receives a new binder.
    // AgeRatingFormatter_Factory.create() is called inline, so the formatter is new per binder as
    // well.
    this.eventItemPosterBinder =
        ru.rambler.popcorn.sdk.presentation.binders.EventItemPosterBinder_Factory.create(
            MembersInjectors.noOp(),
            context,
            imageLoader,
            ru.rambler.popcorn.sdk.presentation.utils.AgeRatingFormatter_Factory.create(),
            screenMetrics,
            resultHolder);
    // A members injector assigns the listed dependencies into the target's fields when
    // injectMembers is called. The target object itself is created elsewhere.
    this.eventPosterViewHolderMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder.EventPosterViewHolder_MembersInjector
            .create(eventItemPosterBinder);
    this.soonMoviePosterBinder =
        ru.rambler.popcorn.sdk.presentation.binders.SoonMoviePosterBinder_Factory.create(
            MembersInjectors.noOp(), imageLoader, screenMetrics);
    this.soonMoviePosterViewHolderMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder.SoonMoviePosterViewHolder_MembersInjector
            .create(soonMoviePosterBinder);
    this.eventItemHolderMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.events.others.EventItemHolder_MembersInjector.create(
            eventItemPosterBinder);
    this.carouselFeaturedItemHolderMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.CarouselFeaturedItemHolder_MembersInjector
            .create(imageLoader);
    this.profileFragmentMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.profile.ProfileFragment_MembersInjector.create(
            imageLoader, resultHolder, sdkConfig);
    this.splashFragmentMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.presenter.SplashFragment_MembersInjector.create(
            locationSettings, cityLocator);
    this.bannerVisibilityStore =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.utils.BannerVisibilityStore_Factory.create(preferencesStore));
    this.currentFeaturedFragmentMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.featured.current.CurrentFeaturedFragment_MembersInjector
            .create(appConfig, bannerVisibilityStore, resultHolder);
    this.featuredPageFragmentMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.featured.current.FeaturedPageFragment_MembersInjector
            .create(appConfig, bannerVisibilityStore, resultHolder, orderNavigator);
    this.moviesFragmentMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesFragment_MembersInjector.create(
            resultHolder);
    this.placesFragmentMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.places.PlacesFragment_MembersInjector.create(
            resultHolder);
    this.moreFragmentMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.more.MoreFragment_MembersInjector.create(resultHolder);
    this.itemFeaturedFragmentMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.featured.current.ItemFeaturedFragment_MembersInjector
            .create(
                orderNavigator,
                screenMetrics,
                imageLoader,
                ru.rambler.popcorn.sdk.presentation.utils.AgeRatingFormatter_Factory.create());
    this.featuredViewHolderMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.featured.current.holder.FeaturedViewHolder_MembersInjector
            .create(imageLoader);
    this.mapFragmentMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.map.MapFragment_MembersInjector.create(
            cityLocator, locationSettings, mapsLauncher);
    this.webLinkFragmentMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.weblink.WebLinkFragment_MembersInjector.create(
            resultHolder, linkHandler);
    this.carouselFeaturedPresenter =
        ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.CarouselFeaturedPresenter_Factory
            .create(MembersInjectors.noOp(), featuredUseCase);
    this.carouselFeaturedHolderMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.CarouselFeaturedHolder_MembersInjector
            .create(carouselFeaturedPresenter, orderNavigator);
    // Scoped. One CardsController is shared by every card fragment and card view holder injected
    // through this component, so card state set from one is seen by the others.
    this.cardsController =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.presentation.screens.cards.view.state.CardsController_Factory.create());
    this.cinemaPlaceCardFragmentMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.cinema.CinemaPlaceCardFragment_MembersInjector
            .create(cardsController);
    // Unscoped. Each schedule fragment gets its own SessionBinder.
    this.sessionBinder =
        ru.rambler.popcorn.sdk.presentation.screens.cards.view.binder.SessionBinder_Factory.create(context);
    this.movieScheduleFragmentMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.movieschedule.MovieScheduleFragment_MembersInjector
            .create(imageLoader, cardsController, sessionBinder, resultHolder);
    this.eventMapInfoFragmentMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.event.EventMapInfoFragment_MembersInjector
            .create(
                ru.rambler.popcorn.sdk.presentation.screens.cards.view.binder.EventInfoBinder_Factory.create(),
                resultHolder);
    this.cityPickerFragmentMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.citypicker.CityPickerFragment_MembersInjector.create(
            resultHolder);
    this.eventPosterCardSchedulesViewHolderMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.schedule.EventPosterCardSchedulesViewHolder_MembersInjector
            .create(cardsController, eventItemPosterBinder);
    this.cardHeaderViewHolderMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.header.CardHeaderViewHolder_MembersInjector
            .create(context, dateFormatter, cardsController);
    this.cardSessionsViewHolderMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.sessions.CardSessionsViewHolder_MembersInjector
            .create(cardsController, resultHolder);
    this.eventCardSchedulesViewHolderMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.schedule.EventCardSchedulesViewHolder_MembersInjector
            .create(cardsController, resultHolder);
    this.performanceScheduleFragmentMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.schedule.PerformanceScheduleFragment_MembersInjector
            .create(imageLoader, cardsController, sessionBinder, resultHolder);
    this.othersEventsScheduleFragmentMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.othersevents.OthersEventsScheduleFragment_MembersInjector
            .create(imageLoader, cardsController, sessionBinder, resultHolder);
    this.deepLinkActivityMembersInjector =
        ru.rambler.popcorn.sdk.presentation.receiver.DeepLinkActivity_MembersInjector.create(
            cityRepository, orderNavigator);
    this.eventCardFragmentImplMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.card.EventCardFragmentImpl_MembersInjector
            .create(imageLoader, cardsController, sessionBinder, resultHolder);
    this.concertsHallPlaceCardFragmentMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.concert.ConcertsHallPlaceCardFragment_MembersInjector
            .create(cardsController);
  }

  /**
   * Third part of the wiring. It uses cardsController and the binders from initialize2 and
   * resultHolder from initialize, so it must run last.
   */
  private void initialize3(final Builder builder) {
    this.placeCardScreenMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.other.PlaceCardScreen_MembersInjector
            .create(cardsController);
    this.placeInfoFragmentMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.cinema.PlaceInfoFragment_MembersInjector
            .create(resultHolder);
    // Same dependencies as eventItemPosterBinder, but a different binder type. It is used only for
    // MoviesSoonViewHolder.
    this.nowEventItemPosterBinder =
        ru.rambler.popcorn.sdk.presentation.binders.NowEventItemPosterBinder_Factory.create(
            MembersInjectors.noOp(),
            context,
            imageLoader,
            ru.rambler.popcorn.sdk.presentation.utils.AgeRatingFormatter_Factory.create(),
            screenMetrics,
            resultHolder);
    this.moviesSoonViewHolderMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.movies_soon.holder.MoviesSoonViewHolder_MembersInjector
            .create(nowEventItemPosterBinder);
    this.mainActivityMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.main.MainActivity_MembersInjector.create(
            sdkConfig, resultHolder);
    // Unscoped provider from AppModule. moreActivity and supportActivity each call it on
    // injection.
    this.themeHolder =
        ru.rambler.popcorn.sdk.presentation.AppModule_ProvideThemeHolderFactory.create(builder.appModule);
    this.moreActivityMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.more.MoreActivity_MembersInjector.create(themeHolder);
    this.supportActivityMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.support.SupportActivity_MembersInjector.create(
            themeHolder, resultHolder);
    this.webAuthActivityMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.auth.WebAuthActivity_MembersInjector.create(
            resultHolder);
    this.mapActivityMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.map.MapActivity_MembersInjector.create(resultHolder);
    this.placePictureViewHolderMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.places.holder.PlacePictureViewHolder_MembersInjector
            .create(imageLoader);
    this.headerDescriptionViewHolderMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.description.HeaderDescriptionViewHolder_MembersInjector
            .create(resultHolder);
    this.infoDescriptionViewHolderMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.description.InfoDescriptionViewHolder_MembersInjector
            .create(resultHolder);
    this.scheduleHeaderViewHolderMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.schedule.header.ScheduleHeaderViewHolder_MembersInjector
            .create(resultHolder);
    this.baseContactViewHolderMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.support.ContactsAdapter_BaseContactViewHolder_MembersInjector
            .create(resultHolder);
    this.sessionHolderMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.SessionsView_SessionHolder_MembersInjector
            .create(resultHolder);
    this.kassaProgressBarMembersInjector =
        ru.rambler.popcorn.sdk.presentation.widgets.KassaProgressBar_MembersInjector.create(resultHolder);
    this.moviesSoonActivityMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.movies_soon.screen.MoviesSoonActivity_MembersInjector
            .create(resultHolder);
    // Scoped. It reads retrofit.get() once, and since retrofit is unscoped, that builds a Retrofit
    // separate from the one behind apiService.
    this.buyTicketApiService =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.domain.DomainModule_ProvideBuyTicketApiServiceFactory.create(
                builder.domainModule, retrofit));
    this.bonusCardsMapper =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.domain.DomainModule_ProvideBonusCardsMapperFactory.create(
                builder.domainModule));
    this.bonusCardsRepository =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.data.DataModule_ProvideBonusCardsRepositoryFactory.create(
                builder.dataModule, buyTicketApiService, bonusCardsMapper, networkStateManager));
    this.bonusCardUseCase =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.domain.DomainModule_ProvideBonusCardUseCaseFactory.create(
                builder.domainModule, bonusCardsRepository));
    // savedBonusCardUseCase and bonusCardsCache both store through the shared stringStorage. That
    // same storage is also injected directly into BonusCardsListFragment.
    this.savedBonusCardUseCase =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.domain.DomainModule_ProvideSavedBonusCardUseCaseFactory.create(
                builder.domainModule, stringStorage));
    this.bonusCardsCache =
        DoubleCheck.provider(
            ru.rambler.popcorn.sdk.domain.DomainModule_ProvideBonusCardsCacheFactory.create(
                builder.domainModule, networkStateManager, stringStorage));
    this.bonusCardsListFragmentMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.bonus.list.BonusCardsListFragment_MembersInjector
            .create(bonusCardUseCase, savedBonusCardUseCase, bonusCardsCache, stringStorage);
    this.htmlTicketsFragmentMembersInjector =
        ru.rambler.popcorn.sdk.presentation.screens.tickets.HtmlTicketsFragment_MembersInjector.create(
            preferencesStore);
  }

  /**
   * Presenter getters call get() on unscoped providers, so every call returns a new presenter with
   * fresh unscoped dependencies. Callers that need the same presenter again must keep the
   * reference.
   */
  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.main.MainPresenter getMainPresenter() {
    return mainPresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.map.MapPresenter getMapPresenter() {
    return mapPresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.featured.FeaturedPresenter getFeaturedPresenter() {
    return featuredPresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.featured.current.CurrentFeaturedPresenter
      getCurrentFeaturedPresenter() {
    return currentFeaturedPresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.profile.ProfilePresenter getProfilePresenter() {
    return profilePresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.auth.AuthResultPresenter getAuthPresenter() {
    return authResultPresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.events.others.OtherEventsPresenter
      getOthersEventsPresenter() {
    return otherEventsPresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesPresenter getMoviesPresenter() {
    return moviesPresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesListPresenter
      getMoviesListPresenter() {
    return moviesListPresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.invite.InvitePresenter getInvitePresenter() {
    return invitePresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.citypicker.CityPickerPresenter
      getCityPickerPresenter() {
    return cityPickerPresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.search.SearchPresenter getSearchPresenter() {
    return searchPresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.cinema.CinemaPlaceInteractor
      getPlaceCardPresenter() {
    return cinemaPlaceInteractor.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.other.PlaceCardPresenter
      getPlaceInfoPresenter() {
    return placeCardPresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.concerthall.ConcertsHallPlaceInteractor
      getPlaceSchedulePresenter() {
    return concertsHallPlaceInteractor.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.schedule.PerformanceScheduleLoader
      getEventCardPresenter() {
    return performanceScheduleLoader.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.othersevents.OthersEventsSchedulePresenter
      getEventInfoPresenter() {
    return othersEventsSchedulePresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.movies_soon.screen.MoviesSoonPresenter
      getSoonPresenter() {
    return moviesSoonPresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.movieschedule.MovieSchedulePresenter getWebRouter() {
    return movieSchedulePresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.presenter.SplashPresenter
      getMapEventPresenter() {
    return splashPresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.event.EventMapInfoPresenter
      getEventScheduleRouter() {
    return eventMapInfoPresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.di.EventCardPresenterImpl
      getEventSessionsPresenter() {
    return eventCardPresenterImpl.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.cinema.PlaceInfoPresenter
      getCinemaMapPresenter() {
    return placeInfoPresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.onboarding.OnBoardingController
      getOnboardingScreenPresenter() {
    return onBoardingController.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.onboarding.OnBoardingPresenter
      getOnboardingPresenter() {
    return onBoardingPresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.onboarding.item.OnBoardingItemPresenter
      getOnboardingItemPresenter() {
    return onBoardingItemPresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.places.PlacesPresenter getPlacesPresenter() {
    return placesPresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.places.PlacesMapPresenter getPlacesMapPresenter() {
    return placesMapPresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.categories.CategoriesPresenter
      getCategoriesPresenter() {
    return categoriesPresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.categories.item.CategoryItemPresenter
      getCategoryItemPresenter() {
    return categoryItemPresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.deeplink.DeepLinkPresenter getDeepLinkPresenter() {
    return deepLinkPresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.more.MorePresenter getMorePresenter() {
    return morePresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.weblink.WebLinkPresenter getWebLinkPresenter() {
    return webLinkPresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.auth.WebAuthPresenter getWebAuthPresenter() {
    return webAuthPresenter.get();
  }

  @Override
  public ru.rambler.popcorn.sdk.presentation.screens.support.SupportPresenter getSupportPresenter() {
    return supportPresenter.get();
  }

  /**
   * Unlike the presenter getters, this returns the same scoped instance on every call.
   */
  @Override
  public ru.rambler.popcorn.sdk.helpers.CompositeTracker getTracker() {
    return cacheStore.get();
  }

  /**
   * No fields are injected here. The call does nothing to the given CityLocator. The instances
   * used in the graph come from the cityLocator provider instead.
   */
  @Override
  public void inject(ru.rambler.popcorn.sdk.data.location.repository.CityLocator cityLocator) {
    MembersInjectors.noOp().injectMembers(cityLocator);
  }

  @Override
  public void inject(
      ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder.EventPosterViewHolder
          eventPosterViewHolder) {
    eventPosterViewHolderMembersInjector.injectMembers(eventPosterViewHolder);
  }

  @Override
  public void inject(
      ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder.SoonMoviePosterViewHolder
          viewHolder) {
    soonMoviePosterViewHolderMembersInjector.injectMembers(viewHolder);
  }

  @Override
  public void inject(
      ru.rambler.popcorn.sdk.presentation.screens.events.others.EventItemHolder eventItemHolder) {
    eventItemHolderMembersInjector.injectMembers(eventItemHolder);
  }

  @Override
  public void inject(CarouselFeaturedItemHolder holder) {
    carouselFeaturedItemHolderMembersInjector.injectMembers(holder);
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    profileFragmentMembersInjector.injectMembers(profileFragment);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.presenter.SplashFragment splashFragment) {
    splashFragmentMembersInjector.injectMembers(splashFragment);
  }

  @Override
  public void inject(CurrentFeaturedFragment currentFeaturedFragment) {
    currentFeaturedFragmentMembersInjector.injectMembers(currentFeaturedFragment);
  }

  @Override
  public void inject(
      ru.rambler.popcorn.sdk.presentation.screens.featured.current.FeaturedPageFragment
          featuredPageFragment) {
    featuredPageFragmentMembersInjector.injectMembers(featuredPageFragment);
  }

  @Override
  public void inject(MoviesFragment moviesFragment) {
    moviesFragmentMembersInjector.injectMembers(moviesFragment);
  }

  @Override
  public void inject(PlacesFragment placesFragment) {
    placesFragmentMembersInjector.injectMembers(placesFragment);
  }

  @Override
  public void inject(MoreFragment moreFragment) {
    moreFragmentMembersInjector.injectMembers(moreFragment);
  }

  @Override
  public void inject(ItemFeaturedFragment itemFeaturedFragment) {
    itemFeaturedFragmentMembersInjector.injectMembers(itemFeaturedFragment);
  }

  @Override
  public void inject(
      ru.rambler.popcorn.sdk.presentation.screens.featured.current.viewholder.FeaturedViewHolder holder) {
    featuredViewHolderMembersInjector.injectMembers(holder);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.screens.map.MapFragment mapFragment) {
    mapFragmentMembersInjector.injectMembers(mapFragment);
  }

  @Override
  public void inject(WebLinkFragment webLinkFragment) {
    webLinkFragmentMembersInjector.injectMembers(webLinkFragment);
  }

  @Override
  public void inject(CarouselFeaturedHolder featuredHolder) {
    carouselFeaturedHolderMembersInjector.injectMembers(featuredHolder);
  }

  @Override
  public void inject(
      ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.cinema.CinemaPlaceCardFragment
          cinemaPlaceCardFragment) {
    cinemaPlaceCardFragmentMembersInjector.injectMembers(cinemaPlaceCardFragment);
  }

  @Override
  public void inject(
      ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.movieschedule.MovieScheduleFragment
          movieScheduleFragment) {
    movieScheduleFragmentMembersInjector.injectMembers(movieScheduleFragment);
  }

  @Override
  public void inject(EventMapInfoFragment eventMapInfoFragment) {
    eventMapInfoFragmentMembersInjector.injectMembers(eventMapInfoFragment);
  }

  @Override
  public void inject(CityPickerFragment cityPickerFragment) {
    cityPickerFragmentMembersInjector.injectMembers(cityPickerFragment);
  }

  @Override
  public void inject(
      ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.schedule.EventPosterCardSchedulesViewHolder
          eventPosterCardSchedulesViewHolder) {
    eventPosterCardSchedulesViewHolderMembersInjector.injectMembers(
        eventPosterCardSchedulesViewHolder);
  }

  @Override
  public void inject(CardHeaderViewHolder cardHeaderViewHolder) {
    cardHeaderViewHolderMembersInjector.injectMembers(cardHeaderViewHolder);
  }

  @Override
  public void inject(CardSessionsViewHolder cardSessionsViewHolder) {
    cardSessionsViewHolderMembersInjector.injectMembers(cardSessionsViewHolder);
  }

  @Override
  public void inject(EventCardSchedulesViewHolder eventCardSchedulesViewHolder) {
    eventCardSchedulesViewHolderMembersInjector.injectMembers(eventCardSchedulesViewHolder);
  }

  @Override
  public void inject(
      ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.schedule.PerformanceScheduleFragment
          performanceScheduleFragment) {
    performanceScheduleFragmentMembersInjector.injectMembers(performanceScheduleFragment);
  }

  @Override
  public void inject(
      ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.othersevents.OthersEventsScheduleFragment
          othersEventsScheduleFragment) {
    othersEventsScheduleFragmentMembersInjector.injectMembers(othersEventsScheduleFragment);
  }

  @Override
  public void inject(ru.rambler.popcorn.sdk.presentation.receiver.DeepLinkActivity deepLinkActivity) {
    deepLinkActivityMembersInjector.injectMembers(deepLinkActivity);
  }

  @Override
  public void inject(
      ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.di.EventCardFragmentImpl
          eventCardFragmentImpl) {
    eventCardFragmentImplMembersInjector.injectMembers(eventCardFragmentImpl);
  }

  @Override
  public void inject(
      ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.concerthall.ConcertsHallPlaceCardFragment
          concertsHallPlaceCardFragment) {
    concertsHallPlaceCardFragmentMembersInjector.injectMembers(concertsHallPlaceCardFragment);
  }

  @Override
  public void inject(
      ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.theatre.PlaceCardScreen
          placeCardScreen) {
    placeCardScreenMembersInjector.injectMembers(placeCardScreen);
  }

  @Override
  public void inject(PlaceInfoFragment placeInfoFragment) {
    placeInfoFragmentMembersInjector.injectMembers(placeInfoFragment);
  }

  @Override
  public void inject(
      ru.rambler.popcorn.sdk.presentation.screens.movies_soon.adapter.MoviesSoonViewHolder
          moviesSoonViewHolder) {
    moviesSoonViewHolderMembersInjector.injectMembers(moviesSoonViewHolder);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(MoreActivity moreActivity) {
    moreActivityMembersInjector.injectMembers(moreActivity);
  }

  @Override
  public void inject(SupportActivity supportActivity) {
    supportActivityMembersInjector.injectMembers(supportActivity);
  }

  @Override
  public void inject(WebAuthActivity webAuthActivity) {
    webAuthActivityMembersInjector.injectMembers(webAuthActivity);
  }

  @Override
  public void inject(MapActivity mapActivity) {
    mapActivityMembersInjector.injectMembers(mapActivity);
  }

  @Override
  public void inject(PlacePictureViewHolder placePictureViewHolder) {
    placePictureViewHolderMembersInjector.injectMembers(placePictureViewHolder);
  }

  @Override
  public void inject(HeaderDescriptionViewHolder headerDescriptionViewHolder) {
    headerDescriptionViewHolderMembersInjector.injectMembers(headerDescriptionViewHolder);
  }

  @Override
  public void inject(InfoDescriptionViewHolder infoDescriptionViewHolder) {
    infoDescriptionViewHolderMembersInjector.injectMembers(infoDescriptionViewHolder);
  }

  @Override
  public void inject(ScheduleHeaderViewHolder scheduleHeaderViewHolder) {
    scheduleHeaderViewHolderMembersInjector.injectMembers(scheduleHeaderViewHolder);
  }

  @Override
  public void inject(ContactsAdapter.BaseContactViewHolder baseContactViewHolder) {
    baseContactViewHolderMembersInjector.injectMembers(baseContactViewHolder);
  }

  @Override
  public void inject(SessionsView.SessionHolder sessionHolder) {
    sessionHolderMembersInjector.injectMembers(sessionHolder);
  }

  @Override
  public void inject(KassaProgressBar kassaProgressBar) {
    kassaProgressBarMembersInjector.injectMembers(kassaProgressBar);
  }

  @Override
  public void inject(MoviesSoonActivity moviesSoonActivity) {
    moviesSoonActivityMembersInjector.injectMembers(moviesSoonActivity);
  }

  @Override
  public void inject(
      ru.rambler.popcorn.sdk.presentation.screens.bonuscards.BonusCardsListFragment
          bonusCardsListFragment) {
    bonusCardsListFragmentMembersInjector.injectMembers(bonusCardsListFragment);
  }

  @Override
  public void inject(
      ru.rambler.popcorn.sdk.presentation.screens.kassa.HtmlTicketsFragment htmlTicketsFragment) {
    htmlTicketsFragmentMembersInjector.injectMembers(htmlTicketsFragment);
  }

  /**
   * Collects modules before build(). AppModule, KinoteatrAuthModule and KinoteatrAuthComponent are
   * mandatory. The other modules are created with their no-argument constructors when not
   * supplied.
   */
  private static final class Builder implements AppComponent.Builder {
    private ru.rambler.popcorn.sdk.presentation.AppModule appModule;

    private ru.rambler.kinoteatr_auth.di.NetworkModule networkModule;

    private SdkModule sdkModule;

    private ru.rambler.popcorn.sdk.domain.DomainModule domainModule;

    private ru.rambler.popcorn.sdk.data.DataModule dataModule;

    private ru.rambler.kassa.sdk.di.module.DatabaseModule databaseModule;

    private ru.rambler.kinoteatr_auth.di.KinoteatrAuthModule kinoteatrAuthModule;

    private ru.rambler.kinoteatr_auth.di.KinoteatrAuthComponent kinoteatrAuthComponent;

    /**
     * The withModule overloads only forward to setModule. They exist so callers holding the
     * AppComponent.Builder interface can set modules.
     */
    @Override
    public AppComponent.Builder withModule(ru.rambler.kinoteatr_auth.di.NetworkModule module) {
      return setModule(module);
    }

    @Override
    public AppComponent.Builder withModule(ru.rambler.kinoteatr_auth.di.KinoteatrAuthModule module) {
      return setModule(module);
    }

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
     * Checks required modules before creating the component, so a missing one fails here with an
     * IllegalStateException naming the class, rather than later as a null inside a factory.
     */
    @Override
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(
            ru.rambler.popcorn.sdk.presentation.AppModule.class.getCanonicalName() + " must be set");
      }
      // Optional modules are filled with defaults only when unset. A module passed in earlier is
      // kept.
      if (networkModule == null) {
        this.networkModule = new ru.rambler.kinoteatr_auth.di.NetworkModule();
      }
      if (sdkModule == null) {
        this.sdkModule = new SdkModule();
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
      if (kinoteatrAuthModule == null) {
        throw new IllegalStateException(
            ru.rambler.kinoteatr_auth.di.KinoteatrAuthModule.class.getCanonicalName() + " must be set");
      }
      if (kinoteatrAuthComponent == null) {
        throw new IllegalStateException(
            ru.rambler.kinoteatr_auth.di.KinoteatrAuthComponent.class.getCanonicalName()
                + " must be set");
      }
      // The builder is handed to the constructor, which reads these module fields during
      // initialize. Changing the builder afterwards has no effect on this component.
      return new PopcornComponent(this);
    }

    /**
     * Passing null throws a NullPointerException right away, so a module field can only be null if
     * it was never set. Calling a setter again replaces the earlier module.
     */
    public Builder setModule(ru.rambler.kinoteatr_auth.di.KinoteatrAuthModule module) {
      this.kinoteatrAuthModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setModule(ru.rambler.kinoteatr_auth.di.NetworkModule module) {
      this.networkModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setModule(ru.rambler.kinoteatr_auth.di.KinoteatrAuthComponent module) {
      this.kinoteatrAuthComponent = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setModule(ru.rambler.popcorn.sdk.presentation.AppModule module) {
      this.appModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
