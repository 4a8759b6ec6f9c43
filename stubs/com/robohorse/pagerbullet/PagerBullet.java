// Stand-in for PagerBullet (com.robohorse.pagerbullet), which no registry serves: a ViewPager with a row of bullets under it, or "n/count" text when there are more pages than the text separator offset.
package com.robohorse.pagerbullet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerBullet extends FrameLayout {
    private static final int DEFAULT_ACTIVE_COLOR = Color.WHITE;
    private static final int DEFAULT_INACTIVE_COLOR = 0x80FFFFFF;

    private final ViewPager viewPager;
    private final LinearLayout layoutIndicator;
    private final TextView textIndicator;
    private int offset = 20;
    /** 0 means the default colour, as in the library. */
    private int activeColorTint;
    private int inactiveColorTint;

    public PagerBullet(Context context) {
        this(context, null);
    }

    /**
     * The attribute set reaches only FrameLayout here, so the library's own XML attributes, such
     * as the panel height, have no effect.
     */
    public PagerBullet(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int margin = dp(8);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = margin;
        layoutIndicator = new LinearLayout(context);
        addView(layoutIndicator, indicatorParams);
        textIndicator = new TextView(context);
        textIndicator.setTextColor(Color.WHITE);
        addView(textIndicator, new LayoutParams(indicatorParams));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndicatorItem(position);
            }
        });
        invalidateBullets();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        invalidateBullets(adapter);
    }

    public void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
        setIndicatorItem(position);
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    /** Beyond this many pages the bullets give way to "n/count" text. */
    public void setTextSeparatorOffset(int offset) {
        this.offset = offset;
    }

    public void setIndicatorTintColorScheme(int activeColorTint, int inactiveColorTint) {
        this.activeColorTint = activeColorTint;
        this.inactiveColorTint = inactiveColorTint;
        invalidateBullets();
    }

    public void invalidateBullets() {
        invalidateBullets(viewPager.getAdapter());
    }

    /** A single page or none shows no indicator. */
    public void invalidateBullets(PagerAdapter adapter) {
        int count = adapter != null ? adapter.getCount() : 0;
        layoutIndicator.removeAllViews();
        layoutIndicator.setVisibility(count > 1 && count <= offset ? VISIBLE : GONE);
        textIndicator.setVisibility(count > offset ? VISIBLE : GONE);
        if (count > 1 && count <= offset) {
            for (int i = 0; i < count; i++) {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                View bullet = new View(getContext());
                bullet.setBackground(dot);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
                params.leftMargin = dp(4);
                params.rightMargin = dp(4);
                layoutIndicator.addView(bullet, params);
            }
        }
        setIndicatorItem(viewPager.getCurrentItem());
    }

    private void setIndicatorItem(int position) {
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter != null ? adapter.getCount() : 0;
        textIndicator.setText((position + 1) + "/" + count);
        int active = activeColorTint != 0 ? activeColorTint : DEFAULT_ACTIVE_COLOR;
        int inactive = inactiveColorTint != 0 ? inactiveColorTint : DEFAULT_INACTIVE_COLOR;
        for (int i = 0; i < layoutIndicator.getChildCount(); i++) {
            ((GradientDrawable) layoutIndicator.getChildAt(i).getBackground()).setColor(i == position ? active : inactive);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
