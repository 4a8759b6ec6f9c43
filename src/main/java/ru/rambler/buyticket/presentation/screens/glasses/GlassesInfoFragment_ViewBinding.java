/*
 * Wires the btNext button of a GlassesInfoFragment view to the fragment's next() method, and
 * unbind undoes that wiring.
 */
package ru.rambler.buyticket.presentation.screens.glasses;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.rambler.buyticket.R;
/**
 * Bind views and clear views binding for GlassesInfoFragment
 */
public class GlassesInfoFragment_ViewBinding implements Unbinder {

    private GlassesInfoFragment target;

    private View nextView;

    public GlassesInfoFragment_ViewBinding(final GlassesInfoFragment target, View view) {
        this.target = target;

        View nextViewLocal;
        // findRequiredView throws if btNext is missing from the layout, and the description string
        // names the bound method in that error.
        nextViewLocal = Utils.findRequiredView(view, R.id.btNext, "method 'next'");
        nextView = nextViewLocal;
        // The debouncing listener drops a tap that arrives while the previous one is still being
        // handled, so quick double taps do not call next() twice.
        nextViewLocal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.next();
            }
        });
    }

    @Override
    public void unbind() {
        // Target is nulled on the first call, so a second unbind fails fast.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Removing the listener releases the anonymous listener, which captures the fragment.
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
