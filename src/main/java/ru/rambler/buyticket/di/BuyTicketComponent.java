/*
 * Builds the ticket-purchase object graph with Dagger and exposes it through the MainComponent
 * interface. The private constructor is reached only through Builder.build. It runs initialize and
 * then initialize2, which set every Provider and MembersInjector field once from the builder's
 * ServiceModule, NetworkModule and AppComponent. Shared services are wrapped in DoubleCheck, so
 * each is created once per component and reused by everything that depends on it. Presenter
 * providers are left unwrapped, so each getter call goes back to its factory. Getter methods
 * return provider.get() results, and the inject methods fill the fields of objects the framework
 * creates itself, such as activities, fragments, adapters, dialogs and views.
 */
package ru.rambler.buyticket.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.api.networkstate.NetworkStateReceiver;
import ru.rambler.buyticket.api.networkstate.NetworkStateReceiverInjector;
import ru.rambler.buyticket.api.service.BuyTicketApiService;
import ru.rambler.buyticket.api.service.StoredCardManager;
import ru.rambler.buyticket.config.SdkConfig;
import ru.rambler.buyticket.config.StageSettings;
import ru.rambler.buyticket.data.scheduler.ComboBannerSource;
import ru.rambler.buyticket.data.scheduler.ComboBannerSourceFactory;
import ru.rambler.buyticket.data.mapper.ColorSchemeMapper;
import ru.rambler.buyticket.data.mapper.DataMapper;
import ru.rambler.buyticket.data.bonuscards.mapping.BonusCardsMapper;
import ru.rambler.buyticket.di.providers.ProvideApiConfigFactory;
import ru.rambler.buyticket.di.providers.ProvideApiServiceFactory;
import ru.rambler.buyticket.di.providers.ProvideDispatcherFactory;
import ru.rambler.buyticket.di.providers.ProvidePreferencesHelperFactory;
import ru.rambler.buyticket.di.providers.ProvideSharedPreferencesFactory;
import ru.rambler.buyticket.di.providers.ProvideCartRepositoryFactory;
import ru.rambler.buyticket.di.providers.ProvideCoordinatorFactory;
import ru.rambler.buyticket.di.providers.CheckoutScreenFactory;
import ru.rambler.buyticket.di.providers.ProvideRemoteDataFactory;
import ru.rambler.buyticket.di.providers.DataProviderFactory;
import ru.rambler.buyticket.di.providers.RepositoryFactory;
import ru.rambler.buyticket.di.providers.ProvideNetworkStateMonitorFactory;
import ru.rambler.buyticket.di.providers.NetworkModule;
import ru.rambler.buyticket.di.providers.ApiServiceFactory;
import ru.rambler.buyticket.di.providers.RetrofitFactory;
import ru.rambler.buyticket.di.providers.ProvideCartInteractorFactory;
import ru.rambler.buyticket.di.providers.ProvideConverterFactory;
import ru.rambler.buyticket.di.providers.ResourceHelperFactory;
import ru.rambler.buyticket.di.providers.ProvideResourcesFactory;
import ru.rambler.buyticket.di.providers.ProvideSchedulersFactory;
import ru.rambler.buyticket.di.providers.ServiceModule;
import ru.rambler.buyticket.di.providers.ProvideContextFactory;
import ru.rambler.buyticket.di.providers.ProvideFlowFactory;
import ru.rambler.buyticket.di.providers.CheckoutInteractorFactory;
import ru.rambler.buyticket.di.providers.StoredCardManagerFactory;
import ru.rambler.buyticket.di.providers.ProvideOrderInteractorFactory;
import ru.rambler.buyticket.di.providers.ProvideCheckoutInteractorFactory;
import ru.rambler.buyticket.di.providers.ProvideInteractorFactory;
import ru.rambler.buyticket.di.providers.ProvideNetworkStateFactory;
import ru.rambler.buyticket.di.providers.UseCaseFactory;
import ru.rambler.buyticket.di.providers.ProvideUseCaseFactory;
import ru.rambler.buyticket.di.providers.ProvideOrderFactory;
import ru.rambler.buyticket.di.providers.LocalStoreFactory;
import ru.rambler.buyticket.di.providers.ProvideCheckoutFactory;
import ru.rambler.buyticket.di.providers.ProvideCheckoutPresenterFactory;
import ru.rambler.buyticket.di.providers.ProvideGoodsStoreFactory;
import ru.rambler.buyticket.di.providers.ProvideNavigatorFactory;
import ru.rambler.buyticket.di.providers.ProvideLocalRepositoryFactory;
import ru.rambler.buyticket.di.providers.ProvideRouterFactory;
import ru.rambler.buyticket.di.providers.ProvideHttpClientFactory;
import ru.rambler.buyticket.di.providers.ProvideSessionFactory;
import ru.rambler.buyticket.di.providers.ProvideMapperFactory;
import ru.rambler.buyticket.di.providers.ProvideTicketRepositoryFactory;
import ru.rambler.buyticket.domain.AnalyticsTracker;
import ru.rambler.buyticket.domain.ErrorMapper;
import ru.rambler.buyticket.domain.PreferenceStorage;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.payment.FanCheckUseCase;
import ru.rambler.buyticket.payment.FanCheckUseCaseFactory;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.payment.PaymentSession;
import ru.rambler.buyticket.payment.TicketApiClient;
import ru.rambler.buyticket.payment.TicketSessionFactory;
import ru.rambler.buyticket.ticketloader.cache.RemoteTicketRepository;
import ru.rambler.buyticket.ticketloader.cache.TicketHtmlCache;
import ru.rambler.buyticket.ticketloader.cache.TicketRepository;
import ru.rambler.buyticket.ticketloader.cache.TicketRepository2;
import ru.rambler.buyticket.checkout.model.BonusCardUseCase;
import ru.rambler.buyticket.checkout.model.CheckoutBonusCardItems;
import ru.rambler.buyticket.checkout.model.CheckoutModel;
import ru.rambler.buyticket.checkout.model.ConditionsTextBuilder;
import ru.rambler.buyticket.checkout.model.NewsSubscriptionModel;
import ru.rambler.buyticket.checkout.model.OrderSummaryMapper;
import ru.rambler.buyticket.checkout.model.SessionNotificationInteractor;
import ru.rambler.buyticket.checkout.model.ShowPolicy;
import ru.rambler.buyticket.checkout.model.UserInfoModel;
import ru.rambler.buyticket.discount.DiscountBannerProvider;
import ru.rambler.buyticket.discount.DiscountBannerProviderFactory;
import ru.rambler.buyticket.storage.ApiService2;
import ru.rambler.buyticket.storage.IdSet;
import ru.rambler.buyticket.storage.SettingsProvider;
import ru.rambler.buyticket.presentation.screens.addbonuscard.AddBonusCardActivity;
import ru.rambler.buyticket.presentation.screens.addbonuscard.AddBonusCardActivity_MembersInjector;
import ru.rambler.buyticket.presentation.screens.bonus.BonusCardActivity;
import ru.rambler.buyticket.presentation.screens.bonus.BonusCardActivity_MembersInjector;
import ru.rambler.buyticket.presentation.screens.bonus.BonusCardPresenter;
import ru.rambler.buyticket.presentation.screens.bonus.BonusCardPresenter_Factory;
import ru.rambler.buyticket.presentation.screens.checkout.CheckoutFragment;
import ru.rambler.buyticket.presentation.screens.checkout.CheckoutFragmentInjector;
import ru.rambler.buyticket.presentation.screens.checkout.CheckoutImageUrlBuilder;
import ru.rambler.buyticket.presentation.screens.checkout.CheckoutItemMapper;
import ru.rambler.buyticket.presentation.screens.checkout.GooglePayAvailability;
import ru.rambler.buyticket.presentation.screens.checkout.GooglePayAvailabilityFactory;
import ru.rambler.buyticket.presentation.screens.concessions.categories.ConcessionCategoryPresenter;
import ru.rambler.buyticket.presentation.screens.concessions.categories.ConcessionCategoryPresenter_Factory;
import ru.rambler.buyticket.presentation.screens.concessions.items.ConcessionItemPresenter;
import ru.rambler.buyticket.presentation.screens.concessions.items.ConcessionItemPresenter_Factory;
import ru.rambler.buyticket.presentation.screens.concessions.more_items.MoreConcessionsPresenter;
import ru.rambler.buyticket.presentation.screens.concessions.more_items.MoreConcessionsPresenter_Factory;
import ru.rambler.buyticket.presentation.screens.discount.presenter.DiscountPresenter;
import ru.rambler.buyticket.presentation.screens.discount.presenter.DiscountPresenterMembersInjector;
import ru.rambler.buyticket.presentation.screens.freeseating.FreeSeatingPresenter;
import ru.rambler.buyticket.presentation.screens.freeseating.FreeSeatingPresenter_Factory;
import ru.rambler.buyticket.presentation.screens.glasses.GlassesPresenter;
import ru.rambler.buyticket.presentation.screens.glasses.GlassesPresenterFactory;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.GoodsPresenter;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.GoodsPresenter_MembersInjector;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.AllGoodsPresenter;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.AllGoodsPresenterMembersInjector;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.CategoryAdapter;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.CategoryAdapterMembersInjector;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.ComboDescriptionFragment;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.ComboDescriptionMembersInjector;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.ComboGroupAdapter;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.ComboGroupAdapter_MembersInjector;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.ComboOptionAdapter;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.ComboOptionAdapter_MembersInjector;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.ComboPresenter;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.ComboPresenter_MembersInjector;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.ConcessionsAdapter;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.ConcessionsAdapterMembersInjector;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.combo.ComboFinalFragment;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.combo.ComboSummaryAdapter;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.combo.ComboSummaryAdapterFieldInjector;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.combo.ImageLoaderFieldInjector;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.combo.TutorialStorage;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.concession.dialog.AllGoodsPresenterFieldInjector;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.concession.dialog.ChooseConcessionDialogFragment;
import ru.rambler.buyticket.presentation.screens.goods.selection.GoodsListAdapter;
import ru.rambler.buyticket.presentation.screens.goods.selection.ShoppingListAdapterInjector;
import ru.rambler.buyticket.presentation.screens.goods.selection.GoodsPresenterMembersInjector;
import ru.rambler.buyticket.presentation.screens.identification.FanIdentifyPresenter;
import ru.rambler.buyticket.presentation.screens.identification.FanIdentifyPresenter_Factory;
import ru.rambler.buyticket.presentation.screens.level.LevelsListPresenter;
import ru.rambler.buyticket.presentation.screens.level.LevelsListPresenter_Factory;
import ru.rambler.buyticket.presentation.screens.levelmap.preview.PreviewPresenter;
import ru.rambler.buyticket.presentation.screens.levelmap.preview.PreviewPresenter_Factory;
import ru.rambler.buyticket.presentation.screens.levelmap.seatmap.SeatMapPresenter;
import ru.rambler.buyticket.presentation.screens.levelmap.seatmap.SeatMapPresenter_Factory;
import ru.rambler.buyticket.presentation.screens.levelmap.seatmap.SeatMapPresenter_MembersInjector;
import ru.rambler.buyticket.presentation.screens.main.MainPresenterFactory;
import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import ru.rambler.buyticket.presentation.screens.main.OrderActivity_MembersInjector;
import ru.rambler.buyticket.presentation.screens.order.OrderFragment;
import ru.rambler.buyticket.presentation.screens.order.OrderFragmentMembersInjector;
import ru.rambler.buyticket.presentation.screens.order.OrderPresenter;
import ru.rambler.buyticket.presentation.screens.order.OrderPresenterFactory;
import ru.rambler.buyticket.presentation.screens.order.ExpressCheckout.ExpressCheckoutPresenter;
import ru.rambler.buyticket.presentation.screens.order.ExpressCheckout.ExpressCheckoutPresenterFactory;
import ru.rambler.buyticket.presentation.screens.pickers.PlacePickerPresenter;
import ru.rambler.buyticket.presentation.screens.pickers.PlacePickerPresenterFactory;
import ru.rambler.buyticket.presentation.screens.pickers.RowPickerPresenter;
import ru.rambler.buyticket.presentation.screens.pickers.RowPickerPresenterFactory;
import ru.rambler.buyticket.presentation.screens.promocode.presenters.CodeSubmitPresenter;
import ru.rambler.buyticket.presentation.screens.promocode.presenters.CodeSubmitPresenterFactory;
import ru.rambler.buyticket.presentation.screens.promocode.presenters.PromoCodePresenter;
import ru.rambler.buyticket.presentation.screens.promocode.presenters.PromoCodePresenterFactory;
import ru.rambler.buyticket.presentation.screens.promocode.presenters.SmsCodePresenter;
import ru.rambler.buyticket.presentation.screens.promocode.presenters.SmsCodePresenterFactory;
import ru.rambler.buyticket.presentation.screens.stadium.StadiumPresenter;
import ru.rambler.buyticket.presentation.screens.stadium.StadiumPresenterFactory;
import ru.rambler.buyticket.presentation.screens.ticketholders.TicketHoldersPresenter;
import ru.rambler.buyticket.presentation.screens.ticketholders.TicketHoldersPresenter_Factory;
import ru.rambler.buyticket.presentation.screens.tickets.TicketsPresenter;
import ru.rambler.buyticket.presentation.screens.tickets.TicketsPresenterFactory;
import ru.rambler.buyticket.presentation.screens.tickets.bonus_ticket.AddBonusTicketActivity;
import ru.rambler.buyticket.presentation.screens.tickets.bonus_ticket.AddBonusTicketActivityMembersInjector;
import ru.rambler.buyticket.presentation.screens.tickets.full.TicketFullPresenter;
import ru.rambler.buyticket.presentation.screens.tickets.full.TicketFullPresenterFactory;
import ru.rambler.buyticket.presentation.screens.tickets_concessions.TicketsConcessionsPresenter;
import ru.rambler.buyticket.presentation.screens.tickets_concessions.TicketsConcessionsPresenter_Factory;
import ru.rambler.buyticket.presentation.screens.tickets_concessions.TicketsConcessionsPresenter_MembersInjector;
import ru.rambler.buyticket.presentation.screens.webview.WebViewPresenter;
import ru.rambler.buyticket.presentation.screens.webview.WebViewPresenterFactory;
import ru.rambler.buyticket.presentation.checkout.PaymentHolder;
import ru.rambler.buyticket.presentation.checkout.PaymentHolderProvider;
import ru.rambler.buyticket.presentation.utils.PriceFormatter;
import ru.rambler.buyticket.presentation.widget.rating.RateStarsDialog;
import ru.rambler.buyticket.presentation.widget.rating.RateStarsDialogInjector;
import ru.rambler.buyticket.presentation.widget.seats_picker.PlaceMapView;
import ru.rambler.buyticket.presentation.widget.seats_picker.PlaceMapViewInjector;
import ru.rambler.buyticket.utils.AppPreferences;
import ru.rambler.buyticket.utils.ConditionalDispatcher;
import ru.rambler.buyticket.utils.ResizedImageLoader;
import ru.rambler.buyticket.utils.NewsCheckboxResolver;
import ru.rambler.buyticket.utils.NewsCheckboxResolverProvider;
import ru.rambler.buyticket.utils.PicassoHelper;
import ru.rambler.buyticket.utils.pay.googlepay.PayAvailabilityFactory;
import ru.rambler.buyticket.utils.pay.googlepay.GooglePayChecker;
import ru.rambler.kassa.debug.DebugPresenter;
import ru.rambler.kassa.debug.DebugPresenter_Factory;
import ru.rambler.kassa.identity.DeviceIdStore;
import ru.rambler.kassa.identity.DeviceIdStoreFactory;

/**
 * Компонент, предоставляющий пресентеры, модели и некоторые компоненты
 */
public final class BuyTicketComponent implements MainComponent {
    /**
     * Single Context for the component, wrapped in DoubleCheck. It is the root input for
     * resources, device id storage, the Google Pay check, image helpers, banner sources and
     * several presenters, so it is assigned before any of them.
     */
    private Provider<Context> contextProvider;
    /**
     * IdSet provider whose only consumer in this component is provideCheckoutInteractorProvider.
     */
    private Provider<IdSet> repositoryProvider;
    /**
     * ShowPolicy provider built from repositoryProvider. It is shared by
     * seatMapPresenterMembersInjector, seatMapPresenterProvider and previewPresenterProvider.
     */
    private Provider<ShowPolicy> provideCheckoutInteractorProvider;
    /**
     * Provider of the config AppComponent, built by ProvideCartRepositoryFactory. It feeds the
     * network state manager, the payment session, the HTTP client, both ticket repositories and
     * the ticket HTML cache, so it must be set before all of them.
     */
    private Provider<ru.rambler.buyticket.config.AppComponent> showPolicyPlaceholderProvider;
    /**
     * One NetworkStateManager per component, shared by most presenters, by the
     * NetworkStateReceiver injector and by getNetworkState. Any state it holds is therefore seen
     * by all of them.
     */
    private Provider<NetworkStateManager> networkStateManagerProvider;
    private Provider<DataMapper> dataMapperProvider;
    private Provider<StageSettings> stageSettingsProvider;
    /**
     * Not wrapped in DoubleCheck, so this component does no caching here and each get() goes to
     * DeviceIdStoreFactory. It feeds the HTTP client and the code submit presenter.
     */
    private Provider<DeviceIdStore> deviceIdStoreProvider;
    /**
     * PaymentSession shared by the HTTP client, the order and express checkout presenters and the
     * debug presenter.
     */
    private Provider<PaymentSession> coordinatorProvider;
    /**
     * Start of the network chain: the OkHttpClient feeds retrofitProvider, which feeds
     * apiServiceProvider and storedCardManagerProvider. Each link is memoized, so all consumers
     * share one client and one Retrofit instance.
     */
    private Provider<OkHttpClient> provideHttpClientProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<BuyTicketApiService> apiServiceProvider;
    private Provider<AppPreferences> appPreferencesProvider;
    /**
     * Holds PaymentHolderProvider.getInstance() wrapped in DoubleCheck.
     * getPresentationSessionManager returns the same memoized value on every call.
     */
    private Provider<PaymentHolder> paymentHolderProvider;
    /**
     * The most widely shared dependency. It is one OrderInteractor built from the data mapper, API
     * service, preferences, network state and payment holder providers, and it is handed to most
     * presenters and several injectors.
     */
    private Provider<OrderInteractor> orderInteractorProvider;
    /**
     * TicketApiClient shared by the preview, stadium, main and level list presenters.
     */
    private Provider<TicketApiClient> ticketApiClientProvider;

    /**
     * Presenter providers up to identificationPresenterProvider are not wrapped in DoubleCheck.
     * Each get() asks the factory again, and this component keeps no presenter instance of its
     * own.
     */
    private Provider<SeatMapPresenter> seatMapPresenterProvider;
    private Provider<PreviewPresenter> previewPresenterProvider;
    private Provider<GlassesPresenter> glassesPresenterProvider;
    private Provider<StadiumPresenter> stadiumPresenterProvider;
    private Provider<SmsCodePresenter> smsCodePresenterProvider;
    private Provider<PromoCodePresenter> promoCodePresenterProvider;
    private Provider<CodeSubmitPresenter> codeSubmitPresenterProvider;

    /**
     * The field name says screen, but it holds a FreeSeatingPresenter provider.
     */
    private Provider<FreeSeatingPresenter> freeSeatingScreenProvider;
    /**
     * Holds a TicketHoldersPresenter provider. getDiscountViewModel reads it.
     */
    private Provider<TicketHoldersPresenter> discountScreenProvider;

    /**
     * SdkConfig provider whose only consumer here is newsCheckboxResolverProvider.
     */
    private Provider<SdkConfig> cartProvider;
    private Provider<NewsCheckboxResolver> newsCheckboxResolverProvider;
    /**
     * Not memoized here. It feeds the order and express checkout presenters and getterProvider2.
     */
    private Provider<GooglePayChecker> googlePayCheckProvider;
    /**
     * PreferenceStorage provider. getNavigatorProvider, the order and tickets presenters and the
     * rate stars dialog injector depend on it.
     */
    private Provider<PreferenceStorage> getSettingsStorageProvider;
    /**
     * Holds an AnalyticsTracker built from getSettingsStorageProvider. It is passed to the order
     * presenter and the user info model.
     */
    private Provider<AnalyticsTracker> getNavigatorProvider;
    private Provider<OrderPresenter> orderPresenterProvider;
    /**
     * ExpressCheckoutPresenter provider, read by getExpressCheckout.
     */
    private Provider<ExpressCheckoutPresenter> presenterProvider;
    /**
     * A different class from the OrderPresenter in the order package. It is named fully qualified
     * so both can be held, and getMainViewModel reads it.
     */
    private Provider<ru.rambler.buyticket.presentation.screens.main.OrderPresenter> presenterProvider2;
    /**
     * Holds the LevelsListPresenter provider that getLevelViewModel returns.
     */
    private Provider<LevelsListPresenter> getInteractorProvider;
    private Provider<RowPickerPresenter> rowPickerPresenterProvider;
    private Provider<PlacePickerPresenter> placePickerPresenterProvider;
    /**
     * FanCheckUseCase is memoized and feeds only identificationPresenterProvider.
     */
    private Provider<FanCheckUseCase> fanCheckUseCaseProvider;
    private Provider<FanIdentifyPresenter> identificationPresenterProvider;

    // LoadTicket

    private Provider<RemoteTicketRepository> remoteTicketRepositoryProvider;
    /**
     * The two repositories above are combined into ticketRepositoryProvider, so both must be
     * assigned first.
     */
    private Provider<TicketRepository2> ticketRepository2Provider;
    /**
     * One TicketRepository shared by the tickets and full ticket presenters, the bonus ticket
     * injector and getPaymentRepository.
     */
    private Provider<TicketRepository> ticketRepositoryProvider;
    /**
     * Filled by a hand-written Factory that reads the session manager from the builder's
     * AppComponent on each get().
     */
    private Provider<SessionNotificationInteractor> notificationInteractorProvider;
    /**
     * TicketHtmlCache built from the config AppComponent provider and the shared OkHttpClient.
     */
    private Provider<TicketHtmlCache> ticketCacheProvider;
    private Provider<TicketsPresenter> ticketsPresenterProvider;
    private Provider<TicketFullPresenter> ticketFullPresenterProvider;

    private Provider<BonusCardPresenter> bonusViewModelProvider;
    private Provider<WebViewPresenter> webViewModelProvider;
    /**
     * DebugPresenter provider returned by debugPresenter.
     */
    private Provider<DebugPresenter> kassaDebugProvider;

    /**
     * SharedPreferences shared by the tickets concessions injector, the dispatcher provider and
     * tutorial storage.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * ResourceProvider built from the context. Most concession, goods and checkout providers read
     * it, so it is assigned before them.
     */
    private Provider<ResourceProvider> getResourceProvider;
    private Provider<TicketsConcessionsPresenter> ticketsConcessionsPresenterProvider;
    private Provider<ConcessionCategoryPresenter> concessionCategoryPresenterProvider;
    private Provider<ConcessionItemPresenter> concessionItemPresenterProvider;
    private Provider<MoreConcessionsPresenter> moreConcessionsPresenterProvider;

    /**
     * Built from retrofitProvider, so it shares the one Retrofit instance with the API service.
     */
    private Provider<StoredCardManager> storedCardManagerProvider;
    /**
     * SettingsProvider built from resources and the color scheme mapper. It feeds
     * conditionalDispatcherProvider.
     */
    private Provider<SettingsProvider> getSettingsProvider;
    private Provider<ColorSchemeMapper> colorSchemeMapperProvider;
    /**
     * ConditionalDispatcher injected into OrderActivity, BonusCardActivity, PlaceMapView and
     * OrderFragment.
     */
    private Provider<ConditionalDispatcher> conditionalDispatcherProvider;

    /**
     * Neither banner provider is wrapped in DoubleCheck, so this component keeps no instance of
     * them. discountBannerProvider is built on comboBannerSourceProvider and only
     * allGoodsPresenterMembersInjector uses it.
     */
    private Provider<ComboBannerSource> comboBannerSourceProvider;
    private Provider<DiscountBannerProvider> discountBannerProvider;
    /**
     * TutorialStorage memoized over sharedPreferencesProvider. It is the single dependency of
     * comboPresenterMembersInjector.
     */
    private Provider<TutorialStorage> tutorialStorageProvider;

    /**
     * Providers from here to conditionsTextBuilderProvider are the inputs of
     * checkoutFragmentMembersInjector. checkoutModelProvider is also passed to
     * discountPresenterMembersInjector.
     */
    private Provider<PriceFormatter> priceFormatterProvider;
    private Provider<CheckoutImageUrlBuilder> checkoutImageUrlBuilderProvider;
    private Provider<OrderSummaryMapper> orderSummaryMapperProvider;
    private Provider<UserInfoModel> userInfoModelProvider;
    private Provider<CheckoutItemMapper> checkoutItemMapperProvider;
    /**
     * Holds a GooglePayAvailability provider built on googlePayCheckProvider.
     * checkoutModelProvider consumes it.
     */
    private Provider<GooglePayAvailability> getterProvider2;
    private Provider<CheckoutModel> checkoutModelProvider;
    private Provider<CheckoutBonusCardItems> checkoutBonusCardItemsProvider;
    private Provider<NewsSubscriptionModel> newsSubscriptionModelProvider;
    private Provider<ConditionsTextBuilder> conditionsTextBuilderProvider;

    /**
     * ErrorMapper built from network state and resources. It is injected into CheckoutFragment and
     * AddBonusCardActivity.
     */
    private Provider<ErrorMapper> convertatorProvider;

    /**
     * Chain for bonus cards: BonusCardsMapper feeds apiService2Provider, which feeds
     * bonusCardPresenterProvider. Only AddBonusCardActivity's injector consumes the end of it.
     */
    private Provider<BonusCardsMapper> mapperProvider;
    private Provider<ApiService2> apiService2Provider;
    /**
     * Holds a BonusCardUseCase, not a presenter.
     */
    private Provider<BonusCardUseCase> bonusCardPresenterProvider;
    /**
     * ResizedImageLoader built by ProvideResourcesFactory from the context. It is used by
     * seatMapPresenterMembersInjector.
     */
    private Provider<ResizedImageLoader> utilsProvider;
    /**
     * PicassoHelper shared by nine image-related injectors, from the concessions adapter through
     * the combo description fragment. Those injectors are built last for that reason.
     */
    private Provider<PicassoHelper> getPicassoHelperProvider;

    /**
     * MembersInjectors from here to the end of the fields fill fields on objects the framework
     * creates. Each injector captures the providers it is given at creation time.
     */
    private MembersInjector<OrderActivity> orderActivityMembersInjector;
    private MembersInjector<BonusCardActivity> bonusCardActivityMembersInjector;
    private MembersInjector<PlaceMapView> placeMapViewMembersInjector;
    private MembersInjector<OrderFragment> orderFragmentMembersInjector;
    private MembersInjector<TicketsConcessionsPresenter> ticketsConcessionsPresenterMembersInjector;
    private MembersInjector<GoodsPresenter> goodsPresenterMembersInjector;

    private MembersInjector<AllGoodsPresenter> allGoodsPresenterMembersInjector;
    private MembersInjector<ComboPresenter> comboPresenterMembersInjector;
    /**
     * Injector for the selection package's GoodsPresenter, kept apart from
     * goodsPresenterMembersInjector for the allgoods GoodsPresenter.
     */
    private MembersInjector<ru.rambler.buyticket.presentation.screens.goods.selection.GoodsPresenter> goodsPresenterMembersInjector2;

    private MembersInjector<CheckoutFragment> checkoutFragmentMembersInjector;
    private MembersInjector<AddBonusCardActivity> addBonusCardActivityMembersInjector;
    private MembersInjector<AddBonusTicketActivity> addBonusTicketActivityMembersInjector;
    private MembersInjector<RateStarsDialog> rateStarsDialogMembersInjector;

    private MembersInjector<ConcessionsAdapter> concessionsAdapterMembersInjector;
    private MembersInjector<CategoryAdapter> categoryAdapterMembersInjector;
    private MembersInjector<ChooseConcessionDialogFragment> chooseConcessionDialogFragmentMembersInjector;
    private MembersInjector<GoodsListAdapter> goodsListAdapterMembersInjector;
    private MembersInjector<ComboFinalFragment> comboFinalFragmentMembersInjector;
    private MembersInjector<ComboGroupAdapter> comboGroupAdapterMembersInjector;
    private MembersInjector<ComboOptionAdapter> comboOptionAdapterMembersInjector;
    private MembersInjector<ComboSummaryAdapter> comboSummaryAdapterMembersInjector;
    private MembersInjector<ComboDescriptionFragment> comboDescriptionFragmentMembersInjector;

    private MembersInjector<DiscountPresenter> discountPresenterMembersInjector;
    /**
     * Used both by seatMapPresenterProvider, through its factory, and on its own.
     */
    private MembersInjector<SeatMapPresenter> seatMapPresenterMembersInjector;
    /**
     * Injects the NetworkStateReceiver with the shared network state manager.
     */
    private MembersInjector<NetworkStateReceiver> networkStateReceiverMembersInjector;

    /**
     * initialize must run before initialize2, because initialize2 reads getPicassoHelperProvider,
     * which only initialize assigns.
     */
    private BuyTicketComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
        initialize2(builder);
    }

    /**
     * Entry point: callers set appModule and appComponent on the returned Builder and then call
     * build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns fields strictly in dependency order. Each create call receives the current field
     * values, so a provider used before its own assignment would be captured as null. For example,
     * orderInteractorProvider must come before seatMapPresenterProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Assigned first because about a dozen later providers take contextProvider as input.
        this.contextProvider = DoubleCheck.provider(ProvideContextFactory.create(builder.appModule));

        // Wrapped in DoubleCheck, so the ResizedImageLoader is created on first get() and reused
        // afterwards.
        this.utilsProvider =
                DoubleCheck.provider(
                        ProvideResourcesFactory.create(
                                builder.appModule, contextProvider));
        this.repositoryProvider =
                DoubleCheck.provider(RepositoryFactory.create(builder.appModule));
        // The ShowPolicy provider needs repositoryProvider, which is assigned on the line above.
        this.provideCheckoutInteractorProvider =
                DoubleCheck.provider(
                        CheckoutInteractorFactory.create(
                                builder.appModule, repositoryProvider));

        // Created before seatMapPresenterProvider, which receives this injector as its first
        // argument.
        this.seatMapPresenterMembersInjector = SeatMapPresenter_MembersInjector.create(utilsProvider, provideCheckoutInteractorProvider);

        // Needed by the network state manager, the coordinator and the HTTP client that follow, so
        // it comes before them.
        this.showPolicyPlaceholderProvider =
                DoubleCheck.provider(ProvideCartRepositoryFactory.create(builder.appModule));
        this.networkStateManagerProvider =
                DoubleCheck.provider(
                        ProvideNetworkStateMonitorFactory.create(
                                builder.appModule, showPolicyPlaceholderProvider));
        this.dataMapperProvider =
                DoubleCheck.provider(DataProviderFactory.create(builder.networkModule));
        this.stageSettingsProvider =
                DoubleCheck.provider(ProvideSessionFactory.create(builder.appModule));
        // Not memoized, so every consumer get() reaches DeviceIdStoreFactory with the single
        // shared context.
        this.deviceIdStoreProvider = DeviceIdStoreFactory.create(contextProvider);
        this.coordinatorProvider =
                DoubleCheck.provider(ProvideCoordinatorFactory.create(builder.appModule, showPolicyPlaceholderProvider));
        // The HTTP client needs four providers: configuration, stage settings, device id and
        // payment session. All must already be set, which is why it comes after them.
        this.provideHttpClientProvider =
                DoubleCheck.provider(
                        ProvideHttpClientFactory.create(
                                builder.appModule,
                                showPolicyPlaceholderProvider,
                                stageSettingsProvider,
                                deviceIdStoreProvider,
                                coordinatorProvider));
        // Retrofit depends on stage settings and the memoized HTTP client. The API service then
        // depends on Retrofit, giving the chain context, then client, then Retrofit, then service.
        this.retrofitProvider =
                DoubleCheck.provider(
                        RetrofitFactory.create(
                                builder.networkModule, stageSettingsProvider, provideHttpClientProvider));
        this.apiServiceProvider =
                DoubleCheck.provider(
                        ApiServiceFactory.create(
                                builder.networkModule, retrofitProvider));
        this.appPreferencesProvider = DoubleCheck.provider(ProvideDispatcherFactory.create(builder.appModule));
        // DoubleCheck memoizes whatever PaymentHolderProvider.getInstance() supplies. The
        // underlying get() is reached at most once per component.
        this.paymentHolderProvider = DoubleCheck.provider(PaymentHolderProvider.getInstance());
        // Written fully qualified because the di.providers RepositoryFactory, used for
        // repositoryProvider above, is also imported under the same simple name.
        this.orderInteractorProvider =
                DoubleCheck.provider(
                        ru.rambler.buyticket.payment.RepositoryFactory.create(
                                dataMapperProvider,
                                apiServiceProvider,
                                appPreferencesProvider,
                                networkStateManagerProvider,
                                paymentHolderProvider));

        // Every input, including the members injector, is already assigned. Each get() of this
        // unwrapped provider goes to SeatMapPresenter_Factory.
        this.seatMapPresenterProvider = SeatMapPresenter_Factory.create(seatMapPresenterMembersInjector, networkStateManagerProvider, orderInteractorProvider, provideCheckoutInteractorProvider);

        // Memoized TicketApiClient. It must precede the preview, stadium, main and level list
        // presenter providers that take it.
        this.ticketApiClientProvider = DoubleCheck.provider(TicketSessionFactory.create(contextProvider, dataMapperProvider, apiServiceProvider, networkStateManagerProvider));
        // MembersInjectors.noOp() means Dagger does no field injection on PreviewPresenter, so all
        // its dependencies arrive through the factory. The same holds for every presenter built
        // with noOp below.
        this.previewPresenterProvider = PreviewPresenter_Factory.create(MembersInjectors.noOp(), networkStateManagerProvider, ticketApiClientProvider, provideCheckoutInteractorProvider);

        this.glassesPresenterProvider = GlassesPresenterFactory.create(
                MembersInjectors.noOp(), networkStateManagerProvider);
        this.stadiumPresenterProvider = StadiumPresenterFactory.create(
                MembersInjectors.noOp(), networkStateManagerProvider, ticketApiClientProvider);
        this.smsCodePresenterProvider = SmsCodePresenterFactory.create(
                MembersInjectors.noOp(), orderInteractorProvider);
        this.promoCodePresenterProvider = PromoCodePresenterFactory.create(
                MembersInjectors.noOp(), orderInteractorProvider);

        // The code submit presenter is the only presenter here that also takes the device id
        // store.
        this.codeSubmitPresenterProvider = CodeSubmitPresenterFactory.create(
                MembersInjectors.noOp(), orderInteractorProvider, deviceIdStoreProvider);

        this.freeSeatingScreenProvider = FreeSeatingPresenter_Factory.create(MembersInjectors.noOp(), networkStateManagerProvider, orderInteractorProvider);
        this.discountScreenProvider = TicketHoldersPresenter_Factory.create(MembersInjectors.noOp(), networkStateManagerProvider);
        // SdkConfig is memoized and feeds only the news checkbox resolver, which is not wrapped.
        this.cartProvider = DoubleCheck.provider(ProvideApiConfigFactory.create(builder.appModule));
        this.newsCheckboxResolverProvider = NewsCheckboxResolverProvider.create(cartProvider);
        this.googlePayCheckProvider = PayAvailabilityFactory.create(contextProvider);
        // PreferenceStorage is assigned before getNavigatorProvider, which is built from it on the
        // next statement.
        this.getSettingsStorageProvider = DoubleCheck.provider(ProvideRouterFactory.create(builder.appModule, contextProvider));
        this.getNavigatorProvider =
                DoubleCheck.provider(ProvideNavigatorFactory.create(builder.appModule, getSettingsStorageProvider));

        // The order presenter takes the most inputs of any presenter here. These include the news
        // checkbox resolver, the Google Pay check, the payment session, the analytics tracker and
        // preference storage, all set above.
        this.orderPresenterProvider =
                OrderPresenterFactory.create(MembersInjectors.noOp(),  networkStateManagerProvider, orderInteractorProvider, newsCheckboxResolverProvider, googlePayCheckProvider, coordinatorProvider, getNavigatorProvider, getSettingsStorageProvider);
        this.presenterProvider =
                ExpressCheckoutPresenterFactory.create(MembersInjectors.noOp(),  networkStateManagerProvider, orderInteractorProvider, googlePayCheckProvider, coordinatorProvider);

        // Backs getMainViewModel with the main package's OrderPresenter, built from network state
        // and the ticket API client.
        this.presenterProvider2 =
                MainPresenterFactory.create(MembersInjectors.noOp(),  networkStateManagerProvider, ticketApiClientProvider);
        this.getInteractorProvider =
                LevelsListPresenter_Factory.create(MembersInjectors.noOp(),  networkStateManagerProvider, ticketApiClientProvider);
        this.rowPickerPresenterProvider =
                RowPickerPresenterFactory.create(MembersInjectors.noOp(),  networkStateManagerProvider);
        this.placePickerPresenterProvider =
                PlacePickerPresenterFactory.create(MembersInjectors.noOp(),  networkStateManagerProvider, orderInteractorProvider);
        // The fan check use case is memoized and uses the API service, data mapper and network
        // state. identificationPresenterProvider below consumes it.
        this.fanCheckUseCaseProvider =
                DoubleCheck.provider(FanCheckUseCaseFactory.create(apiServiceProvider, dataMapperProvider, networkStateManagerProvider));
        this.identificationPresenterProvider =
                FanIdentifyPresenter_Factory.create(MembersInjectors.noOp(),  networkStateManagerProvider, fanCheckUseCaseProvider);

        //LoadTicket
        this.remoteTicketRepositoryProvider = DoubleCheck.provider(ProvideConverterFactory.create(builder.appModule, showPolicyPlaceholderProvider));
        // Both ticket repositories use the config AppComponent provider. The next statement merges
        // them, so both must be set first.
        this.ticketRepository2Provider = DoubleCheck.provider(ProvideMapperFactory.create(builder.appModule, showPolicyPlaceholderProvider));

        this.ticketRepositoryProvider = DoubleCheck.provider(ProvideCartInteractorFactory.create(builder.appModule, remoteTicketRepositoryProvider, ticketRepository2Provider));

        // Unlike the other providers, this one is written inline. It copies builder.appComponent
        // into a final field once, and build has already rejected a null AppComponent. No
        // DoubleCheck wraps it, so every get() calls getSessionManager again.
        this.notificationInteractorProvider = new Factory<SessionNotificationInteractor>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SessionNotificationInteractor get() {
                // A null session manager fails here with a NullPointerException carrying this
                // message, rather than being passed on to TicketsPresenter.
                return Preconditions.checkNotNull(
                        appComponent.getSessionManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The ticket HTML cache reuses the memoized OkHttpClient, so it shares connection settings
        // with the API service.
        this.ticketCacheProvider = DoubleCheck.provider(ProvideApiServiceFactory.create(builder.appModule, showPolicyPlaceholderProvider, provideHttpClientProvider));
        // The tickets presenter needs the ticket repository, notification interactor, order
        // interactor, ticket cache, network state and preference storage. Each of these is
        // assigned above.
        this.ticketsPresenterProvider =
                TicketsPresenterFactory.create(MembersInjectors.noOp(), ticketRepositoryProvider, notificationInteractorProvider, orderInteractorProvider, ticketCacheProvider, networkStateManagerProvider, getSettingsStorageProvider);
        this.ticketFullPresenterProvider =
                TicketFullPresenterFactory.create(MembersInjectors.noOp(), ticketRepositoryProvider, ticketCacheProvider, orderInteractorProvider, networkStateManagerProvider);
        this.bonusViewModelProvider =
                BonusCardPresenter_Factory.create(MembersInjectors.noOp(), orderInteractorProvider);
        this.webViewModelProvider =
                WebViewPresenterFactory.create(MembersInjectors.noOp(),  networkStateManagerProvider);
        // The debug presenter receives the context, stage settings, payment session and network
        // state directly.
        this.kassaDebugProvider =
                DebugPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, stageSettingsProvider, coordinatorProvider,  networkStateManagerProvider);
        // SharedPreferences is memoized. The tickets concessions injector, the dispatcher provider
        // and tutorial storage all read it.
        this.sharedPreferencesProvider = DoubleCheck.provider(ProvideSharedPreferencesFactory.create(builder.appModule));

        this.getResourceProvider = DoubleCheck.provider(ProvideFlowFactory.create(builder.appModule, contextProvider));
        // Created before ticketsConcessionsPresenterProvider, which takes it.
        // injectTicketsConcessionsPresenter reuses the same injector.
        this.ticketsConcessionsPresenterMembersInjector = TicketsConcessionsPresenter_MembersInjector.create(sharedPreferencesProvider, getResourceProvider);

        this.ticketsConcessionsPresenterProvider =
                TicketsConcessionsPresenter_Factory.create(
                        ticketsConcessionsPresenterMembersInjector,  networkStateManagerProvider, orderInteractorProvider, getResourceProvider);
        this.concessionCategoryPresenterProvider =
                ConcessionCategoryPresenter_Factory.create(MembersInjectors.noOp(),  networkStateManagerProvider);
        this.concessionItemPresenterProvider =
                ConcessionItemPresenter_Factory.create(MembersInjectors.noOp(), getResourceProvider);
        this.moreConcessionsPresenterProvider =
                MoreConcessionsPresenter_Factory.create(MembersInjectors.noOp(), getResourceProvider);
        // The receiver injector captures the shared network state manager, so injected receivers
        // see the same instance that getNetworkState returns.
        this.networkStateReceiverMembersInjector =
                NetworkStateReceiverInjector.create(networkStateManagerProvider);

        // The StoredCardManager is built directly from the memoized Retrofit instance, not from
        // the API service.
        this.storedCardManagerProvider = DoubleCheck.provider(StoredCardManagerFactory.create(builder.networkModule, retrofitProvider));
        this.colorSchemeMapperProvider = DoubleCheck.provider(ProvideRemoteDataFactory.create(builder.appModule));

        this.getSettingsProvider = DoubleCheck.provider(ProvideLocalRepositoryFactory.create(builder.appModule, getResourceProvider, colorSchemeMapperProvider));
        // The dispatcher needs getSettingsProvider and sharedPreferencesProvider. The four
        // injectors on the following lines each capture it.
        this.conditionalDispatcherProvider =
                DoubleCheck.provider(ProvidePreferencesHelperFactory.create(builder.appModule, getSettingsProvider, sharedPreferencesProvider));

        this.orderActivityMembersInjector = OrderActivity_MembersInjector.create(conditionalDispatcherProvider);
        this.bonusCardActivityMembersInjector = BonusCardActivity_MembersInjector.create(conditionalDispatcherProvider);
        this.placeMapViewMembersInjector = PlaceMapViewInjector.create(conditionalDispatcherProvider);
        this.orderFragmentMembersInjector = OrderFragmentMembersInjector.create(conditionalDispatcherProvider);

        // Injector for the allgoods GoodsPresenter, using the order interactor and resources.
        this.goodsPresenterMembersInjector = GoodsPresenter_MembersInjector.create(orderInteractorProvider, getResourceProvider);

        // The combo banner source and the discount banner provider over it are both unwrapped.
        // Each get() through the all goods injector goes back to their factories.
        this.comboBannerSourceProvider = ComboBannerSourceFactory.create(contextProvider);
        this.discountBannerProvider =
                DiscountBannerProviderFactory.create(comboBannerSourceProvider);
        // The all goods injector adds network state and the discount banner provider to the inputs
        // the goods injector uses.
        this.allGoodsPresenterMembersInjector = AllGoodsPresenterMembersInjector.create(orderInteractorProvider, getResourceProvider, networkStateManagerProvider, discountBannerProvider);

        // TutorialStorage is memoized over the shared SharedPreferences.
        this.tutorialStorageProvider = DoubleCheck.provider(ProvideGoodsStoreFactory.create(builder.appModule, sharedPreferencesProvider));
        // The injector captures only
        // tutorialStorageProvider.
        this.comboPresenterMembersInjector = ComboPresenter_MembersInjector.create(tutorialStorageProvider);

        // Injector for the selection GoodsPresenter. It takes the same inputs as the allgoods one
        // plus network state.
        this.goodsPresenterMembersInjector2 = GoodsPresenterMembersInjector.create(orderInteractorProvider, getResourceProvider, networkStateManagerProvider);

        // The price formatter and the checkout image URL builder come from networkModule, not
        // appModule, and each is memoized over the context.
        this.priceFormatterProvider =
                DoubleCheck.provider(ResourceHelperFactory.create(builder.networkModule, contextProvider));
        this.checkoutImageUrlBuilderProvider = DoubleCheck.provider(CheckoutScreenFactory.create(builder.networkModule, contextProvider));
        // The order summary mapper needs the image URL builder from the previous statement.
        this.orderSummaryMapperProvider =
                DoubleCheck.provider(ProvideCheckoutFactory.create(builder.appModule, getResourceProvider, checkoutImageUrlBuilderProvider));
        // The user info model is built from the analytics tracker held in getNavigatorProvider,
        // together with resources.
        this.userInfoModelProvider = DoubleCheck.provider(ProvideUseCaseFactory.create(builder.appModule, getNavigatorProvider,
                getResourceProvider));
        this.checkoutItemMapperProvider =
                DoubleCheck.provider(ProvideCheckoutPresenterFactory.create(builder.appModule, getResourceProvider));
        // Wraps the unwrapped Google Pay check provider, and is itself left unwrapped here.
        this.getterProvider2 =
                GooglePayAvailabilityFactory.create(googlePayCheckProvider);
        // The checkout model must follow the checkout item mapper and getterProvider2, which it
        // takes along with the order interactor and resources.
        this.checkoutModelProvider =
                DoubleCheck.provider(ProvideCheckoutInteractorFactory.create(builder.appModule, orderInteractorProvider,
                        checkoutItemMapperProvider, getterProvider2,   getResourceProvider));

        this.checkoutBonusCardItemsProvider = DoubleCheck.provider(ProvideOrderInteractorFactory.create(builder.appModule, orderInteractorProvider, getResourceProvider));
        this.newsSubscriptionModelProvider =
                DoubleCheck.provider(ProvideInteractorFactory.create(builder.appModule, appPreferencesProvider, getResourceProvider));
        this.conditionsTextBuilderProvider =
                DoubleCheck.provider(ProvideOrderFactory.create(builder.appModule, getResourceProvider));
        // The ErrorMapper is memoized over network state and resources. Both the checkout fragment
        // and the add bonus card injectors use it.
        this.convertatorProvider = DoubleCheck.provider(ProvideNetworkStateFactory.create(builder.appModule, networkStateManagerProvider, getResourceProvider));

        // Captures all eight checkout providers. Each must be assigned above, or CheckoutFragment
        // would receive a null provider.
        this.checkoutFragmentMembersInjector = CheckoutFragmentInjector.create(priceFormatterProvider, orderSummaryMapperProvider, userInfoModelProvider, checkoutModelProvider, checkoutBonusCardItemsProvider, newsSubscriptionModelProvider,
                conditionsTextBuilderProvider, convertatorProvider);

        // The discount presenter injector shares checkoutModelProvider with the checkout fragment,
        // so both see the same memoized CheckoutModel.
        this.discountPresenterMembersInjector = DiscountPresenterMembersInjector.create(orderInteractorProvider, getResourceProvider, checkoutModelProvider);

        this.mapperProvider = DoubleCheck.provider(LocalStoreFactory.create(builder.appModule));

        // ApiService2 combines the API service, the bonus cards mapper from the line above, and
        // network state.
        this.apiService2Provider = DoubleCheck.provider(ProvideTicketRepositoryFactory.create(builder.appModule, apiServiceProvider, mapperProvider, networkStateManagerProvider));
        // The bonus card use case is memoized over ApiService2. Only AddBonusCardActivity's
        // injector consumes it.
        this.bonusCardPresenterProvider = DoubleCheck.provider(UseCaseFactory.create(builder.appModule, apiService2Provider));

        this.addBonusCardActivityMembersInjector = AddBonusCardActivity_MembersInjector.create(bonusCardPresenterProvider, convertatorProvider, getResourceProvider);
        // The bonus ticket activity gets the same memoized TicketRepository that
        // getPaymentRepository returns.
        this.addBonusTicketActivityMembersInjector = AddBonusTicketActivityMembersInjector.create(ticketRepositoryProvider);

        this.rateStarsDialogMembersInjector = RateStarsDialogInjector.create(getSettingsStorageProvider);
        // PicassoHelper is memoized over the context. It must be set before the image-related
        // injectors that follow here and in initialize2.
        this.getPicassoHelperProvider = DoubleCheck.provider(ProvideSchedulersFactory.create(builder.appModule, contextProvider));
        this.concessionsAdapterMembersInjector = ConcessionsAdapterMembersInjector.create(getPicassoHelperProvider);
        // This injector is obtained through CategoryAdapterMembersInjector.proceedFromToolbar
        // rather than a create method. It still captures only getPicassoHelperProvider.
        this.categoryAdapterMembersInjector = CategoryAdapterMembersInjector.proceedFromToolbar(getPicassoHelperProvider);
        this.chooseConcessionDialogFragmentMembersInjector = AllGoodsPresenterFieldInjector.create(getPicassoHelperProvider);
        this.goodsListAdapterMembersInjector = ShoppingListAdapterInjector.create(getPicassoHelperProvider);
        this.comboFinalFragmentMembersInjector = ImageLoaderFieldInjector.create(getPicassoHelperProvider);
        this.comboGroupAdapterMembersInjector = ComboGroupAdapter_MembersInjector.create(getPicassoHelperProvider);
        this.comboOptionAdapterMembersInjector = ComboOptionAdapter_MembersInjector.create(getPicassoHelperProvider);
    }

    /**
     * Runs after initialize and depends on it, because both injectors here capture
     * getPicassoHelperProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final Builder builder) {
        this.comboSummaryAdapterMembersInjector =
                ComboSummaryAdapterFieldInjector.create(getPicassoHelperProvider);
        // Built through ComboDescriptionMembersInjector.proceedFromToolbar with the shared
        // PicassoHelper provider.
        this.comboDescriptionFragmentMembersInjector =
                ComboDescriptionMembersInjector.proceedFromToolbar(getPicassoHelperProvider);
    }

    /**
     * Delegates to SeatMapPresenter_Factory. That factory was also handed
     * seatMapPresenterMembersInjector, which carries the ResizedImageLoader and ShowPolicy
     * providers.
     */
    @Override
    public SeatMapPresenter getLevelMapViewModel() {
        return seatMapPresenterProvider.get();
    }

    @Override
    public PreviewPresenter getLevelMapPresenter() {
        return previewPresenterProvider.get();
    }

    @Override
    public GlassesPresenter getGlassesViewModel() {
        return glassesPresenterProvider.get();
    }

    @Override
    public StadiumPresenter getStadiumViewModel() {
        return stadiumPresenterProvider.get();
    }

    /**
     * getPromocodeViewModel returns the SmsCodePresenter. The method names in this group do not
     * match the presenter types, so go by the return type when wiring callers.
     */
    @Override
    public SmsCodePresenter getPromocodeViewModel() {
        return smsCodePresenterProvider.get();
    }

    @Override
    public PromoCodePresenter getPromocodeEditViewModel() {
        return promoCodePresenterProvider.get();
    }

    /**
     * Returns the CodeSubmitPresenter, the one promo-code presenter built with the device id
     * store.
     */
    @Override
    public CodeSubmitPresenter getPromocodeListViewModel() {
        return codeSubmitPresenterProvider.get();
    }

    @Override
    public FreeSeatingPresenter getFreeSeatingViewModel() {
        return freeSeatingScreenProvider.get();
    }

    /**
     * Reads discountScreenProvider, which holds a TicketHoldersPresenter provider.
     */
    @Override
    public TicketHoldersPresenter getDiscountViewModel() {
        return discountScreenProvider.get();
    }

    @Override
    public OrderPresenter getOrderViewModel() {
        return orderPresenterProvider.get();
    }

    @Override
    public ExpressCheckoutPresenter getExpressCheckout() {
        return presenterProvider.get();
    }

    /**
     * Returns the main package's OrderPresenter from presenterProvider2, not the order screen
     * presenter returned by getOrderViewModel.
     */
    @Override
    public ru.rambler.buyticket.presentation.screens.main.OrderPresenter getMainViewModel() {
        return presenterProvider2.get();
    }

    /**
     * Backed by the field named getInteractorProvider, which holds the LevelsListPresenter
     * provider.
     */
    @Override
    public LevelsListPresenter getLevelViewModel() {
        return getInteractorProvider.get();
    }

    @Override
    public RowPickerPresenter getPickersViewModel() {
        return rowPickerPresenterProvider.get();
    }

    @Override
    public PlacePickerPresenter getPickerViewModel() {
        return placePickerPresenterProvider.get();
    }

    @Override
    public FanIdentifyPresenter getIdentificationViewModel() {
        return identificationPresenterProvider.get();
    }

    @Override
    public TicketsPresenter getTicketsViewModel() {
        return ticketsPresenterProvider.get();
    }

    @Override
    public TicketFullPresenter getFullTicketsViewModel() {
        return ticketFullPresenterProvider.get();
    }

    @Override
    public BonusCardPresenter getBonusViewModel() {
        return bonusViewModelProvider.get();
    }

    @Override
    public WebViewPresenter getWebViewModel() {
        return webViewModelProvider.get();
    }

    /**
     * The debug presenter receives context, stage settings, payment session and network state
     * through its factory.
     */
    @Override
    public DebugPresenter debugPresenter() {
        return kassaDebugProvider.get();
    }

    @Override
    public TicketsConcessionsPresenter getTicketsConcessionsViewModel() {
        return ticketsConcessionsPresenterProvider.get();
    }

    @Override
    public ConcessionCategoryPresenter getConcessionCategoriesViewModel() {
        return concessionCategoryPresenterProvider.get();
    }

    @Override
    public ConcessionItemPresenter getConcessionItemsViewModel() {
        return concessionItemPresenterProvider.get();
    }

    @Override
    public MoreConcessionsPresenter getMoreConcessionItemsViewModel() {
        return moreConcessionsPresenterProvider.get();
    }

    /**
     * Fills the receiver's fields from the memoized network state manager, the same instance
     * getNetworkState returns.
     */
    @Override
    public void injectReceiver(NetworkStateReceiver networkStateReceiver) {
        networkStateReceiverMembersInjector.injectMembers(networkStateReceiver);
    }

    /**
     * Memoized by DoubleCheck, so every call within one component returns the same
     * NetworkStateManager.
     */
    @Override
    public NetworkStateManager getNetworkState() {
        return networkStateManagerProvider.get();
    }

    /**
     * Returns the memoized value obtained from PaymentHolderProvider.getInstance().
     */
    @Override
    public PaymentHolder getPresentationSessionManager() {
        return paymentHolderProvider.get();
    }

    /**
     * Returns the single memoized OrderInteractor shared with the presenters and injectors above.
     */
    @Override
    public OrderInteractor getCoreRepository() {
        return orderInteractorProvider.get();
    }

    /**
     * Returns the memoized TicketRepository built from both ticket repositories.
     */
    @Override
    public TicketRepository getPaymentRepository() {
        return ticketRepositoryProvider.get();
    }

    /**
     * Injects the shared ConditionalDispatcher into the activity. The same dispatcher goes into
     * BonusCardActivity, PlaceMapView and OrderFragment.
     */
    @Override
    public void injectOrderActivity(OrderActivity activity) {
        orderActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectBonusCardActivity(BonusCardActivity bonusCardActivity) {
        bonusCardActivityMembersInjector.injectMembers(bonusCardActivity);
    }

    @Override
    public void injectPlaceMapView(PlaceMapView placeMapView) {
        placeMapViewMembersInjector.injectMembers(placeMapView);
    }

    @Override
    public void injectOrderFragment(OrderFragment fragment) {
        orderFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Uses the same injector that TicketsConcessionsPresenter_Factory received. A presenter from
     * getTicketsConcessionsViewModel is handed to that injector when the factory was built, and
     * this method applies it to any other instance.
     */
    @Override
    public void injectTicketsConcessionsPresenter(TicketsConcessionsPresenter presenter) {
        this.ticketsConcessionsPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * One of two overloads. This one takes the allgoods GoodsPresenter, and the other takes the
     * selection package's GoodsPresenter. Java picks between them by the argument's static type.
     */
    @Override
    public void injectGoodsPresenter(GoodsPresenter goodsPresenter) {
        this.goodsPresenterMembersInjector.injectMembers(goodsPresenter);
    }

    @Override
    public void injectAllGoodsPresenter(AllGoodsPresenter allGoodsPresenter) {
        this.allGoodsPresenterMembersInjector.injectMembers(allGoodsPresenter);
    }

    @Override
    public void injectComboPresenter(ComboPresenter comboPresenter) {
        this.comboPresenterMembersInjector.injectMembers(comboPresenter);
    }

    /**
     * Overload for the selection package's GoodsPresenter. It uses goodsPresenterMembersInjector2,
     * which adds network state.
     */
    @Override
    public void injectGoodsPresenter(ru.rambler.buyticket.presentation.screens.goods.selection.GoodsPresenter goodsPresenter) {
        this.goodsPresenterMembersInjector2.injectMembers(goodsPresenter);
    }

    /**
     * Fills the fragment from the eight checkout providers. Memoized ones, such as
     * checkoutModelProvider, are shared with DiscountPresenter.
     */
    @Override
    public void injectCheckoutFragment(CheckoutFragment fragment) {
        this.checkoutFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * DiscountPresenter receives the order interactor, resources and the shared CheckoutModel.
     */
    @Override
    public void injectDiscountPresenter(DiscountPresenter presenter) {
        discountPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * AddBonusCardActivity receives the bonus card use case, the ErrorMapper and resources.
     */
    @Override
    public void injectAddBonusCardActivity(AddBonusCardActivity activity) {
        addBonusCardActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectAddBonusTicketActivity(AddBonusTicketActivity activity) {
        addBonusTicketActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The dialog receives the memoized PreferenceStorage that the order and tickets presenters
     * also use.
     */
    @Override
    public void injectRateStarsDialog(RateStarsDialog dialog) {
        rateStarsDialogMembersInjector.injectMembers(dialog);
    }

    /**
     * This inject method and the eight that follow each inject the same memoized PicassoHelper
     * into their target.
     */
    @Override
    public void injectConcessionsAdapter(ConcessionsAdapter adapter) {
        this.concessionsAdapterMembersInjector.injectMembers(adapter);
    }

    @Override
    public void injectCategoryAdapter(CategoryAdapter adapter) {
        categoryAdapterMembersInjector.injectMembers(adapter);
    }

    @Override
    public void injectChooseConcessionDialogFragment(ChooseConcessionDialogFragment fragment) {
        this.chooseConcessionDialogFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void injectGoodsListAdapter(GoodsListAdapter adapter) {
        this.goodsListAdapterMembersInjector.injectMembers(adapter);
    }

    @Override
    public void injectComboFinalFragment(ComboFinalFragment fragment) {
        this.comboFinalFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void injectComboGroupAdapter(ComboGroupAdapter adapter) {
        this.comboGroupAdapterMembersInjector.injectMembers(adapter);
    }

    @Override
    public void injectComboOptionAdapter(ComboOptionAdapter adapter) {
        this.comboOptionAdapterMembersInjector.injectMembers(adapter);
    }

    @Override
    public void injectComboSummaryAdapter(ComboSummaryAdapter adapter) {
        this.comboSummaryAdapterMembersInjector.injectMembers(adapter);
    }

    @Override
    public void injectComboDescriptionFragment(ComboDescriptionFragment fragment) {
        this.comboDescriptionFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * The only construction path for the component. Its constructor is private and it is returned
     * from builder(); build validates it before the graph is wired.
     */
    public static final class Builder {
        /**
         * Required. build throws if it is missing. notificationInteractorProvider reads the
         * session manager from it.
         */
        private AppComponent appComponent;
        /**
         * Required. Most providers take it as their module argument.
         */
        private ServiceModule appModule;
        /**
         * No setter assigns this field, so build fills it with a new NetworkModule.
         */
        private NetworkModule networkModule;

        private Builder() {
        }

        /**
         * Returns the component as MainComponent, so callers see only the interface methods.
         */
        public MainComponent build() {
            // A missing ServiceModule fails with IllegalStateException naming the class, before
            // any wiring starts.
            if (appModule == null) {
                throw new IllegalStateException(ServiceModule.class.getCanonicalName() + " must be set");
            }
            // The only optional dependency. A default NetworkModule is created instead of failing.
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            // Checked after the module defaults, so a missing AppComponent still fails before any
            // provider is built.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The constructor wires every provider immediately. DoubleCheck-wrapped services are
            // still created lazily on first get().
            return new BuyTicketComponent(this);
        }

        /**
         * Rejects null through Preconditions.checkNotNull, so the later check in build only
         * catches a setter that was never called.
         */
        public Builder appModule(ServiceModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Rejects null the same way. Returns this so calls can be chained before build.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
