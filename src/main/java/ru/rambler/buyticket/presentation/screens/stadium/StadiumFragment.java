/*
 * Shows the stadium step of checkout: a header with event date, title and venue, and below it
 * either an HTML seat scheme in a WebView with a two-column legend, or a list of levels. The
 * presenter decides whether showScheme or showLevels runs, and the fragment only renders and
 * forwards picks. A sector pick comes back by one of two paths: tapping a level row calls
 * selectSector, and a link clicked in the scheme goes through handleUrl. The header is filled from
 * the shared checkout state once the views are bound, and the WebView is paused, resumed and
 * destroyed along with the fragment.
 */
package ru.rambler.buyticket.presentation.screens.stadium;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.data.vo.Event3;
import ru.rambler.buyticket.data.vo.Seat;
import ru.rambler.buyticket.data.vo.SeatSelection;
import ru.rambler.buyticket.data.vo.Order3;
import ru.rambler.buyticket.data.vo.Ticket3;
import ru.rambler.buyticket.data.vo.Venue;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.screens.agerestriction.BaseCheckoutFragment;
import ru.rambler.buyticket.presentation.widget.LegendItemView;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.kassa.base.BasePresenter;

public class StadiumFragment extends BaseCheckoutFragment implements StadiumView {

    @BindView(R.id.wvStScheme)            WebView    webView;
    @BindView(R.id.tblLegend)             LinearLayout legendView;
    @BindView(R.id.svSvgScheme)           ScrollView scrollView;
    @BindView(R.id.lvLevelList)           RecyclerView recyclerView;
    @BindView(R.id.tvStEventDate)         TextView eventDateView;
    @BindView(R.id.tvStEventTitle)        TextView eventTitleView;
    @BindView(R.id.tvStEventDescr)        TextView eventDescriptionView;

    /**
     * Runs for every touch on the scheme. While a gesture is in progress, the ancestors are told
     * not to intercept, so the surrounding scroll does not take over panning inside the WebView;
     * on ACTION_UP they may intercept again. Returning false leaves the event unconsumed, so the
     * WebView still handles it.
     */
    @OnTouch(R.id.wvStScheme)
    public boolean webViewTouched(MotionEvent event) {
        boolean isUp = event.getAction() == MotionEvent.ACTION_UP;
        webView.getParent().requestDisallowInterceptTouchEvent(!isUp);

        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        return providePresenter();
    }

    /**
     * Fetches the presenter from the global main component. The casts to StadiumPresenter
     * elsewhere in this class rely on createPresenter returning this object.
     */
    public StadiumPresenter providePresenter() {
        return MainComponentHolder.getMainComponent().getStadiumViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_stadium, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before bindEventInfo and setupWebView, because both use the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);

        bindEventInfo();
        setupWebView();

        getHostActivity().hideProgress();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the WebView suspend its own work while the fragment is not in the foreground,
        // matching the onResume call below.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onDestroyView() {
        // Releases the WebView before the base class tears down the view, while the field still
        // refers to it.
        webView.destroy();

        super.onDestroyView();
    }

    /**
     * Scheme mode shows the scroll container and hides the level list. The WebView is sized to 40%
     * of the screen height before the note is loaded as HTML with no base URL. The legend is built
     * only when there is at least one seat.
     */
    @Override
    public void showScheme(SeatSelection paymentInfo) {
        scrollView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getWebViewHeight()));
        webView.loadDataWithBaseURL(null, paymentInfo.getNote(), "text/html", "UTF-8", null);

        List<Seat> seats = paymentInfo.getSeats();
        if (seats != null && seats.isEmpty() == false) {
            addLegend(seats);
        }
    }

    /**
     * Level mode hides the scheme and shows one row per order, setting a new adapter on each call.
     */
    @Override
    public void showLevels(List<Order3> orders) {
        scrollView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new LevelAdapter(orders));
    }

    /**
     * Besides returning the sector chooser title, this shows a host message of the basket title
     * and hall address, so each call to this getter also triggers that message.
     */
    @Override
    public String getTitle() {
        CheckoutState state = getCheckoutState();
        getHostActivity().showMessage(state.getBasket().getTitle() + ", " + state.getHall().getAddress());

        return getString(R.string.sp_title_sector_chooser);
    }

    /**
     * Returns 40% of the display height in pixels; for a 1920-pixel screen, 1920 - 1920 * 0.6 =
     * 768.
     */
    private int getWebViewHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int screenHeight = metrics.heightPixels;
        return Math.round(screenHeight - (float) screenHeight * 0.6f);
    }

    /**
     * Lays the seats out two per row: even-indexed seats fill the left half of a newly inflated
     * row, and odd-indexed ones fill the right half, after which the row is added. With three
     * seats, the first row holds seats 1 and 2, and the second row holds seat 3 on the left and is
     * added after the loop. Rows are inflated with no parent, so the row layout's root layout
     * parameters are not applied.
     */
    private void addLegend(List<Seat> seats) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LinearLayout row = null;
        // Declared outside the loop so that after the loop it still points at the last seat's
        // text.
        TextView textView = null;
        boolean isLeft = true;
        for (Seat seat : seats) {
            LegendItemView colorView;

            // Only the half that receives a seat is made visible, so the right half of an unpaired
            // last row is left as the layout defines it.
            if (isLeft) {
                row = (LinearLayout) inflater.inflate(R.layout.item_legend_row, null);
                colorView = (LegendItemView) row.findViewById(R.id.vLegendColorLeft);
                textView = (TextView) row.findViewById(R.id.tvLegendTextLeft);
                row.findViewById(R.id.layoutLeft).setVisibility(View.VISIBLE);
            } else {
                colorView = (LegendItemView) row.findViewById(R.id.vLegendColorRight);
                textView = (TextView) row.findViewById(R.id.tvLegendTextRight);
                row.findViewById(R.id.layoutRight).setVisibility(View.VISIBLE);
            }

            colorView.setColor(seat.getRow());
            textView.setText(getString(R.string.sp_stadium_legend, seat.getLabel(), seat.getNumber()));

            if (!isLeft) {
                legendView.addView(row);
                // Clearing row marks it as added, so the check after the loop adds only an
                // unfinished row.
                row = null;
            }

            isLeft = !isLeft;
        }

        // the last legend entry is shown as "not available"
        if (textView != null) {
            textView.setText(getString(R.string.sp_not_available));
        }

        if (row != null) {
            // add last odd row
            legendView.addView(row);
        }
    }

    /**
     * The date line is the formatted event description followed by the basket title.
     */
    private void bindEventInfo() {
        CheckoutState state = getCheckoutState();
        Ticket3 ticket = state.getBasket();
        Venue venue = state.getHall();
        Event3 event = state.getEventInfo();

        eventDateView.setText(DisplayUtils.formatDateText(event.getDescription()) + " " + ticket.getTitle());
        eventTitleView.setText(event.getTitle());
        eventDescriptionView.setText(buildDescription(event, venue));
    }

    /**
     * When a contact exists and its title is non-empty, that title goes on its own line above the
     * address; otherwise only the address is returned.
     */
    private String buildDescription(Event3 event, Venue venue) {
        String contactTitle = event.getContact() == null ? null : event.getContact().getTitle();

        if (!TextUtils.isEmpty(contactTitle)) {
            return contactTitle + "\n" + venue.getAddress();
        } else {
            return venue.getAddress();
        }
    }

    private static class LevelViewHolder extends RecyclerView.ViewHolder {

        TextView  placesView;
        TextView  nameView;

        public LevelViewHolder(View itemView) {
            super(itemView);

            placesView = (TextView) itemView.findViewById(R.id.text_places);
            nameView = (TextView) itemView.findViewById(R.id.text_name);
        }
    }

    /**
     * A non-static class, so it can use the fragment's getContext, getString and getPresenter.
     * Each order shows its discount value as the places count and its note as the name.
     */
    class LevelAdapter extends RecyclerView.Adapter<LevelViewHolder> {

        private LayoutInflater     inflater;
        List<Order3> levels;

        LevelAdapter(List<Order3> orders) {
            this.levels = orders;
            inflater = LayoutInflater.from(getContext());
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public StadiumFragment.LevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.list_item_level, parent, false);
            return new LevelViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(LevelViewHolder holder, final int position) {
            Order3 order = levels.get(position);

            int amount = order.getDiscount();

            holder.placesView.setText(getString(R.string.sp_level_places_count, amount));
            holder.nameView.setText(order.getNote());
            // Tapping a row passes that order's code to the presenter, which leads to the same
            // applySector path as a scheme link.
            holder.itemView.setOnClickListener(
                    v -> ((StadiumPresenter) getPresenter()).selectSector(levels.get(position).getOrderCode()));
        }

        @Override
        public int getItemCount() {
            return levels.size();
        }
    }

    /**
     * Enables pinch zoom without on-screen zoom buttons, hides the scrollbars and enables
     * JavaScript for the scheme page. Both URL callbacks delegate to handleUrl: older platforms
     * call the string overload, and the WebResourceRequest overload exists from API 24. A true
     * result stops the WebView from navigating, while false lets it load the URL itself.
     */
    private void setupWebView() {
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return ((StadiumPresenter) getPresenter()).handleUrl(url);
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return ((StadiumPresenter) getPresenter()).handleUrl(request.getUrl().toString());
            }
        });
    }

}
