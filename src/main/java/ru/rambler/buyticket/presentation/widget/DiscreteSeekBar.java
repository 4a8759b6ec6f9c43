/*
 * A seek bar whose thumb settles only on a fixed list of float values. Each value is scaled to an
 * integer and stored as an offset from the first value. In onDraw the track and thumb are moved to
 * the bottom of the view, and a dot with a caption is drawn at each allowed value. While the thumb
 * is not being dragged, a pill-shaped bubble with a pointer sits above the current value. When a
 * drag ends, the progress snaps to the nearest allowed value and the listener receives that
 * value's index.
 */
package ru.rambler.buyticket.presentation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.R;

/**
 * all values in float format
 */
public class DiscreteSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {

    /**
     * Current value as a scaled offset from minScaled. It drives the bubble's position and its
     * text.
     */
    private int currentPosition;
    private boolean tracking;
    /**
     * Allowed values as scaled offsets from minScaled, listed in the order given to setValues. The
     * list index also selects the entries in aboveTexts and belowTexts, so those lists need at
     * least as many entries.
     */
    private List<Integer> positions;
    private Paint dotPaint;
    private Paint aboveTextPaint;
    private Paint belowTextPaint;
    private Paint bubblePaint;
    private Rect aboveTextBounds;
    private Rect belowTextBounds;
    private List<String> aboveTexts;
    private List<String> belowTexts;
    private int progressBottomPadding;
    /**
     * The first value scaled by 100. It is subtracted everywhere so that the first position is
     * always 0.
     */
    private int minScaled;
    private int aboveTextsBottomMargin;
    private int belowTextsTopMargin;
    private int aboveTextsPaddingLeft;
    private int aboveTextsPaddingRight;
    private int aboveTextsPaddingTop;
    private int aboveTextsPaddingBottom;
    private int bubbleTriangleWidth;
    private PositionListener positionListener;

    public DiscreteSeekBar(Context context) {
        super(context);
        initialize();
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    /**
     * The track and thumb bounds are set before super.onDraw, so the parent draws them in their
     * moved place. Dots come after super so they appear over the track.
     */
    @Override protected synchronized void onDraw(Canvas canvas) {
        layoutProgressAndThumb();
        super.onDraw(canvas);
        drawDots(canvas);

        // The bubble is hidden during a drag because currentPosition changes only in
        // onStopTrackingTouch and would point at the old value.
        if (!tracking) {
            drawBubble(canvas);
        }
    }

    /**
     * Width is taken as given. Height follows the spec only in EXACTLY mode; otherwise the
     * dimension resource is used, even when AT_MOST is smaller than it.
     */
    @Override protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        final int desiredHeight = getResources().
                getDimensionPixelSize(R.dimen.discrete_seek_bar_height);
        final int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int height;
        switch (modeHeight) {
            case MeasureSpec.EXACTLY:
                height = measuredHeight;
                break;
            case MeasureSpec.UNSPECIFIED:
                height = desiredHeight;
                break;
            case MeasureSpec.AT_MOST:
                height = desiredHeight;
                break;
            default:
                height = desiredHeight;
                break;
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Расположение прогресса и тумба задаётся в onDraw.
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
    }

    /**
     * Snaps the released progress, writes it back with setProgress, and reports the index of the
     * snapped position. That index is 0 when the progress lay outside every interval.
     */
    @Override public void onStopTrackingTouch(SeekBar seekBar) {
        tracking = false;
        currentPosition = snapToPosition(seekBar.getProgress());
        setProgress(currentPosition);
        if (positionListener != null) {
            positionListener.onPositionChanged(indexOfPosition(currentPosition));
        }
    }

    private void initialize() {
        // The bar listens to its own events. A SeekBar keeps one change listener, so setting
        // another one elsewhere would stop tracking and snapping.
        setOnSeekBarChangeListener(this);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_sberbank_spasibo));
        dotPaint.setStyle(Paint.Style.FILL);
        aboveTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        aboveTextPaint.setTextSize(getResources().
                getDimensionPixelSize(R.dimen.discrete_seek_bar_above_texts_size));
        aboveTextPaint.setColor(Color.WHITE);
        aboveTextPaint.setStyle(Paint.Style.FILL);
        belowTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        belowTextPaint.setTextSize(getResources().
                getDimensionPixelSize(R.dimen.discrete_seek_bar_above_texts_size));
        belowTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_sberbank_spasibo));
        belowTextPaint.setStyle(Paint.Style.FILL);
        bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubblePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_sberbank_spasibo));
        bubblePaint.setStyle(Paint.Style.FILL);
        aboveTextBounds = new Rect();
        belowTextBounds = new Rect();
        progressBottomPadding = getResources().
                getDimensionPixelSize(R.dimen.discrete_seek_bar_progress_and_thumb_bottom_padding);
        int horizontalPadding = getResources().
                getDimensionPixelSize(R.dimen.discrete_seek_bar_inner_horizontal_padding);
        // Vertical padding is reset to 0 here. Vertical layout comes from progressBottomPadding
        // and the text margins.
        setPadding(horizontalPadding, 0, horizontalPadding, 0);
        aboveTextsBottomMargin = getResources().
                getDimensionPixelOffset(R.dimen.discrete_seek_bar_above_texts_bottom_margin);
        belowTextsTopMargin = getResources().
                getDimensionPixelOffset(R.dimen.discrete_seek_bar_below_texts_top_margin);
        aboveTextsPaddingLeft = getResources().
                getDimensionPixelOffset(R.dimen.discrete_seek_bar_above_texts_padding_left);
        aboveTextsPaddingRight = getResources().
                getDimensionPixelOffset(R.dimen.discrete_seek_bar_above_texts_padding_right);
        aboveTextsPaddingTop = getResources().
                getDimensionPixelOffset(R.dimen.discrete_seek_bar_above_texts_padding_top);
        aboveTextsPaddingBottom = getResources().
                getDimensionPixelOffset(R.dimen.discrete_seek_bar_above_texts_padding_bottom);
        bubbleTriangleWidth = getResources().
                getDimensionPixelOffset(R.dimen.discrete_seek_bar_bubble_triangle_width);
    }

    /**
     * Pins the progress drawable to the bottom of the view, above progressBottomPadding, at its
     * intrinsic height, and keeps its left and right bounds. The thumb is then centred vertically
     * on it, also keeping its horizontal bounds.
     */
    private void layoutProgressAndThumb() {
        int progressLeft = getProgressDrawable().getBounds().left;
        int progressTop = getHeight() - getProgressDrawable().getIntrinsicHeight()
                - progressBottomPadding;
        int progressRight = getProgressDrawable().getBounds().right;
        int progressBottom = getHeight() - progressBottomPadding;
        getProgressDrawable().setBounds(progressLeft, progressTop, progressRight, progressBottom);
        Rect thumbBounds = getThumb().getBounds();
        int thumbHalfHeight = thumbBounds.height() / 2;
        int progressCenterY = getProgressDrawable().getBounds().centerY();
        getThumb().setBounds(thumbBounds.left, progressCenterY - thumbHalfHeight, thumbBounds.right, progressCenterY + thumbHalfHeight);
    }

    /**
     * The list must not be empty and should be ascending: its first and last entries become min
     * and max, and snapping compares neighbouring pairs. For example, 1.5, 3.0, 4.25 give
     * positions 0, 150, 275 and max 275. The progress itself is not changed here.
     */
    public void setValues(@NonNull List<Float> values) {
        setMinValue(values.get(0));
        setMaxValue(values.get(values.size() - 1));
        positions = new ArrayList<>(values.size());
        for (Float value : values) {
            positions.add(toScaled(value) - minScaled);
        }
        // The bubble starts at the first value.
        currentPosition = toScaled(values.get(0)) - minScaled;
    }

    public void setMinValue(float value) {
        minScaled = toScaled(value);
    }

    public void setMaxValue(float value) {
        // The SeekBar maximum is stored as an offset, so setMinValue has to run before this.
        setMax(toScaled(value) - minScaled);
    }

    /**
     * Из-за особенностей SeekBar дробные значения нужно умножить на некоторое число.
     * Если нам требуется грануляция дробной части в два знака, то число 100.
     * Избегаем проблем с плавающей точкой, сразу работаем в целых числах.
     */
    private int toScaled(float value) {
        // Halves round up, so 0.125 becomes 12.5 and then 13.
        return Math.round(value * 100);
    }

    public void setAboveTrackTexts(List<String> texts) {
        aboveTexts = texts;
    }

    public void setBelowTrackTexts(List<String> texts) {
        belowTexts = texts;
    }

    /**
     * Функция возвращает ближайшую из двух соседних позиций, либо 0.
     */
    private int snapToPosition(int value) {
        // Looks only at neighbouring pairs, in order, and stops at the first interval that holds
        // the value.
        int position = 0;
        for (int i = 0; i < positions.size() - 1; i++) {
            int left = positions.get(i);
            int right = positions.get(i + 1);
            if (value >= left && value <= right) {
                // At an exact midpoint the right neighbour wins. With positions 0 and 150, a value
                // of 70 snaps to 0, but 75 snaps to 150.
                position = Math.abs(value - left) < Math.abs(value - right) ? left : right;
                break;
            }
        }
        return position;
    }

    /**
     * Each dot sits on the track's vertical centre. Its below-track caption is centred on the
     * dot's x, with its top belowTextsTopMargin below the dot's centre.
     */
    private void drawDots(Canvas canvas) {
        for (Integer position : positions) {
            float positionX = valueToX(position);
            float y = getDotY();
            canvas.drawCircle(positionX, y, getDotRadius(), dotPaint);
            String text = belowTextAt(position);
            measureBelowText(text);
            canvas.drawText(text, positionX - belowTextBounds.width() / 2,
                    y + belowTextsTopMargin + belowTextBounds.height(), belowTextPaint);
        }
    }

    /**
     * Centres the above-track text on the current dot, with its baseline lifted by the margin and
     * the text height. If the bubble is pushed inside the view's edges, the text is moved with it.
     */
    private void drawBubble(Canvas canvas) {
        float dotX = valueToX(currentPosition);
        float dotY = getDotY();
        String text = aboveTextAt(currentPosition);
        measureAboveText(text);
        float textX = dotX - aboveTextBounds.width() / 2;
        float textY = dotY - aboveTextsBottomMargin - aboveTextBounds.height();
        BubbleSide bubbleSide = drawBubbleBackground(canvas, dotX, dotY, textX, textY);
        float textskewedX;
        // LEFT means the bubble was pushed against the right edge, so the text keeps its left
        // padding from the bubble's new left side. RIGHT means it was pushed to x 0.
        switch (bubbleSide) {
            case LEFT:
                textskewedX = getWidth() - aboveTextBounds.width() - aboveTextsPaddingLeft;
                break;
            case RIGHT:
                textskewedX = aboveTextsPaddingLeft;
                break;
            case NONE:
            default:
                textskewedX = textX;
                break;
        }
        canvas.drawText(text, textskewedX, textY, aboveTextPaint);
    }

    /**
     * The rectangle wraps the text bounds plus padding. textY is a baseline, so the top sits one
     * text height above it. When the rectangle sticks out on one side, it is shifted by its own
     * width to touch that edge; the left side is checked first. The returned side tells drawBubble
     * where to put the text.
     */
    private BubbleSide drawBubbleBackground(Canvas canvas, float dotX, float dotY, float textX, float textY) {
        float leftX = textX - aboveTextsPaddingLeft;
        float rightX = textX + aboveTextBounds.width() + aboveTextsPaddingRight;
        float topY = textY - aboveTextBounds.height() - aboveTextsPaddingTop;
        float bottomY = textY + aboveTextsPaddingBottom;
        boolean leftOverflow = leftX < 0;
        boolean rightOverflow = rightX > getWidth();
        BubbleSide bubbleSide = BubbleSide.NONE;
        float width = rightX - leftX;
        if (leftOverflow) {
            bubbleSide = BubbleSide.RIGHT;
            leftX = 0;
            rightX = width;
        } else if (rightOverflow) {
            bubbleSide = BubbleSide.LEFT;
            leftX = getWidth() - width;
            rightX = getWidth();
        }
        RectF rect = new RectF(leftX, topY, rightX, bottomY);
        // A corner radius of half the height turns the rectangle into a pill.
        canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, bubblePaint);
        // Draw triangle
        PointF triangleLeftPoint = new PointF(dotX - bubbleTriangleWidth / 2, rect.bottom);
        PointF triangleRightPoint = new PointF(dotX + bubbleTriangleWidth / 2, rect.bottom);
        // The pointer always stays at the dot's x, even when the bubble has been shifted. Its peak
        // is half a bubble height above the dot's centre.
        PointF trianglePeakPoint = new PointF(dotX, dotY - rect.height() * 0.5f);
        drawTriangle(canvas, triangleLeftPoint, triangleRightPoint, trianglePeakPoint);
        return bubbleSide;
    }

    private void drawTriangle(Canvas canvas, PointF leftPoint, PointF rightPoint, PointF peakPoint) {
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.lineTo(leftPoint.x, leftPoint.y);
        path.lineTo(rightPoint.x, rightPoint.y);
        path.lineTo(peakPoint.x, peakPoint.y);
        path.lineTo(leftPoint.x, leftPoint.y);
        path.close();
        canvas.drawPath(path, bubblePaint);
    }

    private int getMaxValue() {
        return positions.get(positions.size() - 1);
    }

    private float getTrackWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * Радиус точки — доля половины высоты тумба.
     */
    private float getDotRadius() {
        // For example, a 40 px thumb gives a half-height of 20 and a radius of 6.
        int desiredSize = getThumb().getBounds().height() / 2;
        float desiredFactor = 0.3f;
        return desiredFactor * desiredSize;
    }

    private float valueToX(int value) {
        // The offset is divided by the last position and mapped across the padded track. With max
        // 275, value 150, width 600 and 20 px padding on each side, the track is 560 and x is
        // about 305.5 + 20 = 325.5.
        float positionRatio = (float) value / (float) getMaxValue();
        return positionRatio * getTrackWidth() + getPaddingLeft();
    }

    private float getDotY() {
        return getProgressDrawable().getBounds().centerY();
    }

    private String belowTextAt(int position) {
        return belowTexts.get(indexOfPosition(position));
    }

    private String aboveTextAt(int position) {
        return aboveTexts.get(indexOfPosition(position));
    }

    private void measureBelowText(String text) {
        belowTextPaint.getTextBounds(text, 0, text.length(), belowTextBounds);
    }

    private void measureAboveText(String text) {
        aboveTextPaint.getTextBounds(text, 0, text.length(), aboveTextBounds);
    }

    /**
     * An exact match is required, so a value that was set but not snapped falls back to index 0.
     */
    private int indexOfPosition(int position) {
        for (int i = 0; i < positions.size(); i++) {
            if (positions.get(i) == position) {
                return i;
            }
        }
        return 0;
    }

    public void setOnPositionChangeListener(@Nullable PositionListener listener) {
        positionListener = listener;
    }

    public void setCurrentValue(Float value) {
        // The value is not snapped, so a value between positions leaves the thumb between dots.
        currentPosition = toScaled(value) - minScaled;
        setProgress(currentPosition);
    }

    public void setValueAndNotify(Float value, boolean notify) {
        setCurrentValue(value);
        if (notify && positionListener != null) {
            // The listener gets the index of the snapped progress, while the thumb itself stays
            // where setCurrentValue put it.
            positionListener.onPositionChanged(indexOfPosition(snapToPosition(getProgress())));
        }
    }

    private enum BubbleSide {LEFT, RIGHT, NONE}

    public interface PositionListener {
        void onPositionChanged(int index);
    }
}
