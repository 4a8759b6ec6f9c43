/*
 * Callback for a container whose laid-out size changed, receiving the container and its new width
 * and height.
 */
package ru.rambler.kassa.sdk.common.widgets;

import android.view.View;

public interface BackgroundSizeListener {
  void onBackgroundSizeChanged(View container, int backgroundWidth, int backgroundHeight);
}
