/*
 * Abstract FragmentStatePagerAdapter base that only passes the fragment manager on; subclasses
 * supply the pages and their count.
 */
package ru.rambler.kassa.sdk.common.widgets;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public abstract class BaseFragmentAdapter extends FragmentStatePagerAdapter {
  public BaseFragmentAdapter(FragmentManager fm) {
    super(fm);
  }
}
