/*
 * Builds the SDK's services from one Context and an SdkConfig. The AppComponent of overrides from
 * the config decides, service by service, whether a caller-supplied HTTP client, network state
 * manager, payment session, ticket cache or ticket repository replaces the default. Provider
 * methods take their collaborators as parameters, so the DI graph sets the construction order. For
 * example, the OkHttpClient needs StageSettings, DeviceIdStore and PaymentSession first, and the
 * bonus card repository needs the API service, the mapper and the network state manager. Defaults
 * made with new are fresh on each call, so any sharing comes from how the graph scopes them.
 */
package ru.rambler.buyticket.di.providers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.List;

import okhttp3.OkHttpClient;
import ru.rambler.buyticket.api.HttpClientFactory;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.api.service.BuyTicketApiService;
import ru.rambler.buyticket.domain.AnalyticsTracker;
import ru.rambler.buyticket.domain.ErrorMapper;
import ru.rambler.buyticket.domain.PreferenceStorage;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.checkout.model.BonusCardUseCase;
import ru.rambler.buyticket.checkout.model.CheckoutBonusCardItems;
import ru.rambler.buyticket.checkout.model.CheckoutModel;
import ru.rambler.buyticket.checkout.model.ConditionsTextBuilder;
import ru.rambler.buyticket.checkout.model.NewsSubscriptionModel;
import ru.rambler.buyticket.checkout.model.OrderSummaryMapper;
import ru.rambler.buyticket.checkout.model.ShowPolicy;
import ru.rambler.buyticket.checkout.model.ShowPolicyImpl;
import ru.rambler.buyticket.checkout.model.UserInfoModel;
import ru.rambler.buyticket.config.AppComponent;
import ru.rambler.buyticket.config.SdkConfig;
import ru.rambler.buyticket.config.StageSettings;
import ru.rambler.buyticket.data.ContactPrefsStore;
import ru.rambler.buyticket.data.ErrorMessageResolver;
import ru.rambler.buyticket.data.ResourceProviderImpl;
import ru.rambler.buyticket.data.SharedPreferencesStorage;
import ru.rambler.buyticket.data.bonuscards.mapping.BonusCardsMapper;
import ru.rambler.buyticket.data.bonuscards.repository.BonusCardsRepository;
import ru.rambler.buyticket.data.dto.ChangeEmailRequest;
import ru.rambler.buyticket.data.mapper.ColorSchemeMapper;
import ru.rambler.buyticket.data.scheduler.ColorsConfigRepository;
import ru.rambler.buyticket.data.vo.EventInfo;
import ru.rambler.buyticket.data.vo.Reservation;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.payment.PaymentSession;
import ru.rambler.buyticket.presentation.screens.checkout.CheckoutImageUrlBuilder;
import ru.rambler.buyticket.presentation.screens.checkout.CheckoutItemMapper;
import ru.rambler.buyticket.presentation.screens.checkout.GooglePayAvailability;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.combo.TutorialStorage;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.combo.SharedPreferencesTutorialStorage;
import ru.rambler.buyticket.storage.ApiService2;
import ru.rambler.buyticket.storage.HashIdSet;
import ru.rambler.buyticket.storage.IdSet;
import ru.rambler.buyticket.storage.SettingsProvider;
import ru.rambler.buyticket.ticketloader.cache.RemoteTicketRepository;
import ru.rambler.buyticket.ticketloader.cache.TicketHtmlCache;
import ru.rambler.buyticket.ticketloader.cache.TicketRepository;
import ru.rambler.buyticket.ticketloader.cache.TicketRepository2;
import ru.rambler.buyticket.utils.AppPreferences;
import ru.rambler.buyticket.utils.ConditionalDispatcher;
import ru.rambler.buyticket.utils.PicassoHelper;
import ru.rambler.buyticket.utils.ResizedImageLoader;
import ru.rambler.kassa.identity.DeviceIdStore;

public class ServiceModule {
    /**
     * Context for the defaults that take no Context parameter: network state, ticket cache,
     * preferences, app preferences and the HTTP client. Methods that declare their own Context
     * parameter use that one instead.
     */
    private final Context context;
    /**
     * Source of the override bundle, the stage, the keys, the session token and the analytics
     * flag.
     */
    private final SdkConfig config;

    public ServiceModule(Context context, SdkConfig config) {
        this.context = context;
        this.config = config;
    }

    Context getContext(){
        return context;
    }

    SdkConfig getConfig() {
        return config;
    }

    AppComponent getOverrides() {
        // When the config has no settings, a fresh empty AppComponent is made on each call, so its
        // getters return null and every override falls back to its default.
        return config.getSettings() != null ? config.getSettings() : new AppComponent();
    }

    OkHttpClient provideOkHttpClient(AppComponent overrides,
                     StageSettings stage,
                     DeviceIdStore uuidStore,
                     PaymentSession sessionStore) {

        // The header name is chosen before the override check, so it is computed even when an
        // override client is returned. With analytics disabled, createClient receives an empty
        // string.
        String sessionTokenHeader = config.isAnalyticsEnabled() ? "K-Session-Id" : "";
        // An override client is returned as is, so the stage, the session store, the device id
        // store and the header name have no effect on it.
        return overrides.getHttpClient() != null ? overrides.getHttpClient() :
                HttpClientFactory.createClient(context, stage, sessionStore, uuidStore, sessionTokenHeader);
    }

    StageSettings provideEnvironment() {
        // TextUtils.isEmpty treats null and "" alike. A null token yields "BuyTicketSDK", while a
        // token "abc" is passed through as the app name.
        String appName = TextUtils.isEmpty(config.getSessionToken())
                ? "BuyTicketSDK"
                : config.getSessionToken();
        // This uses the Context held by the config, not the module's context field.
        return new StageSettings(config.getContext(),
                config.getStage(), config.getProdKey(), config.getTestKey(),
                appName);
    }

    NetworkStateManager provideNetworkState(AppComponent overrides) {
        // An override from the AppComponent wins; otherwise a new manager is built on the module's
        // context.
        return overrides.getNetworkState() != null ? overrides.getNetworkState() :
                new NetworkStateManager(context);
    }

    PaymentSession provideNoOpCallbacks(AppComponent overrides) {
        // With no override, a NoOpConfig session is used.
        return overrides.getSessionStore() != null ? overrides.getSessionStore() :
                new NoOpConfig();
    }

    TicketHtmlCache provideInterceptors(AppComponent overrides, OkHttpClient client) {
        // The default cache receives the OkHttpClient the graph provides, which may itself be an
        // override client.
        return overrides.getTicketCache() != null ? overrides.getTicketCache()
                : new TicketHtmlCache(context, client);
    }

    TicketRepository2 provideCatalogApi(AppComponent overrides) {
        final TicketRepository2 catalogApi = overrides.getTicketRepository();
        // When the override is null, a new fallback instance is returned on each call.
        return catalogApi == null ? emptyCatalogApi() : catalogApi;
    }

    RemoteTicketRepository provideCartApi(AppComponent overrides) {
        final RemoteTicketRepository cartApi = overrides.getRemoteTickets();
        // Same override-or-fallback rule as provideCatalogApi, applied to the remote repository.
        return cartApi == null ? emptyCartApi() : cartApi;
    }

    AppPreferences provideScreenInfo() {
        return new AppPreferences(context);
    }

    /**
     * The context parameter shadows the field, so the Context resolved by the graph is used rather
     * than the one given to the constructor.
     */
    ResourceProvider provideStorage(Context context) {
        return new ResourceProviderImpl(context);
    }

    ColorSchemeMapper provideBackendStore(){
        return new ColorSchemeMapper();
    }

    /**
     * Combines resource access with the color scheme mapper and returns a ColorsConfigRepository
     * typed as SettingsProvider.
     */
    SettingsProvider provideRepository(ResourceProvider provider, ColorSchemeMapper mapper){
        return new ColorsConfigRepository(provider, mapper);
    }

    SharedPreferences getPreferences(){
        // Returns the default shared preferences of the module's context. provideColorsConfig
        // reads the color flag from such a store.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    ConditionalDispatcher provideColorsConfig(SettingsProvider repository, SharedPreferences prefs) {
        // The flag is read once, when the dispatcher is built, and a missing key counts as false.
        // A later change to the preference does not reach a dispatcher that already exists,
        // because the boolean is copied.
        boolean useRemoteColors = prefs.getBoolean("KEY_LOAD_COLORS_FROM_BACKEND", false);
        return new ConditionalDispatcher(repository, useRemoteColors);
    }

    TicketRepository provideCompositeApi(RemoteTicketRepository remote, TicketRepository2 local) {
        // Either argument may be one of the null-returning fallbacks from provideCartApi or
        // provideCatalogApi.
        return new TicketRepository(remote, local);
    }

    PreferenceStorage provideSessionStore(Context context) {
        return new SharedPreferencesStorage(context);
    }

    AnalyticsTracker provideSessionRepository(PreferenceStorage storage) {
        // Wraps the preference storage in a ContactPrefsStore, which is exposed as an
        // AnalyticsTracker.
        return new ContactPrefsStore(storage);
    }

    ResizedImageLoader provideDateFormatter(Context context) {
        return new ResizedImageLoader(context);
    }

    OrderSummaryMapper provideCheckoutPresenter(ResourceProvider rs, CheckoutImageUrlBuilder checkoutScreenResolver) {
        // The order summary mapper needs both the resource provider and the image URL builder
        // supplied by NetworkModule.
        return new OrderSummaryMapper(rs, checkoutScreenResolver);
    }

    UserInfoModel provideOrderInteractor(AnalyticsTracker sessionRepository, ResourceProvider resourceManager) {
        return new UserInfoModel(sessionRepository, resourceManager);
    }

    CheckoutModel provideGoodsPresenter(OrderInteractor orderInteractor, CheckoutItemMapper payModeModelMapper, GooglePayAvailability googlePayAvailability, ResourceProvider resourceManager) {
        // Needs an OrderInteractor, a CheckoutItemMapper, a GooglePayAvailability and a
        // ResourceProvider from the graph, so all four must be bindable before checkout can be
        // built.
        return new CheckoutModel(orderInteractor, payModeModelMapper, googlePayAvailability, resourceManager);
    }

    CheckoutBonusCardItems provideGoodsInteractor(OrderInteractor orderInteractor, ResourceProvider resourceManager) {
        return new CheckoutBonusCardItems(orderInteractor, resourceManager);
    }

    NewsSubscriptionModel provideCartInteractor(AppPreferences sessionRepository, ResourceProvider resourceManager) {
        return new NewsSubscriptionModel(sessionRepository, resourceManager);
    }

    ConditionsTextBuilder provideCheckoutInteractor(ResourceProvider resourceManager) {
        return new ConditionsTextBuilder(resourceManager);
    }

    PicassoHelper provideResourceManager(Context context) {
        return new PicassoHelper(context);
    }

    ErrorMapper provideNetworkRepository(NetworkStateManager networkStateManager, ResourceProvider resourceProvider) {
        // Pairs the network state with resources and returns an ErrorMessageResolver typed as
        // ErrorMapper.
        return new ErrorMessageResolver(networkStateManager, resourceProvider);
    }

    CheckoutItemMapper provideSelectionPresenter(ResourceProvider resourceProvider) {
        return new CheckoutItemMapper(resourceProvider);
    }

    BonusCardsMapper provideCacheStore() {
        // A new mapper is made on each call; provideRemoteRepository receives one as its local
        // store.
        return new BonusCardsMapper();
    }

    BonusCardUseCase provideBonusCardUseCase(ApiService2 repository) {
        return new BonusCardUseCase(repository);
    }

    TutorialStorage provideAllGoodsStore(SharedPreferences sharedPreferences) {
        return new SharedPreferencesTutorialStorage(sharedPreferences);
    }

    ApiService2 provideRemoteRepository(BuyTicketApiService service, BonusCardsMapper localStore, NetworkStateManager stateManager) {
        // The repository depends on the API service, the mapper and the network state manager, so
        // provideBonusCardUseCase can only be satisfied once these three resolve.
        return new BonusCardsRepository(service, localStore, stateManager);
    }

    IdSet provideDataRepository() {
        // Each call yields a new empty HashIdSet.
        return new HashIdSet();
    }

    ShowPolicy provideDataUseCase(IdSet repository) {
        // The ShowPolicyImpl keeps the IdSet it is given, so policies share state only if the
        // graph hands them the same set.
        return new ShowPolicyImpl(repository);
    }

    // Fallback used when no repository override is configured; every call yields null
    private TicketRepository2 emptyCatalogApi() {
        // A new stateless anonymous instance is built on each call, and the arguments of its
        // methods are ignored.
        return new TicketRepository2() {
            @Override
            public rx.Observable<List<EventInfo>> getAllTickets() {
                return null;
            }

            @Override
            public rx.Observable<EventInfo> getTicket(String eventId) {
                return null;
            }

            @Override
            public rx.Observable<EventInfo> saveTicket(EventInfo event) {
                return null;
            }

            @Override
            public rx.Observable<Boolean> isValid(EventInfo event) {
                return null;
            }
        };
    }

    // Fallback used when no remote repository override is configured; every call yields null
    private RemoteTicketRepository emptyCartApi() {
        // Built afresh on each call. Order ids, events and requests passed to these methods are
        // ignored.
        return new RemoteTicketRepository() {
            @Override
            public rx.Observable<List<EventInfo>> fetchAllTickets() {
                return null;
            }

            @Override
            public rx.Observable<EventInfo> fetchTicket(String orderId) {
                return null;
            }

            @Override
            public rx.Observable<Reservation> fetchTicketInfo(String orderId) {
                return null;
            }

            @Override
            public rx.Observable<String> addTicket(EventInfo event) {
                return null;
            }

            @Override
            public rx.Observable<List<EventInfo>> searchTickets(ChangeEmailRequest changeEmailRequest) {
                return null;
            }
        };
    }

    /**
     * Default session when none is overridden: refresh() does nothing and getToken() returns null,
     * so code reading the token must handle null.
     */
    private static class NoOpConfig implements PaymentSession {
        @Override
        public void refresh() {
        }

        @Override
        public String getToken() {
            return null;
        }
    }

}
