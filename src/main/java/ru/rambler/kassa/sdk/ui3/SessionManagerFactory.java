/*
 * Dagger factory for SessionManager. create stores the four providers, and each get pulls one
 * value from each, in the order context, database helper, store and config, to build a new
 * SessionManager. Managers are not cached, but they share state through the same preferences file
 * and database helper.
 */
package ru.rambler.kassa.sdk.ui3;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.rambler.kassa.sdk.config.AppConfig;
import ru.rambler.kassa.sdk.database.DatabaseHelper;
import ru.rambler.kassa.sdk.storage.PreferencesStore;

public final class SessionManagerFactory implements Factory<SessionManager> {
    private final Provider<Context> contextProvider;
    private final Provider<DatabaseHelper> databaseHelperProvider;
    private final Provider<PreferencesStore> storeProvider;
    private final Provider<AppConfig> configProvider;

    public SessionManagerFactory(Provider<Context> contextProvider, Provider<DatabaseHelper> databaseHelperProvider,
            Provider<PreferencesStore> storeProvider, Provider<AppConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
    }

    @Override
    public SessionManager get() {
        // A new instance on every call; whether the helper and store are shared depends on their
        // providers.
        return new SessionManager(contextProvider.get(), databaseHelperProvider.get(), storeProvider.get(), configProvider.get());
    }

    public static Factory<SessionManager> create(Provider<Context> contextProvider, Provider<DatabaseHelper> databaseHelperProvider,
            Provider<PreferencesStore> storeProvider, Provider<AppConfig> configProvider) {
        return new SessionManagerFactory(contextProvider, databaseHelperProvider, storeProvider, configProvider);
    }
}
