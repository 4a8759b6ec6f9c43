/*
 * Fills a MainActivity's two injectable fields from Dagger providers. The providers are fixed at
 * construction. Each injectMembers call asks them again, so the activity gets whatever instances
 * they hand out at that moment.
 */
package ru.rambler.popcorn.sdk.presentation.screens.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.SdkConfig;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SdkConfig> sdkConfigProvider;

  private final Provider<ResultHolder> resultHolderProvider;

  public MainActivity_MembersInjector(
      Provider<SdkConfig> sdkConfigProvider, Provider<ResultHolder> resultHolderProvider) {
    assert sdkConfigProvider != null;
    this.sdkConfigProvider = sdkConfigProvider;
    assert resultHolderProvider != null;
    this.resultHolderProvider = resultHolderProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SdkConfig> sdkConfigProvider, Provider<ResultHolder> resultHolderProvider) {
    return new MainActivity_MembersInjector(sdkConfigProvider, resultHolderProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These are direct field writes, so sdkConfig and resultHolder must stay non-private and
    // visible to this package.
    instance.sdkConfig = sdkConfigProvider.get();
    instance.resultHolder = resultHolderProvider.get();
  }
}
