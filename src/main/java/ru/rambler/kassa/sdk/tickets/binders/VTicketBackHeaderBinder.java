/*
 * Applies the regular font to the header on the back of a virtual ticket. The constructor binds
 * the header view through ButterKnife, and each onTicketChanged re-sets the typeface. Swipe state
 * is ignored.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.buyticket.utils.FontManager;
import ru.rambler.kassa.sdk.tickets.base.TicketBinder;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;

public class VTicketBackHeaderBinder implements TicketBinder {
    @BindView(R.id.text_order_live_header)
    TextView tvHeader;

    public VTicketBackHeaderBinder(View holder) {
        ButterKnife.bind(this, holder);
    }

    @Override
    public void onTicketChanged(Ticket ticket) {
        // The ticket argument is not read here, so only the font changes and the header text is
        // left as it is.
        final Typeface tfRegular = FontManager.getTypeface(FontManager.FontStyle.SFUIText);

        tvHeader.setTypeface(tfRegular);
    }

    @Override
    public void onSwipeStateChanged(VirtualTicketSwipeView.State state) {

    }
}
