/*
 * Dagger members injector that sets the imageLoader field of a ChooseConcessionDialogFragment from
 * a PicassoHelper provider. A null dialog throws NullPointerException. The static create method
 * wraps a provider in a new injector.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.concession.dialog;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.rambler.buyticket.utils.PicassoHelper;

public final class AllGoodsPresenterFieldInjector
        implements MembersInjector<ChooseConcessionDialogFragment> {
  private final Provider<PicassoHelper> provider;

  public AllGoodsPresenterFieldInjector(Provider<PicassoHelper> provider) {
    // Checked only when JVM assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(ChooseConcessionDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageLoader = provider.get();
  }

  public static MembersInjector<ChooseConcessionDialogFragment> create(
      Provider<PicassoHelper> provider) {
    return new AllGoodsPresenterFieldInjector(provider);
  }
}
