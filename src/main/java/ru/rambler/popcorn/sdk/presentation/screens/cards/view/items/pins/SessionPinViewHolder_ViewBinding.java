/*
 * Looks up text_session_time for a SessionPinViewHolder and stores it in textViewSessionTime,
 * throwing if the view is missing or is not a TextView. unbind clears both the field and the
 * stored target, so it works only once.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.pins;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class SessionPinViewHolder_ViewBinding implements Unbinder {
    private SessionPinViewHolder target;

    public SessionPinViewHolder_ViewBinding(SessionPinViewHolder target, View source) {
        this.target = target;

        target.textViewSessionTime = Utils.findRequiredViewAsType(source, R.id.text_session_time, "field 'textViewSessionTime'", TextView.class);
    }

    @Override
    public void unbind() {
        SessionPinViewHolder target = this.target;
        // A null target here means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewSessionTime = null;
    }
}
