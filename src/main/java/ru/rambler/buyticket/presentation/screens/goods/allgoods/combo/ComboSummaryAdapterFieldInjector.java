/*
 * Dagger members injector that writes a PicassoHelper into the imageLoader field of a
 * ComboSummaryAdapter. Each injectMembers call fetches a value from the provider.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.combo;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.rambler.buyticket.utils.PicassoHelper;

public final class ComboSummaryAdapterFieldInjector implements MembersInjector<ComboSummaryAdapter> {
  private final Provider<PicassoHelper> provider;

  public ComboSummaryAdapterFieldInjector(Provider<PicassoHelper> provider) {
    // Checked only when JVM assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(ComboSummaryAdapter instance) {
    if (instance == null) {
      // Fails fast rather than dereferencing a null target.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageLoader = provider.get();
  }

  public static MembersInjector<ComboSummaryAdapter> create(Provider<PicassoHelper> provider) {
    return new ComboSummaryAdapterFieldInjector(provider);
  }
}
