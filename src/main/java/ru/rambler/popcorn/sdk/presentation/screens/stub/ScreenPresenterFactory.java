/*
 * Dagger factory that builds a new ScreenPresenter on every get and runs the given members
 * injector on it before returning it. create and the constructor only store the injector.
 */
package ru.rambler.popcorn.sdk.presentation.screens.stub;

import dagger.internal.MembersInjectors;

public final class ScreenPresenterFactory implements dagger.internal.Factory<ScreenPresenter> {
  private final dagger.MembersInjector<ScreenPresenter> membersInjector;

  @Override
  public ScreenPresenter get() {
    return createPresenter();
  }

  public ScreenPresenterFactory(dagger.MembersInjector<ScreenPresenter> membersInjector) {
    // Checked only when assertions are enabled; otherwise the value is stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public ScreenPresenter createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new ScreenPresenter());
  }

  public static dagger.internal.Factory<ScreenPresenter> create(dagger.MembersInjector<ScreenPresenter> membersInjector) {
    return new ScreenPresenterFactory(membersInjector);
  }
}
