/*
 * Abstract row holder that shows one Schedule as a nested vertical list of location headers
 * followed by rows of sessions. Binding casts the item to CardItem and calls the subclass's
 * showSchedule first. It then rebuilds the nested adapter's rows: one header per location, then
 * one row for a location with up to 8 sessions, or several rows of at most 8 for a larger one.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.data.model.Session;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.list.CardItem;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.list.CardListItem;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.schedule.ScheduleCardAdapter;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.schedule.model.ScheduleHeaderItem;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.schedule.model.ScheduleItem;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.schedule.model.ScheduleSessionsItem;

public abstract class BaseCardSchedulesViewHolder extends BaseViewHolder {

    @BindView(R.id.rootSessionView)
    RecyclerView recyclerSessions;

    /**
     * Created once per holder and refilled on every bind, so a recycled holder drops the previous
     * schedule's rows.
     */
    private final ScheduleCardAdapter adapter;

    public BaseCardSchedulesViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerSessions.getContext(),
                LinearLayoutManager.VERTICAL,
                false);
        recyclerSessions.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the inner list does not scroll apart from the list
        // that holds this card.
        recyclerSessions.setNestedScrollingEnabled(false);
        adapter = new ScheduleCardAdapter(LayoutInflater.from(itemView.getContext()));
        recyclerSessions.setAdapter(adapter);
    }

    @Override
    public void bind(Object item) {
        bindItem((CardListItem) item);
    }

    public void bindItem(CardListItem item) {
        // The item must be a CardItem; any other CardListItem fails this cast with a
        // ClassCastException.
        final Schedule schedule = ((CardItem) item).getSchedule();
        showSchedule(schedule);
        buildItems(schedule);
    }

    private void buildItems(Schedule schedule) {
        final List<ScheduleItem> items = new ArrayList<>();
        // Header order follows the iteration order of the map that groupByLocation returns.
        Map<String, List<Session>> groupByLocation = schedule.groupByLocation();
        for (String location : groupByLocation.keySet()) {
            items.add(new ScheduleHeaderItem(location));
            final List<Session> sessions = groupByLocation.get(location);
            // For example, a location with 8 sessions becomes a single row, while one with 9 goes
            // through splitSessions and becomes rows of 8 and 1.
            if (sessions.size() <= 8) {
                items.add(new ScheduleSessionsItem(sessions));
            } else {
                splitSessions(sessions, items);
            }
        }
        adapter.setItems(items);
    }

    // Splits the sessions into rows of at most 8 sessions each
    private void splitSessions(List<Session> sessions, List<ScheduleItem> items) {
        // Worked example: 20 sessions fill chunks of 8, 8 and 4, which gives three
        // ScheduleSessionsItem rows.
        List<Session> chunk = new ArrayList<>(8);
        for (Session session : sessions) {
            if (chunk.size() < 8) {
                chunk.add(session);
            } else {
                items.add(new ScheduleSessionsItem(chunk));
                // A new list is started because the full chunk now belongs to the row just added.
                chunk = new ArrayList<>();
                chunk.add(session);
            }
        }
        // Adds the last, possibly partial, chunk that the loop did not flush.
        if (!chunk.isEmpty()) {
            items.add(new ScheduleSessionsItem(chunk));
        }
    }

    public abstract void showSchedule(Schedule schedule);
}
