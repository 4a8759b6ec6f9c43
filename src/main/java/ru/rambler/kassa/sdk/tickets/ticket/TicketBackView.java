/*
 * Supplies the layout and field binders for the back face of a regular ticket. bindViews registers
 * four binders, all built over the same root, through addListener, and unlike the front views it
 * does not call super.bindViews first.
 */
package ru.rambler.kassa.sdk.tickets.ticket;

import android.content.Context;
import android.view.View;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.tickets.base.BaseTicketBackView;
import ru.rambler.kassa.sdk.tickets.binders.TicketBackFooterBinder;
import ru.rambler.kassa.sdk.tickets.binders.TicketBackOrderInfoBinder;
import ru.rambler.kassa.sdk.tickets.binders.TicketBackPriceBinder;
import ru.rambler.kassa.sdk.tickets.binders.TicketOrderNumHeaderBinder;

public class TicketBackView extends BaseTicketBackView {

    public TicketBackView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ticket_side_back;
    }

    @Override
    public void bindViews(View root) {
        addListener(new TicketBackOrderInfoBinder(root));
        addListener(new TicketBackPriceBinder(root));
        addListener(new TicketOrderNumHeaderBinder(root));
        addListener(new TicketBackFooterBinder(root));
    }
}
