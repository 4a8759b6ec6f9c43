/*
 * Sport-event ticket card built on AbsTicketView: side 0 is the sport front layout and side 1 the
 * shared back layout. setTicket binds the ticket, hooks size listeners to the info and QR
 * containers, reapplies the stored click listeners and fills in texts and logos. When the info
 * area gets its size, its notched background is drawn and the orange footer is painted. When the
 * QR container gets its size, it gets a notched white background and the orange header is painted.
 * Header and footer bitmaps are static, shared by all instances.
 */
package ru.rambler.kassa.sdk.tickets.sport_ticket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;
import java.util.Locale;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.common.widgets.BackgroundSizeListener;
import ru.rambler.kassa.sdk.domain.vo.GuestClub;
import ru.rambler.kassa.sdk.domain.vo.HostClub;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.tickets.base.TicketView;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;
import ru.rambler.kassa.sdk.ui3.DateFormatter;
import ru.rambler.kassa.sdk.ui3.ImageUtils;
import ru.rambler.kassa.sdk.ui3.UiUtils;
import ru.rambler.kassa.util.NumberFormatter;

public class SportTicketView extends AbsTicketView implements TicketView {
    /**
     * Header and footer bitmaps are shared by every instance and rebuilt only when their
     * container's size differs.
     */
    private static Bitmap cachedHeaderBitmap;
    private static Bitmap cachedFooterBitmap;
    /**
     * Both actions need a non-empty PDF URL and do nothing without one. The PDF link only notifies
     * pdfRequestListener, and only when one is set. The share link sends the URL as plain text
     * through ACTION_SEND. It reads the ticket field, so setTicket must have run first.
     */
    private View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            final String url = ticket.getPdfUrl();
            if (!TextUtils.isEmpty(url))
            {
                if (id == R.id.tvPdfUrl) {
                    if (pdfRequestListener != null)
                        pdfRequestListener.onRequest();
                } else if (id == R.id.tvShareUrl)
                {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, url);
                    sendIntent.setType("text/plain");
                    context2.startActivity(sendIntent);
                }
            }
        }
    };

    public SportTicketView(Context context) {
        super(context);
    }

    public SportTicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SportTicketView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The flip index is the shown side: 0 for front, 1 for back.
     */
    @Override
    public int getCurrentShownSide() {
        return getCurrentIndex();
    }

    /**
     * Switches without animation; flipToSide ignores side 0.
     */
    @Override
    public void setTicketSide(int side) {
        flipToSide(side);
    }

    @Override
    public void showActivationError(boolean enabled) {

    }

    @Override
    public void setTicketActivationListener(ActivationListener listener) {

    }

    /**
     * Always reports the DEFAULT state.
     */
    @Override
    public VirtualTicketSwipeView.State getVVVTSate() {
        return VirtualTicketSwipeView.State.DEFAULT;
    }

    @Override
    public void setDetailsExpanded(boolean enabled) {

    }

    @Override
    public void setTicketPdfDownloadRequestListener(PdfRequestListener pdfRequestListener) {
        this.pdfRequestListener = pdfRequestListener;
    }

    @Override
    public AbsTicketView.TicketType2 getTicketType() {
        return TicketType2.SPORT;
    }

    /**
     * Consumes no click, so every click routed to onClick flips the card.
     */
    @Override
    public boolean handleClick(View v) {
        return false;

    }
    /**
     * Attached to the QR container by setTicket. Each report builds a new bitmap of the reported
     * size in backgroundColor, with notches centred on both top corners, and then paints the
     * orange header.
     */
    private final BackgroundSizeListener headerSizeListener = new BackgroundSizeListener() {
        @Override
        public void onBackgroundSizeChanged(View view, int width, int height) {
            final Bitmap bitmap = Bitmap.createBitmap(width, height, bitmapConfig);
            final Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(backgroundColor);

            drawCircleCutout(0, 0, horizontalCutRadius, canvas);

            drawCircleCutout(width, 0, horizontalCutRadius, canvas);

            UiUtils.setBackgroundCompat(view, new BitmapDrawable(resources, bitmap));
            applyHeader();
        }

        // Uses the header view's own laid-out size, not the size reported for the QR container.
        private void applyHeader() {
            View tmpContainer = findViewById(R.id.headerOrange);

            if (tmpContainer != null) {
                // The header bitmap is static and rebuilt whenever the container's current size
                // differs from the cached one. Before layout, with a width or height of 0, nothing
                // is drawn.
                int width = tmpContainer.getWidth();
                int height = tmpContainer.getHeight();
                if (width <= 0 || height <= 0) {
                    return;
                }
                if (cachedHeaderBitmap == null || cachedHeaderBitmap.getWidth() != width
                        || cachedHeaderBitmap.getHeight() != height) {


                    // Read from the same dimension resource as the inherited horizontalCutRadius
                    // field.
                    float horizontalCutRadius = getResources().getDimension(R.dimen.ticket_horizontal_cut_radius);


                    cachedHeaderBitmap = Bitmap.createBitmap(width, height, bitmapConfig);
                    final Canvas canvas = new Canvas(cachedHeaderBitmap);
                    int actionActiveColor = getResources().getColor(R.color.action_color_active);
                    canvas.drawColor(actionActiveColor);


                    drawCircleCutout(0, 0, horizontalCutRadius, canvas);
                    drawCircleCutout(width, 0, horizontalCutRadius, canvas);
                    UiUtils.setBackgroundCompat(tmpContainer, new BitmapDrawable(resources, cachedHeaderBitmap));
                } else {
                    UiUtils.setBackgroundCompat(tmpContainer, new BitmapDrawable(resources, cachedHeaderBitmap));
                }
            }
        }
    };
    /**
     * Attached to ticketInfoLayout by setTicket. A ready renderedBitmap is used as is. Otherwise
     * createSideBitmap builds one with cutouts, reusing the SPORT static slot when there is no
     * photo and the size is unchanged. The footer is painted after either case.
     */
    private final BackgroundSizeListener photoSizeListener = new BackgroundSizeListener() {
        @Override
        public void onBackgroundSizeChanged(View view, int width, int height) {
            if (renderedBitmap == null) {
                UiUtils.setBackgroundCompat(ticketInfoLayout, new BitmapDrawable(resources, createSideBitmap(width, height, sourceBitmap, true)));
            } else {
                UiUtils.setBackgroundCompat(ticketInfoLayout, new BitmapDrawable(resources, renderedBitmap));

            }
            applyFooter();
        }
    };

    /**
     * Called after every size report from the info area.
     */
    private void applyFooter() {
        TextView tmpContainer = (TextView) findViewById(R.id.tvFooterOrange);

        if (tmpContainer != null) {
            // Same static caching as the header, rebuilt on a size change. The notches here sit on
            // the bottom edge.
            int width = tmpContainer.getWidth();
            int height = tmpContainer.getHeight();
            if (width <= 0 || height <= 0) {
                return;
            }
            if (cachedFooterBitmap == null || cachedFooterBitmap.getWidth() != width
                    || cachedFooterBitmap.getHeight() != height) {


                float horizontalCutRadius = getResources().getDimension(R.dimen.ticket_horizontal_cut_radius);


                cachedFooterBitmap = Bitmap.createBitmap(width, height, bitmapConfig);
                final Canvas canvas = new Canvas(cachedFooterBitmap);
                int actionActiveColor = getResources().getColor(R.color.action_color_active);
                canvas.drawColor(actionActiveColor);


                drawCircleCutout(0, height, horizontalCutRadius, canvas);

                drawCircleCutout(width, height, horizontalCutRadius, canvas);
                UiUtils.setBackgroundCompat(tmpContainer, new BitmapDrawable(resources, cachedFooterBitmap));
            } else {
                UiUtils.setBackgroundCompat(tmpContainer, new BitmapDrawable(resources, cachedFooterBitmap));
            }
        }
    }

    /**
     * Starts with all three views hidden, then shows at most one group. After the end date, only
     * delete is shown. Otherwise, before the cancel deadline and with cancellation allowed, the
     * refund info and refund button are shown. Example: a current date between the deadline and
     * the end date shows nothing.
     */
    private void updateButtonsVisibility() {

        refundInfoView.setVisibility(View.GONE);
        refundButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        Date currDate = ticket.getCurrentDate();
        Date cancelDeadline = ticket.getCancelDeadline();
        if (currDate.after(ticket.getEndDate())) {
            deleteButton.setVisibility(View.VISIBLE);
        } else if (currDate.before(cancelDeadline) && ticket.isCancelationAllowed()) {
            refundInfoView.setVisibility(View.VISIBLE);
            refundButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void updateVisibility() {
        updateButtonsVisibility();
    }

    /**
     * White, so side bitmaps without a photo are filled white.
     */
    @Override
    public int getBackgroundColor() {
        int color = Color.WHITE;
        return color;
    }

    /**
     * Also white and opaque, so infoPaint fully covers any photo that createSideBitmap draws.
     */
    @Override
    public int getInfoColor() {
        int color = Color.WHITE;
        return color;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The DoubleSidedView constructor calls this before this class's fields are initialized, so it
     * reads no fields.
     */
    @Override
    protected View[] createSides(Context context) {
        final View[] resources = DoubleSidedView
                .inflateSides(context, R.layout.view_ticket_front_sport, R.layout.view_ticket_back);
        return resources;
    }

    /**
     * The ticket is stored first because setRefundTicketClickListener ends in refreshState, which
     * reads dates from it. Reapplying the stored delete and refund listeners attaches them to the
     * buttons. Requires initViews to have found ticketInfoLayout and qrContainer.
     */
    @Override
    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
        ticketInfoLayout.setOnBackgroundSizeChangedListener(photoSizeListener);
        qrContainer.setOnBackgroundSizeChangedListener(headerSizeListener);
        setDeleteTicketClickListener(deleteClickListener);

        setRefundTicketClickListener(refundClickListener);
        UiUtils.setTextById(this, R.id.text_ticket_time, DateFormatter.formatTime(ticket.getDateTime()));
        UiUtils.setUpperTextById(this, R.id.text_ticket_desc, ticket.getPlace().getTitle());
        UiUtils.setTextById(this, R.id.text_ticket_address, ticket.getPlace().getAddress());
        // Day, full month name in the Russian locale and a short year.
        DateTimeFormatter fmt = DateTimeFormat.forPattern("dd MMMM `YY").withLocale(new Locale("RU"));
        UiUtils.setTextById(this, R.id.text_ticket_date, fmt.print(ticket.getDateTime()));
        UiUtils.setTextById(this, R.id.text_order_number, ticket.getOrderNum());
        UiUtils.setTextById(this, R.id.tvTicketUserPlace, ticket.getDescription());
        UiUtils.setClickListenerById(this, R.id.tvPdfUrl, actionClickListener);
        UiUtils.setClickListenerById(this, R.id.tvShareUrl, actionClickListener);
        // Price and fee go through NumberFormatter into the currency format strings.
        UiUtils.setTextById(this, R.id.tvTicketUserPrice, resources.getString(R.string.format_currency_price, NumberFormatter.format(ticket.getPrice())));
        UiUtils.setTextById(this, R.id.text_service_pay, resources.getString(R.string.format_service_pay_full, NumberFormatter.format(ticket.getFee())));
        UiUtils.TintUtils.tintImageById(this, R.id.ivUrl, context2);
        UiUtils.TintUtils.tintImageById(this, R.id.button_info, context2);


        bindTeams();
    }

    /**
     * The two-team row needs both clubs with non-empty titles, host on the left and guest on the
     * right. Otherwise the team row is hidden, and the single block shows the event title and
     * poster.
     */
    private void bindTeams()
    {
        GuestClub guest = ticket.getEvent().getGuestClub();
        HostClub host = ticket.getEvent().getHostClub();

        if (guest == null || TextUtils.isEmpty(guest.getTitle()) || host == null || TextUtils.isEmpty(host.getTitle())) {
            UiUtils.setVisibleById(this, R.id.lnCommand, false);
            UiUtils.setTextById(this, R.id.tvSingleTitle,ticket.getEvent().getTitle());

            ImageView singleLogoImage = (ImageView) findViewById(R.id.ivSingleLogo);
            ImageUtils.loadLargeImage(ticket.getEvent().getPoster(),singleLogoImage,true);
        }
        else
        {
            UiUtils.setVisibleById(this, R.id.lnSingle, false);
            UiUtils.setTextById(this, R.id.tvTeamLeftName, ticket.getEvent().getHostClub().getTitle());
            UiUtils.setTextById(this, R.id.tvTeamRightName, ticket.getEvent().getGuestClub().getTitle());
            ImageView leftLogoImage = (ImageView) findViewById(R.id.ivTeamLeft);
            ImageView rightLogoImage = (ImageView) findViewById(R.id.ivTeamRight);
            ImageUtils.loadLargeImage(ticket.getEvent().getHostClub().getLogo(),leftLogoImage,true);
            ImageUtils.loadLargeImage(ticket.getEvent().getGuestClub().getLogo(),rightLogoImage,true);
        }
    }

    /**
     * The back container's size has settled, so the notched overlay is drawn and button visibility
     * is computed again against the ticket's current date.
     */
    @Override
    protected void onBackgroundSizeSettled(View view, int width, int height) {
        applyBackground(view, width, height);
        updateButtonsVisibility();
    }
}
