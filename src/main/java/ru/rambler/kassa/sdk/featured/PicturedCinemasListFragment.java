/*
 * Shows bookings as a picture list of cinemas in a RecyclerView and acts as the DataView a
 * presenter fills. setData, showError and hideProgress switch the root view between content, error
 * and loading states, with a black background for data and white otherwise; setData and showError
 * do nothing once the fragment is detached. Loading is left to the abstract setLoading, called
 * from the retry button and whenever the geo widget reports a ready location. The menu offers a
 * map of all listed places, and tapping a poster opens the cinema screen or shows a snackbar
 * depending on the booking.
 */
package ru.rambler.kassa.sdk.featured;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.CinemaActivity;
import ru.rambler.kassa.sdk.domain.vo.Booking;
import ru.rambler.kassa.sdk.domain.vo.Place;
import ru.rambler.kassa.sdk.geo.map.view.PlacesMapActivity;
import ru.rambler.kassa.sdk.geo.widget.GeoWidget;
import ru.rambler.kassa.sdk.ui2.DataView;
import ru.rambler.kassa.sdk.ui3.AppUtils;
import ru.rambler.kassa.sdk.ui3.ImageUtils;
import ru.rambler.kassa.sdk.ui3.ViewStateHelper;

abstract public class PicturedCinemasListFragment extends Fragment implements DataView<List<Booking>> {
    private RecyclerView recyclerView;
    private CinemaAdapter adapter;
    private GeoWidget geoWidget;
    /**
     * Saved in onCreateView and used by the adapter to inflate rows.
     */
    private LayoutInflater inflater;
    /**
     * Package used to look up drawables by name; set in onCreate.
     */
    private String packageName;
    /**
     * Set in onCreateView; setData, showError and hideProgress all need it.
     */
    private View rootView;

    abstract void setLoading(boolean refresh);

    @Override
    public void setData(List<Booking> items) {
        if (isAdded()) {
            rootView.setBackgroundColor(Color.BLACK);
            // Content counts as present only for a non-null, non-empty list; e.g. an empty list
            // gives the no-data state, and the adapter is cleared.
            ViewStateHelper.setDataState(rootView, R.id.content_view, items != null && !items.isEmpty());
            adapter.setItems(items);
        }
    }

    @Override
    public boolean hasItems() {
        // False before onCreateView creates the adapter.
        return adapter != null && adapter.getItemCount() > 0;
    }

    @Override
    public void showError(Throwable error) {
        if (isAdded()) {
            rootView.setBackgroundColor(Color.WHITE);
            ViewStateHelper.showError(rootView, error);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_location_search, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == R.id.menu_map) {
            final List<Place> places = new ArrayList<Place>();
            // One place per listed booking, in list order.
            for (Booking booking : adapter.items) {
                places.add(booking.getPlace());
            }
            PlacesMapActivity.start(getActivity(), places);
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // geoWidget is assigned in onViewCreated, which runs before onResume.
        geoWidget.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an attached activity; setHasOptionsMenu makes onCreateOptionsMenu run.
        packageName = getActivity().getPackageName();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.layout_cinemas_pictured, null);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.content_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that changes to the items don't change its own size.
        recyclerView.setHasFixedSize(true);
        adapter = new CinemaAdapter();
        recyclerView.setAdapter(adapter);
        Button reloadButton = (Button) rootView.findViewById(R.id.button_retry);
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry asks the subclass for a load without refresh.
                setLoading(false);
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        geoWidget = (GeoWidget) view.findViewById(R.id.geoRequestLayout);
        geoWidget.setGPSItemName(R.string.geo_featured_name);
        // Uses recyclerView, which onCreateView has already set up by the time this runs.
        geoWidget.setLocationView(recyclerView);
        geoWidget.setGeoChangeListener(new GeoWidget.OnGeoChangeListener() {
            @Override
            public void onLocationReady() {
                setLoading(false);
            }
        });
    }

    @Override
    public void hideProgress() {
        geoWidget.refresh();
        rootView.setBackgroundColor(Color.WHITE);
        // Hiding progress also empties the list; setData refills it.
        adapter.setItems((List<Booking>) null);
        ViewStateHelper.setLoadingState(false, rootView);
    }

    private class CinemaAdapter extends RecyclerView.Adapter<CinemaAdapter.CinemaViewHolder> {
        /**
         * The adapter's own list: setItems clears it and copies entries in, so later changes to
         * the caller's list don't reach the adapter.
         */
        private List<Booking> items = new ArrayList<>();

        public void setItems(List<Booking> items) {
            this.items.clear();
            // A null list just clears the rows, which hideProgress relies on.
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        public CinemaViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            View v = inflater.inflate(R.layout.item_cinema_pictured, parent, false);
            return new CinemaViewHolder(v);
        }

        public void fillViewHolder(CinemaViewHolder holder, final int position) {
            final Booking booking = items.get(position);
            Place place = booking.getPlace();
            // The booking's place must be non-null; its address becomes the row's description.
            String description = booking.getPlace().getAddress();

            // The title view is optional in the row layout, but the description view must exist.
            if (holder.titleView != null) {
                holder.titleView.setText(place.getTitle());
            }
            holder.descriptionView.setText(description);
            // The booking's code names the poster drawable and its name names the icon drawable,
            // both resolved by loadImage.
            loadImage(booking.getCode(), holder.posterView);
            loadImage(booking.getName(), holder.iconView);
            holder.posterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCinema(booking);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Thin RecyclerView hooks that delegate to inflateViewHolder and fillViewHolder.
         */
        @Override
        public CinemaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(CinemaViewHolder holder, int position) {
            fillViewHolder(holder, position);
        }

        private void loadImage(String imagePath, ImageView imageView) {
            final Context context = getContext();
            // getIdentifier returns 0 when no drawable has that name, so an unknown name leaves
            // the view empty.
            int imageRes = context.getResources().getIdentifier(imagePath, "drawable", packageName);
            if (imageRes > 0) {
                ImageUtils.loadImage("drawable://" + imageRes, imageView, false);
            } else {
                // Clearing is needed because holders are recycled and would otherwise keep the
                // previous row's image.
                imageView.setImageBitmap(null);
            }
        }

        private void openCinema(Booking booking) {
            // Only bookings whose isPaid is false open CinemaActivity, with the place under "data"
            // and "info" set to false; the others get a short snackbar.
            if (!booking.isPaid()) {
                Intent intent = new Intent(getActivity(), CinemaActivity.class);
                intent.putExtra("data", booking.getPlace());
                intent.putExtra("info", false);
                AppUtils.startActivityWithSection(getActivity(), intent);
            } else {
                Snackbar.make(rootView, getString(R.string.message_no_schedule), Snackbar.LENGTH_SHORT).show();
            }
        }

        class CinemaViewHolder extends RecyclerView.ViewHolder {
            ImageView posterView;
            ImageView iconView;
            TextView titleView;
            TextView descriptionView;

            /**
             * Views are looked up once per holder; titleView may be null in layouts without
             * tvTitle, which fillViewHolder allows for.
             */
            public CinemaViewHolder(View v) {
                super(v);
                posterView = (ImageView) v.findViewById(R.id.ivCinema);
                iconView = (ImageView) v.findViewById(R.id.ivCinemaIcon);
                titleView = (TextView) v.findViewById(R.id.tvTitle);
                descriptionView = (TextView) v.findViewById(R.id.tvDescription);
            }
        }
    }
}
