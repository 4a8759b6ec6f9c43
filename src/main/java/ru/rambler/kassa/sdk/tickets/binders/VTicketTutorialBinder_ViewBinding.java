/*
 * Binds views inside source to a VTicketTutorialBinder: the container field is filled and clicks
 * on the swipe-info view call onInfoViewClicked, and unbind clears both and may run only once.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.R;

public class VTicketTutorialBinder_ViewBinding implements Unbinder {
    private VTicketTutorialBinder target;
    private View infoView;

    public VTicketTutorialBinder_ViewBinding(final VTicketTutorialBinder target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.ticket_back_root, "field 'container'", FrameLayout.class);
        infoView = Utils.findRequiredView( source, R.id.vvvSwipeInfoLayout, "method 'onInfoViewClicked'" );
        // The debouncing listener ignores clicks that come in quick succession, so a double tap
        // gives one onInfoViewClicked call.
        infoView.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View view ) {
                target.onInfoViewClicked();
            }
        } );
    }

    @Override
    public void unbind() {
        VTicketTutorialBinder target = this.target;
        // The first unbind nulls target, so any later call fails here.
        if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        target.container = null;
        infoView.setOnClickListener(null );
        infoView = null;
    }
}
