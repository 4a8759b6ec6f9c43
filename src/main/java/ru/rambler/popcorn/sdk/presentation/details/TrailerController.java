package ru.rambler.popcorn.sdk.presentation.details;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import ru.rambler.kassa.sdk.ui3.AppUtils;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model.Event2;

public class TrailerController {

    private final Context context;
    private Event2 trailer;

    public TrailerController(Context context) {
        this.context = context;
    }

    /**
     * The controller keeps the last bound item for click handling. The container is shown only
     * when getTrailerUrl() is non-empty, and that same value is used as the trailer address.
     */
    public void bind(Event2 trailer, View container) {
        this.trailer = trailer;

        boolean trailerVisible = !TextUtils.isEmpty(trailer.getTrailerUrl());
        container.setVisibility(trailerVisible ? View.VISIBLE : View.GONE);
        container.findViewById(R.id.trailer_button).setOnClickListener(TrailerClickListener.create(this));

    }

    /**
     * NEW_TASK is required because the stored context may not be an activity. Calling this before
     * bind() leaves trailer null.
     */
    public void openTrailer() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse(trailer.getTrailerUrl()), "video/*");

        AppUtils.startIntentSafely(context, intent);
    }


}
