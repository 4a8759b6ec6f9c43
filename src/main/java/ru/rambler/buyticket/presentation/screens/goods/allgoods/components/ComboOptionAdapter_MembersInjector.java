/*
 * Sets ComboOptionAdapter's public imageLoader field under Dagger's MembersInjector contract,
 * taking one value from the provider on each injectMembers call. A null adapter throws
 * NullPointerException. The provider itself is checked only by an assert, which runs only when
 * Java assertions are enabled.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.buyticket.utils.PicassoHelper;

public final class ComboOptionAdapter_MembersInjector
    implements MembersInjector<ComboOptionAdapter> {
  private final Provider<PicassoHelper> imageLoaderProvider;

  public ComboOptionAdapter_MembersInjector(Provider<PicassoHelper> imageLoaderProvider) {
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ComboOptionAdapter> create(
      Provider<PicassoHelper> imageLoaderProvider) {
    return new ComboOptionAdapter_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(ComboOptionAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageLoader = imageLoaderProvider.get();
  }
}
