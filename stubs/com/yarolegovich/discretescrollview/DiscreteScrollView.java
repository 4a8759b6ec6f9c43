// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), which no registry serves in a support-library version: a horizontal RecyclerView that centres one item at a time and reports the centred item and the scroll towards the next.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DiscreteScrollView extends RecyclerView {

    public interface ScrollListener<T extends ViewHolder> {
        /** scrollPosition runs from 0 towards -1 while scrolling to the next item, towards 1 to the previous. */
        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newCurrent);
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        /** The holder is null when the item is not laid out. */
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    private final List<ScrollListener> scrollListeners = new ArrayList<>();
    private final List<OnItemChangedListener> itemChangedListeners = new ArrayList<>();
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private DiscreteScrollItemTransformer itemTransformer;
    private int currentItem;
    private int notifiedItem = NO_POSITION;
    /** As the widget does, a changed data set has the current item reported again on the next layout. */
    private final AdapterDataObserver dataSetChanged = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifiedItem = NO_POSITION;
        }
    };

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub uses the platform's LinearLayoutManager and PagerSnapHelper, and it leaves
        // setLayoutManager open. The library uses its own layout manager and rejects any other.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyTransform();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        currentItem = 0;
        notifiedItem = NO_POSITION;
        super.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(dataSetChanged);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void addScrollListener(ScrollListener<?> scrollListener) {
        scrollListeners.add(scrollListener);
    }

    public void removeScrollListener(ScrollListener<?> scrollListener) {
        scrollListeners.remove(scrollListener);
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> onItemChangedListener) {
        itemChangedListeners.add(onItemChangedListener);
    }

    public void removeItemChangedListener(OnItemChangedListener<?> onItemChangedListener) {
        itemChangedListeners.remove(onItemChangedListener);
    }

    @Override
    public void scrollToPosition(int position) {
        currentItem = position;
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    /** An item not laid out yet is jumped to. */
    @Override
    public void smoothScrollToPosition(int position) {
        View target = getLayoutManager().findViewByPosition(position);
        if (target == null) {
            // The library scrolls smoothly to an item that is not laid out too, instead of jumping
            // to it.
            scrollToPosition(position);
            return;
        }
        int[] distance = snapHelper.calculateDistanceToFinalSnap(getLayoutManager(), target);
        smoothScrollBy(distance[0], distance[1]);
    }

    /** Side padding of half the free width lets the first and last items reach the centre. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View child = getChildAt(0);
        if (child != null) {
            final int padding = Math.max(0, (getWidth() - child.getWidth()) / 2);
            if (padding != getPaddingLeft()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
                        scrollToPosition(currentItem);
                    }
                });
            }
        }
        applyTransform();
        int count = getAdapter() != null ? getAdapter().getItemCount() : 0;
        if (count > 0) {
            currentItem = Math.min(currentItem, count - 1);
            if (currentItem != notifiedItem) {
                notifyCurrentItemChanged();
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            View centred = snapHelper.findSnapView(getLayoutManager());
            int position = centred != null ? getChildAdapterPosition(centred) : NO_POSITION;
            if (position != NO_POSITION && position != notifiedItem) {
                currentItem = position;
                notifyCurrentItemChanged();
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyTransform();
        View current = getLayoutManager().findViewByPosition(currentItem);
        if (current == null || scrollListeners.isEmpty()) {
            return;
        }
        float position = offsetFromCentre(current);
        int newPosition = position < 0 ? currentItem + 1 : currentItem - 1;
        ViewHolder currentHolder = findViewHolderForAdapterPosition(currentItem);
        ViewHolder newHolder = newPosition >= 0 ? findViewHolderForAdapterPosition(newPosition) : null;
        for (ScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScroll(position, currentItem, newPosition, currentHolder, newHolder);
        }
    }

    private void notifyCurrentItemChanged() {
        notifiedItem = currentItem;
        ViewHolder holder = findViewHolderForAdapterPosition(currentItem);
        for (OnItemChangedListener listener : new ArrayList<>(itemChangedListeners)) {
            listener.onCurrentItemChanged(holder, currentItem);
        }
    }

    private void applyTransform() {
        if (itemTransformer != null) {
            for (int i = 0; i < getChildCount(); i++) {
                itemTransformer.transformItem(getChildAt(i), offsetFromCentre(getChildAt(i)));
            }
        }
    }

    /** -1 to 1: the item's distance from the centre in item widths. */
    private float offsetFromCentre(View item) {
        if (item.getWidth() == 0) {
            return 0;
        }
        float offset = ((item.getLeft() + item.getRight()) / 2f - getWidth() / 2f) / item.getWidth();
        return Math.max(-1f, Math.min(1f, offset));
    }
}
