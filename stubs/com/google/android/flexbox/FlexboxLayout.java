// Stand-in for the flexbox library's FlexboxLayout (its support-library version is not served): lays children in wrapping rows.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayout extends ViewGroup {

    /** Child counts of the rows of the last layout pass. */
    private final List<Integer> flexLines = new ArrayList<>();

    public FlexboxLayout(Context context) {
        super(context);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getFlexItemCount() {
        return getChildCount();
    }

    /**
     * Plain child order; the library's version reorders children by their order attribute.
     */
    public View getFlexItemAt(int index) {
        return getChildAt(index);
    }

    /**
     * Returns child counts per row, while the library returns FlexLine objects.
     */
    public List<Integer> getFlexLines() {
        return flexLines;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int room = width - getPaddingLeft() - getPaddingRight(), x = 0, y = 0, rowHeight = 0, widest = 0;
        flexLines.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams m = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + m.leftMargin + m.rightMargin, h = child.getMeasuredHeight() + m.topMargin + m.bottomMargin;
            // Always wraps when a child does not fit, unlike the library, whose default flexWrap
            // is nowrap; grow, shrink and alignment are not applied.
            if (x > 0 && x + w > room) {
                y += rowHeight;
                x = rowHeight = 0;
            }
            if (x == 0) flexLines.add(0);
            flexLines.set(flexLines.size() - 1, flexLines.get(flexLines.size() - 1) + 1);
            x += w;
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, h);
        }
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int room = r - l - getPaddingRight(), x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams m = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + m.leftMargin + m.rightMargin, h = child.getMeasuredHeight() + m.topMargin + m.bottomMargin;
            if (x > getPaddingLeft() && x + w > room) {
                y += rowHeight;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(x + m.leftMargin, y + m.topMargin, x + m.leftMargin + child.getMeasuredWidth(), y + m.topMargin + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    /**
     * Only size and margins are read; the library's LayoutParams also reads flex attributes such
     * as order and flexGrow.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
