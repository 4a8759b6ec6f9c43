/*
 * Movie list screen: it binds a swipe-to-refresh layout and a recycler view, feeds presenter-built
 * items into a MoviesAdapter, and sends list taps back to the presenter. createPresenter delegates
 * to providePresenter so a subclass can swap the presenter, and the casts of getPresenter to
 * MoviesPresenter depend on that. Pull-to-refresh calls the presenter's retry, and the spinner
 * stops once a result other than pending arrives. The more tile opens the coming-soon screen.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics2.TypedEvent;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.base.StatefulFragment;
import ru.rambler.kassa.base.ValueHolder;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.Callback;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.adapter.MoviesAdapter;
import ru.rambler.popcorn.sdk.presentation.screens.movies_soon.screen.MoviesSoonActivity;

public class MoviesListFragment extends StatefulFragment implements Callback, MoviesView {

    /**
     * Created with the fragment, before any view exists, so it survives view recreation; its
     * callbacks reach the presenter through the enclosing fragment.
     */
    private final MoviesAdapter adapter = new MoviesAdapter(new ListCallbacks());
    @BindView(R.id.content)
    SwipeRefreshLayout refresher;

    @BindView(R.id.recycler)
    RecyclerView moviesRecyclerView;

    @BindView(R.id.button_retry)
    Button buttonRetry;

    public static MoviesListFragment newInstance() {
        return new MoviesListFragment();
    }

    @Override
    public BasePresenter createPresenter() {
        return providePresenter();
    }

    public MoviesPresenter providePresenter() {
        return ComponentHolder.getComponent().getMoviesPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_events_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        // Stores the unbinder in the field inherited from StatefulFragment; the views used below
        // are only filled after this call.
        unbinder = ButterKnife.bind(this, contentView);

        moviesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        moviesRecyclerView.setAdapter(adapter);

        // The cast holds only while createPresenter returns a MoviesPresenter; in MoviesPresenter,
        // retry loads with the remote policy.
        refresher.setOnRefreshListener(() -> ((MoviesPresenter) getPresenter()).retry());
    }

    @Override
    public void run() {
        // Sends one screen view and one typed event each time it runs; MoviesFragment calls it
        // from onStart.
        Analytics.trackScreen(getResources().getString(R.string.ga_movies_list));
        Analytics.trackEvent("Просмотр списка событий", new TypedEvent("Фильм"));
    }

    @Override
    public void showEmpty3() {
        // Reached from the more tile through the presenter's singleTransformer; it opens the
        // coming-soon activity rather than changing this list.
        MoviesSoonActivity.start(getActivity());
    }

    @Override
    public void showItems(List<ValueHolder> items) {
        adapter.setItems(items);
    }

    @Override
    public void onResult(StatefulFragment.Result state) {
        super.onResult(state);
        // refresher is null before binding and after unbind, so the check stops a late result from
        // crashing; a pending result keeps the spinner running.
        if (state != Result.PENDING && refresher != null) {
            refresher.setRefreshing(false);
        }
    }

    /**
     * Inner class so adapter clicks reach the presenter of the fragment that owns the adapter.
     */
    private class ListCallbacks implements MoviesScreen {

        @Override
        public void onEventClick(Event2 event) {
            ((MoviesPresenter)getPresenter()).openCard(getActivity(), event);
        }

        @Override
        public void onMoreClicked() {
            ((MoviesPresenter)getPresenter()).singleTransformer();
        }
    }
}
