/*
 * Dagger factory that builds a new BannerHelper on every get() call, each time passing it a
 * PreferencesStore taken from the injected provider.
 */
package ru.rambler.popcorn.sdk.helpers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.rambler.kassa.sdk.storage.PreferencesStore;

public final class BannerHelperFactory implements Factory<BannerHelper> {
    private final Provider<PreferencesStore> storageProvider;

    public BannerHelperFactory(Provider<PreferencesStore> storageProvider) {
        // This check runs only when assertions are enabled; otherwise a null provider fails at the
        // first get().
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    @Override
    public BannerHelper get() {
        return new BannerHelper(this.storageProvider.get());
    }

    public static Factory<BannerHelper> create(Provider<PreferencesStore> storageProvider) {
        return new BannerHelperFactory(storageProvider);
    }
}
