/*
 * Page indicator that switches between a row of dots and a text counter, depending on the item
 * count. Both views sit in the same frame, and only one is visible at a time. setCount rebuilds
 * the row and resets the selection to the first item, and setIndicatorItem then moves the
 * selection.
 */
package ru.rambler.buyticket.presentation.screens.tickets.preview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.rambler.buyticket.R;
public class DotsIndicator extends FrameLayout {

    private LinearLayout container;
    private TextView countLabel;

    private Drawable enabledDot;
    private Drawable disabledDot;

    /**
     * Number of items. It decides the mode through isTooManyDots and is the total shown in the
     * text counter.
     */
    private int count;

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    private void setupViews(Context context) {
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        countLabel = new AppCompatTextView(context);
        countLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.tickets_grey));

        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        addView(countLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        disabledDot = ContextCompat.getDrawable(getContext(), R.drawable.disabled_dot);
        enabledDot = ContextCompat.getDrawable(getContext(), R.drawable.enabled_dot);

    }

    public void setCount(int count) {
        this.count = count;
        updateDots();
    }


    /**
     * Gives the dot at position the enabled drawable and every other dot the disabled one; a
     * position outside the row leaves all dots disabled. In counter mode the label formats
     * position plus one and count, so position 0 with count 25 gives 1 and 25.
     */
    public void setIndicatorItem(int position) {
        if (!isTooManyDots()) {
            for (int i = 0; i < container.getChildCount(); i++) {
                ImageView v = (ImageView) container.getChildAt(i);
                if (i != position) {
                    v.setImageDrawable(disabledDot);
                } else {
                    v.setImageDrawable(enabledDot);
                }
            }

        } else {
            countLabel.setText(getContext().getString(R.string.dots_separator, position + 1, count));
        }
    }

    // Above 20 items a text counter is shown instead of dots
    private boolean isTooManyDots() {
        return count > 20;
    }

    private void updateDots() {
        boolean tooManyDots = isTooManyDots();
        countLabel.setVisibility(tooManyDots ? VISIBLE : INVISIBLE);
        container.setVisibility(tooManyDots ? INVISIBLE : VISIBLE);
        // Old dots are always removed, so a new count never adds to the previous row; with a count
        // of zero the row stays empty.
        container.removeAllViews();
        if (!tooManyDots) {
            // One LayoutParams instance is shared by all dots, and each dot gets the same rounded
            // horizontal margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            int margin = Math.round(getContext().getResources().getDimension(R.dimen.dots_indicator_dot_margin));
            layoutParams.setMargins(margin, 0, margin, 0);

            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageDrawable(disabledDot);
                container.addView(imageView, layoutParams);
            }
        }

        // Resets the selection to the first item after every rebuild.
        setIndicatorItem(0);
    }
}
