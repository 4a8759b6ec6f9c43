/*
 * Image view that passes its width constraint to the measuring code as the height constraint too,
 * to make it square.
 */
package ru.rambler.popcorn.sdk.presentation.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: an exact width of 200 px also gives an exact height of 200 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
