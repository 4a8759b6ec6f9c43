package ru.rambler.kassa.sdk.common.widgets;

import android.support.v4.app.n;
import android.support.v4.app.r;

/**
 * Shared base for fragment pager adapters, bound to the given fragment manager.
 */
public abstract class BaseFragmentAdapter extends r {
  public BaseFragmentAdapter(n fm) {
    super(fm);
  }
}
