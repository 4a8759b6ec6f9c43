/*
 * Shows a tutorial overlay over the back of a virtual ticket when the info button is tapped.
 * onTicketChanged and onSwipeStateChanged only remember the latest ticket and state. The click
 * handler then picks the overlay from the remembered state, so the overlay matches the state
 * reported last.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.tickets.base.TicketBinder;
import ru.rambler.kassa.sdk.tickets.extensions.TutorialOverlays;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;

public class VTicketTutorialBinder implements TicketBinder {
    @BindView(R.id.ticket_back_root)
    FrameLayout container;

    private Ticket ticket;
    /**
     * Stays null until the first swipe state callback arrives.
     */
    private VirtualTicketSwipeView.State state;

    public VTicketTutorialBinder(View holder) {
        ButterKnife.bind(this, holder);
    }

    @Override
    public void onTicketChanged(Ticket ticket) {
        this.ticket = ticket;
    }

    @Override
    public void onSwipeStateChanged(VirtualTicketSwipeView.State state) {
        this.state = state;
    }

    @OnClick(R.id.back_button_info)
    public void onInfoViewClicked() {
        final Context ctx = container.getContext();

        // A tap before any swipe state has been reported does nothing.
        if (state == null) return;

        // Only these two states open an overlay; a tap in any other state is ignored.
        switch (state) {
            // Show info tooltip
            case BEFORE_ACTIVATION_AVAILABLE:
                // The activation info overlay gets the whole ticket, while the activated message
                // needs only the context and the container.
                TutorialOverlays.showActivationInfo(ctx, container, ticket);
                break;

            case ACTIVATED:
                TutorialOverlays.showActivatedMessage(ctx, container);
                break;
        }
    }
}
