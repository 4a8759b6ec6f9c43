package ru.rambler.kassa.sdk.tickets.virtual_ticket;

import android.content.Context;
import android.view.View;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.tickets.base.BaseTicketBackView;
import ru.rambler.kassa.sdk.tickets.binders.TicketBackDiscountBinder;
import ru.rambler.kassa.sdk.tickets.binders.TicketBackFooterBinder;
import ru.rambler.kassa.sdk.tickets.binders.TicketBackOrderInfoBinder;
import ru.rambler.kassa.sdk.tickets.binders.TicketBackPriceBinder;
import ru.rambler.kassa.sdk.tickets.binders.VTicketBackHeaderBinder;
import ru.rambler.kassa.sdk.tickets.binders.VTicketBackOrderNumberBinder;
import ru.rambler.kassa.sdk.tickets.binders.VTicketGoodsInfoBinder;

/**
 * Back side of a virtual ticket, including goods and discount sections absent from the plain
 * ticket.
 */
public class VirtualTicketBackView extends BaseTicketBackView {

    public VirtualTicketBackView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.virtual_ticket_side_back;
    }

    @Override
    public void addBinders(View root) {
        // Binders are registered in this order, and each is given the same root view.
        addBinder(new TicketBackOrderInfoBinder(root));
        addBinder(new TicketBackPriceBinder(root));
        addBinder(new VTicketGoodsInfoBinder(root));
        addBinder(new TicketBackFooterBinder(root));
        addBinder(new VTicketBackHeaderBinder(root));
        addBinder(new VTicketBackOrderNumberBinder(root));
        addBinder(new TicketBackDiscountBinder(root));
    }
}
