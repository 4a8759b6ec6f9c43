/*
 * Base screen for picking seats on a level's map and starting payment, leaving only
 * proceedToPayment to subclasses. onViewCreated binds the views and wires up the map, legends and
 * price summary. renderScheme then fills them from the checkout state, reading the session group,
 * the selected Order3 and the chosen seats. Each change in seat selection is written back to the
 * checkout state, and the ticket count and totals are recomputed through OrderTotals. The next
 * action recomputes the total again, stores it and hands off to the subclass, unless the checkout
 * state reports it is loading.
 */
package ru.rambler.buyticket.presentation.screens.levelmap;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Locale;
import java.util.Map;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Order3;
import ru.rambler.buyticket.data.vo.Passenger;
import ru.rambler.buyticket.data.vo.Session;
import ru.rambler.buyticket.presentation.screens.agerestriction.BaseCheckoutFragment;
import ru.rambler.buyticket.presentation.utils.TicketsInfoAndPayBinder;
import ru.rambler.buyticket.presentation.utils.title.TitleFactory;
import ru.rambler.buyticket.presentation.utils.title.TitleProvider;
import ru.rambler.buyticket.presentation.widget.seats_picker.PlaceMapView;
import ru.rambler.buyticket.presentation.widget.seats_picker.b.SectorInfo;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.buyticket.utils.LegendsBuilder;
import ru.rambler.buyticket.utils.TicketDisplayHelper;
import ru.rambler.buyticket.utils.order.OrderTotals;
import ru.rambler.kassa.base.NetworkAwarePresenter;
import ru.rambler.kassa.widget.ZoomView;

public abstract class AbsLevelMapFragment<P extends NetworkAwarePresenter> extends BaseCheckoutFragment<P>
        implements LevelMapView, PlaceMapView.SeatsStateListener {

    @BindView(R.id.zoom_view)
    ZoomView zoomView;

    @BindView(R.id.level_map_view)
    PlaceMapView placeMapView;

    @BindView(R.id.progress_view)
    View progressView;

    @BindView(R.id.session_title_text_view)
    TextView sessionTitleTextView;

    @BindView(R.id.session_sub_title_text_view)
    TextView sessionSubTitleTextView;

    @BindView(R.id.legends_recycler_view)
    RecyclerView legendsRecyclerView;

    @BindView(R.id.layout_tickets_info_and_pay_root_constraint_layout)
    ConstraintLayout ticketsInfoAndPayRootConstraintLayout;

    private TicketsInfoAndPayBinder ticketsInfoBinder;
    private LegendsAdapter legendsAdapter;
    private Snackbar snackbar2;
    /**
     * Created in onCreate, so it exists before any view callback; it is refilled for every summary
     * update and again before payment.
     */
    private OrderTotals infoFormatter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        infoFormatter = new OrderTotals(getResources());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_level_map, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because every later setup step reads the bound view fields.
        bindViews(view);
        setupZoom();
        setupPlaceMap();
        requestData();
        // These steps create legendsAdapter and ticketsInfoBinder, which renderScheme and
        // updateTicketsInfo rely on, so they must run before the scheme is rendered.
        setupLegends();
        setupTicketsInfo();
        trackPlacesSelection();
    }

    @Override
    public void renderScheme() {
        // Expects both the session group and the chosen level to be set already, as the level list
        // screen stores them before moving on.
        Session session = getCheckoutState().getSessionGroup();
        Order3 order = getCheckoutState().getSession();
        TitleProvider titleProvider = TitleFactory.create(getCheckoutState());
        // The seat model takes the level order, a title resource chosen by TitleFactory from the
        // checkout state, and the session's getCapacity value as sector id.
        SectorInfo.Builder builder = new SectorInfo.Builder()
                .setHall(order)
                .setTitle(getString(titleProvider.getTitleRes()))
                .setSectorId(session.getCapacity());
        placeMapView.setSeatsModel(builder.build());
        // Selected places are applied after the model so that seats already held in the checkout
        // state reappear on the new map.
        placeMapView.setSelectedPlaces(getCheckoutState().getSeatTickets());

        final TicketDisplayHelper displayHelper = TicketDisplayHelper.create(getCheckoutState());
        sessionTitleTextView.setText(formatSessionTitle(displayHelper));
        sessionSubTitleTextView.setText(formatSessionSubTitle(displayHelper));

        legendsAdapter.setLegends(LegendsBuilder.buildLegends(getActivity(), order));
        // Runs the same summary calculation as a selection change, so the totals match the
        // restored seats.
        updateTicketsInfo(order);
    }

    @Override
    public boolean isMapReady() {
        // False until renderScheme has given the map a seat model.
        return placeMapView.hasSeatsModel();
    }

    @Override
    public void hideProgress2() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void setPoster2(Bitmap poster) {
        // The null check covers calls after unbind, which sets placeMapView back to null.
        if (placeMapView != null) placeMapView.setPoster(poster);
    }

    @Override
    public void setDisabledVisitorIcon() {
        placeMapView.setDisabledVisitor(getResources().getDrawable(R.drawable.disabled_visitor));
    }

    @Override
    public void onSelectionChanged(Map<String, Passenger> places) {
        // places replaces the seat map in the checkout state, and the summary is then rebuilt from
        // that stored state.
        getCheckoutState().setSeats(places);
        updateTicketsInfo(getCheckoutState().getSession());
    }

    @Override
    public void onSeatClicked(int placesCount) {
        // Show the limit hint only when no snackbar is already on screen
        if (snackbar2 == null || !snackbar2.isShown()) {
            // placesCount fills the format string, so with a limit of 6 the message mentions 6.
            snackbar2 = Snackbar.make(getView(), getString(R.string.format_max_places_count, placesCount), Snackbar.LENGTH_SHORT);
            snackbar2.show();
        }
    }

    @Override
    public String getTitle() {
        return getCheckoutState().getBasket().getTitle();
    }

    private void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    private void setupZoom() {
        zoomView.setMaxZoom(5f);
    }

    private void setupPlaceMap() {
        placeMapView.setSeatsStateChangedListener(this);
    }

    private void requestData() {
        // Only shows the host activity's progress indicator; no data is requested here.
        getHostActivity().showProgress();
    }

    private void setupLegends() {
        legendsAdapter = new LegendsAdapter();
        legendsRecyclerView.setAdapter(legendsAdapter);
        // Legends scroll horizontally, with the legends_divider drawable drawn between items.
        legendsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        final DividerItemDecoration divider = new DividerItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.legends_divider));
        legendsRecyclerView.addItemDecoration(divider);
    }

    private void setupTicketsInfo() {
        ticketsInfoBinder = TicketsInfoAndPayBinder.builder()
                .rootLayout(ticketsInfoAndPayRootConstraintLayout)
                .paymentInfo(getCheckoutState().getPaymentInfo())
                .resources(getResources())
                .build();
        ticketsInfoBinder.setListener(new TicketsInfoAndPayBinder.ActionListener() {
            @Override
            public void onNextClick() {
                startPurchase();
            }

            @Override
            public void onBuyClick() {
                // Shown when the buy action fires, with the seats-not-selected message.
                showSnackbarFor(getString(R.string.seats_are_note_selected),
                        0,
                        -1);
            }
        });
    }

    private void startPurchase() {
        // While the checkout state is loading, the tap does nothing.
        if (!getCheckoutState().isLoading()) {
            progressView.setVisibility(View.VISIBLE);
            // Totals are recomputed from the current checkout state rather than taken from the
            // last summary, and the result is stored as the total price before proceedToPayment
            // runs.
            infoFormatter.addOrderItems(
                    getCheckoutState().getSession(),
                    null,
                    null,
                    getCheckoutState().getSeatTickets(),
                    getCheckoutState().getSeatCounts(),
                    getCheckoutState().getConcessionPrices()
            );
            getHostActivity().showMessage(null);
            getCheckoutState().setTotalPrice(infoFormatter.getTotal());
            proceedToPayment();
        }
    }

    protected abstract void proceedToPayment();

    private String formatSessionTitle(TicketDisplayHelper displayHelper) {
        String dayTitle = displayHelper.getDayTitle();
        String date = displayHelper.getDate();
        String time = displayHelper.getTime();
        String placeName = displayHelper.getPlaceName();
        String placeSubtitle = displayHelper.getPlaceSubtitle();
        // The format string receives five values in this order: day title, date, time, place name,
        // place subtitle.
        return String.format(getString(R.string.hall_scheme_session_title), dayTitle, date, time, placeName, placeSubtitle);
    }

    private String formatSessionSubTitle(TicketDisplayHelper displayHelper) {
        StringBuilder builder = new StringBuilder();
        // Optional parts are each followed by a comma and a space; with order title T, no info and
        // description D, the result is "T, D".
        if (displayHelper.hasOrderTitle()) builder.append(displayHelper.getOrderTitle()).append(", ");
        if (displayHelper.hasInfo()) builder.append(displayHelper.getInfo()).append(", ");
        builder.append(displayHelper.getDescription());
        return builder.toString();
    }

    private void updateTicketsInfo(Order3 hallScheme) {
        StringBuilder orderTypeTitle = new StringBuilder();
        // addOrderItems takes the level order, the chosen seats, the seat counts and the
        // concession prices; the totals it then holds feed the summary.
        infoFormatter.addOrderItems(hallScheme,
                null,
                orderTypeTitle,
                getCheckoutState().getSeatTickets(),
                getCheckoutState().getSeatCounts(),
                getCheckoutState().getConcessionPrices());
        ticketsInfoBinder.updateSummary(
                infoFormatter.getTicketCount(),
                infoFormatter.getTotal(),
                infoFormatter.getDiscountedTotal(),
                DisplayUtils.getLocalizedResources(getContext(), new Locale("ru", "RU")));
    }
}
