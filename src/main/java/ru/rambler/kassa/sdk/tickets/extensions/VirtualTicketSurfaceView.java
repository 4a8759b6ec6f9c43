/*
 * A frame around an inflated drawing surface that swaps between a normal and a pressed colour
 * scheme on touch. A press shows the pressed scheme at once, and a release restores the normal one
 * after 200 ms. The schemes and the picture id are pushed into the inner draw view, and each
 * change re-sends the current scheme.
 */
package ru.rambler.kassa.sdk.tickets.extensions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import ru.rambler.kassa.sdk.R;

public class VirtualTicketSurfaceView extends FrameLayout implements View.OnTouchListener {

	private VirtualTicketSurfaceDrawView drawView;
	private ColorScheme normalScheme;
	private ColorScheme pressedScheme;
	/**
	 * normalScheme is still null when this initializer runs, so currentScheme starts as null until
	 * setColorSchemes is called.
	 */
	private ColorScheme currentScheme = normalScheme;

	public VirtualTicketSurfaceView( Context context ) {
		super( context );
		init( context );
	}

	public VirtualTicketSurfaceView( Context context, AttributeSet attrs ) {
		super( context, attrs );
		init( context );
	}

	public VirtualTicketSurfaceView( Context context, AttributeSet attrs, int defStyleAttr ) {
		super( context, attrs, defStyleAttr );
		init( context );
	}

	private void init( Context context ) {
		// Inflated without a parent and attached by addView below; the touch listener sits on this
		// inflated root, not on the frame.
		View v = inflate( context, R.layout.layout_vvv_surface, null );
		v.setOnTouchListener( this );
		drawView = ( VirtualTicketSurfaceDrawView ) v.findViewById( R.id.vvvSurfaceItem );

		addView( v );
	}

	@Override
	public boolean onTouch( View view, MotionEvent motionEvent ) {
		boolean isHandled = false;

		switch ( motionEvent.getAction() ) {
			case MotionEvent.ACTION_DOWN:
				currentScheme = pressedScheme;
				drawView.setColor( currentScheme );
				// Returning true for ACTION_DOWN keeps the later events of the gesture, including
				// ACTION_UP, coming to this listener.
				isHandled = true;
				break;
			case MotionEvent.ACTION_UP:
				// The delay keeps the pressed scheme visible briefly even for a quick tap;
				// ACTION_UP itself returns false.
				postDelayed( new Runnable() {
					@Override
					public void run() {
						currentScheme = normalScheme;
						drawView.setColor( currentScheme );
					}
				}, 200 );
				break;
		}

		return isHandled;
	}

	public void setColorSchemes( ColorScheme normal, ColorScheme pressed ) {
		normalScheme = normal;
		pressedScheme = pressed;

		currentScheme = normal;
		drawView.setColor( currentScheme );
	}

	public void setPictureId( int id ) {
		// Re-sends the current scheme so the new picture gets the same colours as the old one.
		drawView.setScheme( id );
		drawView.setColor( currentScheme );
	}
}
