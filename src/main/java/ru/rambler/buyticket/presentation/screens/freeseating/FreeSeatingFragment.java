/*
 * Checkout screen where the user picks how many free-seating tickets of each kind to buy.
 * onViewCreated binds the views, builds the selection listener, reads the session seats, flattens
 * them into the list and fills the price bar. Each selection change is written into the checkout
 * state and the summary is recomputed. Pressing next stores the total in the checkout state and
 * asks the presenter to create the order.
 */
package ru.rambler.buyticket.presentation.screens.freeseating;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Seat2;
import ru.rambler.buyticket.data.vo.TicketItem;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.screens.agerestriction.BaseCheckoutFragment;
import ru.rambler.buyticket.presentation.utils.TicketsInfoAndPayBinder;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.buyticket.utils.TicketFlattener;
import ru.rambler.buyticket.utils.order.OrderTotals;
import ru.rambler.kassa.base.BasePresenter;

public class FreeSeatingFragment extends BaseCheckoutFragment implements FreeSeatingView {
	@BindView(R.id.free_seating_recycler_view)
	RecyclerView recyclerView;

	@BindView(R.id.layout_tickets_info_and_pay_root_constraint_layout)
	ConstraintLayout ticketsInfoAndPayRootConstraintLayout;

	private OrderTotals priceCalculator;

	private List<Seat2> tickets;
	private FreeSeatingAdapter.SelectionListener selectionListener;
	private Snackbar snackbar;

	private TicketsInfoAndPayBinder ticketsInfoAndPayBinder;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.free_seating, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindViews(view);

		// Order matters: the listener must exist before setupRecyclerView hands it to the adapter,
		// and priceCalculator and ticketsInfoAndPayBinder must exist before updateTotal uses them.
		initSelectionListener();
		initPresenter();
		loadTickets();
		setupRecyclerView();

		initPriceCalculator();
		setupTicketsInfoAndPay();
		updateTotal();

		trackPlacesSelection();
	}

	@Override
	public String getTitle() {
		return getString(R.string.sp_title_place_chooser);
	}

	@Override
	public BasePresenter createPresenter() {
		return providePresenter();
	}

	public FreeSeatingPresenter providePresenter() {
		return MainComponentHolder.getMainComponent().getFreeSeatingViewModel();
	}

	private void bindViews(View v) {
		unbinder = ButterKnife.bind(this, v);
	}

	private void initSelectionListener() {
		selectionListener = new FreeSeatingAdapter.SelectionListener() {
			@Override
			public void onSelectionChanged(Map<TicketItem, Integer> selected) {
				// The selection is stored in the checkout state first, because updateTotal reads
				// the counts back from there.
				getCheckoutState().setExtraCounts(selected);
				updateTotal();
			}

			@Override
			public void onMaxPlacesReached(int maxPlacesCount) {
				// Keeps at most one limit message on screen; a new snackbar is made only when none
				// exists or the last one is no longer shown.
				if (snackbar == null || !snackbar.isShown()) {
                    snackbar = Snackbar
                            .make(getView(),
                                    getString(R.string.format_max_places_count, maxPlacesCount),
                                    Snackbar.LENGTH_SHORT);
                    snackbar.show();
                }
			}
		};
	}

	private void initPresenter() {
		getHostActivity().showProgress();
	}

	private void loadTickets() {
		tickets = getCheckoutState().getSession().getSeats();
	}

	private void setupRecyclerView() {
		// The max ticket count becomes the adapter's place limit, and the current extra counts
		// become its selection map, so rows open with those counts.
		final FreeSeatingAdapter freeSeatingAdapter = new FreeSeatingAdapter(getActivity(),
				TicketFlattener.flatten(tickets),
				getCheckoutState().getMaxTickets(),
				getCheckoutState().getExtraCounts());
		freeSeatingAdapter.setSelectionListener(selectionListener);
		recyclerView.setAdapter(freeSeatingAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
	}

	private void initPriceCalculator() {
		priceCalculator = new OrderTotals(getResources());
	}

	private void setupTicketsInfoAndPay() {
		ticketsInfoAndPayBinder = TicketsInfoAndPayBinder.builder().rootLayout(ticketsInfoAndPayRootConstraintLayout)
				.paymentInfo(getCheckoutState().getPaymentInfo()).resources(this.getResources()).build();

		ticketsInfoAndPayBinder.setListener(new TicketsInfoAndPayBinder.ActionListener() {
			@Override
			public void onNextClick() {
				// The total is saved to the checkout state before the order request, and the
				// presenter builds the order from that state.
				getCheckoutState().setTotalPrice(priceCalculator.getTotal());
				((FreeSeatingPresenter) getPresenter()).loadTickets();
			}

			@Override
			public void onBuyClick() {
				// On this screen the buy button only shows the message that seats are not
				// selected.
				showSnackbarFor(getString(R.string.seats_are_note_selected),
						Snackbar.LENGTH_LONG, Snackbar.LENGTH_SHORT);
			}
		});
	}

	private void updateTotal() {
		StringBuilder mealTicketsIncluded = new StringBuilder();
		// Recomputes the totals from the extra counts, seat counts and concession prices, then
		// passes the ticket count, total and discounted total to the bar with resources for the
		// ru-RU locale.
		priceCalculator.addPriceCounts(mealTicketsIncluded,
				getCheckoutState().getExtraCounts(),
				getCheckoutState().getSeatCounts(),
				getCheckoutState().getConcessionPrices());

		ticketsInfoAndPayBinder.updateSummary(priceCalculator.getTicketCount(),
				priceCalculator.getTotal(),
				priceCalculator.getDiscountedTotal(),
				DisplayUtils.getLocalizedResources(getContext(), new Locale("ru", "RU")));
	}
}
