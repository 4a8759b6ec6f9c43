/*
 * Base for a two-sided ticket card. Once DoubleSidedView has inflated the sides, it caches the
 * shared child views and keeps the refund and delete buttons in step with a lock flag and a
 * once-a-minute refresh. It also paints ticket-shaped backgrounds with round notches erased out of
 * them. Subclasses supply the sides, colours, ticket type and visibility rules, and say what
 * happens once the back container's size settles, which is relayed 300 ms after each report. Side
 * bitmaps and the back overlay live in static fields, so every instance shares them while sizes
 * match. refreshState calls the subclass's updateVisibility, so whatever that reads must be set
 * before setTicketLockState, setRefundTicketClickListener or startTimers is called.
 */
package ru.rambler.kassa.sdk.tickets.sport_ticket;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.common.widgets.BackgroundSizeListener;
import ru.rambler.kassa.sdk.common.widgets.CustomBackgroundRelativeLayout;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.tickets.base.TicketView;
import ru.rambler.kassa.sdk.ui3.UiUtils;

@Deprecated
public abstract class AbsTicketView extends DoubleSidedView implements View.OnClickListener, TicketView {
    /**
     * Cached side bitmaps are static and keyed by ticket type. Every instance of one type shares
     * the last bitmap built, which is rebuilt when the size or cutout setting changes.
     */
    protected static Bitmap defaultBitmap;
    protected static Bitmap otherBitmap;
    /**
     * Cutout flag the default-type bitmap was last built with; it is part of the reuse check in
     * createSideBitmap.
     */
    private static boolean defaultBitmapCutouts;
    private static boolean otherBitmapCutouts;
    /**
     * Back-side overlay shared by every instance; applyBackground reuses it while width and height
     * match.
     */
    protected static Bitmap cachedOverlayBitmap;
    protected static final Map<String, Bitmap> bitmapCache = new HashMap<>();
    /**
     * Photo drawn behind the front info area by createSideBitmap; null gives a plain
     * backgroundPaint fill instead.
     */
    protected Bitmap sourceBitmap;
    /**
     * In SportTicketView a non-null value is used directly as the info background instead of
     * calling createSideBitmap.
     */
    protected Bitmap renderedBitmap;
    /**
     * Set by setTicketLockState; when true both action buttons are disabled and drawn light grey.
     */
    private boolean ticketLocked;
    protected View refundInfoView;
    protected TextView refundButton;
    protected TextView activatedTimerView;
    protected ImageView posterImage;
    protected CustomBackgroundRelativeLayout ticketInfoLayout;
    protected CustomBackgroundRelativeLayout qrContainer;
    protected View.OnClickListener deleteClickListener;
    protected View.OnClickListener refundClickListener;
    protected TextView deleteButton;
    protected ViewGroup imageContainer;
    protected ViewGroup imageContainerBack;
    protected Ticket ticket;
    protected View backContainer;
    /**
     * Radius of the notch centred on the middle of the top edge.
     */
    protected float topCutRadius;
    /**
     * Radius of the notches centred on the left and right edges.
     */
    protected float horizontalCutRadius;
    protected Resources resources;
    /**
     * Fraction of the height given to the info part, from the info and QR weights; applyBackground
     * centres the side notches at this height.
     */
    protected float infoWeightRatio;
    /**
     * Always white once initViews has run; SportTicketView fills the QR container background with
     * it.
     */
    protected int backgroundColor;
    protected int timerBackgroundColor;
    protected int activeColor;
    /**
     * ARGB_4444 uses two bytes per pixel instead of the four of ARGB_8888, at the cost of colour
     * depth; used for the side, header and footer bitmaps.
     */
    protected final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_4444;
    protected Paint backgroundPaint;
    protected Paint infoPaint;
    /**
     * Uses CLEAR mode, so any circle drawn with it erases pixels to transparent; this is how every
     * notch is cut.
     */
    protected Paint clearPaint;
    protected Paint blackPaint;
    protected TicketView.PdfRequestListener pdfRequestListener;
    /**
     * Bound to the main looper, so the refresh runnable always runs on the UI thread, whichever
     * thread calls startTimers().
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Attached to the back container in initViews; every size report is postponed through
     * deferBackgroundSize.
     */
    private final BackgroundSizeListener cutoutSizeListener = new BackgroundSizeListener() {
        @Override
        public void onBackgroundSizeChanged(View view, int width, int height) {
            deferBackgroundSize(view, width, height);
        }
    };
    /**
     * Calls scheduleRefresh, which posts this runnable again, giving the minute-by-minute loop.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            scheduleRefresh();
        }
    };
    /**
     * Context given to the constructor, used by subclasses for intents and icon tinting.
     */
    protected Context context2;


    /**
     * The super constructor inflates and adds both sides first, so the findViewById calls in
     * initViews can find the child views.
     */
    public AbsTicketView(Context context) {
        super(context);
        context2 = context;
        initViews();
    }

    public AbsTicketView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        context2 = context;
        initViews();
    }

    public AbsTicketView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        context2 = context;
        initViews();
    }

    @Override
    public abstract void setTicket(Ticket ticket);

    /**
     * Stores the flag and at once reapplies visibility and button colours.
     */
    @Override
    public void setTicketLockState(boolean locked) {
        this.ticketLocked = locked;
        refreshState();
    }

    /**
     * The listener is stored even when the button is null, so a later setTicket can apply it
     * again.
     */
    @Override
    public void setDeleteTicketClickListener(OnClickListener listener) {
        if (deleteButton != null) {
            deleteButton.setOnClickListener(listener);
        }
        deleteClickListener = listener;
    }

    /**
     * Besides the button listener, the refund info view opens the refund URL string resource in
     * whatever app handles ACTION_VIEW. It ends with refreshState, so subclass state such as the
     * ticket must already be bound.
     */
    @Override
    public void setRefundTicketClickListener(final OnClickListener listener) {
        if (refundButton != null) {
            refundButton.setOnClickListener(listener);
        }
        refundClickListener = listener;
        refundInfoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final String URL_REFUND = getContext().getString(R.string.url_refund);
                Intent i = new Intent(android.content.Intent.ACTION_VIEW);
                i.setData(Uri.parse(URL_REFUND));
                getContext().startActivity(i);

            }
        });
        refreshState();
    }

    /**
     * Refreshes at once and then every minute, on the main thread.
     */
    @Override
    public void startTimers() {
        scheduleRefresh();
    }

    /**
     * Ends the refresh loop by removing the pending runnable from the handler.
     */
    @Override
    public void stopTimers() {
        handler.removeCallbacks(refreshRunnable);
    }

    /**
     * Returns true when the subclass has consumed the click; false lets onClick flip the card.
     */
    public abstract boolean handleClick(View v);

    public abstract int getBackgroundColor();

    public abstract int getInfoColor();

    /**
     * Receives clicks from the info button and the back close button. A click during a running
     * flip is dropped, so a quick double tap cannot start overlapping animations.
     */
    @Override
    public void onClick(View v) {
        if (!handleClick(v) && !isFlipping()) {
            flip();
        }
    }

    /**
     * Called 300 ms after the back container reports a new size, with the size from that report.
     */
    protected abstract void onBackgroundSizeSettled(View view, int width, int height);

    /**
     * Only a non-zero index switches sides, with no animation; index 0 leaves the current side as
     * it is.
     */
    protected void flipToSide(int index) {
        if (index != 0) {
            setCurrentIndex(index);
        }
    }

    /**
     * Reads dimensions, weights and colours, builds the paints and caches child views. It runs
     * from the constructor, so getBackgroundColor and getInfoColor are subclass overrides called
     * before the subclass's own fields are initialized; they must not depend on those fields.
     */
    private void initViews() {
        resources = getResources();
        if (resources != null) {
            topCutRadius = resources.getDimension(R.dimen.ticket_top_cut_radius);
            horizontalCutRadius = resources.getDimension(R.dimen.ticket_horizontal_cut_radius);

            final int infoWeight = resources.getInteger(R.integer.ticket_info_weight);
            final int qrWeight = resources.getInteger(R.integer.ticket_qr_weight);

            // Example: weights 3 and 1 give 3 / 4 = 0.75. The float cast avoids integer division,
            // which would give 0.
            infoWeightRatio = (float) infoWeight / (infoWeight + qrWeight);


            final int bgColor = this.getBackgroundColor();
            final int infoColor = this.getInfoColor();
            timerBackgroundColor = resources.getColor(R.color.tickets_timer_background);
            activeColor = resources.getColor(R.color.action_color_active);
            backgroundColor = Color.WHITE;

            backgroundPaint = new Paint();
            backgroundPaint.setAntiAlias(true);
            backgroundPaint.setColor(bgColor);

            infoPaint = new Paint();
            infoPaint.setAntiAlias(true);
            infoPaint.setColor(infoColor);

            clearPaint = new Paint();
            clearPaint.setAntiAlias(true);
            clearPaint.setColor(Color.WHITE);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));


            blackPaint = new Paint();
            blackPaint.setAntiAlias(false);
            blackPaint.setColor(Color.BLACK);


            activatedTimerView = (TextView) findViewById(R.id.text_activated_timer);
            deleteButton = (TextView) findViewById(R.id.button_remove_ticket);
            View temp = findViewById(R.id.ticket_info_container_relative);
            // The instance checks leave ticketInfoLayout and qrContainer null when the layout uses
            // another view type.
            if (temp instanceof CustomBackgroundRelativeLayout) {
                ticketInfoLayout = (CustomBackgroundRelativeLayout) temp;
            }
            posterImage = (ImageView) findViewById(R.id.image_poster);
            imageContainer = (ViewGroup) findViewById(R.id.imgContainer);
            imageContainerBack = (ViewGroup) findViewById(R.id.imgContainerBack);
            refundInfoView = findViewById(R.id.button_refund_ticket_info);
            refundButton = (TextView) findViewById(R.id.button_refund_ticket);
            // Both of these buttons route to onClick, which flips the card unless a subclass
            // handles the click.
            findViewById(R.id.button_info).setOnClickListener(this);
            backContainer = findViewById(R.id.ticket_back_container);
            findViewById(R.id.ticketBackClose).setOnClickListener(this);
            UiUtils.TintUtils.tintImageById(AbsTicketView.this, R.id.ticketBackClose, getContext());

            // Only a CustomBackgroundRelativeLayout reports background sizes, so the back overlay
            // is only drawn for that view type.
            if (backContainer instanceof CustomBackgroundRelativeLayout) {
                ((CustomBackgroundRelativeLayout) backContainer).setOnBackgroundSizeChangedListener(cutoutSizeListener);
            }
            View tmpContainer = findViewById(R.id.ticket_qr_container);
            if (tmpContainer instanceof CustomBackgroundRelativeLayout) {
                qrContainer = (CustomBackgroundRelativeLayout) tmpContainer;
            }
        }
    }

    protected void refreshState() {
        updateVisibility();
        updateButtonColors();
    }

    protected abstract void updateVisibility();

    /**
     * A locked ticket gets disabled buttons in light grey; otherwise they are enabled in the brand
     * colour. Requires both buttons to have been found in initViews.
     */
    private void updateButtonColors() {
        final Context context = getContext();
        int brendColor = ContextCompat.getColor(context, R.color.kassa_brend_color);
        int color = ticketLocked ? Color.LTGRAY : brendColor;
        refundButton.setEnabled(!ticketLocked);
        refundButton.setTextColor(color);
        deleteButton.setEnabled(!ticketLocked);
        deleteButton.setTextColor(color);
    }

    /**
     * Runs refreshState now and queues refreshRunnable, which calls back into this method a minute
     * later.
     */
    private void scheduleRefresh() {
        refreshState();
        // repeats once a minute until stopTimers() is called
        handler.postDelayed(refreshRunnable, 60000L);
    }

    /**
     * Builds the front side background. It draws either a centre-cropped photo under an infoPaint
     * layer or a plain backgroundPaint fill, with optional notches at the top centre and at both
     * bottom corners. Results drawn without a photo are kept in the static slot for this ticket
     * type; results drawn with a photo are never kept.
     */
    protected Bitmap createSideBitmap(int width, int height, Bitmap sourcePhoto, boolean createCutouts) {
        Bitmap resultBitmap;
        TicketType2 myType = getTicketType();
        final boolean cachedCutouts;
        if (myType == TicketType2.DEFAULT) {
            resultBitmap = defaultBitmap;
            cachedCutouts = defaultBitmapCutouts;
        } else {
            resultBitmap = otherBitmap;
            cachedCutouts = otherBitmapCutouts;
        }
        final boolean isPhotoSet = sourcePhoto != null;
        // A photo always forces a fresh bitmap. Without a photo, the per-type cached bitmap is
        // reused only when its size and cutout setting match.
        if (resultBitmap == null || isPhotoSet || resultBitmap.getWidth() != width
                || resultBitmap.getHeight() != height || cachedCutouts != createCutouts) {
            resultBitmap = Bitmap.createBitmap(width, height, bitmapConfig);

            final Canvas canvas = new Canvas(resultBitmap);
            if (isPhotoSet) {
                final int photoWidth = sourcePhoto.getWidth();
                final int photoHeight = sourcePhoto.getHeight();

                // Centre crop example: a 1000x500 photo into 200x200 gives scales 5 and 2.5. The
                // smaller, 2.5, gives a 500x500 source area at offset (250, 0), so the photo fills
                // the target without distortion.
                final double scaleWidth = photoWidth / (double) width;
                final double scaleHeight = photoHeight / (double) height;

                final double minScale = Math.min(scaleWidth, scaleHeight);
                final int actualWidth = (int) (width * minScale);
                final int actualHeight = (int) (height * minScale);


                Rect sourceRect = new Rect();
                final int photoCenterX = (photoWidth - actualWidth) / 2;
                final int photoCenterY = (photoHeight - actualHeight) / 2;
                sourceRect.set(photoCenterX, photoCenterY, photoCenterX + actualWidth, photoCenterY + actualHeight);
                canvas.drawBitmap(sourcePhoto, sourceRect, new Rect(0, 0, width, height), null);
                // infoPaint covers the whole photo; an opaque info colour hides it and a
                // translucent one tints it.
                canvas.drawRect(new Rect(0, 0, width, height), infoPaint);
            } else {
                canvas.drawRect(new Rect(0, 0, width, height), backgroundPaint);
            }
            if (createCutouts) {
                drawTopCutout(width, topCutRadius, canvas);

                // Circles centred exactly on the bottom corners erase a quarter circle from each.
                drawCircleCutout(0, height, horizontalCutRadius, canvas);
                drawCircleCutout(width, height, horizontalCutRadius, canvas);
            }

        }
        // Only photo-less bitmaps are remembered, together with their cutout flag, so a later call
        // with the same size and flag gets the same bitmap back.
        if (!isPhotoSet) {
            if (getTicketType() == TicketType2.DEFAULT) {
                defaultBitmap = resultBitmap;
                defaultBitmapCutouts = createCutouts;
            } else {
                otherBitmap = resultBitmap;
                otherBitmapCutouts = createCutouts;
            }
        }
        return resultBitmap;
    }

    public abstract TicketType2 getTicketType();

    /**
     * Centred on the top edge, so half of the circle lies inside the bitmap and is erased.
     */
    protected void drawTopCutout(float width, float topCutRadius, Canvas canvas) {
        drawCircleCutout(width / 2f, 0, topCutRadius, canvas);
    }

    protected void drawCircleCutout(final float x, final float y, float r, Canvas canvas) {
        canvas.drawCircle(x, y, r, clearPaint);
    }

    /**
     * Paints the back side as an opaque white sheet with the top notch and two side notches at the
     * info/QR boundary. The static overlay is rebuilt only when the size changes. Example: height
     * 401 at ratio 0.75 gives 300.75, rounded up to 301, where both side notches are centred.
     */
    protected void applyBackground(View view, int width, int height) {
        Bitmap res = cachedOverlayBitmap;
        if (res == null || res.getWidth() != width || res.getHeight() != height) {
            res = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(res);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            canvas.drawRect(new Rect(0, 0, width, height), paint);
            final int photoHeight = (int) Math.ceil(height * infoWeightRatio);
            drawTopCutout(width, topCutRadius, canvas);
            drawCircleCutout(0, photoHeight, horizontalCutRadius, canvas);
            drawCircleCutout(width, photoHeight, horizontalCutRadius, canvas);
        }
        // Stored even when reused, so every instance shares this single overlay.
        cachedOverlayBitmap = res;
        BitmapDrawable drawable = new BitmapDrawable(resources, res);
        UiUtils.setBackgroundCompat(view, drawable);
    }

    /**
     * Waits 300 ms on the view's queue before passing the size on. A newer report within that time
     * queues its own callback; it does not replace the pending one.
     */
    private void deferBackgroundSize(final View view, final int width, final int height) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                onBackgroundSizeSettled(view, width, height);
            }
        }, 300);
    }
    /**
     * Picks which static slot createSideBitmap uses: DEFAULT has its own slot and every other type
     * shares the second.
     */
    public enum TicketType2 {
        DEFAULT,
        SPORT
    }
}
