/*
 * Connects StadiumFragment's annotated fields to views in the inflated layout and routes touches
 * on the scheme to webViewTouched. Every lookup is required, so a missing id or a wrong view type
 * fails during construction instead of leaving a null field. unbind reverses this once: it nulls
 * the fields and detaches the touch listener, and it throws if called again.
 */
package ru.rambler.buyticket.presentation.screens.stadium;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.buyticket.R;

public class StadiumFragment_ViewBinding implements Unbinder {
    private StadiumFragment target;

    /**
     * Kept only so that unbind can remove the touch listener from the same view.
     */
    private View touchView;

    @SuppressLint("ClickableViewAccessibility")
    public StadiumFragment_ViewBinding(final StadiumFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.wvStScheme, "field 'webView' and method 'webViewTouched'");
        target.webView = Utils.castView(view, R.id.wvStScheme, "field 'webView'", WebView.class);
        touchView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.webViewTouched(event);
            }
        });
        target.legendView = Utils.findRequiredViewAsType(source, R.id.tblLegend, "field 'legendView'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.svSvgScheme, "field 'scrollView'", ScrollView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lvLevelList, "field 'recyclerView'", RecyclerView.class);
        target.eventDateView = Utils.findRequiredViewAsType(source, R.id.tvStEventDate, "field 'eventDateView'", TextView.class);
        target.eventTitleView = Utils.findRequiredViewAsType(source, R.id.tvStEventTitle, "field 'eventTitleView'", TextView.class);
        target.eventDescriptionView = Utils.findRequiredViewAsType(source, R.id.tvStEventDescr, "field 'eventDescriptionView'", TextView.class);
    }

    @Override
    public void unbind() {
        StadiumFragment target = this.target;
        // A null target means the bindings were already released, so a second unbind is reported
        // as an illegal state rather than ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.webView = null;
        target.legendView = null;
        target.scrollView = null;
        target.recyclerView = null;
        target.eventDateView = null;
        target.eventTitleView = null;
        target.eventDescriptionView = null;

        touchView.setOnTouchListener(null);
        touchView = null;
    }
}
