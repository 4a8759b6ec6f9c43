/*
 * Base activity that takes its presenter from the dependency component and requests a fixed screen
 * orientation when created. onCreate reads getOrientation after super.onCreate, so a subclass that
 * overrides getOrientation changes the requested orientation.
 */
package ru.rambler.popcorn.sdk.presentation.screens.base;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.base.MvpActivity;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.main.MainPresenter;

public abstract class OrientationActivity extends MvpActivity {
  // 1 is portrait orientation
  private int orientation = 1;

  @Override public BasePresenter createPresenter() {
    return createMainPresenter();
  }

  public int getOrientation() {
    return orientation;
  }

  protected MainPresenter createMainPresenter() {
    MainPresenter presenter = ComponentHolder.getComponent().getMainPresenter();
    // Throws if the component hands back a null presenter, so callers never get null here.
    Intrinsics.checkExpressionValueIsNotNull(presenter, "Injector.component().getMainPresenter()");
    return presenter;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRequestedOrientation(getOrientation());
  }
}
