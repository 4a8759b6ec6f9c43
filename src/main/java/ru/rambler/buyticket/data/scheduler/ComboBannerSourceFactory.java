package ru.rambler.buyticket.data.scheduler;

import android.content.Context;

import b.a.b_2;

import javax.a.a_2;

public final class ComboBannerSourceFactory implements b_2 {
  private final a_2<Context> contextProvider;

  public ComboBannerSourceFactory(a_2<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  /**
   * Builds a new ComboBannerSource on every call, so instances are not shared.
   */
  public ComboBannerSource get() {
    return new ComboBannerSource(contextProvider.a());
  }

  /**
   * Static entry point that wraps the given context provider in a new factory.
   */
  public static b_2<ComboBannerSource> create(a_2<Context> contextProvider) {
    return new ComboBannerSourceFactory(contextProvider);
  }
}
