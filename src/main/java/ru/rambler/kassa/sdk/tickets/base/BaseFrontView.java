/*
 * Base for the front side of a ticket: it binds the VVV swipe view from its inflated layout and
 * passes each swipe state to that view after telling the registered binders.
 */
package ru.rambler.kassa.sdk.tickets.base;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;

public abstract class BaseFrontView extends TicketFrameView {
    public BaseFrontView(Context context) {
        super(context);
    }

    @BindView(R.id.vvv_swipe_view) VirtualTicketSwipeView swipeView;

    @Override
    public void bindViews(View view) {
        // Called from the TicketFrameView constructor, so swipeView is assigned before this
        // class's field initialisers would run; it has no initialiser, so the value is kept.
        ButterKnife.bind(this, view);
    }

    @Override
    public void notifySwipeState(VirtualTicketSwipeView.State state) {
        super.notifySwipeState(state);
        swipeView.setState(state);
    }
}
