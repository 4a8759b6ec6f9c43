/*
 * Frame that draws its first child shrunk by a scale factor, 0.5 by default. It maps touch
 * coordinates back by dividing them by the same factor, so taps reach the child where the scaled
 * child appears.
 */
package ru.rambler.kassa.sdk.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class ScaleView extends FrameLayout {

  private final Matrix transformMatrix = new Matrix();
  private float scale = 0.5f;

  public ScaleView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void dispatchDraw(Canvas canvas) {
    // When there are children, only child 0 is drawn; the default drawing is used only for an
    // empty frame.
    if (getChildCount() > 0) {
      View child = getChildAt(0);
      if (child != null) {
        canvas.save();
        transformMatrix.preScale(scale, scale);
        // At scale 0.5 and width 400, cx is 800 and the x translation is 200.
        float cx = (float) getWidth() / scale;
        float cy = (float) getHeight() / scale;
        // setTranslate resets the matrix, then the steps are: shift by half the view, scale, and
        // move back by half the unscaled extent; at scale 0.5 and width 400, x=0 maps to
        // (0−400)·0.5+200=0 and x=800 maps to 400, so the net effect is a scale about the top-left
        // corner.
        transformMatrix.setTranslate(getWidth() * 0.5f, getHeight() * 0.5f);
        transformMatrix.preScale(scale, scale);
        transformMatrix.preTranslate(-cx * 0.5f, -cy * 0.5f);
        transformMatrix.preTranslate(child.getLeft(), child.getTop());
        canvas.concat(transformMatrix);
        try {
          child.draw(canvas);
        } finally {
          canvas.restore();
        }
      }
    } else {
      super.dispatchDraw(canvas);
    }
  }

  @Override public boolean dispatchTouchEvent(MotionEvent event) {
    float x = event.getX();
    float y = event.getY();
    // Dividing by scale undoes the drawing transform: at 0.5, a touch at x=100 reaches the child
    // as x=200.
    event.setLocation(x / scale, y / scale);

    return super.dispatchTouchEvent(event);
  }

  public void setScale(float scale) {
    this.scale = scale;
  }
}
