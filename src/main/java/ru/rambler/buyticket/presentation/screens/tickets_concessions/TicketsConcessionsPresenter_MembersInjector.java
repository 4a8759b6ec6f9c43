/*
 * Fills the presenter's preferences and resources fields from their providers, reading each
 * provider once per injection.
 */
package ru.rambler.buyticket.presentation.screens.tickets_concessions;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.buyticket.domain.ResourceProvider;

public final class TicketsConcessionsPresenter_MembersInjector implements MembersInjector<TicketsConcessionsPresenter> {
    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<ResourceProvider> resourcesProvider;

    public TicketsConcessionsPresenter_MembersInjector(Provider<SharedPreferences> preferencesProvider, Provider<ResourceProvider> resourcesProvider) {
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    public static MembersInjector<TicketsConcessionsPresenter> create(Provider<SharedPreferences> preferencesProvider,
                                                                      Provider<ResourceProvider> resourcesProvider) {
        return
                new TicketsConcessionsPresenter_MembersInjector(
                        preferencesProvider,
                        resourcesProvider);
    }

    @Override
    public void injectMembers(TicketsConcessionsPresenter instance) {
        injectFields(instance);
    }

    /**
     * Throws NullPointerException on a null instance before any provider is read. It assigns
     * resources even though the constructor already set it.
     */
    public void injectFields(TicketsConcessionsPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.preferences = preferencesProvider.get();
        instance.resources = resourcesProvider.get();
    }
}
