/*
 * Rebuilds a price breakdown list in a LinearLayout each time the ticket changes. It first removes
 * the old rows, then adds one total row for each distinct seat price, then one row per additional
 * good, and adds a separator below them only if any row was added. Every row comes from
 * item_goods_info through addRow. Swipe state has no effect.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Map;
import java.util.Set;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.AdditionalGoods;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.tickets.base.TicketBinder;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;
import ru.rambler.kassa.util.NumberFormatter;

public class VTicketGoodsInfoBinder implements TicketBinder {
    @BindView(R.id.containerGoodsInfo)
    LinearLayout container;

    public VTicketGoodsInfoBinder(View holder) {
        ButterKnife.bind(this, holder);
    }

    @Override
    public void onTicketChanged(Ticket ticket) {
        // Without this, rows from the previously bound ticket would stay above the new ones when
        // the view is reused.
        container.removeAllViews();

        final LayoutInflater inflater = LayoutInflater.from(container.getContext());

        // Call order sets the on-screen order: total rows, then goods rows, then the separator at
        // the bottom.
        addTotalRow(ticket, inflater);
        addGoodsRows(ticket, inflater);
        addSeparator(inflater);
    }

    @Override
    public void onSwipeStateChanged(VirtualTicketSwipeView.State state) {

    }

    private void addGoodsRows(Ticket ticket, LayoutInflater inflater) {
        Iterable<AdditionalGoods> goods = ticket.getGoods();
        for (AdditionalGoods good : goods) {
            int count = good.getCount();
            double price = good.getPrice();
            // The line total is count times unit price; for example, count 2 at 150.0 gives 300.0.
            addRow(inflater, good.getName(), count, price, count * price);
        }
    }

    private void addTotalRow(Ticket ticket, LayoutInflater inflater) {
        // With null details no total rows are added, and goods rows and the separator still
        // follow.
        if (ticket.getDetails() == null) return;

        // countByPrice groups seats by price, so each entry is a price and how many seats cost it.
        // For example, {300.0 to 2, 500.0 to 1} gives two rows titled ticket_total_title with
        // totals 600.0 and 500.0.
        Set<Map.Entry<Double, Integer>> entries = ticket.countByPrice().entrySet();

        for (Map.Entry<Double, Integer> entry : entries) {
            double price = entry.getKey();
            int count = entry.getValue();

            addRow(inflater, container.getContext().getString(R.string.ticket_total_title), count, price, count * price);
        }

    }

    private void addSeparator(LayoutInflater inflater) {
        // Add separator
        if(container.getChildCount() > 0) {
            inflater.inflate(R.layout.item_ticket_separator, container, true);
        }
    }

    private void addRow(LayoutInflater inflater, String title, int count, double price, double totalPrice) {
        // Inflated without a parent, and attached only at the end by addView once all three texts
        // are set.
        View goodsRowLayout = inflater.inflate(R.layout.item_goods_info, null);

        final Context ctx = goodsRowLayout.getContext();

        String priceTemplate = ctx.getString(R.string.ticket_total_price);

        TextView tvCountPrice = (TextView) goodsRowLayout.findViewById(R.id.count);
        // The count and the unit price, formatted by NumberFormatter, are put into the
        // ticket_total_price template with String.format.
        tvCountPrice.setText(String.format(priceTemplate, count, NumberFormatter.format(price)));

        TextView tvGoodsName = (TextView) goodsRowLayout.findViewById(R.id.title);
        tvGoodsName.setText(title);

        TextView tvGoodsPrice = (TextView) goodsRowLayout.findViewById(R.id.cost);
        // The total is formatted the same way, then wrapped in the format_currency_price resource
        // string.
        tvGoodsPrice.setText(ctx.getString(R.string.format_currency_price, NumberFormatter.format(totalPrice)));

        container.addView(goodsRowLayout);
    }
}
