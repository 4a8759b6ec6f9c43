/*
 * Checkout screen showing the order total in the toolbar, session and place lines, an optional
 * help overlay and a payment button. The presenter comes from the main component and is
 * initialized in onViewCreated once views are bound, using the OrderTotals built in onCreate. The
 * presenter then calls back into showHeader, setupPaymentButton, showSessionAndPlace and
 * setHelpVisible. A payment click refills OrderTotals from the shared CheckoutState, shows
 * progress and asks the presenter to create the order. The presenter's result or error path hides
 * the progress again.
 */
package ru.rambler.buyticket.presentation.screens.tickets_concessions;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Map;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Order3;
import ru.rambler.buyticket.data.vo.Passenger;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.screens.agerestriction.BaseCheckoutFragment;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.buyticket.utils.FontManager;
import ru.rambler.buyticket.utils.order.OrderTotals;
import ru.rambler.kassa.base.BasePresenter;

public class TicketsConcessionsFragment extends BaseCheckoutFragment
        implements TicketsConcessionsView {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.session_info_text_view) TextView sessionInfoTextView;
    @BindView(R.id.place_info_text_view) TextView placeInfoTextView;
    @BindView(R.id.payment_button) Button paymentButton;
    @BindView(R.id.progress_view) View progressView;
    @BindView(R.id.view_map_help_overlay) View viewHelp;
    /**
     * Created in onCreate, handed to the presenter in onViewCreated, and refilled in
     * onPaymentClick.
     */
    OrderTotals ticketDataMapper;

    @Override
    public BasePresenter createPresenter() {
        return providePresenter();
    }

    public TicketsConcessionsPresenter providePresenter() {
        return MainComponentHolder.getMainComponent().getTicketsConcessionsViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onViewCreated, because initialize reads totals from it.
        ticketDataMapper = new OrderTotals(getResources());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tickets_concessions, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound first because initialize immediately calls back into methods that use
        // them.
        ButterKnife.bind(this, view);
        ((TicketsConcessionsPresenter) getPresenter()).initialize(getArguments(), ticketDataMapper);
        viewHelp.setOnClickListener(HelpClickListener.create(this));
        applyTypefaces();

        DisplayUtils.setStatusBarColor(getActivity(), R.color.hall_scheme_status_bar_color);
    }

    /**
     * Hides the overlay and stores the shown flag, so shouldShowHelp returns false on later
     * visits.
     */
    void onHelpClick(View view) {
        ((TicketsConcessionsPresenter) getPresenter()).singleTransformer();
    }

    @Override
    public void showHeader(String totalPrice, double total) {
        // Hides the host activity's progress each time the header is shown.
        clearFragmentState();

        // Tints the toolbar's navigation icon black, drawing over its existing pixels.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        toolbar.setTitle(totalPrice);
        toolbar.setNavigationOnClickListener(NavigationClickListener.create(this));
        // The raw total goes into the shared checkout state, while the toolbar shows only the
        // formatted string.
        getCheckoutState().setTotalPrice(total);
    }

    @Override
    public void setupPaymentButton() {
        paymentButton.setOnClickListener(PaymentClickListener.create(this));
    }

    void onPaymentClick(View view) {
        // With no seat tickets or extras, a snackbar is shown instead. While the checkout state
        // reports loading, the click does nothing.
        if (!getCheckoutState().hasSeatTicketsOrExtras()) {
            showSnackbarFor(getString(R.string.seats_are_note_selected), 0, -1);
        } else if (!getCheckoutState().isLoading()) {
            progressView.setVisibility(View.VISIBLE);

            final CheckoutState checkoutState = getCheckoutState();
            final Order3 session = checkoutState.getSession();
            final Map<String, Passenger> seatTickets = checkoutState.getSeatTickets();
            final Map<Integer, Integer> seatCounts = checkoutState.getSeatCounts();
            final Map<Integer, Double> concessionPrices = checkoutState.getConcessionPrices();
            // Recomputes order items from the current seat tickets and counts before the order is
            // sent. Here the second and third arguments are null, whereas the presenter passes a
            // StringBuilder as the third.
            ticketDataMapper.addOrderItems(session, null, null, seatTickets, seatCounts, concessionPrices);

            getHostActivity().showMessage(null);
            ((TicketsConcessionsPresenter) getPresenter()).completableTransformer();
        }
    }

    @Override
    public void hideProgress3() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void showSessionAndPlace(String session, String place) {
        sessionInfoTextView.setText(session);
        placeInfoTextView.setText(place);
    }

    @Override
    public void setHelpVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no space and receives no clicks.
        viewHelp.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void clearFragmentState() {
        getHostActivity().hideProgress();
    }

    private void applyTypefaces() {
        sessionInfoTextView.setTypeface(FontManager.getTypeface(FontManager.FontStyle.MEDIUM));
        placeInfoTextView.setTypeface(FontManager.getTypeface(FontManager.FontStyle.MEDIUM));
    }
}
