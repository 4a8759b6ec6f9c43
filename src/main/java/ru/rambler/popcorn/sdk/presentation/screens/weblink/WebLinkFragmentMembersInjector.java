/*
 * A Dagger injector for WebLinkFragment. It sets the appComponent field from a ResultHolder
 * provider and the session field from a SessionManager provider. injectMembers delegates to
 * injectFragment, which throws NullPointerException for a null fragment before either provider is
 * queried.
 */
package ru.rambler.popcorn.sdk.presentation.screens.weblink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.kassa.sdk.ui3.SessionManager;
import ru.rambler.popcorn.sdk.ResultHolder;

public final class WebLinkFragmentMembersInjector implements MembersInjector<WebLinkFragment> {
    private final Provider<ResultHolder> appComponentProvider;
    private final Provider<SessionManager> sessionProvider;

    /**
     * These asserts are active only when assertions are enabled. Otherwise null providers are
     * accepted and fail when injection calls get().
     */
    public WebLinkFragmentMembersInjector(Provider<ResultHolder> appComponentProvider, Provider<SessionManager> sessionProvider) {
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    public static MembersInjector<WebLinkFragment> create(Provider<ResultHolder> appComponentProvider, Provider<SessionManager> sessionProvider) {
        return new WebLinkFragmentMembersInjector(appComponentProvider, sessionProvider);
    }

    @Override
    public void injectMembers(WebLinkFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(WebLinkFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.appComponent = appComponentProvider.get();
        // Each injection calls each provider once. Whether the fragment receives a shared or a
        // fresh session depends on that provider.
        instance.session = sessionProvider.get();
    }
}
