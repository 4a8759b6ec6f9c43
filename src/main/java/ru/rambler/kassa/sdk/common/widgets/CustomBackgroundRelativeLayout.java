package ru.rambler.kassa.sdk.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Notifies the listener only when the size changes and both sides are positive.
 */
public class CustomBackgroundRelativeLayout extends RelativeLayout {

  /**
   * Starts at -1, so the first layout always counts as a change.
   */
  private int backgroundWidth = -1;
  private int backgroundHeight = -1;

  private BackgroundSizeListener sizeChangedListener;

  public CustomBackgroundRelativeLayout(Context context) {
    super(context);
  }

  public CustomBackgroundRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomBackgroundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Запоминает размеры контейнера и при их изменении уведомляет листенер,
   * если оба размера положительные.
   *
   * @param left   значение левой границы контейнера
   * @param top    значение верхней границы контейнера
   * @param right  значение правой границы контейнера
   * @param bottom значение нижней границы контейнера
   * @see #hasBackground()
   */
  @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // abs keeps the size non-negative even if the bounds arrive reversed.
    int width = Math.abs(right - left);
    int height = Math.abs(bottom - top);
    // Stored even when zero, so a later positive size still counts as a change and gets reported.
    if (width != backgroundWidth || height != backgroundHeight) {
      backgroundWidth = width;
      backgroundHeight = height;

      BackgroundSizeListener listener = sizeChangedListener;
      // The field is read once into a local, so this whole check uses a single listener.
      if (listener != null && hasBackground()) {
        listener.onBackgroundSizeChanged(
            this, backgroundWidth, backgroundHeight);
      }
    }
  }

  public void setOnBackgroundSizeChangedListener(BackgroundSizeListener listener) {
    sizeChangedListener = listener;
  }

  public int getBackgroundWidth() {
    return backgroundWidth;
  }

  public int getBackgroundHeight() {
    return backgroundHeight;
  }

  /**
   * Zero or the initial -1 in either dimension means no usable size.
   */
  public boolean hasBackground() {
    return backgroundWidth > 0 && backgroundHeight > 0;
  }
}
