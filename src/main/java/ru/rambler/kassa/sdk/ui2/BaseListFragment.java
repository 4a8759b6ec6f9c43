/*
 * Base for single-list screens. onCreate builds the adapter, and onCreateView inflates the
 * subclass layout and attaches that adapter to the recycler. The DataView callbacks then push
 * items into the adapter and switch the root view between content, empty, loading and error
 * through ViewStateHelper. setData, hideProgress and showError use rootView, so they need
 * onCreateView to have run; setData also needs the adapter from onCreate.
 */
package ru.rambler.kassa.sdk.ui2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.adapter.ItemAdapter;
import ru.rambler.kassa.sdk.ui3.ViewStateHelper;

/**
 * A screen with one list (RecyclerView recycler_view, optional SwipeRefreshLayout swipe_refresh)
 * filled by a presenter through setData.
 */
public abstract class BaseListFragment<T, VH extends RecyclerView.ViewHolder> extends Fragment
        implements DataView<List<T>> {

    protected View rootView;
    protected RecyclerView recyclerView;
    protected Menu menu;
    private ItemAdapter<VH, T> adapter;
    /**
     * Read only in onCreateView, so setRefreshEnabled must come before the view is built to affect
     * the swipe layout.
     */
    private boolean refreshEnabled = true;

    public abstract int getLayoutId();

    public abstract ItemAdapter<VH, T> createAdapter();

    public boolean showsOptionsMenu() {
        return false;
    }

    public int getEmptyViewId() {
        return R.id.content_view;
    }

    public ItemAdapter<VH, T> getAdapter() {
        return adapter;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass hook is read once, so a later change to showsOptionsMenu has no effect.
        setHasOptionsMenu(showsOptionsMenu());
        // The adapter is made in onCreate, not onCreateView, so it outlives view recreation and
        // keeps its items; each new view gets this same adapter.
        adapter = createAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        View refresh = rootView.findViewById(R.id.swipe_refresh);
        // findViewById gives null when the layout has no swipe_refresh, and the instanceof test
        // skips that case.
        if (refresh instanceof SwipeRefreshLayout) {
            refresh.setEnabled(refreshEnabled);
        }
        return rootView;
    }

    @Override
    public void setData(List<T> data) {
        adapter.setItems(data);
        // The list goes to the adapter as given, but null and empty both count as no data. An
        // empty list shows the empty state.
        ViewStateHelper.setDataState(rootView, getEmptyViewId(), data != null && !data.isEmpty());
    }

    @Override
    public boolean hasItems() {
        // Also false before onCreate, while the adapter is still null.
        return adapter != null && adapter.getItemCount() > 0;
    }

    @Override
    public void hideProgress() {
        ViewStateHelper.setLoadingState(false, rootView, getEmptyViewId());
    }

    @Override
    public void showError(Throwable error) {
        ViewStateHelper.showError(rootView, error, getEmptyViewId());
    }
}
