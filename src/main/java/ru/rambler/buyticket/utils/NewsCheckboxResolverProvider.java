package ru.rambler.buyticket.utils;

import ru.rambler.buyticket.config.SdkConfig;

public final class NewsCheckboxResolverProvider implements b.a.b_2 {
    private final javax.a.a_2<SdkConfig> contextProvider;

    public NewsCheckboxResolverProvider(javax.a.a_2<SdkConfig> contextProvider) {
        // The assert runs only when assertions are enabled, so a null provider can otherwise slip
        // through.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object a() {
        return createResolver();
    }

    /**
     * Each call builds a new resolver with the provider's current SdkConfig.
     */
    public NewsCheckboxResolver createResolver() {
        return new NewsCheckboxResolver(contextProvider.a());
    }

    public static b.a.b_2<NewsCheckboxResolver> create(javax.a.a_2<SdkConfig> contextProvider) {
        return new NewsCheckboxResolverProvider(contextProvider);
    }
}
