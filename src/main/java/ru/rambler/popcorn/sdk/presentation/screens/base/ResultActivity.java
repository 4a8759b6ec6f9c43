/*
 * Base activity that, when a child started with request code 888 returns, copies its result as its
 * own and finishes. A cancel is copied without data, and OK is copied with the returned intent.
 */
package ru.rambler.popcorn.sdk.presentation.screens.base;

import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ru.rambler.kassa.base.BaseActivity;

public abstract class ResultActivity extends BaseActivity {
  public static final Companion companion = new Companion(null);

  @Override
  protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
    super.onActivityResult(requestCode, responseCode, intent);
    if (requestCode == 888) {
      switch (responseCode) {
        case RESULT_CANCELED:
          setResult(RESULT_CANCELED);
          break;
        case RESULT_OK:
          setResult(RESULT_OK, intent);
          break;
      }
      // Finishes for request 888 even when the response code is neither cancel nor OK, and then
      // sets no result here.
      finish();
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
