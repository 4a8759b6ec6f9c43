/*
 * Row of a schedule card that lays out its sessions in a nested grid with four columns. The
 * constructor binds the inner RecyclerView and attaches one CardSessionsAdapter that lives as long
 * as the holder. bind only swaps that adapter's session list, so a recycled row reuses the same
 * grid and adapter.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.schedule.sessions;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.schedule.model.ScheduleSessionsItem;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.sessions.CardSessionsAdapter;

public class ScheduleSessionsViewHolder extends BaseViewHolder<ScheduleSessionsItem> {

    @BindView(R.id.recycler_sessions)
    RecyclerView recyclerSessions;

    private final CardSessionsAdapter adapter;

    public ScheduleSessionsViewHolder(View itemView) {
        super(itemView);
        // This must run before recyclerSessions is used below, because the field is null until it
        // is bound.
        ButterKnife.bind(this, itemView);
        adapter = new CardSessionsAdapter();
        // four sessions per row
        GridLayoutManager manager = new GridLayoutManager(recyclerSessions.getContext(), 4);
        recyclerSessions.setLayoutManager(manager);
        recyclerSessions.setAdapter(adapter);
        // Turns off the inner list's own nested scrolling, so it does not scroll separately inside
        // the outer list.
        recyclerSessions.setNestedScrollingEnabled(false);
    }

    @Override
    public void bind(ScheduleSessionsItem item) {
        // Copies the sessions into the adapter and redraws every cell.
        adapter.setSessions(item.getSessions());
    }
}
