/*
 * Dagger factory that builds a new FeaturedPresenter on every get call. Each presenter receives a
 * use case freshly obtained from its provider and then goes through the members injector.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.carousel;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import ru.rambler.popcorn.sdk.domain.interactor.FeaturedUseCase;

public final class FeaturedPresenterFactory implements Factory<FeaturedPresenter> {
  private final MembersInjector<FeaturedPresenter> presenterProvider;
  private final Provider<FeaturedUseCase> repositoryProvider;

  public FeaturedPresenterFactory(MembersInjector<FeaturedPresenter> presenterProvider,
                                  Provider<FeaturedUseCase> repositoryProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeaturedPresenter get() {
    return createPresenter();
  }

  public FeaturedPresenter createPresenter() {
    FeaturedPresenter instance = new FeaturedPresenter(repositoryProvider.get());
    // Constructor injection happens first and member injection second, so injected fields are set
    // only after the constructor has run; the instance returned is the one injected.
    return MembersInjectors.injectMembers(presenterProvider, instance);
  }

  public static Factory<FeaturedPresenter> create(MembersInjector<FeaturedPresenter> presenterProvider,
                                                  Provider<FeaturedUseCase> repositoryProvider) {
    return new FeaturedPresenterFactory(presenterProvider, repositoryProvider);
  }
}
