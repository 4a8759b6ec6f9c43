/*
 * Specializes the poster binder so that the premiere date it uses is the start date of the current
 * movie; all other behavior comes from EventItemPosterBinder.
 */
package ru.rambler.popcorn.sdk.presentation.binders;

import android.content.Context;

import org.joda.time.DateTime;

import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.helpers.ImageLoader;
import ru.rambler.popcorn.sdk.presentation.details.RatingBinder;
import ru.rambler.popcorn.sdk.presentation.details.TrailerController;

public class NowEventItemPosterBinder extends EventItemPosterBinder {

    public NowEventItemPosterBinder(Context context, ImageLoader imageLoader, RatingBinder ratingBinder,
                                    TrailerController trailerBinder, ResultHolder resultHolder) {
        super(context, imageLoader, ratingBinder, trailerBinder, resultHolder);
    }

    /**
     * Relies on the inherited movie field, so a null movie would throw here.
     */
    @Override
    protected DateTime getPremiereDate() {
        return movie.getStartDate();
    }

}
