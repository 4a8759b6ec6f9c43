/*
 * Row model that holds a list of sessions, with view type 2 so the schedule adapter shows it as a
 * session grid.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.schedule.model;

import java.util.List;

import ru.rambler.popcorn.sdk.data.model.Session;

public class ScheduleSessionsItem extends ScheduleItem {

    private List<Session> sessions;

    public ScheduleSessionsItem(List<Session> sessions) {
        super(2);
        // The list is stored by reference and is copied only when a holder binds it into its
        // adapter.
        this.sessions = sessions;
    }

    public List<Session> getSessions() {
        return sessions;
    }
}
