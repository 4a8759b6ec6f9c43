/*
 * Wires PlacePictureViewHolder to its layout: the constructor assigns the five view fields and
 * routes taps on R.id.item_container to onClick(), and unbind() reverses every step. The container
 * is kept in itemContainer because the holder has no field for it, and unbind needs it to drop the
 * click listener.
 */
package ru.rambler.popcorn.sdk.presentation.screens.places.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public final class PlacePictureViewHolder_ViewBinding implements Unbinder {

    private PlacePictureViewHolder target;

    private View itemContainer;


    public PlacePictureViewHolder_ViewBinding(final PlacePictureViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from source or the view has the wrong type, so a
        // layout lacking any of these views fails at construction.
        target.favoritesIconImageView = Utils.findRequiredViewAsType(source, R.id.favorites_icon_image_view, "field 'favoritesIconImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'descriptionTextView'", TextView.class);
        target.placeImageView = Utils.findRequiredViewAsType(source, R.id.image_place, "field 'placeImageView'", ImageView.class);
        target.labelImageView = Utils.findRequiredViewAsType(source, R.id.image_label, "field 'labelImageView'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.item_container, "method 'onClick'");
        itemContainer = view;
        // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double
        // tap reports one place.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        PlacePictureViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.favoritesIconImageView = null;
        target.titleTextView = null;
        target.descriptionTextView = null;
        target.placeImageView = null;
        target.labelImageView = null;

        itemContainer.setOnClickListener(null);
        itemContainer = null;

    }
}
