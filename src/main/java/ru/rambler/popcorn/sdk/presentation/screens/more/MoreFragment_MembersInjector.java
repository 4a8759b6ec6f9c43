/*
 * Sets MoreFragment's resultHolder from a provider, asking the provider anew on each injectMembers
 * call.
 */
package ru.rambler.popcorn.sdk.presentation.screens.more;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.ResultHolder;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<ResultHolder> resultHolderProvider;

  public MoreFragment_MembersInjector(Provider<ResultHolder> resultHolderProvider) {
    assert resultHolderProvider != null;
    this.resultHolderProvider = resultHolderProvider;
  }

  public static MembersInjector<MoreFragment> create(Provider<ResultHolder> resultHolderProvider) {
    return new MoreFragment_MembersInjector(resultHolderProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is a direct field write, so resultHolder must stay non-private. A null fragment is
    // rejected above before this line runs.
    instance.resultHolder = resultHolderProvider.get();
  }
}
