/*
 * Paints a SeatMap onto a Canvas in three passes: the seats, then the labels, then the screen with
 * its poster, so the screen lands on top. How a seat looks depends on whether its passenger's
 * ticket is in the selection map, on its unavailable flag and on its type. Its colours and sizes
 * all come from the Seat fields filled in by SeatViewBuilder. One shared Paint is used by every
 * step, and each step sets its colour or text size before drawing. The screen bounds and the
 * warped poster bitmap are computed on the first draw and cached in fields for the renderer's
 * lifetime.
 */
package ru.rambler.buyticket.presentation.widget.seats_picker.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.Map;

import ru.rambler.buyticket.data.vo.Passenger;
import ru.rambler.buyticket.presentation.widget.seats_picker.b.a.Seat;
import ru.rambler.buyticket.presentation.widget.seats_picker.b.a.SeatLayout;
import ru.rambler.buyticket.presentation.widget.seats_picker.b.a.SeatMap;
import ru.rambler.buyticket.presentation.widget.seats_picker.b.a.SeatPosition;
import ru.rambler.buyticket.presentation.widget.seats_picker.b.a.SeatType;

public class SeatMapRenderer {

    private final Paint paint;
    /**
     * Computed once in drawScreen; later maps passed to the same renderer reuse these bounds.
     */
    private Rect screenBounds;
    /**
     * Holds the warped poster; once it is set, later poster arguments do not replace it.
     */
    private Bitmap screenBitmap;

    public SeatMapRenderer() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    public void drawMap(Canvas canvas, SeatMap seatMap, Map<String, Passenger> selectedPlaces,
                        Drawable screenShadow, Bitmap poster, Drawable disabledDrawable) {
        drawSeats(canvas, seatMap, selectedPlaces, disabledDrawable);
        drawLabels(canvas, seatMap);
        drawScreen(canvas, seatMap, screenShadow, poster);
    }

    private void drawScreen(Canvas canvas, SeatMap seatMap, Drawable screenShadow, Bitmap poster) {
        SeatLayout seatLayout = seatMap.getLayout();
        // With no layout, which SeatViewBuilder produces when the hall has no pricing data, no
        // screen is drawn.
        if (seatLayout != null) {
            if (screenBounds == null) {
                // Needs at least one seat. The bottom edge is the first seat's centre y minus its
                // padding, which equals that seat's scaled y before SeatViewBuilder adds the seat
                // size.
                final Seat seat = seatMap.getSeats().get(0);
                final int left = seatLayout.getLeft();
                final int right = seatLayout.getLeft() + seatLayout.getWidth();
                final int bottom = seat.getSize() - seat.getPadding();
                screenBounds = new Rect(left, 0, right, bottom);
            }
            if (poster != null) {
                if (screenBitmap == null) {
                    screenBitmap = createScreenPoster(scaleBitmap(poster, seatLayout.getWidth()),
                            screenBounds.bottom);
                }
                canvas.drawBitmap(screenBitmap, screenBounds.left, screenBounds.top, paint);
                // The shadow covers the lower 40% of the screen; for example, a bottom of 200
                // gives a shadow from y 120 to 200.
                screenShadow.setBounds(screenBounds.left, Math.round(screenBounds.bottom * 0.6f),
                        screenBounds.right, screenBounds.bottom);
                screenShadow.draw(canvas);
            }
        }
    }

    private Bitmap scaleBitmap(Bitmap bitmap, int width) {
        // Keeps the aspect ratio; for example, a 400×200 poster at width 1000 has ratio 2.0 and a
        // height of 500.
        final int height = Math.round(width / ((float) bitmap.getWidth() / bitmap.getHeight()));
        return Bitmap.createScaledBitmap(bitmap, width, height, false);
    }

    // Warps the poster into a trapezoid so the screen looks seen in perspective
    public Bitmap createScreenPoster(Bitmap poster, int height) {
        final int posterWidth = poster.getWidth();
        final int posterHeight = poster.getHeight();
        // For example, a 1000×500 poster with height 200 keeps its top corners near the top at
        // (0,25) and (1000,25), while its bottom corners move inward and up to (50,100) and
        // (950,100), at half the screen height.
        return warpBitmap(poster,
                new float[]{0.0F, 0.0F, 0.0F, posterHeight, posterWidth, posterHeight,
                        posterWidth, 0.0F},
                new float[]{0.0F, posterHeight * 0.05f,
                        posterWidth * 0.05f, height - height * 0.5f,
                        posterWidth - posterWidth * 0.05f, height - height * 0.5f,
                        posterWidth, posterHeight * 0.05f});
    }

    public static Bitmap warpBitmap(Bitmap src, float[] originalPoints, float[] warpedPoints) {
        // The output keeps the source size and starts transparent, so warped content outside it is
        // clipped and uncovered areas stay see-through.
        final Bitmap destination = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Canvas canvas = new Canvas(destination);
        Matrix matrix = new Matrix();
        // Four point pairs make setPolyToPoly build a perspective transform rather than an affine
        // one.
        matrix.setPolyToPoly(originalPoints, 0, warpedPoints, 0, 4);
        canvas.drawBitmap(src, matrix, paint);
        return destination;
    }

    private void drawSeats(Canvas canvas, SeatMap seatMap, Map<String, Passenger> selectedPlaces,
                           Drawable disabledDrawable) {
        for (Seat seat : seatMap.getSeats()) {
            drawSeat(canvas, seat, selectedPlaces, disabledDrawable);
        }
    }

    private void drawLabels(Canvas canvas, SeatMap seatMap) {
        // getColumnCount carries the text colour and getRowCount the seat spacing, which is used
        // here as the text size; both are set in SeatViewBuilder.buildSeatMap.
        paint.setColor(seatMap.getColumnCount());
        paint.setTextSize(seatMap.getRowCount());
        for (SeatPosition labelPosition : seatMap.getLabels()) {
            // getRow is used as the x position and getColumn as the baseline y.
            canvas.drawText(labelPosition.getName(), labelPosition.getRow(), labelPosition.getColumn(),
                    paint);
        }
    }

    private void drawSeat(Canvas canvas, Seat seat, Map<String, Passenger> selectedPlaces,
                          Drawable disabledDrawable) {
        Passenger passenger = seat.getData();
        boolean hasSelectedPlaces = selectedPlaces != null;
        // A seat counts as selected when its passenger's ticket id is a key in the map; the map's
        // values are not read here.
        boolean seatSelected = hasSelectedPlaces && selectedPlaces.containsKey(passenger.getTicketId());
        if (seatSelected) {
            // getRow holds the selected fill colour and getHeight the seat-number colour.
            paint.setColor(seat.getRow());
            drawSeatBackground(canvas, seat);
            paint.setColor(seat.getHeight());
            drawSeatLabel(canvas, seat, passenger.getSeat());
        } else {
            // Unavailable seats get the disabled colour and icon only while a selection map
            // exists; with a null map they fall through to the category colour.
            if (hasSelectedPlaces && seat.isSelected()) {
                paint.setColor(seat.getColumn());
                drawSeatWithIcon(canvas, seat, disabledDrawable);
            } else {
                paint.setColor(seat.getZone());
                drawSeatOutline(canvas, seat);
            }
        }
    }

    private void drawSeatLabel(Canvas canvas, Seat seat, String place) {
        // The text box is the seat size minus the border width; for example, padding 20 and border
        // 2 give 18.
        final int border = seat.getPadding() - seat.getWidth();
        Rect bounds = new Rect();
        fitTextSize(bounds, paint, place, border);
        final float width = paint.measureText(place);
        // Centres the text on the seat's x and puts the baseline half the text height below the
        // seat's centre y.
        final float x = seat.getX() - width / 2;
        final float y = seat.getSize() + bounds.height() / 2f;
        canvas.drawText(place, x, y, paint);
    }

    private void drawSeatBackground(Canvas canvas, Seat seat) {
        // With a positive border, the whole square is filled in the getColumn colour, then a rect
        // inset by the border is filled in the selected colour, leaving a ring; otherwise one
        // rectangle is filled in the selected colour.
        if (seat.getWidth() > 0) {
            RectF inner = fillSeatRect(canvas, seat);
            RectF innerBorder = insetRect(inner, seat.getWidth());
            fillRoundRect(canvas, innerBorder);
        }
        else {
            drawSeatWithIcon(canvas, seat, null);
        }
    }

    private RectF seatRect(Seat seat) {
        int x = seat.getX();
        int y = seat.getSize();
        // A square centred on the seat whose half-side is 80% of the padding; for example, centre
        // (100,200) with padding 20 gives (84,184)–(116,216).
        float seatBounds = seat.getPadding() * 0.8f;
        return new RectF(x - seatBounds, y - seatBounds, x + seatBounds, y + seatBounds);
    }

    private RectF insetRect(RectF outer, int size) {
        RectF inner = new RectF(outer);
        inner.left += size;
        inner.top += size;
        inner.right -= size;
        inner.bottom -= size;
        return inner;
    }

    private RectF fillSeatRect(Canvas canvas, Seat seat) {
        // Saves and restores the paint colour so the caller's selected colour is still set for the
        // inner fill.
        int color = paint.getColor();
        paint.setColor(seat.getColumn());
        RectF rect = seatRect(seat);
        fillRoundRect(canvas, rect);
        paint.setColor(color);
        return rect;
    }

    private void drawSeatWithIcon(Canvas canvas, Seat seat, Drawable disabledDrawable) {
        // With no drawable any seat becomes a plain rectangle; with one, only FORDISABLED seats
        // get the tinted icon and the rest stay rectangles.
        if (disabledDrawable == null) {
            canvas.drawRoundRect(seatRect(seat), 0, 0, paint);
        } else if (seat.getType().equals(SeatType.FORDISABLED)) {
            final Rect drawDestination = new Rect((int) seatRect(seat).left, (int) seatRect(seat).top,
                    (int) seatRect(seat).right, (int) seatRect(seat).bottom);
            // The icon is tinted in the disabled colour, rendered to a new bitmap on every call
            // and stretched into the seat square.
            final Bitmap tinted = tintDrawable(disabledDrawable, seat.getColumn());
            canvas.drawBitmap(tinted, null, drawDestination, null);
        } else {
            canvas.drawRoundRect(seatRect(seat), 0, 0, paint);
        }
    }

    private Bitmap tintDrawable(Drawable drawable, int color) {
        // Sets the colour filter on the drawable that was passed in, so the tint stays on that
        // drawable afterwards.
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        final Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private void fillRoundRect(Canvas canvas, RectF inner) {
        canvas.drawRoundRect(inner, 0, 0, paint);
    }

    private void drawSeatOutline(Canvas canvas, Seat seat) {
        drawSeatWithIcon(canvas, seat, null);
    }

    // Measures the text at the given size and scales the size down when the text does not fit
    public void fitTextSize(Rect bounds, Paint paint, String text, int boundsFilter) {
        // For example, with 30: orig is 3, the target is 2×27 = 54, and text measuring 120×22
        // gives max(120/54, 22/54) = max(2, 0) = 2 through integer division, so it is remeasured
        // at size 15.
        int orig = boundsFilter / 10;
        measureTextBounds(bounds, paint, text, boundsFilter);
        int reqIncreaseSize = boundsFilter - orig;
        final int doubledBoundsFilter = reqIncreaseSize * 2;
        // The guard means at least one quotient is 1 or more, so the divisor in the size formula
        // is never zero; text under 54 wide and high, or a zero or negative box, keeps the first
        // size.
        if (doubledBoundsFilter > 0
                && (bounds.width() >= doubledBoundsFilter || bounds.height() >= doubledBoundsFilter)) {
            final int k = Math.round(boundsFilter / Math.max((float) (bounds.width() / doubledBoundsFilter), (float) (bounds.height() / doubledBoundsFilter)));
            measureTextBounds(bounds, paint, text, k);
        }
    }

    public void measureTextBounds(Rect bounds, Paint paint, String text, int desiredSize) {
        // The size is written into the given paint, so with the shared renderer paint it stays in
        // effect for the drawText that follows.
        paint.setTextSize(desiredSize);
        paint.getTextBounds(text, 0, text.length(), bounds);
    }
}
