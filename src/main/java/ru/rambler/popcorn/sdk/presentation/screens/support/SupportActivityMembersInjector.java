/*
 * A Dagger injector for SupportActivity. It fills the navigator field with a FragmentFactory and
 * the presenter field with a ResultHolder. injectMembers delegates to injectActivity, which throws
 * on a null activity and then pulls one value from each provider per call, navigator first.
 */
package ru.rambler.popcorn.sdk.presentation.screens.support;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.presentation.screens.FragmentFactory;

public final class SupportActivityMembersInjector implements MembersInjector<SupportActivity> {
    private final Provider<FragmentFactory> screenComponentProvider;
    private final Provider<ResultHolder> appComponentProvider;

    /**
     * Both asserts take effect only when assertions are enabled. Otherwise a null provider is
     * stored and fails at get() during injection.
     */
    public SupportActivityMembersInjector(Provider<FragmentFactory> screenComponentProvider, Provider<ResultHolder> appComponentProvider) {
        assert screenComponentProvider != null;
        this.screenComponentProvider = screenComponentProvider;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
    }

    public static MembersInjector<SupportActivity> create(Provider<FragmentFactory> screenComponentProvider, Provider<ResultHolder> appComponentProvider) {
        return new SupportActivityMembersInjector(screenComponentProvider, appComponentProvider);
    }

    @Override
    public void injectMembers(SupportActivity instance) {
        injectActivity(instance);
    }

    /**
     * A null activity throws before either provider is called, so a failed injection makes no
     * provider calls.
     */
    public void injectActivity(SupportActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.navigator = screenComponentProvider.get();
        instance.presenter = appComponentProvider.get();
    }
}
