/*
 * Shows the places of one type. withType stores the type string in a new arguments bundle, getType
 * reads it back for the presenter, and onViewCreated builds the adapter with this fragment as
 * click listener and the row layout chosen by withPictures, which subclasses may override. The
 * presenter pushes rows through showPlaces and can open the map with a list of venues under the
 * same type; a tapped place opens its card screen. showPlaces relies on the adapter, which exists
 * only after onViewCreated.
 */
package ru.rambler.popcorn.sdk.presentation.screens.places;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.rambler.kassa.base.StatefulFragment;
import ru.rambler.kassa.base.ValueHolder;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.CardActivity;
import ru.rambler.popcorn.sdk.presentation.screens.map.MapActivity;
import ru.rambler.popcorn.sdk.presentation.screens.places.holder.PlaceClickListener;

/**
 * The places of one type (a category page); a place opens its card.
 */
public class PlacesListFragment extends StatefulFragment<BasePlacesPresenter> implements PlacesView, PlaceClickListener {
    private static final String ARG_TYPE = "TYPE";
    private PlacesAdapter adapter;

    public static PlacesListFragment newInstance(String type) {
        return withType(new PlacesListFragment(), type);
    }

    /**
     * Generic so a subclass such as PlacesFragment gets its own type back. It replaces any earlier
     * arguments, so further arguments must go in after this call.
     */
    static <F extends PlacesListFragment> F withType(F fragment, String type) {
        final Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePlacesPresenter createPresenter() {
        return ComponentHolder.getComponent().getPlaceDetailsPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_places_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // withPictures is read here, after the arguments are set, so a subclass override can read
        // its own argument.
        adapter = new PlacesAdapter(this, withPictures());
        final RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
    }

    protected boolean withPictures() {
        return false;
    }

    @Override
    public String getType() {
        return getArguments().getString(ARG_TYPE);
    }

    @Override
    public void showPlaces(List<ValueHolder> items) {
        adapter.setItems(items);
    }

    @Override
    public void openMap(List<Venue> places) {
        MapActivity.start(getActivity(), getType(), places);
    }

    @Override
    public void onPlaceClicked(Venue place) {
        CardActivity.start(getActivity(), place);
    }
}
