/*
 * ButterKnife view binding for TicketView: the constructor lets the base binding run, then assigns
 * swipeRoot and attaches debounced click listeners to the info button and the back-close button,
 * both calling target.onClick, which flips the ticket. The two button views are kept in fields so
 * unbind can detach their listeners; unbind clears the target's field and the button references
 * before delegating to the base unbind.
 */
package ru.rambler.kassa.sdk.tickets.ticket;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.tickets.base.BaseTicketView_ViewBinding;

public class TicketView_ViewBinding extends BaseTicketView_ViewBinding {

    private TicketView target;
    private View ticketInfoButton;
    private View ticketBackCloseButton;

    public TicketView_ViewBinding(TicketView target, View source) {
        super(target, source);

        this.target = target;

        target.swipeRoot = Utils.findRequiredView(source, R.id.swipe_root, "field 'swipeRoot'");
        (ticketInfoButton = Utils.findRequiredView(source, R.id.ticket_info_button, "method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        (ticketBackCloseButton = Utils.findRequiredView(source, R.id.ticketBackClose, "method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        TicketView target = this.target;
        // A second unbind call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRoot = null;

        this.ticketInfoButton.setOnClickListener(null);
        this.ticketInfoButton = null;
        this.ticketBackCloseButton.setOnClickListener(null);
        this.ticketBackCloseButton = null;

        super.unbind();
    }
}
