/*
 * Dagger factory for BannerController. create wraps a PreferencesStore provider, and each get asks
 * that provider for a store and builds a fresh controller around it, so controllers are never
 * reused.
 */
package ru.rambler.kassa.sdk.ui3;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.rambler.kassa.sdk.storage.PreferencesStore;

/**
 * A new BannerController on each get(), over the shared PreferencesStore.
 */
public final class ClientFactory implements Factory<BannerController> {
    /**
     * Asked again on every get; whether it yields the same store each time depends on the
     * provider.
     */
    private final Provider<PreferencesStore> storeProvider;

    public ClientFactory(Provider<PreferencesStore> storeProvider) {
        this.storeProvider = storeProvider;
    }

    @Override
    public BannerController get() {
        return new BannerController(storeProvider.get());
    }

    public static Factory<BannerController> create(Provider<PreferencesStore> storeProvider) {
        return new ClientFactory(storeProvider);
    }
}
