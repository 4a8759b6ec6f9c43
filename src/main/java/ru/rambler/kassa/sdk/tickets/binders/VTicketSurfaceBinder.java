/*
 * Switches a virtual ticket's background between a plain colour, a gradient and an animated
 * control surface as the swipe state changes. onTicketChanged only stores the ticket.
 * onSwipeStateChanged reads the ticket's control info, which TicketTheme turns into colour schemes
 * and an icon for the chosen state. So a ticket must be set before the first state change.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.tickets.base.TicketBinder;
import ru.rambler.kassa.sdk.tickets.extensions.ColorScheme;
import ru.rambler.kassa.sdk.tickets.extensions.TicketControlInfo;
import ru.rambler.kassa.sdk.tickets.extensions.TicketTheme;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSurfaceView;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;
import ru.rambler.kassa.sdk.ui3.UiUtils;

public class VTicketSurfaceBinder implements TicketBinder {
    @BindView(R.id.root_container)
    View container;

    @BindView(R.id.vvv_surface_view)
    VirtualTicketSurfaceView surfaceView;

    private Ticket ticket;

    public VTicketSurfaceBinder(View holder) {
        ButterKnife.bind(this, holder);
    }

    @Override
    public void onTicketChanged(Ticket ticket) {
        this.ticket = ticket;
    }

    @Override
    public void onSwipeStateChanged(VirtualTicketSwipeView.State state) {
        // The control info is read again on every state change, so the colours follow whichever
        // ticket is stored at that moment.
        TicketControlInfo ticketControlInfo = ticket.getVirtualTicketView();

        switch (state) {
            case ACTIVATED:
            // ACTIVATED and CONTROL_AVAILABLE fall through to the same branch: the surface is
            // hidden and the container gets a gradient.
            case CONTROL_AVAILABLE: {
                surfaceView.setVisibility(View.GONE);

                ColorScheme scheme = TicketTheme.getColorScheme(ticketControlInfo);
                // The gradient runs from the top-left to the bottom-right corner, from the
                // scheme's start colour to its end colour.
                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                        new int[]{scheme.getStartColor(), scheme.getEndColor()});

                UiUtils.setBackgroundCompat(container, drawable);

                break;
            }

            // This branch leaves the container background alone, so it keeps whatever the previous
            // state set, such as the gradient from CONTROL_AVAILABLE.
            case CONTROL_SHOWN: {
                surfaceView.setVisibility(View.VISIBLE);

                ColorScheme controlScheme = TicketTheme.getColorScheme(ticketControlInfo);
                ColorScheme secondaryControlScheme = TicketTheme.getSecondaryColorScheme(ticketControlInfo);

                // The surface gets both the main and the secondary scheme, plus the icon resource
                // TicketTheme picks for this control info.
                surfaceView.setColorSchemes(controlScheme, secondaryControlScheme);
                surfaceView.setPictureId(TicketTheme.getIconResource(ticketControlInfo));
                break;
            }

            default:
                // Every other state resets to a white background with the surface hidden.
                container.setBackgroundColor(Color.WHITE);
                surfaceView.setVisibility(View.GONE);
                break;
        }
    }
}
