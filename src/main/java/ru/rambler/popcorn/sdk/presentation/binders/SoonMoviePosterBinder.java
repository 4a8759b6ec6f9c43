/*
 * Fills an upcoming-movie list item with a horizontal poster, title, trailer button and a premiere
 * line built from the event start date. bind attaches views and sets the click listener, then
 * bindMovie is called for each event. Unlike EventItemPosterBinder, it does not register for theme
 * colors.
 */
package ru.rambler.popcorn.sdk.presentation.binders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.helpers.ImageLoader;
import ru.rambler.popcorn.sdk.presentation.details.TrailerController;
import ru.rambler.popcorn.sdk.presentation.screens.events.EventListener;

public class SoonMoviePosterBinder extends BaseEventItemPosterBinder {

    /**
     * Two-digit day and full month name in the Russian locale, e.g. day 5 prints as "05".
     */
    private static final DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("dd MMMM").withLocale(new Locale("RU"));
    @BindView(R.id.extra_info)
    TextView extraInfo;
    @BindView(R.id.image_horizontal_poster)
    ImageView horizontalPoster;

    private final ImageLoader imageLoader;
    private final TrailerController trailerBinder;

    public SoonMoviePosterBinder(ImageLoader imageLoader,
                                 TrailerController trailerBinder) {
        this.imageLoader = imageLoader;
        this.trailerBinder = trailerBinder;
    }

    public void bind(final View container, final EventListener clickListener) {
        ButterKnife.bind(this, container);
        this.clickListener = clickListener;
    }

    public void bindMovie(final Event2 movie) {
        this.movie = movie;
        trailerBinder.bind(movie, trailerView);
        imageLoader.loadCroppedResized(movie.getHorizontalPosterUrl(),
                horizontalPoster, R.drawable.placeholder,
                horizontalPoster.getResources().getDimensionPixelSize(R.dimen.movie_soon_width),
                horizontalPoster.getResources().getDimensionPixelSize(R.dimen.movie_soon_height));
        movieTitleTextView.setText(movie.getTitle());
        extraInfo.setText(formatPremiereDate(movie));
    }

    /**
     * Formats the start date as dd MMMM. A start within tomorrow's calendar day instead becomes
     * the "tomorrow" string. The result is wrapped in movie_premiere_format.
     */
    private String formatPremiereDate(Event2 movie) {
        final DateTime date = movie.getStartDate();
        String dateText = dateFormatter.print(date);

        // Both bounds are midnight in the default zone. Example: at 15:00 on the 10th, a start at
        // 20:00 on the 11th is at or after the 11th 00:00 and before the 12th 00:00, so it reads
        // as tomorrow; a start at 00:00 on the 12th does not.
        final DateTime tomorrow = new DateTime().plusDays(1).dayOfMonth().roundFloorCopy();
        final DateTime afterTomorrow = new DateTime().plusDays(2).dayOfMonth().roundFloorCopy();
        if (date.isAfter(tomorrow) || date.equals(tomorrow)) {
            if (date.isBefore(afterTomorrow)) {
                dateText = extraInfo.getContext().getResources().getString(R.string.tomorrow);
            }
        }

        return extraInfo.getContext().getString(R.string.movie_premiere_format, dateText);
    }
}
