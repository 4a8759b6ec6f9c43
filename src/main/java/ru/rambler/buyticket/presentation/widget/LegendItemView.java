/*
 * A plain view that fills itself with a settable colour, white until set, and outlines its edge
 * with a 1 px black stroke.
 */
package ru.rambler.buyticket.presentation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LegendItemView extends View {

    private Paint paint;
    private int color = Color.WHITE;

    public LegendItemView(Context context) {
        super(context);
        initPaint();
    }

    public LegendItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public LegendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(color);
        // Ending at width - 1 and height - 1 keeps the right and bottom strokes inside the view.
        canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
    }

    public void setColor(int color) {
        this.color = color;
        // Triggers a redraw, because onDraw reads the colour field.
        invalidate();
    }
}
