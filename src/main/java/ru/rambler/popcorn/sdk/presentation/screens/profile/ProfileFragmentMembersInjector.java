/*
 * Fills three fields of a ProfileFragment from the providers given at construction, calling get()
 * on each provider again on every injection. Match the providers by type, not by name: the
 * ImageLoader provider feeds imageLoader, the ResultHolder provider feeds lifecycleRegistry, and
 * the SdkConfig provider feeds deviceConfig. create and the constructor do the same thing.
 */
package ru.rambler.popcorn.sdk.presentation.screens.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.SdkConfig;
import ru.rambler.popcorn.sdk.helpers.ImageLoader;

public final class ProfileFragmentMembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ImageLoader> userRepositoryProvider;

  private final Provider<ResultHolder> configProvider;

  private final Provider<SdkConfig> cardRepositoryProvider;

  public ProfileFragmentMembersInjector(Provider<ImageLoader> userRepositoryProvider,
      Provider<ResultHolder> configProvider, Provider<SdkConfig> cardRepositoryProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // surfaces later as a NullPointerException inside injectMembers.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert cardRepositoryProvider != null;
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ImageLoader> userRepositoryProvider, Provider<ResultHolder> configProvider,
      Provider<SdkConfig> cardRepositoryProvider) {
    return new ProfileFragmentMembersInjector(
        userRepositoryProvider, configProvider, cardRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // A null fragment fails at once with a descriptive message, instead of an unlabeled exception
    // on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageLoader = userRepositoryProvider.get();
    instance.lifecycleRegistry = configProvider.get();
    instance.deviceConfig = cardRepositoryProvider.get();
  }
}
