/*
 * Adapter for the grid of session cells: it keeps its own copy of the sessions and creates a
 * CardSessionsViewHolder for each cell, all from one layout. setSessions replaces the copy and
 * redraws the grid.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.sessions;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model.Session;

public class CardSessionsAdapter extends RecyclerView.Adapter<CardSessionsViewHolder> {

    private final List<Session> sessions = new ArrayList<>();

    @Override
    public CardSessionsViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passes false for attachToRoot because RecyclerView adds the view itself.
        return new CardSessionsViewHolder(inflater.inflate(R.layout.item_session_new, parent, false));
    }

    @Override
    public void onBindViewHolder(CardSessionsViewHolder holder, int position) {
        holder.bindSession(sessions.get(position));
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    /**
     * Copies the elements, so later changes to the caller's list do not reach the grid.
     */
    public void setSessions(List<Session> sessions) {
        this.sessions.clear();
        this.sessions.addAll(sessions);
        notifyDataSetChanged();
    }
}
