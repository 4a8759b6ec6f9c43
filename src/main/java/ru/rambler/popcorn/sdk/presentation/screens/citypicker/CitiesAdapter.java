/*
 * RecyclerView adapter that shows one row per city, each with its name and a checkmark when the
 * city is enabled, and reports the tapped city to a CityClickListener. setCities swaps in the
 * whole list and redraws every row. The view holder is an inner class, so it can read the current
 * list and listener at click time.
 */
package ru.rambler.popcorn.sdk.presentation.screens.citypicker;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.filter.FilterParams;

public class CitiesAdapter extends RecyclerView.Adapter<CitiesAdapter.ViewHolder> {

    public interface CityClickListener {
        void onCitySelected(FilterParams city);
    }

    /**
     * Starts empty, so getItemCount is 0 before the first setCities.
     */
    private List<FilterParams> cities = new ArrayList<>();
    private CityClickListener listener;

    public CitiesAdapter(CityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(cities.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(layoutInflater.inflate(R.layout.item_city, parent, false));
    }

    public void setCities(List<FilterParams> cities) {
        // The list passed in is stored as is, with no diffing; notifyDataSetChanged rebinds all
        // rows, so going from 3 cities to 0 clears the view.
        this.cities = cities;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.city_name_text_view)
        TextView cityNameTextView;
        @BindView(R.id.city_checkmark_image_view)
        ImageView cityCheckmarkImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(FilterParams city) {
            cityNameTextView.setText(city.getQuery());
            // INVISIBLE rather than GONE keeps the checkmark's space, so names stay aligned
            // whether or not a city is enabled.
            cityCheckmarkImageView.setVisibility(city.getEnabled() ? View.VISIBLE : View.INVISIBLE);
        }

        @OnClick(R.id.city_layout)
        void onCityLayoutClicked() {
            int position = getAdapterPosition();
            // getAdapterPosition is NO_POSITION while the holder is being removed or a data change
            // is not yet laid out; returning early avoids reading cities at -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onCitySelected(cities.get(position));
        }
    }
}
