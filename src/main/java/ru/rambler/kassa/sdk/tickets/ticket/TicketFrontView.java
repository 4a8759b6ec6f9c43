/*
 * Supplies the layout and binders for the front face of a regular ticket. bindViews first runs the
 * base class binding over the root, then registers six binders through addListener, each built
 * over that same root.
 */
package ru.rambler.kassa.sdk.tickets.ticket;

import android.content.Context;
import android.view.View;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.tickets.base.BaseFrontView;
import ru.rambler.kassa.sdk.tickets.binders.QrCodeBinder;
import ru.rambler.kassa.sdk.tickets.binders.TicketFrontActionBinder;
import ru.rambler.kassa.sdk.tickets.binders.TicketFrontBlurBinder;
import ru.rambler.kassa.sdk.tickets.binders.TicketFrontBottomBinder;
import ru.rambler.kassa.sdk.tickets.binders.TicketFrontMiddleBinder;
import ru.rambler.kassa.sdk.tickets.binders.TicketOrderNumHeaderBinder;

public class TicketFrontView extends BaseFrontView {

    public TicketFrontView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ticket_side_front;
    }

    @Override
    public void bindViews(View root) {
        super.bindViews(root);
        addListener(new TicketOrderNumHeaderBinder(root));
        addListener(new TicketFrontMiddleBinder(root));
        addListener(new TicketFrontBottomBinder(root));
        addListener(new TicketFrontBlurBinder(root));
        addListener(new QrCodeBinder(root));
        addListener(new TicketFrontActionBinder(root));
    }
}
