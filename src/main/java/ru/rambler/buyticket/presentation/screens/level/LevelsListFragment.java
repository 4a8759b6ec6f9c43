/*
 * Shows the levels of a hall as a list and passes the one the user picks to the checkout flow. The
 * presenter pushes a Session through showLevels, and its orders are copied into the levels list
 * that backs the adapter. A tap, or the presenter calling selectLevel itself, stores the chosen
 * Order3 in the checkout state and asks the host activity to move on. Views and the adapter exist
 * only after onViewCreated has run.
 */
package ru.rambler.buyticket.presentation.screens.level;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.data.vo.Order3;
import ru.rambler.buyticket.data.vo.Session;
import ru.rambler.buyticket.presentation.screens.agerestriction.BaseCheckoutFragment;
import ru.rambler.buyticket.utils.menu.UiHelper;
import ru.rambler.kassa.base.BasePresenter;

public class LevelsListFragment extends BaseCheckoutFragment<LevelsListPresenter> implements AdapterView.OnItemClickListener,
        LevelsListView {
    @BindView(R.id.content)
    ListView listView;

    private ArrayAdapter<Order3> adapter;
    /**
     * The adapter reads its rows from this same list, so updateLevels refills it in place rather
     * than replacing it.
     */
    private final List<Order3> levels = new ArrayList<>();

    @Override
    public LevelsListPresenter createPresenter() {
        return buildPresenter();
    }

    public LevelsListPresenter buildPresenter() {
        return MainComponentHolder.getMainComponent().getLevelViewModel();
    }

    @Override
    public String getTitle() {
        return getString(R.string.sp_title_place_chooser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_leves_list, container, false);
    }

    @Override
    public void showLevels(Session session) {
        // Skips the update while the fragment is not attached; updateLevels also needs the adapter
        // that onViewCreated creates.
        if (isAdded()) {
            updateLevels(session);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        adapter = new LevelListAdapter(getContext(), levels);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        getHostActivity().showProgress();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectLevel(position);
    }

    private void updateLevels(Session session) {
        levels.clear();
        levels.addAll(session.getOrders());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void selectLevel(int position) {
        // position indexes levels directly, so it must lie between 0 and levels.size() - 1; the
        // presenter passes 0 when the session has exactly one order.
        Order3 order = levels.get(position);
        getCheckoutState().setSession(order);
        // The second argument is true only when there was a single level, the case the presenter
        // selects without user input.
        getHostActivity().showScreenAnimated(this, levels.size() == 1);
    }

    private static class LevelListAdapter extends ArrayAdapter<Order3> {
        public LevelListAdapter(Context context, List<Order3> levels) {
            super(context, R.layout.list_item_level, R.id.text_name, levels);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The superclass inflates or reuses the row; both text views are then overwritten from
            // the Order3 at this position, with text_places showing a fixed prefix followed by
            // getDiscount.
            View view = super.getView(position, convertView, parent);
            if (view != null) {
                UiHelper.setTextById(view, R.id.text_places, "Мест: " + getItem(position).getDiscount());
                UiHelper.setTextById(view, R.id.text_name, getItem(position).getNote());
            }
            return view;
        }
    }
}
