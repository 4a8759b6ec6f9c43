package ru.rambler.popcorn.sdk.presentation.screens.places;

import java.util.List;

import ru.rambler.kassa.base.MvpView2;
import ru.rambler.kassa.base.ValueHolder;

public interface PlacesView extends MvpView2 {
    /** The places type (cinemas, theaters, concerthalls, eventplaces): the path of the request. */
    String getType();

    /**
     * Header and place items mixed, in display order.
     */
    void showPlaces(List<ValueHolder> items);

    /**
     * The venues of the last load.
     */
    void openMap(List<ru.rambler.popcorn.sdk.data.model.Venue> places);
}
