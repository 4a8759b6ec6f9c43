/*
 * Debug fragment that lists the API servers. Its presenter comes from the main component and
 * pushes the full server list through showStages into a StageAdapter. A tap on a row goes back to
 * the presenter's selectStage. Views are bound in onViewCreated, and the unbinder is kept in the
 * inherited field.
 */
package ru.rambler.kassa.debug;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ru.rambler.kassa.sdk.R;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.kassa.ApiConfig.ApiServer;
import ru.rambler.kassa.debug.adapter.StageAdapter;
import ru.rambler.kassa.base.StatefulFragment;

public class DebugFragment extends StatefulFragment implements DebugView {

    @BindView(R.id.content)
    RecyclerView recyclerView;

    /**
     * The adapter is built with the fragment, but the lambda fetches the presenter only when a row
     * is tapped, and casts it to reach selectStage.
     */
    private StageAdapter adapter = new StageAdapter(stage -> ((DebugPresenter) getPresenter()).selectStage(stage));

    @Override
    public DebugPresenter createPresenter() {
        return MainComponentHolder.getMainComponent().debugPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_debug, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.unbinder = ButterKnife.bind(this, view);

        // The RecyclerView lays out no rows until it has a layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showStages(List<ApiServer> stages) {
        adapter.setStages(stages);
    }
}
