/*
 * Dagger members injector that sets the presenter field of DateFilterFragment from a Provider of
 * CachedTicketsPresenterV2. create wraps the provider. injectMembers throws NullPointerException
 * for a null fragment before assigning.
 */
package ru.rambler.kassa.sdk.featured;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.kassa.sdk.providers.CachedTicketsPresenterV2;

/**
 * Targets DateFilterFragment; DateFilterFragment2 is handled by DateFilterFragmentInjector
 * instead.
 */
public final class SearchFragmentInjector implements MembersInjector<DateFilterFragment> {
  private final Provider<CachedTicketsPresenterV2> searchRepositoryProvider;

  public SearchFragmentInjector(Provider<CachedTicketsPresenterV2> searchRepositoryProvider) {  
    // This null check is an assert, effective only when assertions are enabled.
    assert searchRepositoryProvider != null;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public void injectMembers(DateFilterFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new get() from the provider.
    instance.presenter = searchRepositoryProvider.get();
  }

  public static MembersInjector<DateFilterFragment> create(Provider<CachedTicketsPresenterV2> searchRepositoryProvider) {  
    return new SearchFragmentInjector(searchRepositoryProvider);
  }
}
