package ru.rambler.popcorn.sdk.presentation.screens.stub;

import b.a.c_2;

/**
 * Factory that builds a fresh ScreenPresenter per call and runs the members injector on it before
 * handing it out.
 */
public final class ScreenPresenterFactory implements b.a.b_2<ScreenPresenter> {
  private final b.a_2<ScreenPresenter> membersInjector;

  @Override
  public ScreenPresenter a() {
    return createPresenter();
  }

  /**
   * The null check is only an assert, so it is skipped unless assertions are enabled.
   */
  public ScreenPresenterFactory(b.a_2<ScreenPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public ScreenPresenter createPresenter() {
    // The injector is applied to the new instance, and the result of that call is what is
    // returned.
    return c_2.a(membersInjector, new ScreenPresenter());
  }

  public static b.a.b_2<ScreenPresenter> create(b.a_2<ScreenPresenter> membersInjector) {
    return new ScreenPresenterFactory(membersInjector);
  }
}
