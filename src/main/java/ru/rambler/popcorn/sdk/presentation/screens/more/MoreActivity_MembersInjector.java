/*
 * Sets MoreActivity's navigator from a FragmentFactory provider, asking the provider anew on each
 * injectMembers call.
 */
package ru.rambler.popcorn.sdk.presentation.screens.more;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.presentation.screens.FragmentFactory;

public final class MoreActivity_MembersInjector implements MembersInjector<MoreActivity> {
  private final Provider<FragmentFactory> navigatorProvider;

  public MoreActivity_MembersInjector(Provider<FragmentFactory> navigatorProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MoreActivity> create(Provider<FragmentFactory> navigatorProvider) {
    return new MoreActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(MoreActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is a direct field write, so navigator must stay visible to this package. A null
    // instance is rejected above before this line runs.
    instance.navigator = navigatorProvider.get();
  }
}
