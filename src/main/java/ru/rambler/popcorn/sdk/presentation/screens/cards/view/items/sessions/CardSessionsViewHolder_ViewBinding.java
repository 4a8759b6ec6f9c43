/*
 * Binds and clears the price text, the note text and the time button of a CardSessionsViewHolder
 * by view id.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.sessions;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class CardSessionsViewHolder_ViewBinding implements Unbinder {
    private CardSessionsViewHolder target;

    public CardSessionsViewHolder_ViewBinding(CardSessionsViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming its field in the message, if its id is missing or the view
        // has another type.
        target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
        target.textHallName = Utils.findRequiredViewAsType(source, R.id.text_hall_name, "field 'textHallName'", TextView.class);
        target.buttonTime = Utils.findRequiredViewAsType(source, R.id.button_time, "field 'buttonTime'", Button.class);
    }

    @Override
    public void unbind() {
        CardSessionsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so a second unbind throws at the check
        // above.
        this.target = null;

        // Drops the view references so the holder no longer keeps those views after unbind.
        target.textPrice = null;
        target.textHallName = null;
        target.buttonTime = null;
    }
}
