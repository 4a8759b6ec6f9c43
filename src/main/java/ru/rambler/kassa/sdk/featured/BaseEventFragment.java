/*
 * Shows a single event taken from the host activity's intent, binding its poster, trailer button,
 * title and genre into a view and driving a swipe-to-refresh control. The event and a Handler are
 * set up in onAttach, so every other method assumes attachment has already happened. Subclasses
 * call setupRefresh once their root view exists, then bindView to fill the header. A swipe or a
 * reload call goes through reload into the abstract setLoading, which each subclass implements to
 * start its own loading.
 */
package ru.rambler.kassa.sdk.featured;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.Event;
import ru.rambler.kassa.sdk.ui.ImagePreviewActivity;
import ru.rambler.kassa.sdk.ui.SwipeRefreshHelper;
import ru.rambler.kassa.sdk.ui3.AppUtils;
import ru.rambler.kassa.sdk.ui3.ImageUtils;
import ru.rambler.kassa.sdk.ui3.UiUtils;

public abstract class BaseEventFragment extends Fragment {

    protected static final String TAG = BaseEventFragment.class.getName();

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Read again on every attach, so a re-attached fragment picks up the intent's current
        // event; it is null when the intent has no "data" extra.
        event = readEventFromIntent();
        // Created in onAttach, which runs on the main thread, so runnables posted to it run there
        // too.
        handler = new Handler();
    }

    public Event readEventFromIntent() {
        // Requires an attached activity; the cast throws if the extra holds something other than
        // an Event.
        return (Event) getActivity().getIntent().getSerializableExtra("data");
    }

    protected void setupRefresh(View rootView) {
        refreshHelper = new SwipeRefreshHelper(rootView);
        refreshHelper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshHelper.setRefreshing(true);
                // A swipe always reloads with no date and with the refresh flag set.
                reload(null, true);
            }
        });
    }

    protected void reload(Date date, boolean refresh) {
        // refreshHelper is only assigned by setupRefresh, so that must run before any reload.
        refreshHelper.setRefreshing(refresh);
        setLoading(refresh);
    }

    protected void bindView(View view) {
        // Locks on the class object, so poster binding is serialised across all instances of this
        // type and its subclasses.
        synchronized (BaseEventFragment.class) {
            bindPoster(view);
        }
    }

    private void bindPoster(View view) {
        FragmentActivity activity = getActivity();
        // Does nothing when the fragment is detached or no event was read.
        if (activity != null && isAdded() && event != null) {
            final ImageView bluredPoster = (ImageView) view.findViewById(R.id.blured_poster);
            final ImageView poster = (ImageView) view.findViewById(R.id.poster);
            final ImageView trailerButton = (ImageView) view.findViewById(R.id.trailer_button);
            final TextView titleView = (TextView) view.findViewById(R.id.movie_title);
            final TextView genreView = (TextView) view.findViewById(R.id.movie_genre);

            int maxWidth = AppUtils.getScreenWidth(activity);
            UiUtils.bindVideoLink(activity, trailerButton, event.getTrailer(), event.getTitle());

            final String posterUrl = event.getPoster();
            if (!TextUtils.isEmpty(posterUrl)) {
                ImageUtils.loadImage(posterUrl, poster, true);
                // A second load at screen width hands the bitmap to com.f.a.a_2.a with 25 and
                // shows the result in the blured_poster view; the fragment may be detached by the
                // time it arrives, hence the checks in the callback.
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(posterUrl, ImageUtils.createImageSize(maxWidth, 0), new com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                        FragmentActivity currentActivity = getActivity();
                        if (isAdded() && bitmap != null && currentActivity != null) {
                            Bitmap bluredBitmap = com.f.a.a_2.a(currentActivity, bitmap, 25);
                            ImageUtils.showBitmap(currentActivity, bluredPoster, bluredBitmap, false, true);
                        }
                    }
                });
            }
            poster.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewActivity.start(getActivity(), posterUrl);
                }
            });
            // Title and genre are set on a later pass of the main message loop and skipped if the
            // fragment was removed by then.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        titleView.setText(event.getTitle());
                        genreView.setText(event.getGenre());
                    }
                }
            });
        }
    }

    public Event getEvent() {
        return event;
    }

    private Event event;
    protected LayoutInflater inflater;

    abstract void setLoading(boolean loading);
    protected SwipeRefreshHelper refreshHelper;
    protected Handler handler;
}
