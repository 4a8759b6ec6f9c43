/*
 * Base screen for one event card: a header with title, subtitle and poster above a list of
 * sessions, with a search field in the options menu. createFragment picks a subclass by event type
 * and stores the event and an optional date as arguments. onCreate hands these to the presenter,
 * and onViewCreated binds the views, reuses or creates the adapter and wires the refresh and app
 * bar listeners. The presenter then drives the screen through the EventCardView methods such as
 * showEvent, showItems and onResult. The search view exists only after onCreateOptionsMenu, and
 * the menu and search click behaviour depend on the app bar state at that moment.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.joda.time.DateTime;

import ru.rambler.buyticket.data.error.ApiRuntimeException;
import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics2.NamedEvent;
import ru.rambler.kassa.base.StatefulFragment;
import ru.rambler.kassa.sdk.ui3.AppUtils;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.data.config.ThemeColors;
import ru.rambler.popcorn.sdk.data.config.ThemeStyle;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.model.Session;
import ru.rambler.popcorn.sdk.data.model2.ModelInfo;
import ru.rambler.popcorn.sdk.helpers.ImageLoader;
import ru.rambler.popcorn.sdk.helpers.LabelUtils;
import ru.rambler.popcorn.sdk.helpers.ViewColorizer;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.date.EntityCallback;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.di.EventCardFragmentImpl;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.movieschedule.MovieScheduleFragment;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.othersevents.OthersEventsScheduleFragment;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.schedule.PerformanceScheduleFragment;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.binder.SearchViewStyler;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardsController;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.EventCardAdapter;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.list.CardListItem;
import ru.rambler.popcorn.sdk.presentation.web.AppBarStateChangeListener;

/**
 * P is the presenter type, so subclasses can use a narrower presenter. The package's listener
 * classes hold the raw type and cast getPresenter() back to EventCardPresenter.
 */
public abstract class EventCardFragment<P extends EventCardPresenter> extends StatefulFragment<P>
        implements ResultHolder.ResultCallback, EventCardView {
    @BindView(R.id.recycler_sessions)
    RecyclerView recyclerSessions;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loading)
    View contentPendingView;
    @BindView(R.id.movie_title)
    TextView textViewTitle;
    @BindView(R.id.movie_subtitle)
    TextView textViewSubtitle;
    @BindView(R.id.content)
    AppBarLayout appBarLayout;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.header_image)
    ImageView headerImage;

    /**
     * These four fields are package-private so EventCardFragmentMembersInjector can assign them.
     * They must be set before showEvent and onCreateOptionsMenu, which dereference them.
     */
    CardsController cardItemListener;
    SearchViewStyler cardBinder;
    ImageLoader eventInteractor;
    ResultHolder analytics;

    private SearchView searchView;
    /**
     * Built once in onCreate and added to each new app bar in onViewCreated. onCreateOptionsMenu
     * reads its current state to choose the menu.
     */
    private AppBarStateChangeListener appBarListener;
    /**
     * Created only when null, so the adapter and its items survive the view being destroyed and
     * rebuilt while the fragment lives.
     */
    private EventCardAdapter adapter;
    /**
     * False until showEvent runs, so a menu built before any event arrives hides the trailer item.
     */
    private boolean hasTrailer;

    @Override
    public Activity getActivity4() {
        return super.getActivity();
    }

    /**
     * onCreate reads the event back under the "event" key. An event type without a case in
     * createFragmentForType throws ApiRuntimeException before any arguments are set.
     */
    public static Fragment createFragment(Event2 movie) {
        Fragment fragment = createFragmentForType(movie);
        Bundle bundle = new Bundle();
        bundle.putSerializable("event", movie);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Relies on createFragment having already attached the arguments bundle. onCreate forwards the
     * date only when this key is present.
     */
    public static Fragment createFragmentWithDate(Event2 movie, DateTime dateTime) {
        Fragment fragment = createFragment(movie);
        fragment.getArguments().putSerializable("date", dateTime);
        return fragment;
    }

    private static Fragment createFragmentForType(Event2 movie) {
        EventCardFragment eventCardFragment;
        switch(movie.getType()) {
            case MOVIE:
                eventCardFragment = new MovieScheduleFragment();
                break;
            case CONCERT:
                eventCardFragment = new EventCardFragmentImpl();
                break;
            case PERFORMANCE:
                eventCardFragment = new PerformanceScheduleFragment();
                break;
            case EVENT:
            case SPORT_EVENT:
                eventCardFragment = new OthersEventsScheduleFragment();
                break;
            default:
                throw new ApiRuntimeException("Unsupported event type: " + movie.getType());
        }
        return eventCardFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The "event" argument is required. It reaches the presenter first, and only then is the
        // optional date applied.
        Event2 movie = (Event2) getArguments().getSerializable("event");
        getPresenter().showEntity(movie);
        if (getArguments().containsKey("date")) {
            getPresenter().setSelectedDate((DateTime) getArguments().getSerializable("date"));
        }
        Analytics.trackEvent("Просмотр расписания события", new NamedEvent.Builder().setName(movie.getTitle()).setType(LabelUtils.eventTypeName(movie.getType())).build());
        // State changes reach the presenter only while the fragment is visible, so app bar offset
        // changes from a hidden fragment are dropped.
        appBarListener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(State state) {
                if (isVisible()) {
                    getPresenter().setExpandState(state);
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_event_card, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first because every following line touches bound views. The returned
        // unbinder is stored in the base class's field.
        unbinder = ButterKnife.bind(this, view);
        recyclerSessions.setLayoutManager(new LinearLayoutManager(getContext()));
        if (adapter == null) {
            // isRootScreen() is evaluated only when the adapter is first created, that is, whether
            // the back stack was empty at the first view creation. Later view recreations keep
            // that value.
            adapter = new EventCardAdapter(getContext(), isRootScreen(), CardDescriptionListener.create(this),
                    CardMovieDescriptionListener.create(this));
        }
        recyclerSessions.setAdapter(adapter);
        // The same listener object from onCreate is attached to each newly inflated app bar.
        appBarLayout.addOnOffsetChangedListener(appBarListener);
        toolbar.setTitle("");
        setupToolbar(toolbar);
        swipeRefreshLayout.setOnRefreshListener(SwipeRefreshListener.create(this));
    }

    @Override
    protected Parcelable saveViewState() {
        // Only the list's scroll state is saved and restored, through its layout manager.
        return recyclerSessions.getLayoutManager().onSaveInstanceState();
    }

    @Override
    protected void restoreViewState(Parcelable state) {
        super.restoreViewState(state);
        recyclerSessions.getLayoutManager().onRestoreInstanceState(state);
    }

    @Override
    public void onResult(Result loadState) {
        // Any result hides the full-screen loading view. The swipe spinner stops only for results
        // other than PENDING, so a pull-to-refresh keeps spinning while loading continues.
        super.onResult(loadState);
        contentPendingView.setVisibility(View.GONE);
        if (loadState != Result.PENDING) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public boolean hasSchedule() {
        // Needs the adapter, so it is valid only after onViewCreated. Returns true for a null or
        // empty list; otherwise it returns false only when the first item's type is 4.
        List<CardListItem> items = adapter.getItems();
        return items == null || items.isEmpty() || items.get(0).getItemType() != 4;
    }

    @Override
    public void setSearchEnabled(boolean enabled) {
        // Has no effect until the menu has created the search view.
        if (searchView != null) {
            searchView.setEnabled(enabled);
        }
    }

    @Override
    public void showSubtitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void showTitle(String title) {
        showSnackbar(title, 0);
    }

    @Override
    public void showError(String error) {
        showSnackbarFor(error, 0, -1);
    }

    @Override
    public void showItems(List<CardListItem> items) {
        // Scrolls back to the top only when there is something to show. Invalidating the app bar
        // makes it redraw over the new list.
        adapter.setItems(items);
        if (!items.isEmpty()) {
            recyclerSessions.scrollToPosition(0);
        }
        appBarLayout.invalidate();
    }

    @Override
    public void showContent2() {
        // Expands the app bar immediately, without animation.
        appBarLayout.setExpanded(true, false);
    }

    @Override
    public void showEvent(Event2 event) {
        // Each call installs a new CardItemCallback on the injected controller. It loads the
        // poster into the header image, fitted to the collapsing toolbar.
        hasTrailer = !TextUtils.isEmpty(event.getTrailerUrl());
        textViewTitle.setText(event.getTitle());
        cardItemListener.setListener(new CardItemCallback());
        eventInteractor.loadFittedToView(getContext(), event.getPosterUrl(), collapsingToolbarLayout, headerImage);
        textViewSubtitle.setText(buildSubtitle(event));
    }

    /**
     * Joins the formatted rating, year, age and each tag with ", ", and skips empty rating, year
     * and age. Example: a positive score, an earlier year such as 2010, age "16+" and tags
     * ["drama"] give "<rating>, 2010, 16+, drama". An event with none of these gives "".
     */
    private String buildSubtitle(Event2 event) {
        StringBuilder subtitle = new StringBuilder();
        String rating = formatRating(event);
        if (!TextUtils.isEmpty(rating)) {
            subtitle.append(rating);
            subtitle.append(", ");
        }
        String year = formatYear(event);
        if (!TextUtils.isEmpty(year)) {
            subtitle.append(year);
            subtitle.append(", ");
        }
        String age = event.getAge();
        if (!TextUtils.isEmpty(age)) {
            subtitle.append(age);
            subtitle.append(", ");
        }
        String[] tags = event.getTags();
        // Tags are appended unchecked, so an empty tag still contributes its separator.
        if (tags != null) {
            for (String str : tags) {
                subtitle.append(str);
                subtitle.append(", ");
            }
        }
        // drop the trailing separator
        int length = subtitle.length();
        // The guard keeps an empty builder from getting a negative delete range.
        if (length >= 2) {
            subtitle.delete(length - 2, length);
        }
        return subtitle.toString();
    }

    private String formatRating(Event2 event) {
        double rating = event.getScore();
        // A score of zero or below yields "", which buildSubtitle then leaves out.
        return rating > 0 ? getString(R.string.afisha_rating, rating) : "";
    }

    private String formatYear(Event2 event) {
        int year = event.getYear();
        int currentYear = DateTime.now().getYear();
        // Year 0 and the current year are hidden. An event from this year shows no year, while an
        // earlier one shows its number, e.g. "2019".
        return (year == 0 || year == currentYear) ? "" : String.valueOf(year);
    }

    @Override
    public void retry() {
        appBarLayout.setExpanded(false);
    }

    @Override
    public void setQuery(String query) {
        // Only works after onCreateOptionsMenu has created searchView. The query is set without
        // submitting, and the search view is then expanded.
        searchView.setQuery(query, false);
        searchView.setIconified(false);
    }

    @Override
    public void playTrailer(String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(268435456);
        intent.setDataAndType(Uri.parse(url), "video/*");
        AppUtils.startIntentSafely(getContext(), intent);
    }

    @Override
    public boolean isActive() {
        // The screen counts as active when the adapter holds at least one item.
        return adapter.getItems() != null && !adapter.getItems().isEmpty();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // When the fragment is not attached, no menu is inflated and searchView stays as it was.
        if (!isAdded()) {
            return;
        }
        AppBarStateChangeListener.State appBarState = appBarListener.getState();
        boolean collapsed = appBarState == AppBarStateChangeListener.State.COLLAPSED;
        boolean expanded = appBarState == AppBarStateChangeListener.State.EXPANDED;
        boolean idle = appBarState == AppBarStateChangeListener.State.IDLE;
        // The collapsed app bar gets menu_event_card. The expanded and idle states both get
        // menu_event_card_white.
        inflater.inflate(collapsed ? R.menu.menu_event_card : R.menu.menu_event_card_white, menu);
        if (!hasTrailer) {
            menu.findItem(R.id.menu_play_trailer).setVisible(false);
        }
        SearchableInfo searchableInfo = ((SearchManager) getContext().getSystemService(Context.SEARCH_SERVICE))
                .getSearchableInfo(getActivity().getComponentName());
        // searchView is only set here, so setQuery before the menu is created would hit null;
        // setSearchEnabled and onResult rely on this field too.
        searchView = cardBinder.styleSearchView(searchableInfo, getSupportActionBar(), menu, collapsed);
        // Both submit and every text change forward the query to the presenter. Returning false
        // leaves the SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                getPresenter().setQuery(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                getPresenter().setQuery(query);
                return false;
            }
        });
        // The expanded and idle flags are captured now, so a later click reports the app bar state
        // from when the menu was built, not the current one.
        searchView.setOnSearchClickListener(SearchClickListener.create(this, expanded, idle));
        // dispatch runs after searchView is assigned. This matters because onResult(ThemeColors,
        // ThemeStyle) colours that search view.
        getPresenter().onSelected(collapsed);
        analytics.dispatch(this);
    }

    @Override
    public void close() {
        // The full-screen loading view is shown only when no pull-to-refresh is running, so the
        // two indicators never appear together.
        if (!swipeRefreshLayout.isRefreshing()) {
            contentPendingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_search) {
            // consumed without further action
        } else if (itemId == R.id.menu_map) {
            getPresenter().openDetails();
        } else if (itemId == R.id.menu_play_trailer) {
            getPresenter().playTrailer();
        } else {
            // Unhandled items go to the base class; every handled item, search included, returns
            // true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public EntityCallback getCallback() {
        // Requires the hosting activity to implement EntityCallback; any other activity causes a
        // ClassCastException.
        return (EntityCallback) getActivity();
    }

    @Override
    public void onResult(ThemeColors themeColors, ThemeStyle themeStyle) {
        // Requires searchView to be set, as it is once onCreateOptionsMenu has run.
        ViewColorizer.setSearchTextColor(searchView, themeColors.getSearchTextColor());
        ViewColorizer.setSearchCursorColor(searchView, themeColors.getSearchCursorColor());
    }

    private boolean isRootScreen() {
        return getActivity().getSupportFragmentManager().getBackStackEntryCount() == 0;
    }

    /**
     * Forwards CardsController list events to the presenter. A session selection goes to consume,
     * a refresh to pickDate, and a filter change to showEntity with the new ModelInfo.
     */
    private class CardItemCallback implements CardsController.CardsListener {
        private CardItemCallback() {
        }

        @Override
        public void onItemSelected(Session item) {
            getPresenter().consume(item);
        }

        @Override
        public void onRefresh() {
            getPresenter().pickDate();
        }

        @Override
        public void onFilterChanged(ModelInfo sessionFilter) {
            getPresenter().showEntity(sessionFilter);
        }
    }
}
