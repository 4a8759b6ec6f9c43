/*
 * Activity that shows the single fragment from createFragment inside the base fragment layout,
 * with orientation and presenter handling taken from OrientationActivity.
 */
package ru.rambler.popcorn.sdk.presentation.screens.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import ru.rambler.popcorn.sdk.R;

public abstract class SingleFragmentActivity extends OrientationActivity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_base_fragment);

    // Only on first creation: after recreation the fragment manager brings back the earlier
    // fragment itself.
    if (savedInstanceState == null) {
      replaceFragment(createFragment());
    }
  }

  public abstract Fragment createFragment();
}
