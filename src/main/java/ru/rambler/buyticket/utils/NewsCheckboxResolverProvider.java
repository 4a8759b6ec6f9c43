/*
 * Dagger factory that builds a new NewsCheckboxResolver on each get call, using the SdkConfig the
 * provider returns at that moment; it caches nothing.
 */
package ru.rambler.buyticket.utils;

import ru.rambler.buyticket.config.SdkConfig;

public final class NewsCheckboxResolverProvider implements dagger.internal.Factory {
    private final javax.inject.Provider<SdkConfig> contextProvider;

    public NewsCheckboxResolverProvider(javax.inject.Provider<SdkConfig> contextProvider) {
        // Checked only when the runtime has assertions enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return createResolver();
    }

    public NewsCheckboxResolver createResolver() {
        return new NewsCheckboxResolver(contextProvider.get());
    }

    public static dagger.internal.Factory<NewsCheckboxResolver> create(javax.inject.Provider<SdkConfig> contextProvider) {
        return new NewsCheckboxResolverProvider(contextProvider);
    }
}
