/*
 * Wires PlaceViewHolder to its layout and undoes it in unbind(): two TextViews are assigned, and
 * the R.id.item_container view serves both as the placeContainer field and as the click target for
 * onClick().
 */
package ru.rambler.popcorn.sdk.presentation.screens.places.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public final class PlaceViewHolder_ViewBinding implements Unbinder {

    private PlaceViewHolder target;

    private View itemContainer;


    public PlaceViewHolder_ViewBinding(final PlaceViewHolder target, View source) {
        this.target = target;

        target.placeName = Utils.findRequiredViewAsType(source, R.id.text_place_name, "field 'placeName'", TextView.class);
        target.placeAddress = Utils.findRequiredViewAsType(source, R.id.text_place_address, "field 'placeAddress'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.item_container, "field 'placeContainer' and method 'onClick'");
        // castView throws if the container is not a ViewGroup; the same view object is also kept
        // in itemContainer so unbind can remove its listener.
        target.placeContainer = Utils.castView(view, R.id.item_container, "field 'placeContainer'", ViewGroup.class);
        itemContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        PlaceViewHolder target = this.target;
        // Calling unbind twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.placeName = null;
        target.placeAddress = null;
        target.placeContainer = null;

        itemContainer.setOnClickListener(null);
        itemContainer = null;

    }
}
