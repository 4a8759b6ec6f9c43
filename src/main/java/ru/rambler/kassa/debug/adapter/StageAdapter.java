/*
 * RecyclerView adapter for the server list. It keeps its own copy of the servers and gives a
 * separate layout to the one ApiConfig reports as current. It passes the one StageListener into
 * every holder, so a tap reports the chosen server.
 */
package ru.rambler.kassa.debug.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.ApiConfig;
import ru.rambler.kassa.ApiConfig.ApiServer;
import ru.rambler.kassa.debug.holder.StageViewHolder;

public class StageAdapter extends RecyclerView.Adapter<StageViewHolder> {

    /**
     * The adapter owns this list; setStages refills it, so later changes to the caller's list do
     * not reach the rows.
     */
    private List<ApiServer> stages = new ArrayList<>();

    private StageListener listener;

    public StageAdapter(StageListener listener) {
        this.listener = listener;
    }

    // View type 1 marks the currently selected server.
    @Override
    public int getItemViewType(int position) {
        final ApiServer stage = stages.get(position);
        // For servers [A, B, C] with B current, positions 0, 1, 2 give view types 0, 1, 0.
        return ApiConfig.getCurrentServer().equals(stage) ? 1 : 0;
    }

    @Override
    public StageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 1 gets the selected layout; any other type gets the plain row.
        if (viewType == 1) {
            return new StageViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_stage_selected, parent, false), listener);
        }
        return new StageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stage, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(StageViewHolder holder, int position) {
        holder.bindStage(stages.get(position));
    }

    @Override
    public int getItemCount() {
        return stages.size();
    }

    public void setStages(List<ApiServer> stages) {
        this.stages.clear();
        this.stages.addAll(stages);
        // Refreshes every row, because the new list is not compared with the old one.
        notifyDataSetChanged();
    }

    public interface StageListener {
        void onStageSelected(ApiServer stage);
    }
}
