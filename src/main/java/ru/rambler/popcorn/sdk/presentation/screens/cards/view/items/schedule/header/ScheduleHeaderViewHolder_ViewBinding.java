/*
 * Binds and clears the format TextView of a ScheduleHeaderViewHolder by view id.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.schedule.header;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class ScheduleHeaderViewHolder_ViewBinding implements Unbinder {
    private ScheduleHeaderViewHolder target;

    public ScheduleHeaderViewHolder_ViewBinding(ScheduleHeaderViewHolder target, View source) {
        this.target = target;

        // Throws if the layout has no session_format view or that view is not a TextView.
        target.textViewFormat = Utils.findRequiredViewAsType(source, R.id.session_format, "field 'textViewFormat'", TextView.class);
    }

    @Override
    public void unbind() {
        ScheduleHeaderViewHolder target = this.target;
        // target is nulled on the first unbind, so a second call fails here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewFormat = null;
    }
}
