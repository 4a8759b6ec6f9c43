/*
 * Dagger members injector that sets imageLoader on a ComboFinalFragment from the provider. A null
 * fragment throws NullPointerException before the provider is asked.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.combo;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.rambler.buyticket.utils.PicassoHelper;

public final class ImageLoaderFieldInjector implements MembersInjector<ComboFinalFragment> {
  private final Provider<PicassoHelper> provider;

  public ImageLoaderFieldInjector(Provider<PicassoHelper> provider) {
    // Checked only when JVM assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(ComboFinalFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageLoader = provider.get();
  }

  public static MembersInjector<ComboFinalFragment> create(Provider<PicassoHelper> provider) {
    return new ImageLoaderFieldInjector(provider);
  }
}
