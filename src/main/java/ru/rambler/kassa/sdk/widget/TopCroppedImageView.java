/*
 * Scales its drawable uniformly so it covers the whole padded area. Without a translation the
 * image stays anchored at the top-left, so any overflow is cut from the bottom or the right.
 * MATRIX scale type makes the view draw with the matrix computed here, and the matrix is
 * recomputed on every frame change and layout.
 */
package ru.rambler.kassa.sdk.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TopCroppedImageView extends ImageView {

    public TopCroppedImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public TopCroppedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public TopCroppedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        scaleToCropTop();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        scaleToCropTop();

        return super.setFrame(l, t, r, b);
    }

    private void scaleToCropTop() {
        Matrix matrix = getImageMatrix();
        Drawable drawable = getDrawable();

        if (drawable == null) {
            return;
        }

        // Padding is excluded, so the image covers only the content area.
        int viewWidth  = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();

        float scale;

        // Compares aspect ratios by cross-multiplying instead of dividing. Example: a 400x300
        // drawable in a 200x100 view gives 40000 versus 60000, so the width fits at 0.5, the image
        // becomes 200x150, and the bottom 50 px are cropped.
        if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            scale = (float) viewHeight / (float) drawableHeight;
        } else {
            scale = (float) viewWidth / (float) drawableWidth;
        }

        matrix.setScale(scale, scale);

        setImageMatrix(matrix);
    }

}
