/*
 * Shows one session row in the pins list by putting the session's ticket code into the time text
 * view. bind casts the item to SessionPin, which PinSessionAdapter supplies for view type 1.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.pins;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.pins.values.SessionPin;

public class SessionPinViewHolder extends BaseViewHolder{
    @BindView(R.id.text_session_time)
    TextView textViewSessionTime;

    public SessionPinViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Object item) {
        // An item that is not a SessionPin makes this cast throw a ClassCastException.
        bindSession((SessionPin) item);
    }

    public void bindSession(SessionPin item) {
        textViewSessionTime.setText(item.getSession().getTicketCode());
    }
}
