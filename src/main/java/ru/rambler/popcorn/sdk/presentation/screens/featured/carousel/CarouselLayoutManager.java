/*
 * Lays out a horizontal stack of cards: one anchor card sits at the left padding, and each later
 * adapter position is drawn behind it, shifted right and scaled down by 0.8 per rank.
 * scrollHorizontallyBy moves only the anchor view. relayoutChildren then rebuilds every other
 * child from the anchor's new offset, reusing cached views through viewsByPosition. The anchor's
 * offset, as a fraction of its width, drives the scale and position of every other card and is
 * reported to the OnItemScrolledListener on each layout. setScrollListener must be called before
 * the first layout pass, because layoutAnchorItem calls the listener without checking it.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.carousel;

import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

public class CarouselLayoutManager extends RecyclerView.LayoutManager
    implements RecyclerView.SmoothScroller.ScrollVectorProvider {
  /**
   * Views detached during relayoutChildren, keyed by adapter position. layoutAnchorItem removes
   * each one it re-attaches, so whatever is left afterwards is recycled.
   */
  private SparseArray<View> viewsByPosition = new SparseArray<>();

  private OnItemScrolledListener listener;

  public CarouselLayoutManager() {
  }

  public void setScrollListener(OnItemScrolledListener listener) {
    this.listener = listener;
  }

  @Override
  public RecyclerView.LayoutParams generateDefaultLayoutParams() {
    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
      RecyclerView.LayoutParams.WRAP_CONTENT);
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    // The anchor is read before the children are scrapped. With no children it is null, and layout
    // starts at position 0 with no offset.
    View anchorView = getLastVisibleChild();
    detachAndScrapAttachedViews(recycler);
    // With the cache empty, layoutAnchorItem fetches every view from the recycler on a full
    // layout.
    viewsByPosition.clear();
    layoutAnchorItem(anchorView, recycler);
  }

  private void relayoutChildren(RecyclerView.Recycler recycler) {
    View anchorView = getLastVisibleChild();

    // Cache the attached children by adapter position and detach them.
    viewsByPosition.clear();
    for (int i = 0, cnt = getChildCount(); i < cnt; i++) {
      View child = getChildAt(i);
      int viewPos = getPosition(child);
      viewsByPosition.put(viewPos, child);
    }

    for (int i = 0; i < viewsByPosition.size(); i++) {
      detachView(viewsByPosition.valueAt(i));
    }

    layoutAnchorItem(anchorView, recycler);

    // Any cached views that have not been re-attached can be recycled here
    for (int i = 0; i < viewsByPosition.size(); i++) {
      recycler.recycleView(viewsByPosition.valueAt(i));
    }
  }

  public float getItemOffsetFactor(View v) {
    // Negative once the card has moved left of the padding: a 300-pixel card whose left edge is
    // 150 pixels past the padding gives -0.5.
    return ((float) getDecoratedLeft(v) - getPaddingLeft()) / getDecoratedMeasuredWidth(v);
  }

  private void layoutAnchorItem(View anchorView, RecyclerView.Recycler recycler) {
    int itemCount = getItemCount();
    if (itemCount == 0) {
      return;
    }

    // Find the anchor position and its shift as a fraction of its width
    float moveFactor = 0.f;
    int anchorPos = 0;
    if (anchorView != null) {
      anchorPos = getPosition(anchorView);
      moveFactor = getItemOffsetFactor(anchorView);
      // Normalises the factor into (-1, 0]. A factor of 0.3 at position 4 becomes position 3 at
      // -0.7, and -1.2 at position 4 becomes position 5 at -0.2.
      if (moveFactor > 0.f) {
        // Move down the ranking
        anchorPos--;
        moveFactor -= 1.f;
      }
      if (moveFactor <= -1.0f) {
        // Move up the ranking
        anchorPos++;
        moveFactor += 1.f;
      }
      // Keeps the anchor on an existing item when the normalised position runs past the end.
      anchorPos = Math.min(anchorPos, itemCount - 1);
    }
    logDebug("anchorPos: " + anchorPos + " moveFactor: " + moveFactor);

    // Layout the anchor view
    View anchorChild;
    boolean anchorInLayout = false;
    anchorChild = viewsByPosition.get(anchorPos);
    if (anchorChild != null) {
      anchorInLayout = true;
    }

    // Cached views keep their measurement and their top and bottom, so only left and right are
    // moved. New views are measured and laid out in full.
    if (anchorInLayout) {
      viewsByPosition.remove(anchorPos);
      attachView(anchorChild);
    } else {
      anchorChild = recycler.getViewForPosition(anchorPos);
      addView(anchorChild);
      measureChildWithMargins(anchorChild, 0, 0);
    }
    anchorChild.setScaleX(1.f);
    anchorChild.setScaleY(1.f);

    int height = getDecoratedMeasuredHeight(anchorChild);
    int width = getDecoratedMeasuredWidth(anchorChild);
    // moveFactor is zero or negative, so the anchor slides left out of the padding: width 300 and
    // factor -0.5 put it 150 pixels left of the padding.
    int left = (int) (width * moveFactor) + getPaddingLeft();
    int top = getPaddingTop();
    if (anchorInLayout) {
      anchorChild.setLeft(left);
      anchorChild.setRight(left + width);
    } else {
      layoutDecoratedWithMargins(anchorChild, left, top, left + width, top + height);
    }

    // Layout the children underneath
    int nextPos = anchorPos + 1;
    boolean finished = false;
    float scale = 1.f;
    int prevRight = getPaddingLeft();
    itemCount = getItemCount();
    int containerRight = getHorizontalSpace() + width;
    // Reports the anchor together with the left edge that the first card behind it gets in the
    // loop below.
    listener.onItemScrolledNew(anchorPos, moveFactor,
      (int) (((int) (prevRight + height * 0.2f) - prevRight) * (1 + moveFactor) + prevRight));
    while (!finished && nextPos < itemCount) {
      View child;
      boolean inLayout = false;
      child = viewsByPosition.get(nextPos);
      if (child != null) {
        inLayout = true;
      }

      if (inLayout) {
        viewsByPosition.remove(nextPos);
        // Index 0 places each later position beneath the views already attached. The anchor,
        // attached first, therefore stays the last child and is drawn on top, which
        // getLastVisibleChild depends on.
        attachView(child, 0);
      } else {
        child = recycler.getViewForPosition(nextPos);
        addView(child, 0);
        measureChildWithMargins(child, 0, 0);
      }

      // Scale down as you go down the ranking
      float scale2 = scale;
      scale = scale * 0.8f;
      // Interpolates between this rank's scale and the next by (1 + moveFactor). With moveFactor
      // -0.5, the first card behind the anchor gets 1 + (0.8 - 1) * 0.5 = 0.9, growing towards 1
      // as the anchor leaves.
      scale2 = scale2 + (scale - scale2) * (1 + moveFactor);
      child.setScaleX(scale2);
      child.setScaleY(scale2);

      // Shift each following item by a fraction of the anchor height
      int targetLeft = (int) (prevRight + height * 0.2f);
      int newLeft = (int) (prevRight + (targetLeft - prevRight) * (1 + moveFactor));
      if (inLayout) {
        child.setLeft(newLeft);
        child.setRight(newLeft + width);
      } else {
        layoutDecoratedWithMargins(child, newLeft, top, newLeft + width,
          top + height);
      }
      // The card that crosses containerRight is still kept, so the stack fills up to and past the
      // right edge.
      finished = getDecoratedRight(child) > containerRight;
      nextPos++;
      prevRight = targetLeft;

      logDebug("leftOffset = " + targetLeft);
    }
  }

  private View getLastVisibleChild() {
    return getChildAt(getChildCount() - 1);
  }

  private int clampScrollDelta(int dx) {
    int childCount = getChildCount();
    int itemCount = getItemCount();
    if (childCount == 0) {
      return 0;
    }
    View lastChild = getLastVisibleChild();
    int delta;
    // Scrolling back is free while the anchor is past position 0. At position 0 it stops where the
    // first card's left edge returns to the padding: a left edge 40 pixels past the padding with
    // dx -100 gives -40.
    if (dx < 0) {
      if (getPosition(lastChild) > 0) {
        delta = dx;
      } else {
        int childLeft = getDecoratedLeft(lastChild);
        int parentLeft = getPaddingLeft();
        int fill = childLeft - parentLeft;
        delta = Math.max(fill, dx);
      }
    } else if (dx > 0) {
      // Forward scrolling is free while at least two cards follow the anchor. With the
      // second-to-last card as anchor, the scroll is capped: width 300 and a left edge 100 past
      // the padding give fill 200, so dx 250 becomes 200. With the last card as anchor, forward
      // scrolling is refused.
      if (getPosition(lastChild) < itemCount - 2) {
        delta = dx;
      } else {
        if (getPosition(lastChild) == itemCount - 2) {
          // The second-to-last item may only scroll until it has left the container
          int childLeft = getDecoratedLeft(lastChild);
          int parentLeft = getPaddingLeft();
          int fill = childLeft - parentLeft + getDecoratedMeasuredWidth(lastChild);
          delta = Math.min(fill, dx);
        } else {
          delta = 0;
        }
      }
    } else {
      delta = 0;
    }
    return delta;
  }

  @Override public boolean canScrollHorizontally() {
    return true;
  }

  @Override public boolean canScrollVertically() {
    return false;
  }

  @Override
  public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
    int consumed;
    if (getChildCount() == 0) {
      consumed = 0;
    } else {
      consumed = clampScrollDelta(dx);
      logDebug("delta = " + consumed + " dx = " + dx);
      // Only the anchor is moved; relayoutChildren derives every other card from its new offset.
      getLastVisibleChild().offsetLeftAndRight(-consumed);
      relayoutChildren(recycler);
    }
    return consumed;
  }

  private int getHorizontalSpace() {
    return getWidth() - getPaddingRight() - getPaddingLeft();
  }

  @Override public void smoothScrollToPosition(final RecyclerView recyclerView, RecyclerView.State state,
                                              int position) {
    LinearSmoothScroller linearSmoothScroller =
      new LinearSmoothScroller(recyclerView.getContext()) {
        @Override
        public int calculateDxToMakeVisible(View view, int snapPreference) {
          return computeAlignOffset(view, recyclerView);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
          // Milliseconds per pixel: at 480 dpi this is about 0.31 ms, so a 1000-pixel scroll takes
          // about 310 ms.
          return 150f / displayMetrics.densityDpi;
        }
      };
    linearSmoothScroller.setTargetPosition(position);
    startSmoothScroll(linearSmoothScroller);
  }

  private int computeAlignOffset(View targetView, RecyclerView parentRecyclerView) {
    if (!canScrollHorizontally()) {
      return 0;
    }
    RecyclerView.LayoutParams lp =
      (RecyclerView.LayoutParams) targetView.getLayoutParams();
    int leftDecoration = getDecoratedLeft(targetView) - lp.leftMargin;
    int rightDecoration = getDecoratedRight(targetView) + lp.rightMargin;
    int myLeft = getPaddingLeft();
    int dx = 0;
    View last = getLastVisibleChild();
    float right = last.getWidth() + last.getX();
    boolean isLastViewToRightOfContainer =
      last.getWidth() - rightDecoration < 0;
    if (myLeft - leftDecoration > 0) {
      // Target starts left of the container: bring it back in.
      dx = myLeft - leftDecoration;
    } else if (isLastViewToRightOfContainer) {
      // Scroll the ranks down one place.
      // Assumes all items have equal width.
      int pos = parentRecyclerView.getChildAdapterPosition(last);
      int currentItemPos = parentRecyclerView.getChildAdapterPosition(targetView) - pos - 1;
      if (currentItemPos < 0) {
        currentItemPos = 0;
      }
      // Scrolls by the anchor's right edge plus one card width for each card between the anchor
      // and the target. With the anchor at x 0, width 300 and the target two positions on, this
      // gives -300 - 300 = -600. LinearSmoothScroller applies the negated value, so the content
      // moves forward.
      dx = (int) (- right - (currentItemPos * last.getWidth()));
    }
    return dx;
  }

  @Override public PointF computeScrollVectorForPosition(int targetPosition) {
    if (getChildCount() == 0) {
      return null;
    }
    // Child 0 holds the highest position laid out, because later positions are attached at index
    // 0. Targets below it get direction -1.
    final int firstChildPos = getPosition(getChildAt(0));
    final int direction = targetPosition < firstChildPos ? -1 : 1;

    return new PointF(direction, 0);
  }

  private void logDebug(String msg) {
    Log.d("DeckLayoutManager", msg);
  }

  public interface OnItemScrolledListener {
    /**
     * position is the anchor, factor is its offset in (-1, 0], and left is the x at which the
     * first card behind it is drawn.
     */
    void onItemScrolledNew(int position, float factor, int left);
  }
}
