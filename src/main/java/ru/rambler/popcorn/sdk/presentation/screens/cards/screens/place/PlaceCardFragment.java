/*
 * Renders the schedule card for one venue and forwards user actions to a PlaceCardPresenter
 * subclass. newInstance picks a concrete fragment by venue type and stores the venue in the
 * arguments. onCreate passes that venue to the presenter, which pushes title, address, items,
 * favorite state and load results back through the PlaceCardView methods. An app bar offset
 * listener fades the header and reports collapsed or expanded state to the presenter, which
 * answers by invalidating the options menu and setting the toolbar subtitle. The options menu is
 * switched on in setFavorite, so each rebuilt menu reads the latest favorite flag and bar state.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ru.rambler.buyticket.data.error.ApiRuntimeException;
import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics2.NamedEvent;
import ru.rambler.kassa.base.StatefulFragment;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model2.ModelInfo;
import ru.rambler.popcorn.sdk.data.model.Session;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.helpers.ActivityLauncher;
import ru.rambler.popcorn.sdk.helpers.ImageLoader;
import ru.rambler.popcorn.sdk.helpers.LabelUtils;
import ru.rambler.popcorn.sdk.helpers.LayoutListeners;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.date.EntityCallback;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.cinema.CinemaPlaceCardFragment;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.concerthall.ConcertsHallPlaceCardFragment;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.theatre.PlaceCardScreen;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardsController;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.PlaceCardAdapter;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.list.CardListItem;
import ru.rambler.popcorn.sdk.presentation.web.AppBarStateChangeListener;

public abstract class PlaceCardFragment<P extends PlaceCardPresenter> extends StatefulFragment<P> implements PlaceCardView {

    /**
     * Filled by PlaceCardFragment_MembersInjector, not by ButterKnife. showPlace registers the
     * presenter callbacks on it, so it must be set before showPlace runs.
     */
    CardsController sessionsView;
    @BindView(R.id.content) AppBarLayout appBarLayout;
    @BindView(R.id.loading) View contentPendingView;
    @BindView(R.id.recycler_sessions) RecyclerView recyclerSessions;
    @BindView(R.id.text_cinema_address) TextView textCinemaAddress;
    @BindView(R.id.text_place_title) TextView textViewPlaceTitle;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.root_header_linear_layout) LinearLayout rootHeaderLinearLayout;
    @BindView(R.id.refresh_view) SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created once per fragment instance and not cleared when the view is recreated. Loaded items
     * therefore survive a return from the back stack, hasSessions stays true, and the presenter
     * can skip reloading.
     */
    private PlaceCardAdapter sessionsAdapter;

    /**
     * Last favorite flag received from the presenter; favoritesIcon reads it on each menu rebuild.
     */
    private boolean favorite;
    /**
     * Assigned in onViewCreated. onCreateOptionsMenu reads its state, so the menu cannot be built
     * before the view exists.
     */
    private PlaceCardFragment<P>.AppBarOffsetListener appBarListener;

    /**
     * The venue travels in the arguments under the key "place", which onCreate reads back. A venue
     * type outside the supported cases throws in createFragmentForPlace before any arguments are
     * set.
     */
    public static Fragment newInstance(Venue place) {
        final Fragment screenForPlaceType = createFragmentForPlace(place);
        final Bundle args = new Bundle();
        args.putSerializable("place", place);
        screenForPlaceType.setArguments(args);
        return screenForPlaceType;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Assumes the fragment came from newInstance; without the "place" argument the cast yields
        // null and place.getTitle() below fails. The presenter receives the venue here, before its
        // onStart2 reads it.
        final Venue place = (Venue) getArguments().getSerializable("place");
        getPresenter().setPlace(place);
        Analytics.trackEvent("Просмотр расписания места", new NamedEvent.Builder()
                .setName(place.getTitle())
                .setType(LabelUtils.placeTypeName(place.getType()))
                .build());
    }

    @Override
    public View onCreateView(
            LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedState) {
        return layoutInflater.inflate(R.layout.layout_place_card, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        bindHeaderImage();
        recyclerSessions.setLayoutManager(new LinearLayoutManager(getContext()));
        if (sessionsAdapter == null) {
            // isRootScreen is evaluated only when the adapter is first created, from the back
            // stack size at that moment.
            sessionsAdapter = new PlaceCardAdapter(getContext(), isRootScreen());
        }
        recyclerSessions.setAdapter(sessionsAdapter);
        appBarListener = new AppBarOffsetListener();
        appBarLayout.addOnOffsetChangedListener(appBarListener);
        toolbar.setTitle("");
        setupToolbar(toolbar);
        // An empty subtitle tints the navigation icon white, the same as showSubtitle does for the
        // expanded bar.
        showSubtitle("");
        // A swipe calls the presenter's retry through PlaceRefreshListener.
        swipeRefreshLayout.setOnRefreshListener(PlaceRefreshListener.create(this));
    }

    private void bindHeaderImage() {
        final Context context = getContext();
        if (context != null) {
            final Point displaySize = ActivityLauncher.getDisplaySize(context);
            // The header is sized to the display width and to the height of this background
            // bitmap. The cast requires the drawable resource to be a BitmapDrawable. If the
            // context is null the header is not loaded at all.
            final BitmapDrawable background = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_background_card_place);
            ImageLoader.loadIntoGroup(context, R.drawable.ic_background_card_place, rootHeaderLinearLayout, displaySize.x, background.getBitmap().getHeight());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Nothing is inflated while the fragment is not attached.
        if (isAdded()) {
            // A collapsed bar gets the menu_place_card layout and a black star. Any other state
            // (expanded or idle) gets the white menu layout and a white star.
            boolean shrinked = appBarListener.getState() == AppBarStateChangeListener.State.COLLAPSED;
            inflater.inflate(shrinked ? R.menu.menu_place_card : R.menu.menu_place_card_white, menu);
            menu.findItem(R.id.menu_favorites).setIcon(favoritesIcon(shrinked));
            // This runs on every menu build, but the presenter shows the hint only while the flag
            // in its store is unset.
            getPresenter().showFavoritesHintOnce();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean processed;
        final int id = item.getItemId();
        // Map and favorites return true to mark the item as consumed; other ids return the
        // superclass result.
        if (id == R.id.menu_map) {
            processed = true;
            getPresenter().onMapClicked();
        } else if (id == R.id.menu_favorites) {
            processed = true;
            getPresenter().toggleFavorite();
        } else {
            processed = super.onOptionsItemSelected(item);
        }
        return processed;
    }

    @Override
    public void showPlace(Venue place) {
        textViewPlaceTitle.setText(place.getTitle());
        final String address = place.getName();
        final String metroStation = place.getAddress();
        // address comes from getName and metroStation from getAddress. The branches pick a format
        // by which value is non-empty: both gives place_metro_and_address with (address,
        // metroStation), only metroStation is shown as is, and only address goes through
        // place_metro. When both are empty the text view keeps its previous text.
        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(metroStation)) {
            textCinemaAddress.setText(getString(R.string.place_metro_and_address, address, metroStation));
        }
        else if (!TextUtils.isEmpty(metroStation)) {
            textCinemaAddress.setText(metroStation);
        }
        else if (!TextUtils.isEmpty(address)) {
            textCinemaAddress.setText(getString(R.string.place_metro, address));
        }
        // Each call replaces the listener on the injected controller. Item taps, refresh and
        // filter changes all go to the presenter.
        sessionsView.setListener(new CardsController.CardsListener() {
            @Override
            public void onItemSelected(Session session) {
                getPresenter().consume(session);
            }

            @Override
            public void onRefresh() {
                getPresenter().pickDate();
            }

            @Override
            public void onFilterChanged(ModelInfo filterInfo) {
                getPresenter().showEntity(filterInfo);
            }
        });
    }

    @Override
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
        // Turning the options menu on here ties it to the arrival of a favorite result.
        // invalidateOptionsMenu rebuilds the menu so favoritesIcon sees the new flag.
        // getActivity() is dereferenced, so the fragment must be attached.
        setHasOptionsMenu(true);
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void showFavoriteMessage(String placeTitle, Boolean favorited) {
        final String message = getString(favorited
                ? R.string.favorite_place_added
                : R.string.favorite_place_removed,
                placeTitle);
        showSnackbarFor(message, Snackbar.LENGTH_LONG, -1);
    }

    @Override
    public void showTitle(String title) {
        showSnackbar(title, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showItems(List<CardListItem> items) {
        // After replacing the adapter items, the app bar is invalidated so it redraws with the new
        // list.
        sessionsAdapter.setItems(items);
        appBarLayout.invalidate();
    }

    @Override
    public void close() {
        // The full-screen loading view appears only when a swipe refresh is not already spinning,
        // so a pull-to-refresh shows just its own indicator.
        if (!swipeRefreshLayout.isRefreshing())
            contentPendingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResult(Result loadState) {
        super.onResult(loadState);
        // Every result hides the loading view, but the refresh spinner keeps turning while the
        // result is still PENDING.
        contentPendingView.setVisibility(View.GONE);
        if (loadState != Result.PENDING)
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showSubtitle(String title) {
        toolbar.setTitle(title);
        final boolean emptyTitle = TextUtils.isEmpty(title);
        // A null or empty title (the presenter sends null for IDLE) tints the navigation icon
        // white, and any title tints it black. SRC_ATOP recolours the icon and keeps its shape.
        final int tintRes = emptyTitle ? R.color.white : R.color.black;
        final Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null)
            navigationIcon.setColorFilter(
                    ContextCompat.getColor(getActivity(), tintRes),
                    PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public EntityCallback getCallback() {
        // The hosting activity must implement EntityCallback, otherwise this cast throws
        // ClassCastException.
        return (EntityCallback) getActivity();
    }

    private static Fragment createFragmentForPlace(Venue place) {
        Fragment result;
        switch (place.getType()) {
            case CINEMA:
                result = new CinemaPlaceCardFragment();
                break;
            case THEATRE:
                result = new PlaceCardScreen();
                break;
            // SPORT_BUILDING falls through, so it shares the concert hall screen with
            // CONCERT_HALL.
            case SPORT_BUILDING:
            case CONCERT_HALL:
                result = new ConcertsHallPlaceCardFragment();
                break;
            // Any other type fails with ApiRuntimeException carrying the type name.
            default:
                throw new ApiRuntimeException("Unsupported place type: " + place.getType());
        }
        return result;
    }

    @Override
    public void showFavoritesHint() {
        // The runnable is handed to LayoutListeners.runOnceOnLayout with the toolbar instead of
        // running directly. It looks up menu_favorites inside that same toolbar.
        LayoutListeners.runOnceOnLayout(toolbar, FavoritesTapTargetRunnable.create(this));
    }

    @Override
    public Activity getActivity4() {
        return super.getActivity();
    }

    @Override
    public boolean hasSessions() {
        // False for both a null and an empty item list. The presenter's onStart2 uses this to
        // choose between loading and keeping the list.
        return sessionsAdapter.getItems() != null && !sessionsAdapter.getItems().isEmpty();
    }

    @Override
    public void collapseAppBar() {
        // Collapses with no animation. The presenter uses it to restore a non-expanded bar when
        // the view starts again with items.
        appBarLayout.setExpanded(false, false);
    }

    private Drawable favoritesIcon(boolean shrinked) {
        final Drawable starDrawable;
        // The favorite flag picks the active or the inactive star. The tint is black when
        // collapsed and white otherwise, matching the menu variant chosen in onCreateOptionsMenu.
        if (favorite) {
            starDrawable = ContextCompat.getDrawable(getContext(),  R.drawable.ic_menu_favorites_active);
        } else {
            starDrawable = ContextCompat.getDrawable(getContext(),  R.drawable.ic_menu_favorites_inactive);
        }
        final int colorResId = shrinked ? R.color.black : R.color.white;
        starDrawable.setColorFilter(ContextCompat.getColor(getContext(), colorResId), PorterDuff.Mode.SRC_ATOP);

        return starDrawable;
    }

    private boolean isRootScreen() {
        // True when the activity's fragment back stack is empty.
        return getActivity().getSupportFragmentManager().getBackStackEntryCount() == 0;
    }

    private class AppBarOffsetListener extends AppBarStateChangeListener {
        @Override
        public void onStateChanged(State state) {
            // State changes are dropped while the fragment is not visible, so a hidden card does
            // not rewrite the menu or the subtitle.
            if (isVisible())
                getPresenter().setDisplayState(state);
        }

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            super.onOffsetChanged(appBarLayout, i);
            // The scroll range is negated to share the sign of the offset i, which runs from 0
            // when expanded down to minus the range when collapsed. Example: range 300 and i =
            // -150 give 1 - (-150 / -300) = 0.5, which scales to 127.5 and back to 0.5, so the
            // header is half transparent. i = 0 gives alpha 1.
            final float totalScrollRange = -appBarLayout.getTotalScrollRange();
            float alpha = 1 - i / totalScrollRange;                     //Overall alpha value [0;1]
            alpha *= 255;                                               //Scale to [0;255]
            rootHeaderLinearLayout.setAlpha(alpha / 255f);
        }
    }
}
