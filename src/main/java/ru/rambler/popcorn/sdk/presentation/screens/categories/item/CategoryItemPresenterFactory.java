/*
 * Dagger factory for CategoryItemPresenter. Each get() builds a new presenter with its no-argument
 * constructor and then runs the members injector on it, so callers never share an instance.
 */
package ru.rambler.popcorn.sdk.presentation.screens.categories.item;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CategoryItemPresenterFactory implements Factory<CategoryItemPresenter> {
  private final MembersInjector<CategoryItemPresenter> membersInjector;

  public CategoryItemPresenterFactory(MembersInjector<CategoryItemPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CategoryItemPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new CategoryItemPresenter());
  }

  public static Factory<CategoryItemPresenter> create(MembersInjector<CategoryItemPresenter> membersInjector) {
    return new CategoryItemPresenterFactory(membersInjector);
  }
}
