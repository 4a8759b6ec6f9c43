/*
 * ButterKnife view binding for VirtualTicketView: the constructor lets the base binding run, then
 * attaches debounced click listeners to the info, how-it-works and back-close buttons, all calling
 * target.onClick to flip the ticket. No fields of the target are bound here, so unbind only clears
 * target, detaches the three listeners and drops the button references before delegating to the
 * base unbind.
 */
package ru.rambler.kassa.sdk.tickets.virtual_ticket;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.tickets.base.BaseTicketView_ViewBinding;

public class VirtualTicketView_ViewBinding extends BaseTicketView_ViewBinding {

    private VirtualTicketView target;

    public VirtualTicketView_ViewBinding(VirtualTicketView target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ticket_info_button, "method 'onClick'");
        this.ticketInfoButton = view;
        // The listener captures the constructor's target argument, which shadows the field, so
        // nulling the field in unbind would not stop it; removing the listener does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_how_it_works, "method 'onClick'");
        this.howItWorksButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ticketBackClose, "method 'onClick'");
        this.ticketBackCloseButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind a second time throws because target is already null.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;


        this.ticketInfoButton.setOnClickListener(null);
        this.ticketInfoButton = null;
        this.howItWorksButton.setOnClickListener(null);
        this.howItWorksButton = null;
        this.ticketBackCloseButton.setOnClickListener(null);
        this.ticketBackCloseButton = null;

        super.unbind();
    }

    private View ticketInfoButton;
    private View howItWorksButton;
    private View ticketBackCloseButton;

}
