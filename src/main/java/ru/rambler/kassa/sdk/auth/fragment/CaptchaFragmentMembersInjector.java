/*
 * Sets CaptchaFragment's package-private presenter field from a provider; each injection asks the
 * provider again.
 */
package ru.rambler.kassa.sdk.auth.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.kassa.sdk.auth.presenter.CaptchaPresenter;

public final class CaptchaFragmentMembersInjector
        implements MembersInjector<CaptchaFragment> {
    private final Provider<CaptchaPresenter> presenterProvider;

    public CaptchaFragmentMembersInjector(Provider<CaptchaPresenter> presenterProvider) {
        // Checked only when the JVM runs with assertions enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<CaptchaFragment> create(
            Provider<CaptchaPresenter> presenterProvider) {
        return new CaptchaFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CaptchaFragment instance) {
        injectFields(instance);
    }

    public void injectFields(CaptchaFragment instance) {
        // A null fragment fails fast with a NullPointerException before the provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
