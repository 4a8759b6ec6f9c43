/*
 * Supplies the layout and binders for the back face of a virtual ticket. bindViews registers seven
 * binders over the same root through addListener, without calling super.bindViews. The order info,
 * price and footer binders are the same classes TicketBackView registers; the other four appear
 * only on this face.
 */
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

public class VirtualTicketBackView extends BaseTicketBackView {

    public VirtualTicketBackView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.virtual_ticket_side_back;
    }

    @Override
    public void bindViews(View root) {
        addListener(new TicketBackOrderInfoBinder(root));
        addListener(new TicketBackPriceBinder(root));
        addListener(new VTicketGoodsInfoBinder(root));
        addListener(new TicketBackFooterBinder(root));
        addListener(new VTicketBackHeaderBinder(root));
        addListener(new VTicketBackOrderNumberBinder(root));
        addListener(new TicketBackDiscountBinder(root));
    }
}
