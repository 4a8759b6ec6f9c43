/*
 * Displays a seat map from a SectorInfo given to setSeatsModel, and builds it only after the view
 * has had its first global layout. SeatViewBuilder turns the model into a SeatMap sized to twice
 * the view's measured size. SeatMapRenderer draws that map with the current selection, poster and
 * disabled-seat drawable. On a finished tap the view passes the listener, map and selection to
 * SeatTouchHandler. The selection, poster and drawable setters only store their value and
 * invalidate, so they may run before or after the model arrives; nothing is drawn until
 * layoutReady is set and a seatMap exists.
 */
package ru.rambler.buyticket.presentation.widget.seats_picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.Map;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.data.vo.Passenger;
import ru.rambler.buyticket.data.vo.theme.ColorScheme;
import ru.rambler.buyticket.presentation.widget.seats_picker.b.PlaceScaler;
import ru.rambler.buyticket.presentation.widget.seats_picker.b.SectorInfo;
import ru.rambler.buyticket.presentation.widget.seats_picker.b.a.SeatMap;
import ru.rambler.buyticket.presentation.widget.seats_picker.c.SeatTouchHandler;
import ru.rambler.buyticket.presentation.widget.seats_picker.render.SeatMapRenderer;
import ru.rambler.buyticket.presentation.widget.seats_picker.render.SeatViewBuilder;
import ru.rambler.buyticket.utils.ConditionalDispatcher;
import ru.rambler.buyticket.utils.DisplayUtils;

public class PlaceMapView extends View implements ConditionalDispatcher.Listener {

    /**
     * Filled by the injection call in the constructor, which must run before presenter.dispatch or
     * that call would hit a null field.
     */
    ConditionalDispatcher presenter;

    private final SeatTouchHandler touchHandler;
    private final SeatMapRenderer renderer;
    private final SeatViewBuilder seatViewBuilder;

    private SeatsStateListener seatsStateListener;
    private SectorInfo seatsModel;
    private SeatMap seatMap;
    /**
     * Set only by the first global layout callback; both layoutSeatMap and onDraw check it so
     * nothing is built or drawn before the view has real dimensions.
     */
    private boolean layoutReady;
    /**
     * May stay null; the renderer then draws every seat in its plain category colour, and the
     * touch handler receives null.
     */
    private Map<String, Passenger> selectedPlaces;
    private ColorScheme settings;
    private Bitmap poster;
    private Drawable disabledDrawable;

    public interface SeatsStateListener {

        void onSelectionChanged(Map<String, Passenger> selectedPlaces);

        void onSeatClicked(int satelliteId);
    }

    /**
     * Delegates to the two-argument constructor, which also creates the touch handler, renderer
     * and builder.
     */
    public PlaceMapView(Context context) {
        this(context, null);
        MainComponentHolder.getMainComponent().injectPlaceMapView(this);
        presenter.dispatch(this);
    }

    public PlaceMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection has to come before dispatch, because dispatch is called on the injected
        // presenter.
        MainComponentHolder.getMainComponent().injectPlaceMapView(this);
        presenter.dispatch(this);
        touchHandler = new SeatTouchHandler();
        renderer = new SeatMapRenderer();
        // The builder keeps whatever settings holds at this point; a later onResult reassigns only
        // the view's own field.
        seatViewBuilder = new SeatViewBuilder(context, settings);
    }

    public void setSeatsStateChangedListener(SeatsStateListener seatsStateListener) {
        this.seatsStateListener = seatsStateListener;
    }

    public void setSeatsModel(SectorInfo seatsModel) {
        this.seatsModel = seatsModel;
        registerLayoutListener();
    }

    private void registerLayoutListener() {
        // Each setSeatsModel call registers a new listener; it runs once the view has been laid
        // out, so getWidth and getHeight are valid there.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layoutReady = true;
                // The map is laid out at twice the measured size of the view
                layoutSeatMap(getWidth() * 2, getHeight() * 2);
                // Removing the listener keeps the size change from setLayoutParams from firing it
                // again and doubling the already doubled size.
                DisplayUtils.removeLayoutListener(PlaceMapView.this,this);
            }
        });
    }

    public void setSelectedPlaces(Map<String, Passenger> selectedPlaces) {
        this.selectedPlaces = selectedPlaces;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing until the first layout has produced a map.
        if (layoutReady && seatMap != null) {
            renderer.drawMap(canvas, seatMap, selectedPlaces, getScreenShadow(), poster, disabledDrawable);
        }
    }

    public boolean hasSeatsModel() {
        return seatsModel != null;
    }

    /**
     * Builds the map for the given size and resizes the view to it; for example, a 540×960 view
     * yields a 1080×1920 seat map and 1080×1920 layout params.
     */
    private void layoutSeatMap(int seatMapWidth, int seatMapHeight) {
        if (layoutReady && seatsModel != null) {
            PlaceScaler placeScaler = new PlaceScaler(seatMapWidth, seatMapHeight,
                    seatsModel.getHall());
            seatMap = seatViewBuilder.buildSeatMap(seatsModel, placeScaler);
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = seatMapHeight;
            layoutParams.width = seatMapWidth;
            // Setting the new layout params triggers another layout pass at the doubled size.
            setLayoutParams(layoutParams);
            invalidate();
            // Taps are routed to the seat handler only from this point, once a seatMap exists.
            setOnTouchListener(new TouchListener());
        }
    }

    private Drawable getScreenShadow() {
        // Loaded from resources on every draw; the renderer sets its bounds before drawing it.
        return getResources().getDrawable(R.drawable.ic_screen_shadow);
    }

    @Override
    public void onResult(ColorScheme result) {
        // Only updates the view's field; the SeatViewBuilder created in the constructor keeps the
        // value it received there.
        settings = result;
    }

    public void setPoster(Bitmap poster) {
        this.poster = poster;
        invalidate();
    }

    public void setDisabledVisitor(Drawable disabledDrawable) {
        this.disabledDrawable = disabledDrawable;
        invalidate();
    }

    private class TouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Starting at true consumes ACTION_DOWN and the other non-UP events, so Android keeps
            // delivering the gesture and the ACTION_UP reaches this listener.
            boolean touchHandled = true;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                touchHandled = touchHandler.handleTouch(event, seatsStateListener, seatMap,
                        selectedPlaces);
                // The view redraws only when the handler reports it handled the tap, and that same
                // result is returned.
                if (touchHandled) {
                    invalidate();
                }
            }
            return touchHandled;
        }
    }
}
