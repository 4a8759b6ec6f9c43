/*
 * FrameLayout whose width is derived from the height offered to it rather than from its own width
 * spec.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PosterLayout extends FrameLayout {
  public PosterLayout(Context context) {
    super(context);
  }

  public PosterLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PosterLayout(Context context, AttributeSet attrs,
                      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public PosterLayout(Context context, AttributeSet attrs,
                      int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The width becomes 0.68 of the height spec's size and keeps the width spec's mode: a height
    // of 500 gives a width of 340. The height spec passes through unchanged.
    int height = (int) (0.68 * (MeasureSpec.getSize(heightMeasureSpec)));
    height = MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(widthMeasureSpec));
    super.onMeasure(height, heightMeasureSpec);
  }
}
