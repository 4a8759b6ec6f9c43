/*
 * A flippable view for regular tickets: createFrontView and createBackView supply TicketFrontView
 * and TicketBackView, and onClick flips between them when ButterKnife routes a button click to it.
 * renderTicket maps the ticket's status and dates to one swipe state and pushes it through
 * propagateSwipeState; in the PDF case it also makes swipeRoot forward clicks to
 * pdfDownloadListener. swipeRoot is assigned only by ButterKnife.bind in bindViews, so rendering a
 * ticket with a PDF needs bindViews to have run.
 */
package ru.rambler.kassa.sdk.tickets.ticket;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.tickets.base.BaseFrontView;
import ru.rambler.kassa.sdk.tickets.base.BaseTicketBackView;
import ru.rambler.kassa.sdk.tickets.base.BaseTicketView;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView.State;

public class TicketView extends BaseTicketView {

    @BindView(R.id.swipe_root)
    View swipeRoot;
    /**
     * Forwards a click to pdfDownloadListener; while no listener is set the click does nothing.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (pdfDownloadListener != null) {
                pdfDownloadListener.onRequest();
            }
        }
    };

    public TicketView(Context context) {
        super(context);
    }

    public TicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @OnClick
    public void onClick() {
        flip();
    }

    @Override
    public BaseFrontView createFrontView() {
        return new TicketFrontView(getContext());
    }

    @Override
    public BaseTicketBackView createBackView() {
        return new TicketBackView(getContext());
    }

    @Override
    public void bindViews(View root) {
        super.bindViews(root);
        ButterKnife.bind(this, root);
    }

    @Override
    public void renderTicket(Ticket mTicket) {
        // The constant is on the left, so a null status counts as neither waiting nor error and
        // falls through to the date checks. Example: any other status, a current time before the
        // end and a non-empty PDF URL gives PDF_AVAILABLE; an empty or null URL gives
        // PRINT_TICKET_VALID; before is strict, so a current time equal to the end gives ENDED.
        if ("waiting".equals(mTicket.getStatus())) {
            propagateSwipeState(State.PAYMENT_DELAY);
        } else if ("error".equals(mTicket.getStatus())) {
            propagateSwipeState(State.PAYMENT_ERROR);
        } else {
            if (mTicket.getCurrentDate().before(mTicket.getEndDate())) {
                boolean pdfAvailable = !TextUtils.isEmpty(mTicket.getPdfUrl());
                if (pdfAvailable) {
                    propagateSwipeState(State.PDF_AVAILABLE);
                    swipeRoot.setOnClickListener(clickListener);
                } else {
                    propagateSwipeState(State.PRINT_TICKET_VALID);
                }
            } else {
                propagateSwipeState(State.ENDED);
            }
        }
    }
}
