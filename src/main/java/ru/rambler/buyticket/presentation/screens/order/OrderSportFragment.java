/*
 * Order screen for sport events, built on OrderBaseFragment with its own layout. When the view is
 * ready, it wires the pay button, adds an event card built from the checkout state's event, hall
 * and basket, fills the header, and hides the header divider. Unpaid sessions also get one row per
 * seat, showing name, row and seat, id and the server's discounted price. Promo display is turned
 * off by an empty showPromo. The host's progress indicator is hidden in onCreate.
 */
package ru.rambler.buyticket.presentation.screens.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.DataObject;
import ru.rambler.buyticket.data.vo.Event2;
import ru.rambler.buyticket.data.vo.Event3;
import ru.rambler.buyticket.data.vo.Order3;
import ru.rambler.buyticket.data.vo.Passenger;
import ru.rambler.buyticket.data.vo.Price;
import ru.rambler.buyticket.data.vo.Seat2;
import ru.rambler.buyticket.data.vo.Ticket3;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.data.vo.Venue;
import ru.rambler.buyticket.presentation.utils.pricing.SummaryBase;
import ru.rambler.buyticket.presentation.utils.pricing.SummaryFactory;
import ru.rambler.buyticket.utils.eventview.EventItemBinder;
import ru.rambler.buyticket.utils.menu.UiHelper;
import ru.rambler.kassa.util.NumberFormatter;

public class OrderSportFragment extends OrderBaseFragment implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.layout_sport_order;
    }

    @Override
    protected void onViewReady(View contentView) {
        // The pay button reuses this fragment's onClick, which submits only for that button's id.
        UiHelper.setClickListener(contentView, R.id.button_pay, this);
        initDiscountViews(contentView);
        setupHeader(contentView);
        setupDivider(headerContainer);
    }

    /**
     * Does nothing when the header has no divider view.
     */
    private void setupDivider(View view) {
        View divider = view.findViewById(R.id.divider);
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getHostActivity().hideProgress();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Binds views first, so addConcessions can use the bound fields, then passes the current
        // event.
        addConcessions(getCheckoutState().getEvent());
    }

    @Override
    public void showPromo(Trip event) {
    }

    private void setupHeader(View view) {
        Order3 order = getCheckoutState().getSession();
        UiHelper.setTextById(view, R.id.tvLevelName, order.getNote());
        setupLevel(order);
        // The count text uses plural forms keyed by the seat count, which is also the formatted
        // number.
        SummaryBase summary = SummaryFactory.create(getCheckoutState());
        UiHelper.setTextById(getView(), R.id.text_tickets_count,
                getResources().getQuantityString(R.plurals.ticket_counter, summary.getSeatCount(), summary.getSeatCount()));
    }

    /**
     * Seat rows are added only while the session is unpaid.
     */
    private void setupLevel(Order3 order) {
        if (!order.isPaid()) {
            setupTicketHolders(order);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_pay) {
            submitOrder();
        }
    }

    /**
     * Each passenger's document is matched to a server seat, whose discounted price is shown.
     * Example: row 5, seat 12 gives the prefix, then "5, место 12"; an empty seat leaves only the
     * prefix and the row.
     */
    private void setupTicketHolders(Order3 order) {
        LinearLayout parent = (LinearLayout) getView().findViewById(R.id.lnContainer);
        Price bonus = getCheckoutState().getBonus();
        for (Passenger passenger : getCheckoutState().getSeatList()) {
            Seat2 serverSeat = order.findSeat(passenger.getDocument());
            View view = getInflater().inflate(R.layout.item_tickets_holders_order, null);
            UiHelper.setTextOrHide(view, R.id.tvName, passenger.getShortName());
            String address = getString(R.string.sp_raw_sm)
                    + " " + passenger.getRow();
            if (!TextUtils.isEmpty(passenger.getSeat()))
                address += ", место " + passenger.getSeat();
            UiHelper.setTextOrHide(view, R.id.tvPlace, address);
            String id = passenger.getNationality();
            // The id label is added only to a non-empty id. An empty id is passed on, and
            // setTextOrHide decides how to show it.
            if (!TextUtils.isEmpty(id))
                id = getString(R.string.th_id) + " " + id;
            UiHelper.setTextOrHide(view, R.id.tvId, id);
            if (bonus != null && (bonus.getAmount().doubleValue() > 0 || !TextUtils.isEmpty(id))) {
            }
            UiHelper.setTextById(view, R.id.tvItemPrice, String.format(getResources().getString(R.string.coast), NumberFormatter.format(serverSeat.getDiscountedPrice())));
            parent.addView(view);
        }
    }

    /**
     * Wraps the basket in a one-element showtimes list so the shared event binder can draw a
     * single card. It passes no recycled view and position -1.
     */
    private void initDiscountViews(View view) {
        Event3 event = getCheckoutState().getEventInfo();
        Ticket3 sector = getCheckoutState().getBasket();
        Venue venue = getCheckoutState().getHall();
        List<Ticket3> buf = new ArrayList<>();
        buf.add(sector);
        Event2 segment = new Event2.Builder().setLocation(event).setVenue(venue).setShowtimes(buf).build();
        LinearLayout stub = (LinearLayout) view.findViewById(R.id.stubLogo);
        View dealItem = EventItemBinder.bindItem((View) null, (DataObject) segment, -1, getInflater());
        stub.addView(dealItem);
    }

}
