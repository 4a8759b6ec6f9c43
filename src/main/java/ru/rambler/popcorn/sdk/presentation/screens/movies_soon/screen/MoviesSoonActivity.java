/*
 * Shows the coming-soon movies in a vertical list and opens a movie's card on click. onCreate
 * injects, builds the toolbar and list, then registers with the shared ResultHolder, whose
 * onResult paints the toolbar in the theme colours. The presenter pushes movies through showMovies
 * into the adapter. The activity serves as both the adapter's click listener and the result
 * callback.
 */
package ru.rambler.popcorn.sdk.presentation.screens.movies_soon.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import java.util.List;

import ru.rambler.kassa.base.MvpActivity;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.data.config.ThemeColors;
import ru.rambler.popcorn.sdk.data.config.ThemeStyle;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.CardActivity;
import ru.rambler.popcorn.sdk.presentation.screens.events.EventListener;
import ru.rambler.popcorn.sdk.presentation.screens.movies_soon.adapter.MoviesSoonAdapter;

/**
 * The coming-soon movies; a movie opens its card.
 */
public class MoviesSoonActivity extends MvpActivity<MoviesSoonPresenter>
        implements MoviesSoonView, EventListener, ResultHolder.ResultCallback {
    ResultHolder resultHolder;
    private Toolbar toolbar;
    /**
     * Built during field setup with this activity as listener, so it exists before onCreate wires
     * the list to it.
     */
    private final MoviesSoonAdapter adapter = new MoviesSoonAdapter(this);

    public static void start(Context context) {
        context.startActivity(new Intent(context, MoviesSoonActivity.class));
    }

    @Override
    protected MoviesSoonPresenter createPresenter() {
        return ComponentHolder.getComponent().getSoonPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate, so resultHolder is already set when the base class's
        // creation runs.
        ComponentHolder.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies_soon);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        enableHomeButton();
        final RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // This comes last, so the toolbar is already found before any onResult this triggers
        // recolours it.
        resultHolder.dispatch(this);
    }

    @Override
    public void showMovies(List<Event2> movies) {
        adapter.setMovies(movies);
    }

    @Override
    public void onEventClick(Event2 event) {
        CardActivity.start(this, event);
    }

    @Override
    public void onResult(ThemeColors colors, ThemeStyle style) {
        toolbar.setBackgroundColor(colors.getToolbarColor());
        toolbar.setTitleTextColor(colors.getToolbarTitleColor());
    }
}
