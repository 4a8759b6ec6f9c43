/*
 * Movies screen that adds a toolbar to the list fragment and swaps in the presenter from
 * getMoviesListPresenter. onCreate injects the result holder; onViewCreated gives the app bar to
 * the host activity, sets the title and an optional logo, then registers with the holder, which
 * can later call onResult to recolor the toolbar. onStart calls the inherited run to send
 * analytics.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.data.config.ThemeColors;
import ru.rambler.popcorn.sdk.data.config.ThemeStyle;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.domain.ToolbarHelper;
import ru.rambler.popcorn.sdk.presentation.screens.main.AppBarToolbarHost;

public class MoviesFragment extends MoviesListFragment implements ResultHolder.ResultCallback {

    /**
     * Filled by injection in onCreate and null before it; it must not be private for the injector
     * to assign it.
     */
    ResultHolder component;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    public static MoviesFragment newInstance() {
        return new MoviesFragment();
    }

    @Override
    public MoviesPresenter providePresenter() {
        // Both providePresenter and createPresenter resolve to moviesPresenter2, replacing the base
        // list presenter.
        return getComponent();
    }

    /**
     * The returned MoviesPresenter2 must be a MoviesPresenter for providePresenter to compile;
     * each call asks the component again.
     */
    public MoviesPresenter2 getComponent() {
        return ComponentHolder.getComponent().getMoviesListPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before onViewCreated, which relies on component being set.
        ComponentHolder.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_events, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View contentView, @Nullable Bundle savedInstanceState) {
        // The super call must come first: it runs the ButterKnife bind that fills toolbar and
        // appBarLayout as well as the list views.
        super.onViewCreated(contentView, savedInstanceState);

        ((AppBarToolbarHost)getActivity()).setupToolbar(appBarLayout);
        toolbar.setTitle(R.string.movies);
        // The logo is added only when ToolbarHelper reports a cinema app.
        if (ToolbarHelper.isCinemaApp(getContext())) {
			ToolbarHelper.addIcon(toolbar, R.drawable.toolbar_logo);
        }

        // Registered last, after the toolbar is bound and titled, so a callback from the holder
        // finds it ready.
        component.dispatch(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return getComponent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // run comes from MoviesListFragment and sends the screen and event analytics on every
        // start.
        run();
    }

    @Override
    public void onResult(ThemeColors colors, ThemeStyle style) {
        // Applies the background and title colors from the holder's result to the toolbar.
        toolbar.setBackgroundColor(colors.getBackgroundColor());
        toolbar.setTitleTextColor(colors.getTitleColor());
    }
}
