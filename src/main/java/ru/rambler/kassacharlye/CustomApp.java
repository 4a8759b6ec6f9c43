/*
 * Sets up the application process when it starts. It stores a preference flag, starts crash
 * reporting and configures the ticketing SDK with five tab screens, a navigator and a default
 * city. It then gives Analytics the SDK's tracker and initialises the VK SDK. Order matters inside
 * onCreate: ComponentHolder is read for the tracker only after configureSdk has passed the built
 * configuration to SdkInitializer. Multidex is installed earlier, when the base context is
 * attached.
 */
package ru.rambler.kassacharlye;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;

import com.arellomobile.mvp.RegisterMoxyReflectorPackages;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.stetho.Stetho;
import com.vk.sdk.VKSdk;

import io.fabric.sdk.android.Fabric;

import ru.rambler.kassa.ApiConfig;
import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.popcorn.sdk.SdkConfig;
import ru.rambler.popcorn.sdk.SdkInitializer;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.ScreenWithArgs;

/**
 * Registers the Moxy reflector packages for the buyticket code and the popcorn SDK so their
 * presenters can be resolved.
 */
@RegisterMoxyReflectorPackages({"ru.rambler.buyticket", "ru.rambler.popcorn.sdk"})
public class CustomApp extends Application {
    static {
        // Use Android vector icons support library
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadColorsFromBackend();
        initFabric();
        configureSdk();
        if (!isReleaseBuild()) {
            initStetho();
        }
        // Placed after configureSdk, so ComponentHolder is queried only once SdkInitializer.init
        // has received the configuration.
        Analytics.setTracker(ComponentHolder.getComponent().getTracker());
        // The VK SDK (native sign-in, AuthNativeActivity) must be initialised from Application#onCreate.
        VKSdk.initialize(this);
    }

    public void configureSdk() {
        // Each extra item adds a tab keyed by a string. The "cinemas" key is the one
        // CustomScreenFactory, set as navigator below, intercepts. The default city's timestamp is
        // taken from the clock, so it differs on every launch.
        SdkConfig sdkConfig = new SdkConfig.Builder(this)
                .setDebug(isReleaseBuild())
                .setServer(ApiConfig.ApiServer.PROD)
                .setShopId(getString(R.string.kassa_api_key))
                .setUserToken("DemoCinema")
                .setShopKey(getString(R.string.kassa_api_debug_key))
                .setClientSecret(getString(R.string.yandex_api_key))
                .setDebug(isReleaseBuild())
                .setTestMode(true)
                .addExtraItem(new ScreenWithArgs("featured", R.string.main_featured, R.drawable.ic_tab_featured))
                .addExtraItem(new ScreenWithArgs("movies", R.string.main_events, R.drawable.movies_active))
                .addExtraItem(new ScreenWithArgs("cinemas", R.string.cinemas, R.drawable.cinema_active))
                .addExtraItem(new ScreenWithArgs("tickets", R.string.main_tickets, R.drawable.ic_tab_tickets))
                .addExtraItem(new ScreenWithArgs("profile", R.string.main_information, R.drawable.ic_tab_profile))
                .setNavigator(new CustomScreenFactory())
                .setCity(new City.CityBuilder()
                        .withName("Ростов-на-Дону")
                        .withId(11)
                        .withTimestamp(System.currentTimeMillis())
                        .withLatitude(47.2372869532314)
                        .withLongitude(39.7135162353516)
                        .withType(0)
                        .build())
                .build();
        initSdk(sdkConfig, this);
    }

    private void initSdk(SdkConfig sdkConfig, Application app) {
        new SdkInitializer().init(sdkConfig, app);
    }

    private void initStetho() {
        Stetho.initializeWithDefaults(this);
    }

    protected void initFabric() {
        // Crashlytics core is built disabled whenever isTestMode returns true; with the false
        // returned here, reporting stays on, and Answers is registered in the same Fabric call.
        Fabric.with(this, new Crashlytics.Builder()
                .core(new CrashlyticsCore.Builder().disabled(isTestMode()).build())
                .build(), new Answers());
    }

    private void loadColorsFromBackend() {
        // apply() updates the in-memory default preferences at once and writes them to disk in the
        // background, so onCreate does not block on the write.
        PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putBoolean("KEY_LOAD_COLORS_FROM_BACKEND", true)
                .apply();
    }

    // Not final, so a subclass that overrides it decides whether initFabric disables Crashlytics
    // core.
    public boolean isTestMode() {
        return false;
    }

    public boolean isReleaseBuild() {
        return TextUtils.equals("release", "release");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before onCreate, so classes in secondary dex files can
        // be loaded during startup.
        MultiDex.install(this);
    }
}
