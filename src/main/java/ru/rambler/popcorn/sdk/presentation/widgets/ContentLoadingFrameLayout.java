/*
 * Frame layout that owns a ContentLoadingDelegate bound to itself.
 */
package ru.rambler.popcorn.sdk.presentation.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class ContentLoadingFrameLayout extends FrameLayout {
    /**
     * The delegate is created in the field initializer, before any constructor body runs, so every
     * constructor gets one that shows and hides this layout.
     */
    private final ContentLoadingDelegate loadingDelegate = new ContentLoadingDelegate(this);

    public ContentLoadingFrameLayout(Context context) {
        super(context);
    }

    public ContentLoadingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentLoadingFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
