/*
 * A toolbar layout with a title and two tappable icon containers, filled from XML attributes or
 * from setters. Every constructor calls applyAttributes, which inflates toolbar_two_icon into this
 * frame and then reads the title and both icon resources. All other methods find child views
 * through findViewCached, so they depend on that inflation having run. A null icon or title is
 * ignored, leaving the earlier value in place. Click callbacks are Kotlin Function0 lambdas
 * attached to the icon containers rather than to the images.
 */
package ru.rambler.buyticket.presentation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ru.rambler.buyticket.R;

public final class ToolbarTwoIconView extends FrameLayout {

    private final String TAG = "ToolbarTwoIconView";
    /**
     * Maps view ids, boxed as Integer keys, to children found by findViewById; it is created on
     * first lookup.
     */
    private HashMap viewCache;

    /**
     * Sets the left image and enables its container; a null icon changes neither, so the container
     * keeps the enabled state applyAttributes gave it.
     */
    public final void setLeftIcon(Drawable icon) {
        if (icon != null) {
            ((ImageView) findViewCached(R.id.leftImageView)).setImageDrawable(icon);
            FrameLayout leftIconContainer = (FrameLayout) findViewCached(R.id.leftIconContainer);
            leftIconContainer.setEnabled(true);
        }
    }

    public final void setRightIcon(Drawable icon) {
        if (icon != null) {
            ((ImageView) findViewCached(R.id.rightImageView)).setImageDrawable(icon);
            FrameLayout rightIconContainer = (FrameLayout) findViewCached(R.id.rightIconContainer);
            rightIconContainer.setEnabled(true);
        }
    }

    public final void setTitle(String title) {
        if (title != null) {
            AppCompatTextView titleTextView = (AppCompatTextView) findViewCached(R.id.titleTextView);
            titleTextView.setText(title);
        }
    }

    /**
     * The lambda gets no view argument; calling this again replaces the container's previous
     * listener.
     */
    public final void setOnLeftClickListener(final Function0<Unit> clickListener) {
        ((FrameLayout) findViewCached(R.id.leftIconContainer)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.invoke();
            }
        });
    }

    public final void setOnRightClickListener(final Function0<Unit> clickListener) {
        ((FrameLayout) findViewCached(R.id.rightIconContainer)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.invoke();
            }
        });
    }


    public final void applyAttributes(AttributeSet attrs){
        // Inflation comes first because every lookup below needs the inflated children.
        inflate(getContext(), R.layout.toolbar_two_icon, this);
        // With no attributes, as from the one-argument constructor, nothing is set and the
        // containers keep their layout defaults.
        if (attrs != null) {
            Context context = getContext();
            TypedArray array = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.ToolbarCustomView, 0, 0);
            try {
                String titleText = array.getString(R.styleable.ToolbarCustomView_titleText);
                if (titleText != null && titleText.length() != 0) {
                    AppCompatTextView titleTextView = (AppCompatTextView) findViewCached(R.id.titleTextView);
                    titleTextView.setText(titleText);
                }
                // getResourceId gives -1 when the attribute is absent; only a positive id counts,
                // so a missing or zero id disables the right container.
                int tmpDrawable = array.getResourceId(R.styleable.ToolbarCustomView_iconRight, -1);
                if (tmpDrawable > 0) {
                    Drawable drawable = ResourcesCompat.getDrawable(getResources(), tmpDrawable, null);
                    setRightIcon(drawable);
                    FrameLayout rightIconContainer = (FrameLayout) findViewCached(R.id.rightIconContainer);
                    rightIconContainer.setEnabled(true);
                } else {
                    FrameLayout rightIconContainer = (FrameLayout) findViewCached(R.id.rightIconContainer);
                    rightIconContainer.setEnabled(false);
                }
                // The left icon follows the same rule, read from the imageLeft attribute.
                tmpDrawable = array.getResourceId(R.styleable.ToolbarCustomView_imageLeft, -1);
                if (tmpDrawable > 0) {
                    Drawable drawable = ResourcesCompat.getDrawable(getResources(), tmpDrawable, null);
                    setLeftIcon(drawable);
                    FrameLayout leftIconContainer = (FrameLayout) findViewCached(R.id.leftIconContainer);
                    leftIconContainer.setEnabled(true);
                } else {
                    FrameLayout leftIconContainer = (FrameLayout) findViewCached(R.id.leftIconContainer);
                    leftIconContainer.setEnabled(false);
                }
            } catch (Throwable t) {
                // Any failure while reading attributes is logged and swallowed, so the view still
                // constructs with whatever was applied before it.
                t.printStackTrace();
                Log.e(TAG, "Can't draw toolbar");
            }
        }
    }

    public ToolbarTwoIconView(Context context) {
        super(context);
        applyAttributes(null);
    }

    public ToolbarTwoIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public ToolbarTwoIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    /**
     * Each result, null included, is stored under its id; a stored null looks the same as a miss,
     * so that id is searched again next time.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
