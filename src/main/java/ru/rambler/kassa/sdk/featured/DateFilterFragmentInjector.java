/*
 * Dagger members injector that fills DateFilterFragment2.datePresenter from a Provider. create
 * builds the injector from that provider. injectMembers rejects a null fragment and takes a new
 * get() from the provider on each call.
 */
package ru.rambler.kassa.sdk.featured;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.kassa.sdk.providers.CachedTicketsPresenter;

public final class DateFilterFragmentInjector implements MembersInjector<DateFilterFragment2> {
  private final Provider<CachedTicketsPresenter> datePresenterProvider;

  public DateFilterFragmentInjector(Provider<CachedTicketsPresenter> datePresenterProvider) {  
    // This null check is an assert, so it runs only when assertions are enabled.
    assert datePresenterProvider != null;
    this.datePresenterProvider = datePresenterProvider;
  }

  @Override
  public void injectMembers(DateFilterFragment2 instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private in the fragment, which is why this class lives in the same
    // package.
    instance.datePresenter = datePresenterProvider.get();
  }

  public static MembersInjector<DateFilterFragment2> create(Provider<CachedTicketsPresenter> datePresenterProvider) {  
    return new DateFilterFragmentInjector(datePresenterProvider);
  }
}
