/*
 * Fills the presenter, session manager and preferences fields of a MyTicketsFragment. The
 * constructor, or the static create factory, keeps one provider per field. injectMembers rejects a
 * null fragment, then asks each provider for a value and assigns it.
 */
package ru.rambler.kassa.sdk.featured;

import ru.rambler.kassa.sdk.providers.TicketsPresenter;
import ru.rambler.kassa.sdk.storage.PreferencesStore;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public final class MyTicketsFragmentMembersInjector implements dagger.MembersInjector<MyTicketsFragment> {
  private final javax.inject.Provider<TicketsPresenter> presenterProvider;
  private final javax.inject.Provider<SessionManager> authHelperProvider;
  private final javax.inject.Provider<PreferencesStore> appSettingsProvider;

  public MyTicketsFragmentMembersInjector(javax.inject.Provider<TicketsPresenter> presenterProvider,
      javax.inject.Provider<SessionManager> authHelperProvider,
      javax.inject.Provider<PreferencesStore> appSettingsProvider) {  
    // Checked only when assertions are enabled at runtime; otherwise a null provider is stored and
    // fails at injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert authHelperProvider != null;
    this.authHelperProvider = authHelperProvider;  
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static dagger.MembersInjector<MyTicketsFragment> create(javax.inject.Provider<TicketsPresenter> presenterProvider,
      javax.inject.Provider<SessionManager> authHelperProvider,
      javax.inject.Provider<PreferencesStore> appSettingsProvider) {  return new MyTicketsFragmentMembersInjector(presenterProvider, authHelperProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(MyTicketsFragment instance) {  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether fragments share a presenter, session manager or
    // store depends on each provider.
    instance.presenter = presenterProvider.get();
    instance.authHelper = authHelperProvider.get();
    instance.appSettings = appSettingsProvider.get();
  }
}
