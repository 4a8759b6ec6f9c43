/*
 * Shows featured events as a vertical list whose loading is started by the location widget.
 * Injection in onCreate supplies the presenter, the config and the banner controller.
 * onViewCreated wires the geo widget so that a ready location calls presenter.load(false), and the
 * presenter is attached to this view only between onStart and onStop. The inner adapter copies
 * each batch of order summaries and binds title, genre, trailer link and poster, opening the movie
 * screen on tap. The options menu offers either refresh or, when the config reports enabled, a
 * debug purchase screen whose successful return rebuilds this fragment.
 */
package ru.rambler.kassa.sdk.featured;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.debug.BuyTicketDebugActivity;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.MovieActivity;
import ru.rambler.kassa.sdk.adapter.ItemAdapter;
import ru.rambler.kassa.sdk.config.AppConfig;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.Item;
import ru.rambler.kassa.sdk.domain.vo.Contact;
import ru.rambler.kassa.sdk.domain.vo.OrderSummary;
import ru.rambler.kassa.sdk.geo.widget.GeoWidget;
import ru.rambler.kassa.sdk.providers.ScheduleRefreshPresenter;
import ru.rambler.kassa.sdk.ui2.BaseListFragment;
import ru.rambler.kassa.sdk.ui2.FilterableView;
import ru.rambler.kassa.sdk.ui3.AppUtils;
import ru.rambler.kassa.sdk.ui3.BannerController;
import ru.rambler.kassa.sdk.ui3.ImageUtils;
import ru.rambler.kassa.sdk.ui3.UiUtils;

public class FeaturedFragment extends BaseListFragment<OrderSummary, FeaturedFragment.FeaturedAdapter.FeaturedViewHolder> implements FilterableView {
    /**
     * These three fields are filled by the component injection in onCreate and are null before
     * that call.
     */
    ScheduleRefreshPresenter presenter;
    AppConfig locationProvider;
    BannerController imageLoader;

    /**
     * Looked up in onViewCreated, so onResume and hideProgress depend on the view having been
     * created first.
     */
    private GeoWidget geoWidget;

    @Override
    public void onStart() {
        super.onStart();
        // The attach in onStart and the detach in onStop bound when the presenter may push results
        // to this view.
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The widget is re-checked on every resume, and again after each load ends in
        // hideProgress.
        geoWidget.refresh();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        geoWidget.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onStart, which calls presenter.attachView and would otherwise meet a
        // null presenter.
        SdkComponentHolder.getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        geoWidget = (GeoWidget) view.findViewById(R.id.geoRequestLayout);
        geoWidget.setGPSItemName(R.string.geo_featured_name);
        geoWidget.setLocationView(recyclerView);
        // Loading starts here rather than in onStart: the first load waits until the widget
        // reports a location.
        geoWidget.setGeoChangeListener(new GeoWidget.OnGeoChangeListener() {
            @Override
            public void onLocationReady() {
                presenter.load(false);
            }
        });
    }

    @Override
    public void setFilter(Contact item) {
        // A filter change does not reload the list; it only updates the banner in the root view
        // for the given contact.
        imageLoader.showBanner(rootView, item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_vertical_feature;
    }

    @Override
    public boolean showsOptionsMenu() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menu = menu;
        // With the config enabled, the debug menu is inflated instead of the refresh menu, so only
        // one of the two actions is ever offered.
        if (locationProvider.isEnabled()) {
            inflater.inflate(R.menu.menu_debug, menu);
        } else {
            inflater.inflate(R.menu.menu_refresh, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh and debug items are consumed here; any other item goes to the superclass.
        boolean result = true;

        int id = item.getItemId();
        if (id == R.id.menu_refresh) {
            final FragmentActivity a = getActivity();
            // Offline or without an activity, the tap is still consumed (result stays true) but
            // nothing is refreshed.
            if (a != null && AppUtils.isNetworkConnected(getContext())) {
                UiUtils.showRefreshAction(a, item);
                presenter.refreshIfAttached(true);
            }
        } else if (id == R.id.menu_debug) {
            final Intent startIntent = new Intent(getContext(), BuyTicketDebugActivity.class);
            // 523 is the request code that onActivityResult matches.
            startActivityForResult(startIntent, 523);
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK are required; a cancelled debug screen leaves the
        // fragment as it is.
        if (requestCode == 523 && resultCode == Activity.RESULT_OK) {
            // Puts a new instance into the container, so this one's list, geo widget and presenter
            // attachment are discarded.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new FeaturedFragment())
                    .commit();
        }
    }

    /**
     * Non-static inner class, so bindings can use the fragment's getActivity().
     */
    public class FeaturedAdapter extends ItemAdapter<FeaturedAdapter.FeaturedViewHolder, OrderSummary> {

        public class FeaturedViewHolder extends RecyclerView.ViewHolder {
            protected TextView titleText;
            protected TextView categoryText;
            protected ImageView posterImage;
            protected ImageView coverImage;
            protected ImageView trailerButton;

            public FeaturedViewHolder(final View featuredItemCinemapark) {
                super(featuredItemCinemapark);
                titleText = (TextView) featuredItemCinemapark.findViewById(R.id.title_featured);
                categoryText = (TextView) featuredItemCinemapark.findViewById(R.id.category_featured);
                posterImage = (ImageView) featuredItemCinemapark.findViewById(R.id.poster_featured);
                coverImage = (ImageView) featuredItemCinemapark.findViewById(R.id.cover_featured);
                trailerButton = (ImageView) featuredItemCinemapark.findViewById(R.id.trailer_button);
            }

        }

        /**
         * The adapter's own list; setItems copies into it, so later changes to a caller's list are
         * not shown until setItems runs again.
         */
        private ArrayList<OrderSummary> items = new ArrayList<>();

        @Override
        public FeaturedViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
            Context context = viewGroup.getContext();
            // attachToRoot is false because the RecyclerView attaches the row view itself.
            View featuredItemCinemapark = LayoutInflater.from(context).inflate(
                    R.layout.featured_item_cinemapark, viewGroup, false);
            return new FeaturedViewHolder(featuredItemCinemapark);
        }

        @Override
        public void onBindViewHolder(FeaturedViewHolder featuredViewHolder, int i) {
            final OrderSummary orderSummary = items.get(i);
            featuredViewHolder.titleText.setText(orderSummary.getEvent().getTitle());
            // A new listener on each bind captures this row's summary, so a recycled holder always
            // opens the event it currently shows.
            featuredViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(getActivity(), MovieActivity.class);
                    intent.putExtra("data", orderSummary.getEvent());
                    AppUtils.startIntentSafely(getActivity(), intent);
                }
            });
            featuredViewHolder.categoryText.setText(orderSummary.getEvent().getGenre());
            UiUtils.setVideoLink(getActivity(), featuredViewHolder.trailerButton, orderSummary.getEvent().getTrailer());

            // The same poster is loaded into both the cover view and the poster view.
            ImageUtils.loadImage(orderSummary.getEvent().getPoster(), featuredViewHolder.coverImage, true);
            ImageUtils.loadImage(orderSummary.getEvent().getPoster(), featuredViewHolder.posterImage, true);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void setItems(final List<OrderSummary> items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public void insertItems(final int position, final List<Item> items) {
            //TODO: implement me
        }

        /**
         * Returned as Item, so OrderSummary must be an Item subtype; a position outside the list
         * throws IndexOutOfBoundsException.
         */
        @Override
        public Item getItem(final int position) {
            return items.get(position);
        }

        @Override
        public void removeItem(final int position) {
            // Removal shifts later items left by one; a position outside 0..size-1 throws before
            // any notification.
            items.remove(position);
            notifyItemRemoved(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public ItemAdapter<FeaturedAdapter.FeaturedViewHolder, OrderSummary> createAdapter() {
        return new FeaturedAdapter();
    }

}
