/*
 * Binds one ticket to a flippable card in a list. The front shows the poster, title and start
 * time, and the back holds either a menu card or a live ticket description card. Because the
 * holder is reused, bind clears the previous Rx subscriptions, cancels the poster load still
 * pending on the shared target, and replaces the click listeners so each captures the new
 * EventInfo. User actions go to the TicketPreviewListener. setLiveMode and resetFlip are called
 * apart from bind: one decides which controls flip the card, and the other returns it to the
 * front.
 */
package ru.rambler.buyticket.presentation.screens.tickets.preview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import org.joda.time.DateTime;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.EventInfo;
import ru.rambler.buyticket.domain.AppVariantChecker;
import ru.rambler.buyticket.presentation.utils.DebounceOperator;
import ru.rambler.buyticket.utils.DateFormatUtils;
import ru.rambler.buyticket.utils.RoundedCornersTransformation;

public class TicketPreviewViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.easy_flip_view)
    EasyFlipView easyFlipView;

    @BindView(R.id.start_time_text_view)
    TextView startTimeTextView;

    @BindView(R.id.movie_title_text_view)
    TextView movieTitleTextView;

    @BindView(R.id.poster_image_rounded_image_view)
    RoundedImageView posterImageRoundedImageView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.live_ticket_icon_image_view)
    ImageView liveTicketIconImageView;

    @BindView(R.id.live_ticket_description_card_view)
    CardView liveTicketDescriptionCardView;

    @BindView(R.id.ticket_open_menu_image_view)
    ImageView ticketOpenMenuImageView;

    @BindView(R.id.ticket_menu_card_view)
    CardView ticketMenuCardView;

    @BindView(R.id.close_live_ticket_description_text_view)
    TextView closeLiveTicketDescriptionTextView;

    @BindView(R.id.notif_transparent_view)
    FrameLayout transparentView;

    @BindView(R.id.ticket_menu_refresh_text_view)
    TextView ticketMenuRefreshTextView;

    @BindView(R.id.ticket_menu_refresh_image_view)
    ImageView ticketMenuRefreshImageView;

    @BindView(R.id.ticket_menu_add_to_calendar_text_view)
    TextView ticketMenuAddToCalendarTextView;

    @BindView(R.id.ticket_menu_add_to_calendar_image_view)
    ImageView ticketMenuAddToCalendarImageView;

    @BindView(R.id.ticket_menu_remove_text_view)
    TextView ticketMenuRemoveTextView;

    @BindView(R.id.ticket_menu_remove_image_view)
    ImageView ticketMenuRemoveImageView;

    @BindView(R.id.ticket_close_menu_text_view)
    TextView ticketCloseMenuTextView;

    @BindView(R.id.convert_live_ticket_text_view)
    TextView convertLiveTicketTextView;

    /**
     * Receives every menu, poster and convert action; it is set once in the constructor and shared
     * by all binds.
     */
    TicketPreviewListener listener;

    /**
     * Holds only the poster click subscription. It is cleared at the start of each bind, so taps
     * never report a previously bound ticket.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * One target per holder, so cancelRequest can stop the previous bind's load before the next
     * one starts, and that load's callbacks cannot draw an old poster.
     */
    private final PosterTarget posterTarget = new PosterTarget();

    public TicketPreviewViewHolder(View itemView, TicketPreviewListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public void bind(EventInfo info) {
        subscriptions.clear();

        loadPoster(info);
        bindTitle(info);
        bindStartTime(info);
        bindStartTimeStyle(info);
        bindLiveIcon(info);
        bindPosterImage(info);
        bindMenuClicks(info);
        bindConvertButton(info);

        // The menu and its controls are enabled only when notMatchesStatus(0) returns true; see
        // setMenuEnabled.
        setMenuEnabled(info.notMatchesStatus(0));
    }

    private void loadPoster(EventInfo ev) {
        String fileUri = getPosterUrl(ev);
        int posterWidth = getResources().getDimensionPixelSize(R.dimen.ticket_item_width);
        int posterHeight = getResources().getDimensionPixelSize(R.dimen.ticket_item_height);
        RequestCreator creator = createRequest(fileUri, posterWidth, posterHeight);
        int round = getResources().getDimensionPixelSize(R.dimen.ticket_item_round);
        Picasso.with(getContext()).cancelRequest(posterTarget);
        // Decodes to the item's pixel size with center crop and rounded corners. The ticket
        // background drawable serves as both placeholder and error image, and the tag groups this
        // request under the holder's target.
        creator
                .transform(new RoundedCornersTransformation(round))
                .resize(posterWidth, posterHeight)
                .centerCrop()
                .tag(posterTarget)
                .error(R.drawable.ticket_background)
                .placeholder(R.drawable.ticket_background)
                .into(posterTarget);
    }

    /**
     * For the movie category, compared ignoring case, getCity is preferred and getDescription is
     * the fallback; for any other category the order is reversed. The result may still be empty,
     * which createRequest handles.
     */
    private String getPosterUrl(EventInfo ev) {
        String fileUri;
        if ("movie".equalsIgnoreCase(ev.getCategory())) {
            fileUri = !TextUtils.isEmpty(ev.getCity()) ? ev.getCity() : ev.getDescription();
        } else {
            fileUri = !TextUtils.isEmpty(ev.getDescription()) ? ev.getDescription() : ev.getCity();
        }
        return fileUri;
    }

    private RequestCreator createRequest(String fileUri, int posterWidth, int posterHeight) {
        Picasso picasso = Picasso.with(getContext());
        // An empty or null URI loads the bundled ticket background instead of a network image.
        return !TextUtils.isEmpty(fileUri) ? picasso.load(buildUrl(fileUri, posterWidth, posterHeight)) : picasso.load(R.drawable.ticket_background);
    }

    private String buildUrl(String fileUri, int posterWidth, int posterHeight) {
        final String host = "http://img01.images.example/resize/";
        if (!TextUtils.isEmpty(fileUri)) {
            final String rootUrl = fileUri.replace("://", "/");
            final String params = "c" + posterWidth + "x" + posterHeight + "/";
            fileUri = host.concat(params).concat(rootUrl);
        }
        return fileUri;
    }

    private void setMenuEnabled(boolean enabled) {
        // When disabled, the transparent view becomes visible and each listed control stops
        // responding; when enabled, that view is GONE.
        transparentView.setVisibility(enabled ? View.GONE : View.VISIBLE);
        setViewsEnabled(
                enabled,
                ticketMenuRefreshTextView,
                ticketMenuRefreshImageView,
                ticketMenuAddToCalendarTextView,
                ticketMenuAddToCalendarImageView,
                ticketMenuRemoveTextView,
                ticketMenuRemoveImageView,
                ticketCloseMenuTextView,
                convertLiveTicketTextView,
                closeLiveTicketDescriptionTextView,
                ticketOpenMenuImageView,
                liveTicketIconImageView,
                posterImageRoundedImageView);
    }

    private void setViewsEnabled(boolean enabled, View... refs) {
        for (View view : refs) {
            view.setEnabled(enabled);
        }
    }

    private void bindTitle(EventInfo eventInfo) {
        movieTitleTextView.setText(eventInfo.getName());
    }

    private void bindStartTime(EventInfo eventInfo) {
        startTimeTextView.setText(DateFormatUtils.formatRelativeDate(getContext(), eventInfo.getDate(), eventInfo.getUtcOffset()));
    }

    private void bindStartTimeStyle(EventInfo eventInfo) {
        DateTime dateTime = DateFormatUtils.toDateTime(eventInfo.getDate(), eventInfo.getUtcOffset());
        // Compared with the current time only at bind, so an item does not restyle itself while it
        // stays on screen. Past times get grey text on a transparent background, and upcoming ones
        // get light text on the rounded background.
        if (dateTime.isBefore(DateTime.now())) {
            startTimeTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.tickets_grey));
            ViewCompat.setBackground(startTimeTextView, ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        } else {
            startTimeTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.tickets_text_light));
            ViewCompat.setBackground(startTimeTextView, ContextCompat.getDrawable(getContext(), R.drawable.movie_time_rounded_background));
        }
    }

    private void bindLiveIcon(EventInfo eventInfo) {
        // The live icon is visible only when isHidden returns true.
        liveTicketIconImageView.setVisibility(eventInfo.isHidden() ? View.VISIBLE : View.GONE);
    }

    private void bindPosterImage(EventInfo eventInfo) {
        // Poster taps pass through DebounceOperator with an argument of 500 before reaching the
        // listener; the subscription joins the set cleared by the next bind.
        subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(posterImageRoundedImageView)
                .compose(new DebounceOperator<>(500L))
                .subscribe(ignored -> listener.onLiveDescriptionClicked(eventInfo)));
    }

    private void bindMenuClicks(EventInfo eventInfo) {
        // The text and the icon of each menu row share one handler. Setting listeners again on
        // each bind replaces the old ones, so none keeps a previous ticket.
        ticketMenuRefreshTextView.setOnClickListener(view -> onRefreshClicked(eventInfo));
        ticketMenuRefreshImageView.setOnClickListener(view -> onRefreshClicked(eventInfo));
        ticketMenuAddToCalendarTextView.setOnClickListener(view -> onCalendarClicked(eventInfo));
        ticketMenuAddToCalendarImageView.setOnClickListener(view -> onCalendarClicked(eventInfo));
        ticketMenuRemoveTextView.setOnClickListener(view -> onRemoveClicked(eventInfo));
        ticketMenuRemoveImageView.setOnClickListener(view -> onRemoveClicked(eventInfo));
        ticketCloseMenuTextView.setOnClickListener(view -> easyFlipView.flipTheView());
    }

    private void bindConvertButton(EventInfo eventInfo) {
        // The convert action is shown and wired only in public builds as reported by
        // AppVariantChecker; otherwise it is hidden.
        if (AppVariantChecker.isPublicBuild(convertLiveTicketTextView.getContext())) {
            convertLiveTicketTextView.setVisibility(View.VISIBLE);
            convertLiveTicketTextView.setOnClickListener(view -> listener.onConvertLiveTicketClicked(eventInfo));
        } else {
            convertLiveTicketTextView.setVisibility(View.GONE);
        }
        closeLiveTicketDescriptionTextView.setOnClickListener(view -> easyFlipView.flipTheView());
    }

    final void onRefreshClicked(EventInfo info) {
        // Refresh flips the card back to the front before notifying the listener, while calendar
        // and remove leave the card as it is.
        easyFlipView.flipTheView();
        listener.onRefreshClicked(info);
    }

    final void onCalendarClicked(EventInfo info) {
        listener.onCalendarClicked(info);
    }

    final void onRemoveClicked(EventInfo info) {
        listener.onRemoveClicked(info);
    }

    private Context getContext() {
        return easyFlipView.getContext();
    }

    private Resources getResources() {
        return easyFlipView.getResources();
    }

    public void resetFlip() {
        // Flips only when the back is showing, so calling it on a card already on the front does
        // nothing.
        if (easyFlipView.isBackSide()) {
            easyFlipView.flipTheView();
        }
    }

    public void setLiveMode(boolean live) {
        if (live) {
            // In live mode, the menu icon shows the menu card and the live icon shows the
            // description card. Each hides the other card first, so only one is on the back when
            // the card flips.
            ticketOpenMenuImageView.setOnClickListener(view -> {
                liveTicketDescriptionCardView.setVisibility(View.GONE);
                ticketMenuCardView.setVisibility(View.VISIBLE);
                easyFlipView.flipTheView();
            });
            liveTicketIconImageView.setOnClickListener(view -> {
                ticketMenuCardView.setVisibility(View.GONE);
                liveTicketDescriptionCardView.setVisibility(View.VISIBLE);
                easyFlipView.flipTheView();
            });
        } else {
            // Empty listeners replace the live ones that an earlier setLiveMode call may have left
            // on this reused holder.
            ticketOpenMenuImageView.setOnClickListener(view -> { });
            liveTicketIconImageView.setOnClickListener(view -> { });
        }
    }

    /**
     * Picasso callbacks that keep the progress bar visible from preparation until the bitmap loads
     * or fails.
     */
    private class PosterTarget implements Target {

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // Wraps the bitmap with the holder's resources, so the drawable takes the display
            // density.
            BitmapDrawable resource = new BitmapDrawable(getResources(), bitmap);
            posterImageRoundedImageView.setImageDrawable(resource);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            // Receives the ticket background drawable set as the error image in loadPoster.
            posterImageRoundedImageView.setImageDrawable(errorDrawable);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            posterImageRoundedImageView.setImageDrawable(placeHolderDrawable);
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
