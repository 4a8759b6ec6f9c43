/*
 * Draws a filled triangle that spans the view's top edge with its tip at the bottom center, in the
 * sport gray color.
 */
package ru.rambler.buyticket.presentation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import ru.rambler.buyticket.R;

public class AgeArrow extends View {

    /**
     * Paint and path are kept as fields and reused on every draw.
     */
    private Paint paint = new Paint();
    private Path path = new Path();

    public AgeArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AgeArrow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centerX = getWidth() / 2;
        int h = getHeight();

        // The path is reset so it holds only the current triangle.
        path.reset();
        path.moveTo(0, 0);
        // The right corner is centerX * 2, so an odd width drops one pixel: a width of 7 gives
        // centerX 3 and a corner at x 6.
        path.lineTo(centerX * 2, 0);
        path.lineTo(centerX, h);
        path.lineTo(0, 0);
        path.close();

        // The default Paint style is FILL, so the closed path is drawn filled rather than
        // outlined.
        paint.setColor(ContextCompat.getColor(getContext(), R.color.sport_gray_font));

        canvas.drawPath(path, paint);
    }
}
