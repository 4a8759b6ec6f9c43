/*
 * Builds three lookup tables once, at class load, by copying the entries of the two package
 * registries. It then answers Moxy's queries from them: a view state by presenter class, binders
 * by container class, and a strategy instance by strategy class.
 */
package com.arellomobile.mvp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The reflector Moxy looks up: it joins the package reflectors of the packages that
 * {@code @RegisterMoxyReflectorPackages} on the application names.
 */
public final class MoxyReflector {
    private static final Map<Class<?>, Object> viewStateProviders = new HashMap<>();
    private static final Map<Class<?>, List<Object>> presenterBinders = new HashMap<>();
    private static final Map<Class<?>, Object> strategies = new HashMap<>();

    static {
        // The popcorn SDK entries are copied second, so for any key that both registries hold, the
        // SDK value replaces the buyticket one.
        viewStateProviders.putAll(ru.rambler.buyticket.PresenterRegistry.getScreenPresenters());
        presenterBinders.putAll(ru.rambler.buyticket.PresenterRegistry.getListProviders());
        strategies.putAll(ru.rambler.buyticket.PresenterRegistry.getStrategies());
        viewStateProviders.putAll(ru.rambler.popcorn.sdk.PresenterRegistry.getScreenPresenters());
        presenterBinders.putAll(ru.rambler.popcorn.sdk.PresenterRegistry.getListProviders());
        strategies.putAll(ru.rambler.popcorn.sdk.PresenterRegistry.getStrategies());
    }

    public static Object getViewState(Class<?> presenterClass) {
        ViewStateProvider provider = (ViewStateProvider) viewStateProviders.get(presenterClass);
        // Returns null when no provider is registered for that exact presenter class.
        return provider == null ? null : provider.getViewState();
    }

    public static List<Object> getPresenterBinders(Class<?> delegated) {
        // Returns null for a container class that has no registered binders.
        return presenterBinders.get(delegated);
    }

    public static Object getStrategy(Class<?> strategyClass) {
        return strategies.get(strategyClass);
    }
}
