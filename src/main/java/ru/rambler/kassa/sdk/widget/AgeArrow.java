/*
 * Draws a filled triangle pointing down in the font gray colour. The top edge spans the view width
 * and the tip sits at the bottom centre.
 */
package ru.rambler.kassa.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import ru.rambler.kassa.sdk.R;

public class AgeArrow extends View {
    private Paint paint = new Paint();
    private Path path = new Path();

    public AgeArrow(Context context) {
        super(context);
    }

    public AgeArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AgeArrow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int halfWidth = getWidth() / 2;
        int height = getHeight();

        // The path is reset and rebuilt on every draw, so it follows the current size.
        path.reset();
        path.moveTo(0, 0);
        // With an odd width, integer halving makes this one pixel short; for example, width 11
        // gives 10.
        path.lineTo(halfWidth * 2, 0);
        path.lineTo(halfWidth, height);
        path.lineTo(0, 0);
        path.close();

        paint.setColor(ContextCompat.getColor(getContext(), R.color.sport_gray_font));

        canvas.drawPath(path, paint);
    }
}
