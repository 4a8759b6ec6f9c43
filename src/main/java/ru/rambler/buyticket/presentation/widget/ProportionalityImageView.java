/*
 * An image view that sizes itself to a width-to-height proportion taken from XML. It takes 64 % of
 * the shorter side of a chosen ancestor's parent. Without a matching parent id, or when either
 * proportion is 0, it measures as a normal image view.
 */
package ru.rambler.buyticket.presentation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import ru.rambler.buyticket.R;

public class ProportionalityImageView extends AppCompatImageView {

    final float widthRatio;
    final float heightRatio;
    final int parentId;

    public ProportionalityImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProportionalityImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.ProportionalityImageView, defStyleAttr, 0);

        // These are read as dimensions, so both sides are converted with the same density and
        // their ratio stays the same.
        widthRatio = a.getDimension(R.styleable.ProportionalityImageView_width, 0);
        heightRatio = a.getDimension(R.styleable.ProportionalityImageView_height, 0);
        // -1 means no parent id was set; findAncestorById then returns null.
        parentId = a.getResourceId(R.styleable.ProportionalityImageView_parentId, -1);

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View parent = findAncestorById(parentId);

        if (parent != null && widthRatio != 0 && heightRatio != 0) {
            final float parentWidth = parent.getMeasuredWidth();
            final float parentHeight = parent.getMeasuredHeight();

            float ratio;
            // The shorter side of the parent is the one used. For example, a 1000 × 1600 parent
            // with proportions 3 and 2 gives a scale of 640 / 3, so the view is 640 × 426.
            if (parentWidth < parentHeight) {
                ratio = parentWidth * 0.64f / widthRatio;
            } else {
                ratio = parentHeight * 0.64f / heightRatio;
            }

            final int width = (int) (widthRatio * ratio);
            final int height = (int) (heightRatio * ratio);

            // The incoming measure specs are ignored on this path.
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Walks up from this view, itself included, to the first view whose id matches. It returns
     * that view's parent, not the matching view. The walk ends with null when no ancestor matches
     * or a non-View parent is reached.
     */
    private View findAncestorById(int id) {
        View result = this;
        if (id != -1) {
            while (!(result == null || result.getId() == id)) {
                result = result.getParent() instanceof View ? (View) result.getParent() : null;
            }
            result = result != null && result.getId() == id ? (View) result.getParent() : null;
        } else {
            result = null;
        }
        return result;
    }
}
