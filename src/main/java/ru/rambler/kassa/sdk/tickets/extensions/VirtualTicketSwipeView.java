/*
 * A strip that shows either a two-page swipe pager or a status text, depending on the current
 * State. setState stores the state and re-runs applyState. applyState first resets every view to a
 * neutral gray look, then the case for that state turns on what it needs. The pager opens on its
 * second page, and reaching the first page calls the activation listener, which is then dropped.
 * The secret key, activation time and listener are plain setters whose values take effect only at
 * the next applyState or page change.
 */
package ru.rambler.kassa.sdk.tickets.extensions;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.ui3.UiUtils;

/**
 * Represents view with two swipe states.
 *
 * When created this view is in DEFAULT state. Use {@link #setState(State)} to change the state.
 *
 * State rules:
 * <ul>
 *     <li>{@link State#DEFAULT} hides the info layout on a white background</li>
 *     <li>{@link State#ACTIVATION_AVAILABLE} and {@link State#CONTROL_AVAILABLE}
 *     show the swipe pager</li>
 *     <li>others are just displayed</li>
 * </ul>
 */
public class VirtualTicketSwipeView extends LinearLayout implements ViewPager.OnPageChangeListener {
	/**
	 * Shown as the swipe text in CONTROL_SHOWN; if it was never set, that text is empty.
	 */
	private String secretKey;

	@BindView(R.id.vvv_secret_key)
	TextView tvSecretKey;
	@BindView(R.id.vvv_secret_key_title)
	TextView tvSecretKeyTitle;
	@BindView(R.id.pager)
	ViewPager pager;
	@BindView(R.id.pbVVVActivation)
	View pbActivation;
	@BindView(R.id.page_two)
	View pageTwo;
	@BindView(R.id.page_one)
	View pageOne;
	@BindView(R.id.swipe_root)
	View root;
	@BindView(R.id.tvVVVSwipeInfo)
	TextView tvSwipeInfo;
	@BindView(R.id.vvvSwipeInfoLayout)
	View layoutInfo;
	@BindView(R.id.ivSwipeIndicator)
	ImageView ivIndicator;
	@BindView(R.id.tvInfoFooterGray)
	TextView tvInfoFooterGray;
	@BindView(R.id.tvInfoHeaderOrange)
	TextView tvInfoHeaderOrange;

	/**
	 * Field initializers run after super(context), so getContext() already returns the context
	 * here.
	 */
	private final int brandColor = android.support.v4.content.ContextCompat.getColor( getContext(), R.color.kassa_brend_color );
	private final int whiteColor = Color.WHITE;
	private final int redColor = android.support.v4.content.ContextCompat.getColor( getContext(), R.color.ticket_vvv_swipe_red );
	private final int arrowIcon = R.drawable.ic_arrow_swipe;
	private final int orangeArrowIcon = R.drawable.ic_arrow_swipe_orange;
	/**
	 * Also serves as the no-indicator value that applyColors compares the indicator resource id
	 * against.
	 */
	private final int noColor = Color.WHITE;
	private ActivationListener activationListener;
	private State state = State.DEFAULT;
	/**
	 * Both the quantity and the number for the BEFORE_ACTIVATION_AVAILABLE plural text;
	 * setActivationTime keeps the old value for zero or negative input.
	 */
	private int activationTime = 30;

	public VirtualTicketSwipeView(Context context) {
		super( context );
		init( context );
	}

	public VirtualTicketSwipeView(Context context, AttributeSet attrs) {
		super( context, attrs );
		init( context );
	}

	public State getState() {
		return this.state;
	}

	public void setSecretKey( String key ) {
		this.secretKey = key;
	}

	/**
	 * Changes the state of the view;
	 * clears the click listener of the view before applying the state
	 */
	public void setState( State state ) {
		this.state = state;
		this.setOnClickListener( null );
		applyState( getContext() );
	}

	public void setActivationListener( ActivationListener listener ) {
		this.activationListener = listener;
	}

	public void resetPager() {
		// A move from page 1 to page 0 goes through onPageSelected, so a still-registered
		// activation listener fires here too.
		if ( pager.getVisibility() == VISIBLE ) {
			pager.setCurrentItem( 0 );
		}
	}

	public void setActivationTime( int time ) {
		if ( time > 0 ) {
			// A new time appears only after the next setState, because the text is built in
			// applyState.
			activationTime = time;
		}
	}

	private void init( Context context ) {
		// Inflating with this as the root attaches the layout directly, and ButterKnife then fills
		// the @BindView fields through VirtualTicketSwipeView_ViewBinding.
		View v = inflate( context, R.layout.layout_swipe_pager, this );
		ButterKnife.bind( this, v );

		TicketPagerAdapter adapter = new TicketPagerAdapter();
		pager.setAdapter( adapter );
		// Starting on page 1 leaves page 0 as the swipe target that triggers activation.
		pager.setCurrentItem( 1 );
		pager.addOnPageChangeListener( this );

		// state is still DEFAULT at this point, so a new view starts on a white background with
		// the pager hidden.
		applyState( context );
	}

	private void applyState( Context context ) {
		// Every case builds on this reset look. States that set no colour, such as ENDED,
		// WRONG_DEVICE or PRINTED, keep the gray background with white text.
		resetViews();
		switch ( state ) {
			case DEFAULT:
				root.setBackgroundColor( noColor );
				layoutInfo.setVisibility( View.GONE );
				break;
			case BEFORE_ACTIVATION_AVAILABLE:

				layoutInfo.setVisibility( View.VISIBLE );
				// activationTime is both the plural quantity and the format argument, so 30 picks
				// the plural form for 30 and inserts the number 30.
				tvInfoFooterGray.setText( context.getResources().
						getQuantityString( R.plurals.plurals_ticket_activation_swipe_info, activationTime, activationTime ) );
				break;
			case ACTIVATION_AVAILABLE:
				applyColors( brandColor, whiteColor, arrowIcon );
				tvSecretKeyTitle.setText( context.getString( R.string.ticket_vvv_activation ) );
				break;
			case PENDING:
				// resetViews has already hidden the pager, so this case only needs to show the
				// progress indicator.
				root.setBackgroundColor( brandColor );
				pager.setVisibility( INVISIBLE );
				pbActivation.setVisibility( VISIBLE );
				break;
			case PDF_AVAILABLE:
				root.setBackgroundColor( brandColor );
				tvSwipeInfo.setText( context.getText( R.string.pdf_activate ) );
				break;
			case PRINT_TICKET_VALID:
				root.setBackgroundColor( brandColor );
				tvSwipeInfo.setText( context.getText( R.string.message_print_ticket ) );
				break;
			case PAYMENT_ERROR:
				root.setBackgroundColor( redColor );
				tvSwipeInfo.setText( context.getString( R.string.message_seanse_error ) );
				break;
			case PAYMENT_DELAY:
				root.setBackgroundColor( redColor );
				tvSwipeInfo.setText( context.getString( R.string.message_seanse_waiting ) );
				break;
			case ACTIVATED:
				layoutInfo.setVisibility( View.VISIBLE );
				tvInfoFooterGray.setText( context.getString( R.string.ticket_vvv_tutorial_activation_info11 ) );
				tvInfoHeaderOrange.setText( context.getString( R.string.ticket_vvv_tutorial_activation_info10 ) );
				break;
			case ENDED:
				tvSwipeInfo.setText( context.getString( R.string.message_seanse_finished ) );
				break;
			case ERROR_ACTIVATION:
				root.setBackgroundColor( redColor );
				tvSwipeInfo.setText( context.getString( R.string.ticket_vvv_error_info ) );
				break;
			case WRONG_DEVICE:
				tvSwipeInfo.setText( context.getText( R.string.ticket_vvv_info_wrong_device ) );
				break;
			case PRINTED:
				tvSwipeInfo.setText( context.getString( R.string.ticket_vvv_info_printed ) );
				break;
			case CONTROL_AVAILABLE:
				applyColors( whiteColor, brandColor, orangeArrowIcon );
				// Overrides the brand text colour that applyColors just set, so only the title
				// keeps the brand colour.
				tvSecretKey.setTextColor( Color.BLACK );
				tvSecretKeyTitle.setText( context.getString( R.string.ticket_vvv_show_secret ) );
				break;
			case CONTROL_SHOWN:
				tvSwipeInfo.setText( secretKey );

				// Black text on white, unlike the white text that resetViews gives the other text
				// states.
				root.setBackgroundColor( Color.WHITE );
				tvSwipeInfo.setTextColor( Color.BLACK );
				break;
			// Every State value has its own case above, so no current value reaches this branch.
			default:
				break;
		}
	}

	private void resetViews() {
		layoutInfo.setVisibility( View.GONE );
		pbActivation.setVisibility( View.GONE );
		tvSwipeInfo.setVisibility( View.VISIBLE );
		pager.setVisibility( INVISIBLE );
		tvSwipeInfo.setText( null );
		tvSwipeInfo.setTextColor( whiteColor );
		// Gray background, empty white text, and hidden pager, progress and info layout form the
		// baseline for every state.
		root.setBackgroundColor( Color.GRAY );
	}

	private void applyColors(int bgColor, int textColor, int indicator) {
		tvSecretKeyTitle.setTextColor( textColor );
		tvSecretKey.setTextColor( textColor );

		layoutInfo.setVisibility( View.GONE );
		tvSwipeInfo.setVisibility( View.GONE );
		pager.setVisibility( VISIBLE );
		// Re-selects page 1 so each activation or control state starts one swipe away from page 0.
		pager.setCurrentItem( 1 );

		pageOne.setBackgroundColor( bgColor );
		pageTwo.setBackgroundColor( bgColor );
		root.setBackgroundColor( bgColor );

		if ( indicator == noColor ) {
			ivIndicator.setImageBitmap( null );
		} else {
			ivIndicator.setImageDrawable( android.support.v4.content.ContextCompat.getDrawable( getContext(), indicator ) );
			// The orange arrow gets its tint from tintImageById, and any other icon is tinted
			// white.
			if ( indicator == orangeArrowIcon ) {
				UiUtils.TintUtils.tintImageById( root, R.id.ivSwipeIndicator, getContext() );
			} else {
				UiUtils.TintUtils.tintImageColor( root, R.id.ivSwipeIndicator, whiteColor );
			}
		}
	}

	@Override
	public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels ) {

	}

	@Override
	public void onPageSelected( int position ) {
		// Only page 0 triggers the listener. After it fires, setActivationListener must be called
		// again before another notification can happen.
		if ( position == 0 && activationListener != null ) {
			activationListener.onActivated();
			// fire the listener only once
			activationListener = null;
		}
	}

	@Override
	public void onPageScrollStateChanged( int state ) {

	}

	/**
	 * Hands out the two page views already bound from the layout instead of creating new ones;
	 * position 0 is the activation page.
	 */
	private class TicketPagerAdapter extends PagerAdapter {
		@Override
		public Object instantiateItem( ViewGroup container, int position ) {
			return position == 0 ? pageOne : pageTwo;
		}

		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public boolean isViewFromObject( View view, Object object ) {
			// A plain identity check works because instantiateItem returns the page views
			// themselves.
			return view == object;
		}
	}

	/**
	 * Each value selects one branch of applyState; their order plays no part there.
	 */
	public enum State {
		BEFORE_ACTIVATION_AVAILABLE,
		ACTIVATION_AVAILABLE,
		PENDING,
		ACTIVATED,
		ERROR_ACTIVATION,
		CONTROL_AVAILABLE,
		CONTROL_SHOWN,
		WRONG_DEVICE,
		PRINT_TICKET_VALID,
		ENDED,
		PRINTED,
		PDF_AVAILABLE,
		PAYMENT_DELAY,
		PAYMENT_ERROR,
		DEFAULT;
	}

	/**
	 * Notified once when the pager reaches its first page.
	 */
	public interface ActivationListener {
		void onActivated();
	}
}
