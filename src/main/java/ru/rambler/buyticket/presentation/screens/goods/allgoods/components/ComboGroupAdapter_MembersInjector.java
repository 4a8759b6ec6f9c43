/*
 * Sets ComboGroupAdapter's public imageLoader field under Dagger's MembersInjector contract,
 * taking one value from the provider on each injectMembers call. A null adapter throws
 * NullPointerException. The provider itself is checked only by an assert, which runs only when
 * Java assertions are enabled.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.buyticket.utils.PicassoHelper;

public final class ComboGroupAdapter_MembersInjector
    implements MembersInjector<ComboGroupAdapter> {
  private final Provider<PicassoHelper> imageLoaderProvider;

  public ComboGroupAdapter_MembersInjector(Provider<PicassoHelper> imageLoaderProvider) {
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ComboGroupAdapter> create(
      Provider<PicassoHelper> imageLoaderProvider) {
    return new ComboGroupAdapter_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(ComboGroupAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageLoader = imageLoaderProvider.get();
  }
}
