/*
 * Returns a new HtmlTicketsPresenter on every get(), built with its no-argument constructor and
 * then passed through the members injector.
 */
package ru.rambler.popcorn.sdk.presentation.screens.kassa;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HtmlTicketsPresenter_Factory implements Factory<HtmlTicketsPresenter> {
  private final MembersInjector<HtmlTicketsPresenter> membersInjector;

  public HtmlTicketsPresenter_Factory(MembersInjector<HtmlTicketsPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public HtmlTicketsPresenter get() {
    // No providers are needed because the constructor takes no arguments.
    return MembersInjectors.injectMembers(membersInjector, new HtmlTicketsPresenter());
  }

  public static Factory<HtmlTicketsPresenter> create(
      MembersInjector<HtmlTicketsPresenter> membersInjector) {
    return new HtmlTicketsPresenter_Factory(membersInjector);
  }
}
