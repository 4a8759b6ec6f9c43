/*
 * Extends the front-bottom ticket binder with an info icon and a line listing the ticket's
 * additional goods. onTicketChanged passes the ticket to the superclass and stores it.
 * onSwipeStateChanged uses that stored ticket, so it must come after a ticket has been set. Each
 * swipe state change re-colours the inherited text views and swaps the icon for the active or
 * inactive look, then rebuilds the goods line.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.AdditionalGoods;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;
import ru.rambler.kassa.sdk.ui3.UiUtils;

/**
 * Binds the bottom part of a virtual ticket's front side.
 */
public class VTicketFrontBottomBinder extends TicketFrontBottomBinder {
    @BindView(R.id.ticket_info_button)
    ImageView ivInfo;
    @BindView(R.id.ticket_glasses)
    TextView tvAdditionalGoods;

    /**
     * White text for the active swipe look, black for the inactive one.
     */
    final int lightColor = Color.WHITE;
    final int darkColor = Color.BLACK;

    /**
     * Both icons are built once in the constructor and only swapped afterwards, so a state change
     * creates no new drawables.
     */
    private final Drawable darkInfoIcon;
    private final Drawable lightInfoIcon;
    private Ticket ticket;

    public VTicketFrontBottomBinder(View itemView) {
        super(itemView);

        final Context ctx = itemView.getContext();
        // The dark icon goes through the tint helper, while the light icon is taken from resources
        // as it is.
        darkInfoIcon = UiUtils.TintUtils.getTintedDrawable(R.drawable.icon_about_dark, ctx);
        lightInfoIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_info_white);
    }

    @Override
    public void onTicketChanged(Ticket ticket) {
        super.onTicketChanged(ticket);
        this.ticket = ticket;
    }

    @Override
    public void onSwipeStateChanged(VirtualTicketSwipeView.State state) {
        super.onSwipeStateChanged(state);

        // The ticket decides whether this swipe state counts as active, and that one flag selects
        // every colour and icon below.
        boolean isActive = ticket.isVirtualSwipeActive(state);
        final int textColor = isActive ? lightColor : darkColor;

        // tvPlaceTitle, tvPlaceAddress and tvSeats are inherited fields that the superclass binds.
        tvPlaceTitle.setTextColor(textColor);
        tvPlaceAddress.setTextColor(textColor);
        tvSeats.setTextColor(textColor);
        tvAdditionalGoods.setTextColor(isActive ? lightColor : darkColor);
        ivInfo.setImageDrawable(isActive ? lightInfoIcon : darkInfoIcon);

        // The goods line is rebuilt on every swipe state change, not in onTicketChanged, so it
        // appears only once a state has been reported.
        showAdditionalGoods(ticket);
    }

    /**
     * Builds "+ " followed by each good formatted with the ticket_front_goods string from its name
     * and count, joined by ", ". With three goods the commas go after items 0 and 1, and none
     * after item 2.
     */
    private void showAdditionalGoods(Ticket ticket) {
        final StringBuilder builder = new StringBuilder("+ ");
        Context ctx = tvAdditionalGoods.getContext();

        final int totalGoods = ticket.getGoods().size();

        // With no goods the view is hidden, so a reused view does not keep the previous goods.
        if (totalGoods > 0) {
            for (int i = 0; i < totalGoods; i++) {
                AdditionalGoods goods = ticket.getGoods().get(i);

                builder.append(ctx.getString(R.string.ticket_front_goods, goods.getName(), goods.getCount()));

                // i < totalGoods - 1 alone already holds only when there are two or more goods, so
                // a single good gets no trailing comma.
                if (totalGoods > 1 && i < totalGoods - 1) {
                    builder.append(", ");
                }
            }

            tvAdditionalGoods.setText(builder.toString());
            tvAdditionalGoods.setVisibility(View.VISIBLE);
        } else {
            tvAdditionalGoods.setText(null);
            tvAdditionalGoods.setVisibility(View.GONE);
        }
    }

}
