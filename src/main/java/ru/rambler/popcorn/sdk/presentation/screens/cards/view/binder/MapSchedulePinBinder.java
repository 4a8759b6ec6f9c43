/*
 * Fills a map pin view for one venue schedule: the venue title goes into a text view and the
 * sessions into a grid of pins. bind first lets ButterKnife set the two view fields from the given
 * view, then builds the pin list and hands it to a PinSessionAdapter. The fields stay null until
 * bind has run.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.binder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.data.model.Session;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.pins.PinSessionAdapter;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.pins.base.PinItem;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.pins.values.IntPin;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.pins.values.SessionPin;

public class MapSchedulePinBinder {

    @BindView(R.id.text_title)
    TextView textViewTitle;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    public void bind(View view, Schedule schedule) {
        // This must come before the field reads below; each call rebinds the fields to the new
        // view.
        ButterKnife.bind(this, view);
        textViewTitle.setText(schedule.getVenue().getTitle());
        setupPins(view.getContext(), schedule.getSessions());
    }

    private void setupPins(Context context, List<Session> sessions) {
        // One session gets a single full-width column; any other count, zero included, uses two
        // columns.
        final int spanCount = sessions.size() != 1 ? 2 : 1;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(new PinSessionAdapter(LayoutInflater.from(context), buildPinItems(sessions)));
        recyclerView.setNestedScrollingEnabled(false);
    }

    // The first three sessions become pins, the rest are shown as a counter pin
    private List<PinItem> buildPinItems(List<Session> sessions) {
        List<PinItem> pinItemList = new ArrayList<>();
        // With 5 sessions this gives three SessionPins for sessions 0 to 2 plus IntPin(2), four
        // items in two columns. Exactly 3 sessions gives three SessionPins and no counter.
        if (sessions.size() > 3) {
            List<Session> sessionsVisible = sessions.subList(0, 3);
            List<Session> sessionsHidden = sessions.subList(3, sessions.size());
            for (Session item : sessionsVisible) {
                pinItemList.add(new SessionPin(item));
            }
            pinItemList.add(new IntPin(sessionsHidden.size()));
        } else {
            for (Session item : sessions) {
                pinItemList.add(new SessionPin(item));
            }
        }
        return pinItemList;
    }
}
