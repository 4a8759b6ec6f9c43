/*
 * Shows tutorial overlays on top of the whole window when the ticket's swipe view reaches a state
 * that calls for one. The constructor binds the swipe view and caches the root of the view
 * hierarchy, which then hosts every overlay. onSwipeStateChanged chooses the activation or control
 * overlay, and TutorialOverlays decides whether it is actually shown. When the user completes an
 * overlay, its listener puts the swipe view's pager back to its start. Ticket data is not used
 * here.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.tickets.base.TicketBinder;
import ru.rambler.kassa.sdk.tickets.extensions.TutorialOverlays;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;

public class FTEBinder implements TicketBinder {
	private FrameLayout rootView;
	@BindView(R.id.vvv_swipe_view) VirtualTicketSwipeView swipeView;

	public FTEBinder(View ticketRoot) {
		ButterKnife.bind(this, ticketRoot);
		// The overlay is attached to the window root rather than to ticketRoot, so it can cover
		// the whole screen. The cast throws ClassCastException if that root is not a FrameLayout.
		rootView = (FrameLayout) ticketRoot.getRootView();
	}

	@Override
	public void onTicketChanged(Ticket ticket) {

	}

	@Override
	public void onSwipeStateChanged(VirtualTicketSwipeView.State state) {
		// Only these two states show an overlay, and every other state is ignored. Passing a null
		// state would throw, because Java switches on enums cannot take null.
		switch (state) {
			case ACTIVATION_AVAILABLE:
				showActivation(rootView);
				break;		
			case CONTROL_AVAILABLE:
				showControl(rootView);
				break;
		}
	}

	private void showActivation(FrameLayout container) {
		if (TutorialOverlays.shouldShowActivationTutorial(container)) {
			TutorialOverlays.showActivationTutorial(container.getContext(), container, new VirtualTicketSwipeView.ActivationListener() {
				@Override
				public void onActivated() {
					// After the activation tutorial, the pager is reset and then the swipe view is
					// moved to PENDING. The control tutorial below only resets the pager.
					swipeView.resetPager();
					swipeView.setState(VirtualTicketSwipeView.State.PENDING);
				}
			});
		}
	}

	private void showControl(FrameLayout container) {
		if (TutorialOverlays.shouldShowControlTutorial(container)) {
			TutorialOverlays.showControlTutorial(container.getContext(), container, new VirtualTicketSwipeView.ActivationListener() {
				@Override
				public void onActivated() {
					swipeView.resetPager();
				}
			});
		}
	}
}
