/*
 * Supplies the layout and binders for the front face of a virtual ticket. bindViews first runs the
 * base class binding over the root, then registers eight binders through addListener;
 * TicketFrontActionBinder is shared with TicketFrontView, while the others appear only on this
 * face.
 */
package ru.rambler.kassa.sdk.tickets.virtual_ticket;

import android.content.Context;
import android.view.View;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.tickets.base.BaseFrontView;
import ru.rambler.kassa.sdk.tickets.binders.FTEBinder;
import ru.rambler.kassa.sdk.tickets.binders.TicketFrontActionBinder;
import ru.rambler.kassa.sdk.tickets.binders.VirtualTicketFrontBinder;
import ru.rambler.kassa.sdk.tickets.binders.VTicketFrontBottomBinder;
import ru.rambler.kassa.sdk.tickets.binders.VTicketHeaderBinder;
import ru.rambler.kassa.sdk.tickets.binders.VTicketSurfaceBinder;
import ru.rambler.kassa.sdk.tickets.binders.VTicketSwipeBinder;
import ru.rambler.kassa.sdk.tickets.binders.VTicketTutorialBinder;

public class VirtualTicketFrontView extends BaseFrontView {

    public VirtualTicketFrontView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.virtual_ticket_side_front;
    }

    @Override
    public void bindViews(View root) {
        // The base binding runs before any binder is added, as in TicketFrontView, so anything the
        // base class prepares on the root exists before these binders are built.
        super.bindViews(root);
        addListener(new VirtualTicketFrontBinder(root));
        addListener(new VTicketFrontBottomBinder(root));
        addListener(new VTicketSurfaceBinder(root));
        addListener(new VTicketHeaderBinder(root));
        addListener(new TicketFrontActionBinder(root));
        addListener(new VTicketTutorialBinder(root));
        addListener(new VTicketSwipeBinder(root));
        addListener(new FTEBinder(root));
    }
}
