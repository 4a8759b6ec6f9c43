/*
 * Defines the application-wide injection surface. It has accessors that hand out shared SDK
 * services, such as the HTTP client, session, network state and SDK configuration. It also has
 * inject methods for activities, widgets and a receiver. Callers reach it through
 * SdkComponentHolder.getComponent(), which returns null until SdkComponentHolder.init has run.
 */
package ru.rambler.kassa.sdk.component;

import okhttp3.OkHttpClient;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.config.SdkConfig;
import ru.rambler.buyticket.config.StageSettings;
import ru.rambler.id.client.RamblerIdClient;
import ru.rambler.kassa.sdk.api.services.NetworkStateReceiver;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.api.services.impl.CityRepository;
import ru.rambler.kassa.sdk.common.activity.BaseDrawerActivity;
import ru.rambler.kassa.sdk.geo.location.CityLocator;
import ru.rambler.kassa.sdk.geo.map.view.PlacesMapActivity;
import ru.rambler.kassa.sdk.geo.widget.GeoWidget;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.kassa.sdk.storage.PreferencesStore;
import ru.rambler.kassa.sdk.ui3.BannerController;
import ru.rambler.kassa.sdk.ui3.SessionManager;
import ru.rambler.buyticket.presentation.screens.order.OrderFragment;
import ru.rambler.popcorn.sdk.presentation.receiver.DeepLinkActivity;

/**
 * Extending InjectorComponent adds every fragment inject overload, so one object serves both the
 * accessors and all member injection.
 */
public interface ApplicationComponent extends InjectorComponent {

    SessionManager getPreferences();

    AccountService getAdService();

    OrderNavigator getOrderManager();

    CityLocator getGeoRepository();

    CityRepository getServiceHelper();

    OkHttpClient getHttpClient();

    RetryHandlerProvider getApiClient();

    SdkConfig getSdkConfig();

    RamblerIdClient getAuthClient();

    PreferencesStore getTicketCache();

    NetworkStateManager getNetworkState();

    StageSettings getBookingRepository();

    BannerController getUiHelper();

    /**
     * Each inject overload fills the dependencies of the object passed in, so it must run before
     * that object uses them, as FeaturedFragment3 does at the start of onCreate.
     */
    void inject(BaseDrawerActivity activity);

    void inject(GeoWidget geoWidget);

    void inject(PlacesMapActivity placesMapActivity);

    void inject(OrderFragment orderTicketFragment);

    void inject(DeepLinkActivity sdkHost);

    void inject(NetworkStateReceiver networkStateReceiver);
}
