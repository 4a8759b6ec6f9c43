/*
 * Renders a PlaceItem as a picture row. The constructor binds the views, stores the click listener
 * and injects imageLoader from the app component, and bindPlace then fills the row from the item's
 * Venue. Images are requested at sizes taken from the display and from dimension resources. A tap
 * on the container forwards the last bound Venue to the PlaceClickListener.
 */
package ru.rambler.popcorn.sdk.presentation.screens.places.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.helpers.ImageLoader;
import ru.rambler.popcorn.sdk.presentation.screens.places.items.PlaceItem;

public final class PlacePictureViewHolder extends BaseViewHolder {

    /**
     * Filled by the inject call in the constructor; bindPlace dereferences it, so it must be set
     * by then.
     */
    ImageLoader imageLoader;

    @BindView(R.id.favorites_icon_image_view)
    ImageView favoritesIconImageView;

    @BindView(R.id.text_title)
    TextView titleTextView;

    @BindView(R.id.text_description)
    TextView descriptionTextView;

    @BindView(R.id.image_place)
    ImageView placeImageView;

    @BindView(R.id.image_label)
    ImageView labelImageView;

    private Venue place;
    private final PlaceClickListener listener;

    @Override
    public void bind(Object item) {
        bindPlace((PlaceItem) item);
    }

    public PlacePictureViewHolder(View view, PlaceClickListener listener) {
        super(view);
        this.listener = listener;
        ButterKnife.bind(this, view);
        // Injection comes after ButterKnife.bind, and both finish before any bind call can reach
        // imageLoader or the views.
        ComponentHolder.getComponent().inject(this);
    }

    public void bindPlace(PlaceItem item) {
        place = item.getPlace();
        favoritesIconImageView.setVisibility(place.isActive() ? View.VISIBLE : View.GONE);
        // The main image spans the full screen width: on a 1080-pixel-wide display it is requested
        // through loadCroppedResized at 1080 × cinema_pictured_item_height pixels.
        int width = itemView.getResources().getDisplayMetrics().widthPixels;
        int height = itemView.getResources().getDimensionPixelSize(R.dimen.cinema_pictured_item_height);
        imageLoader.loadCroppedResized(place.getImageUrl(), placeImageView,
                R.drawable.place_placeholder, width, height);
        // Rows are recycled, so each branch sets the visibility of both the label image and the
        // title. The metro station string is what goes to loadResized as the label's image source.
        if (!TextUtils.isEmpty(place.getMetroStation())) {
            int labelWidth = itemView.getResources().getDimensionPixelSize(R.dimen.place_label_width);
            int labelHeight = itemView.getResources().getDimensionPixelSize(R.dimen.place_label_height);
            imageLoader.loadResized(place.getMetroStation(), labelImageView,
                    R.drawable.place_placeholder, labelWidth, labelHeight, true);
            labelImageView.setVisibility(View.VISIBLE);
            titleTextView.setVisibility(View.GONE);
        } else {
            labelImageView.setVisibility(View.GONE);
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(place.getTitle());
        }
        // PlaceMapper puts the street address in name and the metro station in address: with a
        // station, the text reads "address, м. station"; with none, only the street address is shown.
        if (!TextUtils.isEmpty(place.getAddress())) {
            descriptionTextView.setText(descriptionTextView.getResources()
                    .getString(R.string.place_address_with_metro, place.getName(), place.getAddress()));
        } else {
            descriptionTextView.setText(place.getName());
        }
    }

    @OnClick(R.id.item_container)
    void onClick() {
        listener.onPlaceClicked(place);
    }
}
