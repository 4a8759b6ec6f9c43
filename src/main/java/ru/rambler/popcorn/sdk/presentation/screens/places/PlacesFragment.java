/*
 * The cinemas tab, built on the shared places list. newInstance stores the type "cinemas" and the
 * picture flag in one arguments bundle, and withPictures reads the flag back when the base class
 * builds its adapter. The presenter comes from the component's places presenter, and resultHolder
 * is injected before the base onCreate runs. Once the view exists, the hosting activity sets up
 * the layout's app bar and the title becomes the cinemas string.
 */
package ru.rambler.popcorn.sdk.presentation.screens.places;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.main.AppBarToolbarHost;

/**
 * The cinemas tab: the cinemas list under the tab's toolbar; it forgets the list when the city
 * changes.
 */
public class PlacesFragment extends PlacesListFragment {
    private static final String ARG_PICTURES = "PICTURES";
    ResultHolder resultHolder;

    public static PlacesFragment newInstance() {
        return newInstance(false);
    }

    /** @param withPictures rows with the cinema's picture */
    public static PlacesFragment newInstance(boolean withPictures) {
        final PlacesFragment fragment = withType(new PlacesFragment(), "cinemas");
        // getArguments() is the bundle withType has just set, so the flag sits beside the type.
        fragment.getArguments().putBoolean(ARG_PICTURES, withPictures);
        return fragment;
    }

    @Override
    public BasePlacesPresenter createPresenter() {
        return ComponentHolder.getComponent().getPlacesPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ComponentHolder.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_places, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final AppBarLayout appBarLayout = view.findViewById(R.id.appbar);
        ((AppBarToolbarHost) getActivity()).setupToolbar(appBarLayout);
        getActivity().setTitle(R.string.cinemas);
    }

    @Override
    protected boolean withPictures() {
        return getArguments().getBoolean(ARG_PICTURES);
    }
}
