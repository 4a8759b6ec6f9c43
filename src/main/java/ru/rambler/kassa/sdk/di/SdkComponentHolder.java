/*
 * Keeps the single application component in a static field. init builds it from an SdkModule
 * wrapping the given context, settings and API client, and getComponent returns it.
 */
package ru.rambler.kassa.sdk.di;

import android.content.Context;

import ru.rambler.kassa.sdk.auth.KassaApiClient;
import ru.rambler.kassa.sdk.config.AppConfig;
import ru.rambler.kassa.sdk.component.ApplicationComponent;
import ru.rambler.kassa.sdk.component.SdkComponent;
import ru.rambler.kassa.sdk.di.module.SdkModule;

public class SdkComponentHolder {

    /**
     * Null until init runs; each later init call replaces it.
     */
    private static ApplicationComponent component;

    public static void init(Context context, AppConfig settings, KassaApiClient api) {
        component = SdkComponent.builder()
                .sdkModule(new SdkModule(context, settings, api))
                .build();
    }

    public static ApplicationComponent getComponent() {
        return component;
    }
}
