// Stand-in for IndefinitePagerIndicator (com.rbrooks.indefinitepagerindicator), which no registry serves in a support-library version: up to five dots for the pages of a ViewPager or the items of a RecyclerView, the window moving with the selected one.
package com.rbrooks.indefinitepagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class IndefinitePagerIndicator extends View {
    private static final int MAX_DOTS = 5;
    private static final int DOT_COLOR = 0xFFBDBDBD;
    private static final int SELECTED_DOT_COLOR = 0xFF616161;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            invalidate();
        }
    };
    private ViewPager viewPager;
    private RecyclerView recyclerView;

    public IndefinitePagerIndicator(Context context) {
        this(context, null);
    }

    /**
     * No XML attribute is read here, so the dot count, radius, spacing and colours stay fixed. The
     * library sets them from its own attributes.
     */
    public IndefinitePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 10 * density;
    }

    public void attachToViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageListener);
        }
        invalidate();
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(MAX_DOTS * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count;
        int selected;
        if (recyclerView != null) {
            RecyclerView.Adapter<?> items = recyclerView.getAdapter();
            RecyclerView.LayoutManager layout = recyclerView.getLayoutManager();
            count = items != null ? items.getItemCount() : 0;
            selected = layout instanceof LinearLayoutManager
                    ? Math.max(0, ((LinearLayoutManager) layout).findFirstCompletelyVisibleItemPosition()) : 0;
        } else {
            PagerAdapter adapter = viewPager != null ? viewPager.getAdapter() : null;
            count = adapter != null ? adapter.getCount() : 0;
            selected = count > 0 ? viewPager.getCurrentItem() : 0;
        }
        if (count == 0) {
            return;
        }
        int shown = Math.min(count, MAX_DOTS);
        int first = Math.max(0, Math.min(selected - shown / 2, count - shown));
        float x = (getWidth() - (shown - 1) * spacing) / 2;
        float y = getHeight() / 2f;
        // Every dot is drawn at the same radius here. The library draws smaller, fading dots
        // towards the edges of the window.
        for (int i = first; i < first + shown; i++, x += spacing) {
            paint.setColor(i == selected ? SELECTED_DOT_COLOR : DOT_COLOR);
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
