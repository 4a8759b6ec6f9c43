/*
 * Renders a PlaceItem as a text row: bindPlace writes the Venue's title and an address line, and
 * marks active places with a tinted favorites icon to the right of the title. A tap on
 * item_container is forwarded to the PlaceClickListener with the Venue from the latest bindPlace;
 * before any bind that value is null.
 */
package ru.rambler.popcorn.sdk.presentation.screens.places.holder;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.presentation.screens.places.items.PlaceItem;

/**
 * Place item view holder
 */

public final class PlaceViewHolder extends BaseViewHolder {

    @BindView(R.id.text_place_name)
    TextView placeName;

    @BindView(R.id.text_place_address)
    TextView placeAddress;

    @BindView(R.id.item_container)
    ViewGroup placeContainer;

    private Venue place;
    private final PlaceClickListener listener;

    @Override
    public void bind(Object item) {
        bindPlace((PlaceItem) item);
    }

    public PlaceViewHolder(View view, PlaceClickListener listener) {
        super(view);
        this.listener = listener;
        ButterKnife.bind(this, view);
    }

    public void bindPlace(PlaceItem item) {
        place = item.getPlace();
        placeName.setText(place.getTitle());
        // Same rule as the picture row: with a non-empty address, the place_address_with_metro
        // format takes name then address; otherwise the name alone is shown.
        if (!TextUtils.isEmpty(place.getAddress())) {
            placeAddress.setText(placeAddress.getResources().getString(R.string.place_address_with_metro,
                    place.getName(), place.getAddress()));
        } else {
            placeAddress.setText(place.getName());
        }

        if (item.getPlace().isActive()) {
            Drawable drawable = ContextCompat.getDrawable(placeName.getContext(),
                    R.drawable.ic_menu_favorites_active_black);
            drawable.setColorFilter(ContextCompat.getColor(placeName.getContext(), R.color.kassa_brend_color), PorterDuff.Mode.SRC_ATOP);
            int size = getDimensionPixelSize(R.dimen.favorite_place_icon_size);
            // setCompoundDrawables draws with the bounds already set on the drawable, so they are
            // set to size × size here, for example 24 × 24 pixels if the dimension resolves to 24.
            drawable.setBounds(0, 0, size, size);
            placeName.setCompoundDrawablePadding(getDimensionPixelSize(R.dimen.favorite_place_icon_padding));
            placeName.setCompoundDrawables(null, null, drawable, null);
        } else {
            // Zero ids clear all four compound drawables, so a recycled row does not keep a
            // previous place's icon.
            placeName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    private int getDimensionPixelSize(int id) {
        return placeName.getResources().getDimensionPixelSize(id);
    }

    @OnClick(R.id.item_container)
    void onClick() {
        listener.onPlaceClicked(place);
    }
}
