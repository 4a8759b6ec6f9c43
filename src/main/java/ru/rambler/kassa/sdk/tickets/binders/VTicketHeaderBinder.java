/*
 * Styles the live-order header of a virtual ticket for the current swipe state. onTicketChanged
 * only stores the ticket. onSwipeStateChanged asks that ticket whether the state is active, then
 * sets the font and the text and background colours of the header, subheader and button. So a
 * ticket must be set before any swipe state arrives.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.buyticket.utils.FontManager;
import ru.rambler.kassa.sdk.tickets.base.TicketBinder;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;

public class VTicketHeaderBinder implements TicketBinder {
    @BindView(R.id.text_order_live_header)
    TextView tvHeader;

    @BindView(R.id.subtext_order_live_header)
    TextView tvSubHeader;

    @BindView(R.id.button_how_it_works)
    Button button;

    private Ticket ticket;

    public VTicketHeaderBinder(View holder) {
        ButterKnife.bind(this, holder);
    }

    @Override
    public void onTicketChanged(Ticket ticket) {
        this.ticket = ticket;
    }

    @Override
    public void onSwipeStateChanged(VirtualTicketSwipeView.State state) {
        final int kassaColor = ContextCompat.getColor(tvHeader.getContext(), R.color.kassa_brend_color);
        // Activeness is decided by the ticket, not by the state alone, so the same state can style
        // two tickets differently.
        boolean isActive = ticket.isVirtualSwipeActive(state);

        // The typeface is re-applied on every state change, although only the colours depend on
        // the state.
        final Typeface tfRegular = FontManager.getTypeface(FontManager.FontStyle.SFUIText);

        tvHeader.setTypeface(tfRegular);
        // Active gives white header and subheader text. Inactive gives black.
        tvHeader.setTextColor(isActive ? Color.WHITE : Color.BLACK);
        tvSubHeader.setTextColor(isActive ? Color.WHITE : Color.BLACK);

        // The button's colours swap: when active it has a white background with brand-coloured
        // text, and otherwise a brand-coloured background with white text.
        button.setTextColor(isActive ? kassaColor : Color.WHITE);
        button.setBackgroundColor(isActive ? Color.WHITE : kassaColor);
    }
}
