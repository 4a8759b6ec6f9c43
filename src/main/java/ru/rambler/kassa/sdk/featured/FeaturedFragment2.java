/*
 * Fragment that shows one featured event card built from an OrderSummary passed in its arguments
 * under "item". onCreateView fills the poster, cover, trailer button, title, genre and place, then
 * shows up to four session buttons for the summary's seats. Tapping a session opens an order
 * through the injected OrderNavigator. Tapping the title or cover opens the event details. The
 * date line is shown only when the first seat falls on a calendar day other than today.
 */
package ru.rambler.kassa.sdk.featured;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.vo.Event;
import ru.rambler.kassa.sdk.domain.vo.OrderSummary;
import ru.rambler.kassa.sdk.domain.vo.Place;
import ru.rambler.kassa.sdk.domain.vo.Seat;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.kassa.sdk.ui3.AppUtils;
import ru.rambler.kassa.sdk.ui3.DateFormatter;
import ru.rambler.kassa.sdk.ui3.ImageUtils;
import ru.rambler.kassa.sdk.ui3.UiUtils;

/**
 * One event item
 */
@SuppressWarnings("WeakerAccess")
public class FeaturedFragment2 extends Fragment {

    /**
     * Injected in onCreate by FeaturedFragmentInjector and read only by the session click
     * listeners.
     */
    OrderNavigator orderManager;

    /**
     * Formats session dates as day plus full month name in the Russian locale.
     */
    private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormat.forPattern("dd MMMM").withLocale(new Locale("RU"));

    /**
     * Created in onAttach, so it already exists when onCreateView passes it to expandTouchArea.
     */
    protected Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before onCreateView, so orderManager is set before any session button can
        // be clicked.
        SdkComponentHolder.getComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.featured_item, container, false);

        Bundle args = getArguments();
        // The fragment must carry an OrderSummary under "item". Without arguments, getArguments
        // returns null and this line throws.
        OrderSummary orderSummary = (OrderSummary) args.getSerializable("item");
        final Event event = orderSummary.getEvent();
        final Place place = orderSummary.getPlace();

        final List<Seat> sessions = orderSummary.getSeats();
        // Sets the date label from the first seat before the rest of the card is bound.
        bindSessions(view, sessions);

        final ImageView cover = (ImageView) view.findViewById(R.id.cover);
        ImageView image = (ImageView) view.findViewById(R.id.poster);
        ImageView trailerButton = (ImageView) view.findViewById(R.id.trailer_button);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView genre = (TextView) view.findViewById(R.id.category);
        TextView placeView = (TextView) view.findViewById(R.id.place);
        TextView placeDist = (TextView) view.findViewById(R.id.place_dist);

        // getDimension returns pixels as a float, and the cast drops the fraction.
        int posterWidth = (int) getResources().getDimension(R.dimen.poster_width);
        ImageUtils.loadImage(event.getPoster(), cover, true);
        ImageUtils.loadImageScaled(event.getPoster(), image, posterWidth, true);
        UiUtils.setVideoLink(getActivity(), trailerButton, event.getTrailer());
        title.setText(event.getTitle().toUpperCase());
        genre.setText(event.getGenre());

        // When place is null, the place and distance views keep the text from the layout.
        if (place != null) {
            placeView.setText(place.getTitle());
            placeDist.setText(place.getFormattedDistance());
        }

        final TextView[] seatViews = {
                (TextView) view.findViewById(R.id.session1),
                (TextView) view.findViewById(R.id.session2),
                (TextView) view.findViewById(R.id.session3),
                (TextView) view.findViewById(R.id.session4)
        };

        // All four buttons start out INVISIBLE, so unused slots stay hidden but keep their space
        // in the layout.
        for (TextView seatView : seatViews) {
            seatView.setVisibility(View.INVISIBLE);
        }

        // Stops at whichever list is shorter: with 6 seats only the first 4 show, and with 2 seats
        // slots 3 and 4 stay invisible.
        for (int i = 0; i < sessions.size() && i < seatViews.length; i++) {
            Seat seat = sessions.get(i);

            final TextView seatView = seatViews[i];
            seatView.setVisibility(View.VISIBLE);
            seatView.setText(seat.getCode());
            // The seat is stored as the view tag, so the click handler reads it back from
            // whichever view was tapped.
            seatView.setTag(seat);
            seatView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Seat seat = (Seat) v.getTag();
                    if (seat != null) {
                        // place comes from the summary and may be null here.
                        orderManager.openOrder(place, event, seat, getActivity());
                    }
                }
            });
            UiUtils.expandTouchArea(handler, seatView, R.dimen.padding_2);
        }

        // One listener is shared by the title and the cover, and both open the event details.
        View.OnClickListener detailsClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.startDetailsActivity(getActivity(), event, false);
            }
        };
        title.setOnClickListener(detailsClickListener);
        cover.setOnClickListener(detailsClickListener);

        return view;
    }

    /**
     * Only the first seat drives the date label. With no seats, the label keeps its layout state.
     */
    private void bindSessions(View view, List<Seat> sessions) {
        if (!sessions.isEmpty()) {
            Seat next = sessions.get(0);
            bindSessionDate(view, next);
        }
    }

    private void bindSessionDate(View view, Seat session) {
        TextView tvSessionDate = (TextView) view.findViewById(R.id.tvSessionDate);
        DateTime dateTime = DateFormatter.sessionDateTime(session);
        // now is built through the same DateFormatter as the session time, using the session's
        // getIndex value, so both sides are compared on the same basis.
        DateTime now = DateFormatter.toDateTime(System.currentTimeMillis(), session.getIndex());
        // Only calendar dates are compared: a session at 23:00 today hides the label, and one at
        // 01:00 tomorrow shows it.
        boolean differentDays = dateTime.toLocalDate().compareTo(now.toLocalDate()) != 0;
        tvSessionDate.setVisibility(differentDays ? View.VISIBLE : View.GONE);
        // The text is set even when the label is hidden.
        tvSessionDate.setText(getString(R.string.format_featured_date, DATE_FORMATTER.print(dateTime)));
    }
}
