/*
 * Binds one Schedule into a featured list item: it first clears the tags and listeners left from a
 * previous bind, then fills the title, cover image, tag chips, nearest-session date with its
 * session strip, and the venue row. Clicks on the title and cover report the event through
 * FeaturedListener, and picks in the SessionsView report the session. The constructor fills
 * imageLoader through dependency injection, and bind relies on it, so binding only works on a
 * constructed holder. Tags are added in a fixed order: rating, then age, then genres from shortest
 * to longest.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.current.viewholder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.rambler.buyticket.presentation.utils.TagFactory;
import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.kassa.sdk.widget.KassaTextView;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.data.model.Session;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.helpers.DateUtils;
import ru.rambler.popcorn.sdk.helpers.ImageLoader;
import ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.SessionsView;

public final class FeaturedViewHolder extends BaseViewHolder {

    public interface FeaturedListener {

        void onEventSelected(Event2 event);

        void onSessionSelected(Session session);
    }

    /**
     * Public so the members injector can assign it during the constructor's inject call. It stays
     * null until then, and cover loading in onEventSelected dereferences it.
     */
    public ImageLoader imageLoader;

    /**
     * Prints a two-digit day followed by the full month name in Russian. It is static and shared
     * by every holder, which is fine because Joda formatters are immutable and thread-safe.
     */
    private static final DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("dd MMMM").withLocale(new Locale("RU"));

    private final FeaturedListener featuredListener;

    private final Context context;

    public FeaturedViewHolder(final View itemView, final FeaturedListener featuredListener) {
        super(itemView);

        this.featuredListener = featuredListener;
        this.context = itemView.getContext();

        // This has to run before any bind, because the cover-loading step uses imageLoader.
        ComponentHolder.getComponent().inject(this);
    }

    @Override
    public void bind(final Object item) {
        // Items must be Schedule instances; any other type throws ClassCastException here.
        bindSchedule((Schedule)item);
    }

    public void bindSchedule(final Schedule schedule) {
        // Holders are recycled, so this runs first. Without it, tags from the previous schedule
        // would pile up in the flexbox, and a stale listener could fire for the old event.
        clearViews();
        bindTitle(schedule.getEvent());
        // Despite its name, this loads the cover image and attaches the cover click listener; it
        // does not notify the listener itself.
        onEventSelected(schedule.getEvent());
        bindTags(schedule.getEvent());
        bindSessions(schedule.getSessions());
        bindPlace(schedule.getVenue());
    }

    private void onEventSelected(final Event2 event) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // Falls back to the regular poster when the feature poster URL is null or empty, since
        // TextUtils.isEmpty covers both cases.
        String url = TextUtils.isEmpty(event.getFeaturePosterUrl()) ? event.getPosterUrl() : event.getFeaturePosterUrl();

        // The request uses the full screen width and height in pixels as the crop and resize
        // target, and shows the placeholder until the image arrives.
        imageLoader.loadCroppedResized(url, (RoundedImageView) itemView.findViewById(R.id.cover),
            R.drawable.placeholder,
            metrics.widthPixels,
            metrics.heightPixels);

        ((RoundedImageView) itemView.findViewById(R.id.cover)).setOnClickListener(v -> featuredListener.onEventSelected(event));
    }

    private void bindTitle(final Event2 event) {
        ((KassaTextView) itemView.findViewById(R.id.movie_title)).setText(event.getTitle());
        ((KassaTextView) itemView.findViewById(R.id.movie_title)).setOnClickListener(v -> featuredListener.onEventSelected(event));
    }

    private void bindTags(final Event2 event) {
        // A rating tag is added only for positive scores. Commas in the formatted text become
        // dots, so a locale-formatted "7,5" is shown as "7.5". This tag is created with the flag
        // true, while age and genre tags pass false.
        if (event.getScore() > 0) {
            final String startsAtTag = context.getString(R.string.event_afisha_rating, event.getScore());
            addTag(StringsKt.replace(startsAtTag, ",", ".", false), true);
        }

        if (!TextUtils.isEmpty(event.getAge())) {
            addTag(event.getAge());
        }

        if (!TextUtils.isEmpty(event.getGenre())) {
            final String genre = event.getGenre();
            // Parts are split on commas without trimming. For example, "drama, comedy" yields
            // "drama" and " comedy", and the leading space counts toward the length used for
            // sorting.
            final List<String> parts = StringsKt.split(genre, new String[]{","}, false, 0);
            // Genres are shown from the shortest to the longest
            final List<String> sortedParts = CollectionsKt.sortedWith(parts, new LengthComparator<String>());

            // Kotlin's sortedWith is stable, so genres of equal length keep their original order.
            for (final String part : sortedParts) {
                addTag(part);
            }
        }
    }

    private void bindPlace(final Venue venue) {
        if (venue != null) {
            ((TextView) itemView.findViewById(R.id.place)).setVisibility(View.VISIBLE);
            ((TextView) itemView.findViewById(R.id.place)).setText(venue.getTitle());
            // A non-empty timezone value decides whether the location icon and the distance text
            // are shown; that same value is formatted into featured_distance_filter.
            boolean hasAddress = !TextUtils.isEmpty(venue.getTimezone());
            setPlaceIconVisible(hasAddress);

            if (hasAddress) {
                ((KassaTextView) itemView.findViewById(R.id.placeDist)).setText(context.getString(R.string.featured_distance_filter, venue.getTimezone()));
            }

            // setBounds is needed because setCompoundDrawables, unlike the WithIntrinsicBounds
            // variant, draws the drawable at the bounds it already has. The else branch clears the
            // icon so a recycled row does not keep one from an earlier active venue.
            if (venue.isActive()) {
                final Drawable icon = ContextCompat
                    .getDrawable(((TextView) itemView.findViewById(R.id.place)).getContext(), R.drawable.ic_menu_favorites_active_black);
                final int iconSize = ((TextView) itemView.findViewById(R.id.place)).getResources().getDimensionPixelSize(R.dimen.favorite_place_icon_size);
                icon.setColorFilter(ContextCompat
                    .getColor(((TextView) itemView.findViewById(R.id.place)).getContext(), R.color.white),
                    PorterDuff.Mode.SRC_ATOP);
                icon.setBounds(0, 0, iconSize, iconSize);
                ((TextView) itemView.findViewById(R.id.place)).setCompoundDrawablePadding(((TextView) itemView.findViewById(R.id.place)).getResources().getDimensionPixelSize(R.dimen.favorite_place_icon_padding));
                ((TextView) itemView.findViewById(R.id.place)).setCompoundDrawables(null, null, icon, null);
            } else {
                ((TextView) itemView.findViewById(R.id.place)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

        } else {
            ((TextView) itemView.findViewById(R.id.place)).setVisibility(View.GONE);
            // With no venue, the place text, location icon and distance are all hidden.
            setPlaceIconVisible(false);
        }
    }

    private void setPlaceIconVisible(final boolean visible) {
        final int visibility = visible ? View.VISIBLE : View.GONE;
        ((ImageView) itemView.findViewById(R.id.placeLocationIcon)).setVisibility(visibility);
        ((KassaTextView) itemView.findViewById(R.id.placeDist)).setVisibility(visibility);
    }

    private void bindSessions(final List<Session> sessions) {
        // The first session in the list is treated as the nearest one, so list order matters. An
        // empty list gives null, and the date label is hidden.
        final Session nearestSession = CollectionsKt.firstOrNull(sessions);
        if (nearestSession != null) {
            final DateTime nearestSessionDate = DateUtils.toDateTime(nearestSession);
            // The current time is shifted by the nearest session's getCapacity value, and the two
            // are then compared by local date only. So a session later on the same calendar day
            // counts as today no matter the hour.
            final DateTime currentDateTime = DateUtils.toDateTimeWithOffset(System.currentTimeMillis(), nearestSession.getCapacity());
            final boolean isToday = nearestSessionDate.toLocalDate().compareTo(currentDateTime.toLocalDate()) == 0;

            // The date is only shown when the nearest session is not today
            ((KassaTextView) itemView.findViewById(R.id.tvSessionDate)).setVisibility(isToday ? View.GONE : View.VISIBLE);
            ((KassaTextView) itemView.findViewById(R.id.tvSessionDate)).setText(context.getString(R.string.format_featured_date, dateFormatter.print(nearestSessionDate)));
        } else {
            ((KassaTextView) itemView.findViewById(R.id.tvSessionDate)).setVisibility(View.GONE);
        }
        ((SessionsView) itemView.findViewById(R.id.view_sessions)).setSessions(sessions);
        ((SessionsView) itemView.findViewById(R.id.view_sessions)).setOnSelectListener(item -> featuredListener.onSessionSelected(item));
    }

    /**
     * Listeners are set to null as well as tags removed, so this holder drops its references to
     * the previous event and sessions.
     */
    private void clearViews() {
        ((FlexboxLayout) itemView.findViewById(R.id.tagsFlexboxLayout)).removeAllViews();
        ((KassaTextView) itemView.findViewById(R.id.movie_title)).setOnClickListener(null);
        ((RoundedImageView) itemView.findViewById(R.id.cover)).setOnClickListener(null);
        ((SessionsView) itemView.findViewById(R.id.view_sessions)).setOnSelectListener(null);
    }

    private void addTag(final String text) {
        addTag(text, false);
    }

    /**
     * Each call appends one TagFactory view, so tags appear on screen in the order the calls are
     * made.
     */
    private void addTag(final String text, final boolean isAgeRestriction) {
        ((FlexboxLayout) itemView.findViewById(R.id.tagsFlexboxLayout)).addView(TagFactory.createMovieTag(context, text, isAgeRestriction));
    }
}
