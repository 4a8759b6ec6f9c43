/*
 * Dagger members injector for KassaProgressBar: create wraps a ResultHolder provider, and
 * injectMembers sets the bar's field from provider.get() on each call.
 */
package ru.rambler.popcorn.sdk.presentation.widgets;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.ResultHolder;

public final class KassaProgressBarMembersInjector implements MembersInjector<KassaProgressBar> {
  private final Provider<ResultHolder> kassaComponentProvider;

  public KassaProgressBarMembersInjector(Provider<ResultHolder> kassaComponentProvider) {
    // This check runs only when JVM assertions are enabled.
    assert kassaComponentProvider != null;
    this.kassaComponentProvider = kassaComponentProvider;
  }

  public static MembersInjector<KassaProgressBar> create(Provider<ResultHolder> kassaComponentProvider) {
    return new KassaProgressBarMembersInjector(kassaComponentProvider);
  }

  @Override
  public void injectMembers(KassaProgressBar instance) {
    // A null instance fails here with a message instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.kassaComponent = kassaComponentProvider.get();
  }
}
