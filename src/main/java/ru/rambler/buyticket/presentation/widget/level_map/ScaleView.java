/*
 * A FrameLayout that draws only its first child, scaled by scale around its top-left corner. It
 * divides every touch coordinate by the same factor, so touches line up with the unscaled child.
 * With no children it draws as a plain FrameLayout.
 */
package ru.rambler.buyticket.presentation.widget.level_map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class ScaleView extends FrameLayout {

    private final Matrix matrix = new Matrix();
    /**
     * The default of 0.5 halves the child in both directions.
     */
    private float scale = 0.5f;

    public ScaleView(Context context) {
        super(context);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Отрисовывает первый дочерний элемент в масштабе scale
     */
    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        // When children exist, only child 0 is drawn here and any others are skipped.
        if (getChildCount() > 0)
        {
            View childToScale = getChildAt(0);

            if (childToScale != null)
            {
                canvas.save();

                matrix.preScale(scale, scale);
                float fpx = (float) getWidth() / scale;
                float fpy = (float) getHeight() / scale;
                // setTranslate replaces the whole matrix, so each draw starts from a fresh
                // transform. The steps compose to scale times the child's position. With scale
                // 0.5, width 400 and left 0, fpx is 800: child x 100 becomes -700, then -350, then
                // +400 gives 50.
                matrix.setTranslate(scale * fpx, scale * fpy);
                matrix.preScale(scale, scale);
                matrix.preTranslate(-fpx, -fpy);
                matrix.preTranslate(childToScale.getLeft(), childToScale.getTop());

                canvas.concat(matrix);

                try
                {
                    childToScale.draw(canvas);
                } finally {
                    canvas.restore();
                }


            }
        } else {
            super.dispatchDraw(canvas);
        }
    }

    // Переводим координаты касания в систему немасштабированного потомка
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float fpx = event.getX();
        float fpy = event.getY();
        // With scale 0.5, a touch at (100, 40) reaches the child as (200, 80).
        event.setLocation(fpx / scale, fpy / scale);
        return super.dispatchTouchEvent(event);
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
