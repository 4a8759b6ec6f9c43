/*
 * Shows one API server's name() as a row title and reports a tap on the row to the adapter's
 * listener.
 */
package ru.rambler.kassa.debug.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import ru.rambler.kassa.ApiConfig.ApiServer;
import ru.rambler.kassa.debug.adapter.StageAdapter;
import ru.rambler.kassa.sdk.R;

/** One API server in the debug list; a tap picks it. */
public class StageViewHolder extends RecyclerView.ViewHolder {
    private final TextView title;
    private final StageAdapter.StageListener listener;

    public StageViewHolder(View itemView, StageAdapter.StageListener listener) {
        super(itemView);
        this.listener = listener;
        title = (TextView) itemView.findViewById(R.id.title);
    }

    public void bindStage(final ApiServer stage) {
        title.setText(stage.name());
        // The lambda keeps the stage from this bind, and each bind replaces the previous click
        // listener, so a recycled row reports its newest stage.
        itemView.setOnClickListener(v -> listener.onStageSelected(stage));
    }
}
