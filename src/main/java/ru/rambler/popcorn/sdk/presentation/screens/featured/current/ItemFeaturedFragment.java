/*
 * Renders one featured schedule as a pager page. newInstance packs the schedule, its index and the
 * total count into arguments; onViewCreated unpacks them and fills the poster, full-screen cover,
 * trailer, rating, sessions, venue and title. Taps on the title or cover report the card position
 * through LabelUtils and open CardActivity. Picking an assigned session opens checkout through the
 * injected OrderNavigator.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.current;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.data.model.Session;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.helpers.LabelUtils;
import ru.rambler.popcorn.sdk.helpers.DateUtils;
import ru.rambler.popcorn.sdk.helpers.ImageLoader;
import ru.rambler.popcorn.sdk.presentation.details.RatingBinder;
import ru.rambler.popcorn.sdk.presentation.details.TrailerController;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.CardActivity;
import ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.SessionsView;

public class ItemFeaturedFragment extends Fragment {

    /**
     * Formats a date as a two-digit day and the full month name, using the Russian locale.
     */
    private static final DateTimeFormatter DATE_FORMATTER =
            DateTimeFormat.forPattern("dd MMMM").withLocale(new Locale("RU"));


    @BindView(R.id.cover)
    ImageView coverImageView;

    @BindView(R.id.place)
    TextView placeTextView;

    @BindView(R.id.tvSessionDate)
    TextView sessionDate;

    @BindView(R.id.place_dist)
    TextView cinemaDistTextView;

    @BindView(R.id.place_dist_container)
    LinearLayout cinemaDistContainer;

    @BindView(R.id.view_sessions)
    SessionsView viewSessions;

    @BindView(R.id.movie_title)
    TextView textViewMovieTitle;

    @BindView(R.id.trailer_button)
    View trailerView;

    @BindView(R.id.image_poster)
    ImageView imagePoster;

    @BindView(R.id.rating)
    TextView afishaRating;

    /**
     * Page position and page count taken from the arguments, passed to LabelUtils when the item is
     * clicked.
     */
    int itemIndex;
    int itemCount;

    /**
     * Collaborators filled by the component's inject call in onCreate; onViewCreated relies on
     * them being set.
     */
    ImageLoader imageLoader;
    RatingBinder ratingBinder;
    TrailerController trailerBinder;

    OrderNavigator buyTicketRouter;

    public static ItemFeaturedFragment newInstance(Schedule schedule, int index, int count) {
        ItemFeaturedFragment fragment = new ItemFeaturedFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("item", schedule);
        // Stored as boxed Integers through putSerializable; getInt in onViewCreated still reads
        // them because the stored objects are Integers.
        bundle.putSerializable("index", index);
        bundle.putSerializable("count", count);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.getComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_featured, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before every view access below.
        ButterKnife.bind(this, view);

        // Requires the arguments set by newInstance.
        Schedule schedule = (Schedule) getArguments().getSerializable("item");
        Event2 event = schedule.getEvent();

        itemIndex = getArguments().getInt("index");
        itemCount = getArguments().getInt("count");
        // The poster is loaded from getPosterUrl() and sized to poster_width by poster_height.
        imageLoader.loadCroppedResized(event.getPosterUrl(), imagePoster,
                R.drawable.placeholder, getResources().getDimensionPixelSize(R.dimen.poster_width),
                getResources().getDimensionPixelSize(R.dimen.poster_height));

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // getFeaturePosterUrl() is used as the cover URL when it is non-empty, otherwise getPosterUrl().
        // The cover is sized to the full screen in pixels.
        String coverUrl = TextUtils.isEmpty(event.getFeaturePosterUrl())
                ? event.getPosterUrl() : event.getFeaturePosterUrl();
        imageLoader.loadCroppedResized(coverUrl, coverImageView,
                R.drawable.placeholder,
                displayMetrics.widthPixels, displayMetrics.heightPixels);

        trailerBinder.bind(event, trailerView);
        ratingBinder.bindRating(event.getScore(), afishaRating);

        bindSessions(schedule.getSessions());
        bindCinema(schedule.getVenue());

        // One listener instance serves both the title and the cover.
        View.OnClickListener itemsClickListener = ItemClickListener.create(this, event);
        textViewMovieTitle.setOnClickListener(itemsClickListener);
        coverImageView.setOnClickListener(itemsClickListener);

        textViewMovieTitle.setText(event.getTitle());
    }

    static void onItemClicked(ItemFeaturedFragment fragment, Event2 event, View view) {
        // Reports this card's position, for example itemIndex 2 of itemCount 5, before the card
        // screen opens.
        LabelUtils.applyFeaturedCardExperiment(false, fragment.itemIndex, fragment.itemCount);
        CardActivity.start(fragment.getActivity(), event);
    }

    private void bindCinema(Venue venue) {
        // Without a venue, the place text keeps its inflated value and only the distance row is
        // hidden.
        if (venue != null) {
            placeTextView.setText(venue.getName());
            String distance = venue.getTimezone();
            cinemaDistTextView.setText(getString(R.string.featured_distance_filter, distance));
            // The text is set either way, but the row shows only when the string is non-empty.
            cinemaDistContainer.setVisibility(TextUtils.isEmpty(distance) ? View.GONE : View.VISIBLE);
        } else {
            cinemaDistContainer.setVisibility(View.GONE);
        }
    }

    private void bindSessions(List<Session> sessions) {
        // sessions must not be null. The date label comes from the first session only; with an
        // empty list it keeps its inflated state, and the session view still receives the empty
        // list.
        if (!sessions.isEmpty()) {
            bindSessionDate(sessions.get(0));
        }
        viewSessions.setSessions(sessions);
        viewSessions.setOnSelectListener(SessionSelectListener.create(this));
    }

    private void bindSessionDate(Session nearestSession) {
        DateTime sessionDateTime = DateUtils.toDateTime(nearestSession);
        DateTime currentDate = DateUtils.toDateTimeWithOffset(
                System.currentTimeMillis(), nearestSession.getCapacity());
        // Compares calendar dates only, so the time of day is ignored: the same date hides the
        // label and any other date shows it.
        boolean isToday = sessionDateTime.toLocalDate().compareTo(currentDate.toLocalDate()) == 0;
        sessionDate.setVisibility(isToday ? View.GONE : View.VISIBLE);
        sessionDate.setText(getString(R.string.format_featured_date, DATE_FORMATTER.print(sessionDateTime)));
    }

    final void onSessionSelected(Session session) {
        // Unassigned sessions are ignored. Otherwise checkout opens with the session id, and the
        // cast needs the fragment to be attached to an Activity context.
        if (!session.isUnassigned()) {
            buyTicketRouter.openCheckout(
                    new CheckoutState(session.getSessionId()),
                    (Activity) getContext());
        }
    }
}
