/*
 * Dagger members injector that fills ConcessionsAdapter.imageLoader from a Provider each time
 * injectMembers is called; a null instance fails with NullPointerException.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.buyticket.utils.PicassoHelper;

public final class ConcessionsAdapterMembersInjector implements MembersInjector<ConcessionsAdapter> {
  private final Provider<PicassoHelper> imageLoaderProvider;

  public ConcessionsAdapterMembersInjector(Provider<PicassoHelper> imageLoaderProvider) {
    // The assert checks only when the JVM runs with assertions enabled; otherwise a null provider
    // is accepted until injectMembers calls get.
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ConcessionsAdapter> create(Provider<PicassoHelper> imageLoaderProvider) {
    return new ConcessionsAdapterMembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(ConcessionsAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageLoader = imageLoaderProvider.get();
  }
}
