/*
 * Shows the user's tickets as swipeable pages with bullet indicators, fed by a ticket presenter
 * attached between onStart and onStop. Tickets arriving through showTickets mark the screen as
 * syncing, and ticket pages built while that label is visible are locked. Tickets arriving through
 * setData and showTickets2 clear the sync state. With the feature flag on, if there are no tickets
 * and the user is logged out, this fragment is replaced by a login screen. One shared tickets list
 * backs the pager adapter, the share menu text and the page callbacks, and an optional order key
 * argument picks the page to open.
 */
package ru.rambler.kassa.sdk.featured;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.robohorse.pagerbullet.PagerBullet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.auth.profile.Credentials;
import ru.rambler.kassa.sdk.auth.fragment.BaseAuthFragment;
import ru.rambler.kassa.sdk.common.widgets.BaseFragmentAdapter;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.SdkGlobals.FeatureFlags;
import ru.rambler.kassa.sdk.providers.TicketsPresenter;
import ru.rambler.kassa.sdk.storage.PreferencesStore;
import ru.rambler.kassa.sdk.tickets.TicketFragment;
import ru.rambler.kassa.sdk.tickets.extensions.TutorialOverlays;
import ru.rambler.kassa.sdk.ui2.TicketsView;
import ru.rambler.kassa.sdk.ui3.AppUtils;
import ru.rambler.kassa.sdk.ui3.DateFormatter;
import ru.rambler.kassa.sdk.ui3.LoadState;
import ru.rambler.kassa.sdk.ui3.MenuShareHelper;
import ru.rambler.kassa.sdk.ui3.SessionManager;
import ru.rambler.kassa.sdk.ui3.UiUtils;
import ru.rambler.kassa.sdk.ui3.ViewStateHelper;

public class MyTicketsFragment extends Fragment implements TicketsView {
    TicketsPresenter presenter;
    SessionManager authHelper;
    PreferencesStore appSettings;

    private PagerBullet pagerBullet;
    private ViewPager viewPager;

    private FrameLayout infoContainer;
    private android.support.v4.app.FragmentStatePagerAdapter ticketsAdapter;
    private TextView syncText;
    private View rootView;
    /**
     * A single list instance shared by the adapter, the page callbacks and the share text;
     * setTickets replaces its contents in place instead of swapping the reference.
     */
    private final List<Ticket> tickets = new ArrayList<>();
    private Menu optionsMenu;

    /**
     * Optional order key from the arguments; when set, the first ticket whose order key equals it
     * becomes the current page after each render.
     */
    private String orderKeyToShow;

    private static final ViewPager.PageTransformer PAGE_TRANSFORMER = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            // Alpha is 1 + position: the centred page (0) is opaque, a page halfway off to the
            // left (-0.5) is drawn at 0.5, and one fully off to the left (-1) is transparent.
            page.setAlpha(1 + position);
        }
    };

    @Override
    public void setData(Object data) {
        // Unchecked cast: data must be a List of Ticket.
        showTickets2(((List<Ticket>) data));
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        // Detached before super.onStop, the reverse of the order used in onStart.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void hideProgress() {
        // When the fragment is not attached to an activity, nothing is changed.
        if (isAdded()) {
            syncText.setVisibility(View.INVISIBLE);
            // Ending progress empties the ticket list and resets the pager and its bullets.
            setTickets(null);
            pagerBullet.invalidateBullets();
            ViewStateHelper.setLoadingState(false, rootView);
        }
    }

    public void showTickets2(List<Ticket> tickets) {
        // The sync label and refresh spinner are removed even for an empty list, and only after
        // rendering may the login redirect happen.
        hideSyncProgress();
        renderTickets(tickets);
        loadTicketsIfNeeded();
    }

    @Override
    public void showTickets(List<Ticket> tickets) {
        // Null or empty lists are ignored here, so tickets already on screen stay and no sync
        // label appears.
        if (tickets != null && !tickets.isEmpty()) {
            // The label must be visible before pages are created, because getItem derives
            // bundle_ticket_locked from its visibility.
            showSyncProgress();
            renderTickets(tickets);
        }
    }

    private void hideSyncProgress() {
        UiUtils.hideRefreshAction(optionsMenu, R.id.menu_refresh);
        syncText.setVisibility(View.INVISIBLE);
    }

    private void showSyncProgress() {
        syncText.setVisibility(View.VISIBLE);
        syncText.setTextColor(Color.WHITE);
        syncText.setText(R.string.sync);
    }

    private void renderTickets(List<Ticket> tickets) {
        // The same non-empty test picks between the content view and the empty state, and decides
        // whether the login info overlay may appear.
        boolean hasTickets = tickets != null && !tickets.isEmpty();
        ViewStateHelper.setDataState(rootView, R.id.content_view, hasTickets);
        setTickets(tickets);
        // Runs after setTickets so that the target index exists in the adapter.
        scrollToOrder(tickets);
        pagerBullet.invalidateBullets();
        updateInfoContainer(tickets != null && !tickets.isEmpty());
    }

    private void loadTicketsIfNeeded() {
        if (FeatureFlags.isMyTicketsEnabled()) {
            // Redirects to login only when no ticket is held and the user is logged out; any
            // ticket keeps the user on this screen.
            if (!hasItems() && !authHelper.isLoggedIn()) {
                clearInfoContainer();
                final BaseAuthFragment authFragment = SessionManager.getAuthFragmentFactory();
                // Credentials with the TICKETS origin are attached as the auth fragment's
                // argument.
                SessionManager.putUserArgument(authFragment, new Credentials(Credentials.Origin.TICKETS));
                // Replaces this fragment in the container, ending this view and, through onStop,
                // its presenter attachment.
                replaceFragment(authFragment);
            }
        }
    }


    @Override
    public void showError(Throwable throwable) {
        if (isAdded()) {
            UiUtils.hideRefreshAction(optionsMenu, R.id.menu_refresh);
            syncText.setVisibility(View.INVISIBLE);
            // With tickets already shown, the error only hides the progress indicators; the error
            // state appears only on an empty screen.
            if (!hasItems()) {
                ViewStateHelper.showError(rootView, throwable, R.id.content_view);
                setTickets(null);
            }
        }
    }

    @Override
    public boolean hasItems() {
        return !tickets.isEmpty();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 22 clears all tickets whatever the result code; hasItems is then false, so the
        // info overlay is removed.
        if (requestCode == 22) {
            tickets.clear();
            ticketsAdapter.notifyDataSetChanged();
            updateInfoContainer(hasItems());
        }
    }

    private void updateInfoContainer(boolean showInfo) {
        if (FeatureFlags.isMyTicketsEnabled()) {
            boolean isShown = appSettings.isProfileInfoShown();
            // The overlay needs all of these: flag on, user logged out, profile info not yet
            // marked shown, and at least one ticket. Any other combination clears it, and with the
            // flag off the container is left untouched.
            if (!authHelper.isLoggedIn() && !isShown && showInfo) {
                TutorialOverlays.showLoginInfo(getContext(), infoContainer, this);
            } else {
                clearInfoContainer();
            }
        }
    }

    private void clearInfoContainer() {
        if (infoContainer.getChildCount() > 0) {
            infoContainer.removeAllViews();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setHasOptionsMenu makes onCreateOptionsMenu run; the injection must happen before
        // onStart calls attachView.
        setHasOptionsMenu(true);
        SdkComponentHolder.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_tickets, container, false);

        pagerBullet = (PagerBullet) rootView.findViewById(R.id.view_pager);
        pagerBullet.setTextSeparatorOffset(10);
        viewPager = pagerBullet.getViewPager();
        // With state saving off, the pager does not restore its current page after recreation.
        viewPager.setSaveEnabled(false);
        syncText = (TextView) rootView.findViewById(R.id.tvSync);
        infoContainer = (FrameLayout) rootView.findViewById(R.id.infoContainerGlobal);

        ticketsAdapter = new BaseFragmentAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(final int position) {
                final TicketFragment f = new TicketFragment();
                final Bundle bundle = new Bundle();
                // A page is locked when it is created while the sync label is visible; pages
                // created earlier keep the value they got then.
                bundle.putBoolean("bundle_ticket_locked", syncText.getVisibility() == View.VISIBLE);
                bundle.putSerializable("bundle_ticket", (Serializable) tickets.get(position));
                f.setArguments(bundle);
                f.setOnTicketUpdateListener(new TicketFragment.TicketUpdateListener() {
                    @Override
                    public void onTicketUpdated(Ticket ticket) {
                        // Writes the updated ticket back to the index this page was created for.
                        tickets.set(position, ticket);
                    }
                });

                f.setOnTicketRemoveListener(new TicketFragment.TicketRemoveListener() {

                    @Override
                    public void onTicketRemoved(Animator animation, Ticket ticket) {
                        //remove ticket
                        if (tickets.remove(ticket)) {
                            ticketsAdapter.notifyDataSetChanged();
                            pagerBullet.invalidateBullets();
                            if(tickets.isEmpty()){
                                // An empty list after removal shows the no-data state; otherwise
                                // the share text is recomputed and the pager returns to page 0.
                                UiUtils.showState(rootView, LoadState.noData, null);
                            }else{
                                refreshShareText();
                                viewPager.setCurrentItem(0);
                            }
                            // After the last ticket is removed, this may redirect a logged-out
                            // user to login.
                            loadTicketsIfNeeded();
                        }
                    }
                });
                return f;
            }

            @Override
            public int getItemPosition(Object object) {
                // An index of -1 maps to POSITION_NONE, which makes the pager drop that page on
                // notifyDataSetChanged; any other index keeps the page at that position.
                final int idx = tickets.indexOf(object);
                return idx == -1 ? POSITION_NONE : idx;
            }

            @Override
            public int getCount() {
                return tickets.size();
            }
        };
        pagerBullet.setAdapter(ticketsAdapter);
        // One page on each side of the current one is kept alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setPageTransformer(false, PAGE_TRANSFORMER);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // The share text follows the selected page.
                updateShareText(position);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
        UiUtils.setRetryListener(rootView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refreshIfAttached(false);
            }
        });

        readOrderKeyArgument();

        return rootView;
    }

    private void readOrderKeyArgument() {
        Bundle bundle = getArguments();
        // Read when the view is created; without the key, orderKeyToShow keeps its previous value,
        // which starts as null.
        if (bundle != null && bundle.containsKey("order_key_to_show")) {
            orderKeyToShow = bundle.getString("order_key_to_show");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //hide refresh spinner
        UiUtils.hideRefreshAction(optionsMenu, R.id.menu_refresh);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        optionsMenu = menu;
        inflater.inflate(R.menu.menu_tickets, menu);
        // The menu may be created after tickets are shown, so the share item is set up from the
        // current page here.
        refreshShareText();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();
        if (id == R.id.menu_refresh) {
            final FragmentActivity a = getActivity();
            // Offline or without an activity, the tap is consumed without refreshing.
            if (a != null && AppUtils.isNetworkConnected(getContext())) {
                UiUtils.showRefreshAction(a, item);
                presenter.refreshIfAttached(false);
            }
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void updateShareText(final int index) {
        // The index must lie in 0..size-1; for example, index 0 with no tickets takes the else
        // branch and passes null to the share helper.
        if (index >= 0 && index < tickets.size()) {
            final Ticket t = tickets.get(index);
            String date = DateFormatter.formatDateTime(t.getTimestamp(), t.getUtcOffset());

            StringBuilder sb = new StringBuilder();
            // The share text has three lines: event title, place address, and the formatted
            // date-time in upper case.
            sb.append(t.getEvent().getTitle())
                    .append("\n")
                    .append(t.getPlace().getAddress())
                    .append("\n")
                    .append(date.toUpperCase());
            MenuShareHelper.setupShareMenuItem(optionsMenu, sb.toString(), getContext());
        } else {
            MenuShareHelper.setupShareMenuItem(optionsMenu, null, getContext());
        }
    }

    public void replaceFragment(final Fragment fragment) {
        // Uses the fragment manager this fragment belongs to, not the child manager used by the
        // pager.
        getFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    private void refreshShareText() {
        // viewPager is null before onCreateView; if the menu is created first, the share item gets
        // null.
        if (viewPager != null) {
            updateShareText(viewPager.getCurrentItem());
        } else {
            MenuShareHelper.setupShareMenuItem(optionsMenu, null, getContext());
        }
    }

    private void setTickets(List<Ticket> tickets) {
        // Clears and refills rather than reassigning, so the adapter and callbacks keep seeing the
        // same list; a null argument leaves it empty.
        this.tickets.clear();
        if (tickets != null) {
            this.tickets.addAll(tickets);
        }
        ticketsAdapter.notifyDataSetChanged();
        // The share text is refreshed here only when the first page is current; other pages get it
        // through onPageSelected or refreshShareText.
        if (viewPager.getCurrentItem() == 0) {
            updateShareText(0);
        }
    }

    private void scrollToOrder(List<Ticket> tickets) {
        // A linear search where the first match wins: for example, a match at the third ticket
        // selects page 2, and no match leaves the page unchanged.
        if (!TextUtils.isEmpty(orderKeyToShow) && tickets != null && !tickets.isEmpty()) {
            final int ticketCount = tickets.size();
            for (int i = 0; i < ticketCount; i++) {
                Ticket t = tickets.get(i);
                if (orderKeyToShow.equals(t.getOrderKey())) {
                    pagerBullet.setCurrentItem(i);
                    break;
                }
            }
        }
    }
}
