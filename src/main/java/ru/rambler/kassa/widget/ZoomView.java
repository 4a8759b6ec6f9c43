package ru.rambler.kassa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A container whose content, which may be larger than the container, can be dragged to move and
 * pinched to zoom, from 1x up to the maximum zoom, and stays within the container's edges. A touch
 * goes to the content until it moves past the touch slop or a second finger comes down, so a tap
 * still reaches the content.
 */
public class ZoomView extends FrameLayout {
    /**
     * zoom always stays between 1 and maxZoom.
     */
    private float maxZoom = 2f;
    private float zoom = 1f;
    private float lastX, lastY;
    private boolean dragging;
    private final int touchSlop;
    private final ScaleGestureDetector detector;

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector gesture) {
                // With zoom 1, a scale factor of 1.5, focus x 100 and translation 0, next is 1.5
                // and the new translation is 100 - 100 * 1.5 = -50.
                float next = Math.max(1f, Math.min(maxZoom, zoom * gesture.getScaleFactor()));
                // The content point under the fingers' focus stays under it.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.setTranslationX(gesture.getFocusX() - (gesture.getFocusX() - child.getTranslationX()) * next / zoom);
                    child.setTranslationY(gesture.getFocusY() - (gesture.getFocusY() - child.getTranslationY()) * next / zoom);
                }
                // zoom is updated only after the translations, because they divide by the old
                // value.
                zoom = next;
                // This applies the new scale and pulls the content back inside the edges.
                moveBy(0, 0);
                return true;
            }
        });
        // Quick scale is off so that a double tap stays a tap for the content.
        detector.setQuickScaleEnabled(false);
    }

    /**
     * A new maximum takes effect at the next pinch. Any value below 1 keeps zoom at 1.
     */
    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector sees every touch, also those that still go to the content.
        detector.onTouchEvent(event);
        // The detector runs before the children see the event.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            // A new first finger resets the drag. A second finger starts a drag at once, so the
            // content never gets a pinch.
            dragging = action == MotionEvent.ACTION_POINTER_DOWN;
            track(event);
        } else if (action == MotionEvent.ACTION_MOVE && Math.hypot(event.getX() - lastX, event.getY() - lastY) > touchSlop) {
            dragging = true;
        }
        if (dragging) {
            // This stops scrolling parents from taking over the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // x and y are the midpoint of all fingers that are down.
            float x = 0, y = 0;
            for (int i = 0; i < event.getPointerCount(); i++) {
                x += event.getX(i) / event.getPointerCount();
                y += event.getY(i) / event.getPointerCount();
            }
            moveBy(x - lastX, y - lastY);
        }
        // Tracking after the move makes the next delta start from here. A lifted finger is left
        // out so the midpoint does not jump.
        track(event);
        return true;
    }

    /** Remembers the middle of the fingers that stay down. */
    private void track(MotionEvent event) {
        // A POINTER_UP event still includes the lifted finger, at the action index.
        int up = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        // On the final ACTION_UP nothing is excluded, so count is 1 and never 0.
        int count = event.getPointerCount() - (up < 0 ? 0 : 1);
        lastX = 0;
        lastY = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != up) {
                lastX += event.getX(i) / count;
                lastY += event.getY(i) / count;
            }
        }
    }

    /** Moves and zooms the content by its top-left corner, keeping it over the whole container. */
    private void moveBy(float dx, float dy) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The pivot is the top-left corner, so the translation is the corner's position, which
            // clamp() relies on.
            child.setPivotX(0);
            child.setPivotY(0);
            child.setScaleX(zoom);
            child.setScaleY(zoom);
            // With a 1000 px container and an 800 px child at zoom 2 (1600 px), the allowed range
            // is -600 to 0.
            child.setTranslationX(clamp(child.getTranslationX() + dx, getWidth() - child.getWidth() * zoom));
            child.setTranslationY(clamp(child.getTranslationY() + dy, getHeight() - child.getHeight() * zoom));
        }
    }

    private static float clamp(float value, float min) {
        // Content narrower than the container has a range of exactly 0, so it stays pinned to the
        // top-left.
        return Math.max(Math.min(0f, min), Math.min(0f, value));
    }
}
