/*
 * Binds and clears the inner RecyclerView of a ScheduleSessionsViewHolder by view id.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.schedule.sessions;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class ScheduleSessionsViewHolder_ViewBinding implements Unbinder {
    private ScheduleSessionsViewHolder target;

    public ScheduleSessionsViewHolder_ViewBinding(ScheduleSessionsViewHolder target, View source) {
        this.target = target;

        // Throws if recycler_sessions is missing from the layout or is not a RecyclerView.
        target.recyclerSessions = Utils.findRequiredViewAsType(source, R.id.recycler_sessions, "field 'recyclerSessions'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ScheduleSessionsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any repeat unbind throw at the check above.
        this.target = null;

        target.recyclerSessions = null;
    }
}
