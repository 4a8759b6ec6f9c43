/*
 * Dagger member injector that sets SearchFragment2's presenter field from a Provider.
 * injectMembers throws NullPointerException for a null target and otherwise calls the provider
 * once per injection. create is a static factory for the same constructor.
 */
package ru.rambler.kassa.sdk.global_search;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.kassa.sdk.global_search.presenter.SearchPresenter;

public final class SearchFragmentMembersInjector implements MembersInjector<SearchFragment2> {
    private final Provider<SearchPresenter> presenterProvider;

    public SearchFragmentMembersInjector(Provider<SearchPresenter> presenterProvider) {
        // The null check only runs when JVM assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SearchFragment2 instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<SearchFragment2> create(Provider<SearchPresenter> presenterProvider) {
        return new SearchFragmentMembersInjector(presenterProvider);
    }
}
