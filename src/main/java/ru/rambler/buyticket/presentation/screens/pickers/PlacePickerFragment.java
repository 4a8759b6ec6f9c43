/*
 * Shows the checked-in places of the chosen row as a checkable list and keeps the order summary in
 * step with the selection. Selected places live in the checkout state's seat-ticket map, keyed by
 * ticket id. The click listener, the adapter and the totals all read that map, and togglePlace is
 * the only writer in this class. onViewCreated prepares the order, the limit, the totals helper
 * and the summary binder before the presenter hands over places through setPlaces. Pressing next
 * recomputes the total, stores it and asks the presenter to create the order.
 */
package ru.rambler.buyticket.presentation.screens.pickers;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Order3;
import ru.rambler.buyticket.data.vo.Passenger;
import ru.rambler.buyticket.data.vo.Seat2;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.screens.agerestriction.BaseCheckoutFragment;
import ru.rambler.buyticket.presentation.utils.TicketsInfoAndPayBinder;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.buyticket.utils.order.OrderTotals;
import ru.rambler.kassa.util.NumberFormatter;

public class PlacePickerFragment extends BaseCheckoutFragment<PlacePickerPresenter> implements PlacePickerView {
    @BindView(R.id.list_view)
    ListView listView;

    @BindView(R.id.layout_tickets_info_and_pay_root_constraint_layout)
    ConstraintLayout ticketsInfoAndPayRootConstraintLayout;

    private TicketsInfoAndPayBinder ticketsInfoAndPayBinder;

    private OrderTotals ticketsInfoBuilder;

    @Override
    public PlacePickerPresenter createPresenter() {
        return MainComponentHolder.getMainComponent().getPickerViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_list_places, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These steps depend on each other. Views must be bound before the binder receives the
        // constraint layout. The order and both totals helpers must exist before setPlaces,
        // because updateTicketsInfo and formatPrice dereference them.
        bindViews(view);
        initPresenter();
        loadOrder();
        loadMaxPlacesCount();
        createTicketsInfoBuilder();
        setupTicketsInfoAndPay();
        trackPlacesSelection();
    }

    @Override
    public String getTitle() {
        return getCheckoutState().getSession().getNote();
    }

    @Override
    public void setPlaces(List<Passenger> places) {
        // The summary is refreshed first, so it reflects any selection already held in the
        // checkout state before the list appears.
        updateTicketsInfo();
        listView.setAdapter(new PlaceAdapter(places));
        listView.setItemsCanFocus(false);
        // A new listener is attached on every call, and it reads the fragment's limit and
        // selection at tap time.
        listView.setOnItemClickListener(PlacePickerClickListener.create(this));
    }

    private void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    private void initPresenter() {
        getHostActivity().showProgress();
    }

    private void loadOrder() {
        order = getCheckoutState().getSession();
    }

    private void loadMaxPlacesCount() {
        // The default of 6 is kept unless the checkout state gives a positive limit, so a zero or
        // negative value leaves 6 in place.
        if (getCheckoutState().getMaxTickets() > 0) maxPlacesCount = getCheckoutState().getMaxTickets();
    }

    private void createTicketsInfoBuilder() {
        ticketsInfoBuilder = new OrderTotals(getResources());
    }

    private void setupTicketsInfoAndPay() {
        ticketsInfoAndPayBinder = TicketsInfoAndPayBinder.builder()
                .rootLayout(ticketsInfoAndPayRootConstraintLayout)
                .paymentInfo(getCheckoutState().getPaymentInfo())
                .resources(getResources())
                .build();

        ticketsInfoAndPayBinder.setListener(new TicketsInfoAndPayBinder.ActionListener() {
            @Override
            public void onNextClick() {
                // Totals are recomputed from the current selection right before ordering. Null is
                // passed where updateTicketsInfo passes a StringBuilder.
                ticketsInfoBuilder.addOrderItems(
                        getCheckoutState().getSession(),
                        null,
                        null,
                        getCheckoutState().getSeatTickets(),
                        getCheckoutState().getSeatCounts(),
                        getCheckoutState().getConcessionPrices());
                getCheckoutState().setTotalPrice(ticketsInfoBuilder.getTotal());

                // The total must be stored first, since createOrder sends the whole checkout state
                // to the order interactor.
                getPresenter().createOrder();
            }

            @Override
            public void onBuyClick() {
                showSnackbarFor(getString(R.string.seats_are_note_selected), 0, -1);
            }
        });
    }

    final void updateTicketsInfo() {
        // This local variable shadows the OrderTotals field of the same name, so the field is
        // reached through this below.
        StringBuilder ticketsInfoBuilder = new StringBuilder();
        this.ticketsInfoBuilder.addOrderItems(
                order,
                null,
                ticketsInfoBuilder,
                getCheckoutState().getSeatTickets(),
                getCheckoutState().getSeatCounts(),
                getCheckoutState().getConcessionPrices());

        // The count and amounts come from the OrderTotals that was just filled, and they are
        // rendered with resources for the ru-RU locale.
        ticketsInfoAndPayBinder.updateSummary(
                this.ticketsInfoBuilder.getTicketCount(),
                this.ticketsInfoBuilder.getTotal(),
                this.ticketsInfoBuilder.getDiscountedTotal(),
                DisplayUtils.getLocalizedResources(getContext(), new Locale("ru", "RU")));
    }

    boolean isPlaceSelected(Passenger place) {
        // Selection is keyed by ticket id, so two places that share a ticket id count as one.
        return getCheckoutState().getSeatTickets().containsKey(place.getTicketId());
    }

    // The checked flag is not used: the place is simply toggled.
    private void setPlaceChecked(Passenger place, boolean checked) {
        togglePlace(place);
    }

    boolean onPlaceClicked(Passenger place) {
        return togglePlace(place);
    }

    // Returns true if the place is selected after the toggle.
    private boolean togglePlace(Passenger place) {
        boolean isSelected = false;

        // Example: with an empty map, the first toggle of a place puts it and returns true, and
        // the next toggle removes it and returns false.
        if (getCheckoutState().getSeatTickets().containsKey(place.getTicketId())) {
            getCheckoutState().getSeatTickets().remove(place.getTicketId());
        } else {
            getCheckoutState().getSeatTickets().put(place.getTicketId(), place);
            isSelected = true;
        }

        return isSelected;
    }

    /**
     * Binds each place to a row showing its label, its price and a checkbox that reflects the
     * shared selection.
     */
    private class PlaceAdapter extends BaseAdapter implements CheckBox.OnCheckedChangeListener {
        List<Passenger> places = new ArrayList<>();

        public PlaceAdapter(List<Passenger> places) {
            this.places = places;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The tag is the Passenger that getView stored on this checkbox for the row it
            // currently shows.
            Passenger place = (Passenger) buttonView.getTag();
            setPlaceChecked(place, isChecked);
            updateTicketsInfo();
        }

        @Override
        public int getCount() {
            return places.size();
        }

        public Passenger getPlaceAt(int position) {
            return places.get(position);
        }

        @Override
        public Object getItem(int position) {
            return getPlaceAt(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0. The click listener finds the place through the view's
            // holder tag instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PlaceViewHolder holder;
            // Recycled views reuse the holder kept in their tag, so every field below is rebound
            // on each call.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_places, parent, false);
                holder = new PlaceViewHolder();
                holder.placesText = (TextView) convertView
                        .findViewById(R.id.text_places);
                holder.nameText = (TextView) convertView
                        .findViewById(R.id.text_name);
                holder.checkBox = (CheckBox) convertView
                        .findViewById(R.id.chbPlace);

                convertView.setTag(holder);
            } else {
                holder = (PlaceViewHolder) convertView.getTag();
            }

            holder.place = getPlaceAt(position);
            holder.nameText.setText(formatRowAndSeat(holder.place));
            holder.placesText.setText(formatPrice(holder.place));
            // The checked state is derived from the selection map, not kept in the view, so a
            // recycled row never shows a previous place's state.
            holder.checkBox.setChecked(isPlaceSelected(holder.place));
            holder.checkBox.setTag(holder.place);

            return convertView;
        }
    }

    private String formatPrice(Passenger passenger) {
        // This needs order from loadOrder. The seat is found by the passenger's document, and its
        // discounted price is formatted into the currency string.
        Seat2 passengerSeat = order.findSeat(passenger.getDocument());
        return getString(R.string.format_currency_price, NumberFormatter.format(passengerSeat.getDiscountedPrice()));
    }

    private String formatRowAndSeat(Passenger passenger) {
        // Example: row "5" and seat "12" give "Ряд 5, место 12".
        return "Ряд " + passenger.getRow() + ", место " + passenger.getSeat();
    }

    /**
     * Kept as the row view's tag. Its place is reassigned on each bind, so the click listener sees
     * the place currently shown.
     */
    static class PlaceViewHolder {
        TextView nameText;
        TextView placesText;
        CheckBox checkBox;
        Passenger place;
    }

    /**
     * This is the session taken from the checkout state in loadOrder, and formatPrice and
     * updateTicketsInfo read it.
     */
    private Order3 order;

    /**
     * Package-private so the click listener can compare it with the size of the selection.
     */
    int maxPlacesCount = 6;

    /**
     * Shared with the click listener, which keeps it here to avoid a second limit message while
     * one is visible.
     */
    Snackbar snackbar;
}
