/*
 * Dagger members injector that sets PlacesFilterFragment.placesPresenter from a Provider of
 * ArchivedTicketsPresenter. create wraps the provider. injectMembers throws NullPointerException
 * for a null fragment before assigning.
 */
package ru.rambler.kassa.sdk.featured;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.kassa.sdk.providers.ArchivedTicketsPresenter;

public final class PlacesFilterFragmentInjector implements MembersInjector<PlacesFilterFragment> {
  private final Provider<ArchivedTicketsPresenter> placesPresenterProvider;

  public PlacesFilterFragmentInjector(Provider<ArchivedTicketsPresenter> placesPresenterProvider) {  
    // This null check is an assert, so it is skipped when assertions are disabled.
    assert placesPresenterProvider != null;
    this.placesPresenterProvider = placesPresenterProvider;
  }

  @Override
  public void injectMembers(PlacesFilterFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new get() from the provider, so whether fragments share a presenter
    // depends on how that provider is bound.
    instance.placesPresenter = placesPresenterProvider.get();
  }

  public static MembersInjector<PlacesFilterFragment> create(Provider<ArchivedTicketsPresenter> placesPresenterProvider) {  
    return new PlacesFilterFragmentInjector(placesPresenterProvider);
  }
}
