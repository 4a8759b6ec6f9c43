/*
 * Fills a movie poster list item from an Event2 and recolors title and genre from the theme. It
 * sets the poster image, title, genre, year and age, premiere badge or start date, rating and a
 * verdict line. A caller first calls bind to attach views, register with the ResultHolder and set
 * the listener and mode, then bindMovie for each event. Several views are optional in the layout,
 * so the updates check them for null; the genre text depends on the year/age text, so
 * updateYearAndAge runs before updateGenre.
 */
package ru.rambler.popcorn.sdk.presentation.binders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.rambler.kassa.sdk.domain.dto.MovieTimeStatus;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.data.config.ThemeColors;
import ru.rambler.popcorn.sdk.data.config.ThemeStyle;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.helpers.ImageLoader;
import ru.rambler.popcorn.sdk.presentation.details.RatingBinder;
import ru.rambler.popcorn.sdk.presentation.details.TrailerController;
import ru.rambler.popcorn.sdk.presentation.screens.events.EventListener;

public class EventItemPosterBinder extends BaseEventItemPosterBinder implements ResultHolder.ResultCallback {
    /**
     * Prints the day without padding and the full month name in the Russian locale, e.g. day 5
     * prints as "5", not "05".
     */
    private static final DateTimeFormatter monthDayFormatter = DateTimeFormat.forPattern("d MMMM").withLocale(new Locale("RU"));
    @BindView(R.id.text_genre)
    TextView textViewGenre;
    @BindView(R.id.text_age)
    TextView textViewYearAndAge;
    @BindView(R.id.button_premiere)
    View premiereButton;
    @BindView(R.id.text_view_premiere)
    TextView premiereTextView;
    @BindView(R.id.trailer_button)
    View trailerView;
    @BindView(R.id.image_poster)
    ImageView imagePoster;
    @BindView(R.id.verdict)
    TextView verdict;
    @BindView(R.id.text_movie_title)
    TextView movieTitleTextView;
    @BindView(R.id.rating)
    TextView afishaRating;

    private final Context context;
    private final ImageLoader imageLoader;
    private final RatingBinder ratingBinder;
    private final TrailerController trailerBinder;
    private final ResultHolder eventBus;
    /**
     * True shows the premiere badge for PREMIERE events; false shows a start date text instead.
     * Set in bind, read by updatePremiere.
     */
    private boolean premiereMode;

    public EventItemPosterBinder(Context context,
                                 ImageLoader imageLoader,
                                 RatingBinder ratingBinder,
                                 TrailerController trailerBinder,
                                 ResultHolder eventBus) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.ratingBinder = ratingBinder;
        this.trailerBinder = trailerBinder;
        this.eventBus = eventBus;
    }

    /**
     * Defaults to premiere mode.
     */
    public void bind(final View container, final EventListener clickListener) {
        bind(container, clickListener, true);
    }

    public void bind(final View container, final EventListener clickListener, boolean premiereMode) {
        // Views are bound before dispatch, so if dispatch calls onResult at once, the title and
        // genre views it recolors already exist.
        ButterKnife.bind(this, container);
        eventBus.dispatch(this);
        this.clickListener = clickListener;
        this.premiereMode = premiereMode;
    }

    /**
     * Needs a prior bind: trailerView, imagePoster, verdict, the rating view and the title are
     * read without null checks.
     */
    public void bindMovie(final Event2 movie) {
        this.movie = movie;
        trailerBinder.bind(movie, trailerView);
        imageLoader.loadCroppedResized(movie.getPosterUrl(),
                imagePoster, R.drawable.placeholder,
                imagePoster.getResources().getDimensionPixelSize(R.dimen.poster_width),
                imagePoster.getResources().getDimensionPixelSize(R.dimen.poster_height));

        // The year/age view is optional here; when it is absent, year and age are skipped and the
        // genre text gets no trailing delimiter.
        if (textViewYearAndAge != null)
            updateYearAndAge();
        // Must follow updateYearAndAge, because joinGenres adds a trailing ", " only when the
        // year/age view already shows text.
        updateGenre();
        updatePremiere();
        ratingBinder.bindRating(movie.getScore(), afishaRating);
        movieTitleTextView.setText(movie.getTitle());
        // Apps other than the two Kassa packages show the description; the Kassa apps show the
        // subtitle.
        setVerdict(isNotKassaPackage(verdict.getContext())
                ? movie.getDescription() : movie.getSubtitle());
    }

    /**
     * Null or empty text hides the verdict view instead of leaving a blank line.
     */
    private void setVerdict(String text) {
        if (TextUtils.isEmpty(text)) {
            verdict.setVisibility(View.GONE);
        } else {
            verdict.setText(text);
            verdict.setVisibility(View.VISIBLE);
        }
    }

    private void updatePremiere() {
        // In premiere mode only the badge is toggled: visible for PREMIERE status, gone for any
        // other status.
        if (premiereButton != null && premiereMode) {
            final boolean isPremiere = (movie.getStatus() == MovieTimeStatus.PREMIERE);
            premiereButton.setVisibility(isPremiere ? View.VISIBLE : View.GONE);
        } else if (premiereTextView != null && !premiereMode) {
            final DateTime date = getPremiereDate();

            premiereTextView.setText(context.getString(R.string.movie_start_date, monthDayFormatter.print(date)));
        }
    }

    private void updateYearAndAge() {
        final StringBuilder info = new StringBuilder();
        final int year = movie.getYear();

        // Zero and the current year are omitted, e.g. 2015 plus age "16+" gives "2015, 16+", a
        // current-year item gives "16+".
        if (year != 0 && year != DateTime.now().getYear()) {
            info.append(year);
        }

        final String age = movie.getAge();
        if (age != null) {
            if (info.length() != 0) info.append(", ");
            info.append(age);
        }

        // With no year and no age, the view's text is left unchanged.
        if (info.length() > 0) {
            textViewYearAndAge.setText(info);
        }
    }

    private void updateGenre() {
        // Example: tags {"Drama","Comedy"} with year/age text "2015, 16+" gives "Drama, Comedy, ";
        // with that view absent or empty it gives "Drama, Comedy".
        textViewGenre.setText(joinGenres(movie.getTags(), textViewYearAndAge != null && !TextUtils.isEmpty(textViewYearAndAge.getText())));
    }

    /**
     * Joins the genres with ", "; a null or empty array gives "". endDelimiter adds one more ", "
     * after the last genre, e.g. {"Drama"} with true gives "Drama, ".
     */
    private String joinGenres(final String[] genres, boolean endDelimiter) {
        StringBuilder builder = new StringBuilder();
        if (genres == null || genres.length == 0) return "";
        for (int i = 0; i < genres.length; i++) {
            builder.append(genres[i]);
            if ((i + 1) != genres.length) {
                builder.append(", ");
            } else if (endDelimiter) {
                builder.append(", ");
            }
        }
        return builder.toString();
    }

    /**
     * Subclasses may override this to choose another date; here the event's end date is used.
     */
    protected DateTime getPremiereDate() {
        return movie.getEndDate();
    }

    @Override
    public void onResult(ThemeColors colors, ThemeStyle style) {
        movieTitleTextView.setTextColor(colors.getTitleColor());
        textViewGenre.setTextColor(colors.getGenreColor());
    }

    // True when hosted by an app other than the Kassa apps
    private boolean isNotKassaPackage(Context context) {
        String packageName = EventItemPosterBinder.packageNameOf(context);
        return !TextUtils.equals("ru.rambler.kassa", packageName) &&
                !TextUtils.equals("ru.rambler.kassa.dev",packageName);
    }

    /**
     * Uses the application context's package, so the result names the hosting app.
     */
    private static String packageNameOf(Context context) {
        return context.getApplicationContext().getPackageName();
    }
}
