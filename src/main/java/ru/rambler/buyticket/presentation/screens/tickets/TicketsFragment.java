/*
 * Shows the user's tickets as a swipeable carousel of preview cards with a dots indicator, an
 * empty state, loading indicators and snackbars, and sends card actions to a TicketsPresenter
 * taken from the main component. The presenter drives the screen through the view callbacks such
 * as showTickets, showEmptyState and the success and error methods. Card taps arrive through the
 * preview listener callbacks and go back to the presenter. When tickets arrive, a ticket named in
 * the arguments, or else the first ticket with status 0, is centred, and its status picks an
 * inline notification. While the suggestion is shown, scrolling, dots and scroll listeners are
 * switched off; agreeing shows a confirmation that a main-thread timer ends after two seconds.
 * Views are bound in onViewCreated before the adapter and listeners are set up, and onDestroyView
 * detaches the listeners and cancels the timer before calling the superclass.
 */
package ru.rambler.buyticket.presentation.screens.tickets;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wajahatkarim3.easyflipview.EasyFlipView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.EventInfo;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.screens.tickets.full.ConvertConfirmDialogFragment;
import ru.rambler.buyticket.presentation.screens.tickets.full.HtmlTicketFragment;
import ru.rambler.buyticket.presentation.screens.tickets.preview.DotsIndicator;
import ru.rambler.buyticket.presentation.screens.tickets.preview.TicketPreviewAdapter;
import ru.rambler.buyticket.presentation.screens.tickets.preview.TicketPreviewListener;
import ru.rambler.buyticket.presentation.screens.tickets.preview.TicketPreviewViewHolder;
import ru.rambler.buyticket.presentation.widget.rating.RateStarsDialog;
import ru.rambler.buyticket.presentation.widget.rating.RatingSubmitListener;
import ru.rambler.buyticket.presentation.widget.text.KassaButton;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.base.MvpFragment;
import ru.rambler.kassa.util.SnackbarUtils;

public class TicketsFragment extends MvpFragment
        implements ConvertConfirmDialogFragment.ConvertConfirmListener, TicketPreviewListener,
        TicketsView, RatingSubmitListener {

    /**
     * Argument key under which a ticket code can be passed in. It reuses the presenter's key, so
     * both sides read the same entry. selectTicketFromArgs removes the key once it matches, so a
     * later showTickets doesn't apply the same selection again.
     */
    public static final String SELECTED_TICKET_KEY = TicketsPresenter.getEventIdKey();

    /**
     * Screen content wrapper; whenever it is shown, emptyTicketsContainer is hidden, and the other
     * way round.
     */
    @BindView(R.id.content) protected View content;
    @BindView(R.id.empty_tickets_container) protected RelativeLayout emptyTicketsContainer;
    @BindView(R.id.loading_frame_layout) protected FrameLayout loadingFrameLayout;

    /**
     * The base fragment gets its presenter here. Every getPresenter() result below is cast back to
     * TicketsPresenter, which holds because providePresenter returns that type.
     */
    @Override public BasePresenter createPresenter() {
        return providePresenter();
    }

    public TicketsPresenter providePresenter() {
        return MainComponentHolder.getMainComponent().getTicketsViewModel();
    }

    @BindView(R.id.tickets_discrete_scroll_view) DiscreteScrollView ticketsDiscreteScrollView;
    @BindView(R.id.dots_indicator) DotsIndicator dotsIndicator;
    @BindView(R.id.tickets_loading_progress_bar) ProgressBar ticketsLoadingProgressBar;
    /**
     * The generated binding fills each button from its own view id.
     */
    @BindView(R.id.ticket_notif_btn_discard) KassaButton liveTicketNotifButtonOk, liveTicketNotifButtonDiscard;
    @BindView(R.id.easy_flip_view_notif_approved) EasyFlipView notifSuggestView, notifConfirmView;

    /**
     * Pending end of the confirmation state. It is null until the first confirmation and is
     * replaced each time one starts.
     */
    private DelayedTask confirmTimer;

    TicketPreviewAdapter ticketAdapter;
    /**
     * Kept as fields so the same instances can be added and later removed; removal only finds the
     * instance that was added.
     */
    private RecyclerView.OnItemTouchListener touchBlocker = new TouchBlocker();
    private DiscreteScrollView.ScrollListener<RecyclerView.ViewHolder> scrollListener = new FlipResetScrollListener();
    private DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> itemChangeListener = new ItemChangeListener();

    /**
     * Card centred last, set by ItemChangeListener; its flip is reset before dialogs, deletion or
     * another activity take over. It stays null until the carousel first reports a centred card.
     */
    TicketPreviewViewHolder currentHolder;
    /**
     * Only the indefinite retry snackbar is stored, so hideSnackbar dismisses just that one; the
     * other snackbars time out on their own.
     */
    private Snackbar snackbar;

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                       final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_ticket, container, false);
    }

    /**
     * Views must be bound before the carousel gets its adapter, and the adapter must exist before
     * listeners report items that are read from it.
     */
    @Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        initAdapter();
        setupScrollView();
        attachScrollListeners();
    }

    /**
     * Listeners and the timer are removed first, so no callback or delayed task runs against the
     * views once they are gone.
     */
    @Override public void onDestroyView() {
        detachScrollListeners();
        cancelConfirmTimer();
        logRunawayNotify();
        super.onDestroyView();
    }

    /**
     * Tracks leaving the screen while the centred ticket still has status 0, that is, while its
     * suggestion was left unanswered.
     */
    private void logRunawayNotify() {
        int item = ticketsDiscreteScrollView.getCurrentItem();
        // An empty carousel has no item to read, so nothing is tracked.
        if (item >= 0 && ticketAdapter.getItemCount() > 0) {
            if (ticketAdapter.getItem(item).matchesStatus(0)) {
                Analytics.trackEvent("FILM_SESSION_NOTIFY_RUNAWAY");
            }
        }
    }

    /**
     * Selection comes from the arguments first; because of the short-circuit, selectLiveTicket
     * runs only when no argument matched. The notification is updated only when one of them
     * scrolled to a ticket.
     */
    @Override public void showTickets(final List<EventInfo> tickets, final boolean canOpenDetails) {
        content.setVisibility(View.VISIBLE);
        emptyTicketsContainer.setVisibility(View.GONE);
        ticketAdapter.setItems(tickets);
        // Example: three tickets show three dots, while a single ticket hides the indicator.
        updateDots(tickets.size());
        boolean ticketSelected = selectTicketFromArgs(tickets, getArguments());
        if (ticketSelected || selectLiveTicket(tickets)) {
            showTicketNotification(ticketAdapter.getItem(ticketsDiscreteScrollView.getCurrentItem()));
        }
        if (canOpenDetails) {
            // Opens the full ticket for whichever card is centred after the selection above,
            // unless that ticket is hidden.
            showCurrentTicketInfo();
        }
    }

    /**
     * Scrolls to the first ticket with status 0 and reports whether one existed. For example,
     * statuses [2, 0, 0] scroll to index 1. An empty list returns false without scrolling.
     */
    private boolean selectLiveTicket(final List<EventInfo> tickets) {
        int itemCount = tickets.size();
        boolean processed = false;
        for (int i = 0; i < itemCount; i++) {
            EventInfo ticket = tickets.get(i);
            if (ticket.matchesStatus(0)) {
                ticketsDiscreteScrollView.scrollToPosition(i);
                processed = true;
                break;
            }
        }
        return processed;
    }

    private void showTicketNotification(EventInfo ticket) {
        // Status 0 shows the suggestion and binds its buttons, and status 2 clears it. Any other
        // status leaves the current notification as it is.
        if (ticket.matchesStatus(0)) {
            bindNotificationButtons(ticket);
        } else if (ticket.matchesStatus(2)) {
            hideNotification();
        }
    }

    /**
     * The listeners capture this ticket, so they act on it even if another card is centred later;
     * hideNotification removes them.
     */
    private void bindNotificationButtons(final EventInfo ticket) {
        showNotifState(ticket.getStatus());
        liveTicketNotifButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Analytics.trackEvent("FILM_SESSION_NOTIFY_AGREE");
                // The ticket object is changed in place and sent to the presenter, and then the
                // adapter redraws from that same object.
                ticket.setStatus(1);
                ((TicketsPresenter) getPresenter()).updateTicketStatus(ticket);
                ticketAdapter.notifyDataSetChanged();
                // With status 1, this call swaps in the confirmation view and starts the
                // two-second timer.
                showNotifState(ticket.getStatus());

                // The stored status then moves on to 2 at once, while the confirmation view stays
                // up until the timer hides it.
                ticket.setStatus(2);
                ((TicketsPresenter) getPresenter()).updateTicketStatus(ticket);
            }
        });

        liveTicketNotifButtonDiscard.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Analytics.trackEvent("FILM_SESSION_NOTIFY_REFUSE");
                // Refusing goes straight to status 2 and hides the suggestion with no confirmation
                // delay.
                ticket.setStatus(2);
                ((TicketsPresenter) getPresenter()).updateTicketStatus(ticket);
                ticketAdapter.notifyDataSetChanged();
                hideNotification();
            }
        });
    }

    /**
     * Status 0 shows the suggestion and locks the carousel, 1 shows the confirmation and schedules
     * its end, and 2 hides both and unlocks. Any other value changes nothing.
     */
    private void showNotifState(int status) {
        switch (status) {
            case 0:
                notifSuggestView.setVisibility(View.VISIBLE);
                notifConfirmView.setVisibility(View.GONE);
                setScrollEnabled(false);
                break;

            case 1:
                notifSuggestView.setVisibility(View.GONE);
                notifConfirmView.setVisibility(View.VISIBLE);
                // Any earlier timer is cancelled, so only one pending end of confirmation can
                // exist.
                cancelConfirmTimer();
                // After 2000 ms on the main thread, scrolling is unlocked and the notification
                // cleared. onDestroyView cancels this timer so it can't reach destroyed views.
                confirmTimer = new DelayedTask(new Runnable() {
                    @Override public void run() {
                        setScrollEnabled(true);
                        // The carousel reports its centred card only after a change; the change
                        // made on agreeing went by while locked, so the card is reported again.
                        ticketAdapter.notifyDataSetChanged();
                        hideNotification();
                    }
                }, 2000);
                break;

            case 2:
                notifSuggestView.setVisibility(View.GONE);
                notifConfirmView.setVisibility(View.GONE);
                setScrollEnabled(true);
                break;
        }
    }

    private void cancelConfirmTimer() {
        if (confirmTimer != null) {
            confirmTimer.cancel();
        }
    }

    private void hideNotification() {
        showNotifState(2);
        // Clearing the listeners makes the buttons do nothing for a ticket whose suggestion is
        // closed.
        liveTicketNotifButtonOk.setOnClickListener(null);
        liveTicketNotifButtonDiscard.setOnClickListener(null);
    }

    private void setScrollEnabled(boolean enabled) {
        // Acts only on a real change, so repeated calls never add the blocker or the listeners
        // twice. Locking hides the dots (count 0) and stops scroll callbacks; unlocking restores
        // the dots for the current item count and reattaches the listeners.
        if (ticketsDiscreteScrollView.isEnabled() != enabled) {
            ticketsDiscreteScrollView.setEnabled(enabled);
            if (enabled) {
                ticketsDiscreteScrollView.removeOnItemTouchListener(touchBlocker);
                updateDots(ticketAdapter.getItemCount());
                attachScrollListeners();
            } else {
                ticketsDiscreteScrollView.addOnItemTouchListener(touchBlocker);
                updateDots(0);
                detachScrollListeners();
            }
        }
    }

    /**
     * Scrolls to the ticket whose code equals the argument value and removes the key so a later
     * reload doesn't jump back there. A matched ticket with status 2 also brings up the rating
     * prompt. With no arguments, no key or no match it returns false, and when nothing matches the
     * key stays in place.
     */
    private boolean selectTicketFromArgs(final List<EventInfo> tickets, final Bundle args) {
        boolean processed = false;
        if (args != null && args.containsKey(SELECTED_TICKET_KEY)) {
            final String eventId = args.getString(SELECTED_TICKET_KEY);
            int itemCount = tickets.size();
            for (int i = 0; i < itemCount; i++) {
                EventInfo ticket = tickets.get(i);
                // equals is called on the ticket's code, so an argument value that is absent never
                // matches.
                if (ticket.getCode().equals(eventId)) {
                    ticketsDiscreteScrollView.scrollToPosition(i);
                    args.remove(SELECTED_TICKET_KEY);
                    processed = true;
                    if (ticket.matchesStatus(2)) {
                        showRatingDialog();
                    }
                    break;
                }
            }
        }
        return processed;
    }

    private void showRatingDialog() {
        // The dialog is built before it is configured. With this fragment as listener, a submitted
        // rating arrives in onRatingSubmitted.
        RateStarsDialog dialog = new RateStarsDialog(getActivity());
        dialog.build();
        // Shown only once its waiting period has passed.
        dialog.setAlwaysShow(false).setMinRating(4).setListener(this).showIfNeeded();
    }

    @Override public void showEmptyState() {
        content.setVisibility(View.GONE);
        emptyTicketsContainer.setVisibility(View.VISIBLE);
    }

    @Override public void hideSnackbar() {
        // Null before any error. The snackbar is dismissed only while it is shown or queued.
        if (snackbar != null && snackbar.isShownOrQueued()) {
            snackbar.dismiss();
        }
    }

    @Override public void showRemoveSuccess() {
        SnackbarUtils.makeSnackbar(getView(), R.string.remove_ticket_success, Snackbar.LENGTH_SHORT).show();
    }

    @Override public void showRemoveConfirmation() {
        // No clears the presenter's selected ticket. Yes first resets the flip on the centred
        // card, so currentHolder must already have been set by a centred card.
        new AlertDialog.Builder(getActivity(), R.style.BrendDialogTheme)
                .setMessage(R.string.remove_ticket_confirmation)
                .setNegativeButton(R.string.title_no, new DialogInterface.OnClickListener() {
                    @Override public void onClick(final DialogInterface dialog, final int which) {
                        ((TicketsPresenter) getPresenter()).clearSelectedTicket();
                    }
                })
                .setPositiveButton(R.string.title_yes, new DialogInterface.OnClickListener() {
                    @Override public void onClick(final DialogInterface dialog, final int which) {
                        currentHolder.resetFlip();
                        ((TicketsPresenter) getPresenter()).singleTransformer();
                    }
                })
                .show();
    }

    @Override public void showLoading(boolean show) {
        loadingFrameLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override public void showRemoveError() {
        SnackbarUtils.makeSnackbar(getView(), R.string.remove_ticket_error, Snackbar.LENGTH_LONG).show();
    }

    @Override public void showCalendarConfirmation() {
        // No clears the ticket the presenter prepared for the calendar, and Yes asks it to add
        // that ticket.
        new AlertDialog.Builder(getActivity(), R.style.BrendDialogTheme)
                .setMessage(R.string.add_ticket_to_calendar_confirmation)
                .setNegativeButton(R.string.title_no, new DialogInterface.OnClickListener() {
                    @Override public void onClick(final DialogInterface dialog, final int which) {
                        ((TicketsPresenter) getPresenter()).clearCalendarTicket();
                    }
                })
                .setPositiveButton(R.string.title_yes, new DialogInterface.OnClickListener() {
                    @Override public void onClick(final DialogInterface dialog, final int which) {
                        ((TicketsPresenter) getPresenter()).addToCalendar();
                    }
                })
                .show();
    }

    @Override public void openActivity(final Intent intent) {
        // The centred card is flipped back before leaving, so it shows unflipped on return.
        currentHolder.resetFlip();
        startActivity(intent);
    }

    @Override public void showRefreshError() {
        SnackbarUtils.makeSnackbar(getView(), R.string.refresh_ticket_error, Snackbar.LENGTH_LONG).show();
    }

    @Override public void showRefreshSuccess() {
        SnackbarUtils.makeSnackbar(getView(), R.string.refresh_ticket_success, Snackbar.LENGTH_SHORT).show();
    }

    @Override public void showTicketInfoDialog() {
        // This fragment is set as the dialog's target and also implements its confirm listener;
        // onConvertConfirmed handles the answer.
        DialogFragment newFragment = ConvertConfirmDialogFragment.newInstance();
        newFragment.setTargetFragment(this, 5);
        newFragment.show(getFragmentManager(), ConvertConfirmDialogFragment.TAG);
    }

    @Override public void showConvertError() {
        SnackbarUtils.makeSnackbar(getView(), R.string.convert_live_ticket_error, Snackbar.LENGTH_LONG).show();
    }

    @Override public void showConvertSuccess() {
        SnackbarUtils.makeSnackbar(getView(), R.string.convert_live_ticket_success, Snackbar.LENGTH_SHORT).show();
    }

    @Override public void showTicketsProgress(final boolean show) {
        ticketsLoadingProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override public void showContent() {
        content.setVisibility(View.VISIBLE);
        emptyTicketsContainer.setVisibility(View.GONE);
    }

    public void showHtmlTicket(final EventInfo ticket) {
        // Looks for an existing fragment with this tag in the child fragment manager and creates
        // one only when none is found there. The new one is shown through getFragmentManager with
        // this fragment as target and request code 10.
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment ticketFragment = fragmentManager.findFragmentByTag("HtmlTicketFragment");
        if (ticketFragment == null) {
            HtmlTicketFragment htmlTicketFragment = HtmlTicketFragment.newInstance(ticket);
            htmlTicketFragment.setTargetFragment(this, 10);
            htmlTicketFragment.show(getFragmentManager(), "HtmlTicketFragment");
        }
    }

    @Override public void showError(int errorMsg) {
        showRetrySnackbar(errorMsg);
        // After the retry snackbar is shown, the activity is asked to rebuild its options menu.
        android.support.v4.app.ActivityCompat.invalidateOptionsMenu(getActivity());
    }

    private void showRetrySnackbar(final int errorMsg) {
        // Stored in the snackbar field so hideSnackbar can dismiss it. Retry reloads the tickets
        // through the presenter with true.
        snackbar = SnackbarUtils.makeSnackbar(getView(), errorMsg, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.title_retry, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        ((TicketsPresenter) getPresenter()).loadTickets(true);
                    }
                });
        snackbar.show();
    }

    @Override public void onConvertConfirmed() {
        // Flips the centred card back before the presenter deletes the ticket.
        currentHolder.resetFlip();
        ((TicketsPresenter) getPresenter()).deleteTicket();
    }

    @Override public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Any result reloads the tickets, whatever its request code.
        super.onActivityResult(requestCode, resultCode, data);
        ((TicketsPresenter) getPresenter()).loadTickets(true);
    }

    @Override public void onLiveDescriptionClicked(final EventInfo ticket) {
        showHtmlTicket(ticket);
    }

    @Override public void onRemoveClicked(final EventInfo ticket) {
        ((TicketsPresenter) getPresenter()).selectTicket(ticket);
    }

    @Override public void onCalendarClicked(final EventInfo ticket) {
        ((TicketsPresenter) getPresenter()).prepareCalendarEvent(ticket);
    }

    /**
     * A refresh tap goes to the presenter's cancelNotification for that ticket.
     */
    @Override public void onRefreshClicked(final EventInfo ticket) {
        ((TicketsPresenter) getPresenter()).cancelNotification(ticket);
    }

    @Override public void onConvertLiveTicketClicked(final EventInfo ticket) {
        ((TicketsPresenter) getPresenter()).confirmDelete(ticket);
    }

    private void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    private void initAdapter() {
        ticketAdapter = new TicketPreviewAdapter(this);
    }


    private void setupScrollView() {
        ticketsDiscreteScrollView.setAdapter(ticketAdapter);
        // Cards scale between 0.8 and 1.05 of their size as they move away from or into the
        // centre.
        ticketsDiscreteScrollView.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.05f)
                .setMinScale(0.8f)
                .build());
    }

    private void attachScrollListeners() {
        ticketsDiscreteScrollView.addScrollListener(scrollListener);
        ticketsDiscreteScrollView.addOnItemChangedListener(itemChangeListener);
    }

    private void detachScrollListeners() {
        ticketsDiscreteScrollView.removeScrollListener(scrollListener);
        ticketsDiscreteScrollView.removeItemChangedListener(itemChangeListener);
    }

    private void updateDots(int count) {
        // Dots show only for two or more items. A count of 0 hides them while scrolling is locked.
        dotsIndicator.setCount(count);
        dotsIndicator.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
    }

    private void showCurrentTicketInfo() {
        // Reads the centred item, so the adapter must hold at least one ticket; a hidden ticket
        // doesn't open.
        EventInfo currentTicket = ticketAdapter.getItem(ticketsDiscreteScrollView.getCurrentItem());
        if (!currentTicket.isHidden()) {
            showHtmlTicket(currentTicket);
        }
    }

    /**
     * Any submitted rating opens a follow-up dialog. No and cancelling postpone the prompt; Yes
     * opens an email chooser to support and turns the prompt off. Nothing happens once the
     * fragment has no context.
     */
    @Override public void onRatingSubmitted(int rating) {
        final Context context = getContext();
        if (context != null) {
            new AlertDialog.Builder(context, R.style.BrendDialogTheme)
                    .setMessage(R.string.rate_stars_dialog_bad_star)
                    .setNegativeButton(R.string.title_no, new DialogInterface.OnClickListener() {
                        @Override public void onClick(final DialogInterface dialog, final int which) {
                            ((TicketsPresenter) getPresenter()).postponeRateStars();
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(R.string.title_yes, new DialogInterface.OnClickListener() {
                        @Override public void onClick(final DialogInterface dialog, final int which) {
                            DisplayUtils.sendEmail(
                                    context,
                                    getString(R.string.support_custom_emailChooserTitle),
                                    getString(R.string.support_custom_email),
                                    ""
                            );
                            ((TicketsPresenter) getPresenter()).disableRateStars();
                            dialog.dismiss();
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override public void onCancel(final DialogInterface dialog) {
                            ((TicketsPresenter) getPresenter()).postponeRateStars();
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    // Swallows all touches so the tickets can't be scrolled while a notification is shown
    private class TouchBlocker implements RecyclerView.OnItemTouchListener {
        @Override public boolean onInterceptTouchEvent(final RecyclerView rv, final MotionEvent e) {
            // Returning true takes every touch before the cards see it, and onTouchEvent then
            // ignores it.
            return true;
        }
        @Override public void onTouchEvent(final RecyclerView rv, final MotionEvent e) {
        }
        @Override public void onRequestDisallowInterceptTouchEvent(final boolean disallowIntercept) {
        }
    }

    private class ItemChangeListener implements DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
        /**
         * Runs when a card settles in the centre: it switches that card to live mode, stores it as
         * currentHolder and updates the notification for its ticket. The dots follow the position
         * even when the holder is null.
         */
        @Override public void onCurrentItemChanged(final RecyclerView.ViewHolder currentItemHolder, final int adapterPosition) {
            if (currentItemHolder != null) {
                TicketPreviewViewHolder holder = (TicketPreviewViewHolder) currentItemHolder;
                holder.setLiveMode(true);
                currentHolder = holder;

                showTicketNotification(ticketAdapter.getItem(adapterPosition));
            }
            // dotsIndicator is null once the bindings are cleared, so a late callback only skips
            // the dots.
            if (dotsIndicator != null) {
                dotsIndicator.setIndicatorItem(adapterPosition);
            }
        }
    }

    private class FlipResetScrollListener implements DiscreteScrollView.ScrollListener<RecyclerView.ViewHolder> {
        /**
         * Once a card is dragged at least halfway out of the centre, it leaves live mode and is
         * flipped back; for example, offset -0.6 has absolute value 0.6, which is at least 0.5. A
         * smaller drag leaves the card alone.
         */
        @Override public void onScroll(final float positionOffset, final int currentScrolledPosition,
                                       final int newCurrentPosition,
                                       final RecyclerView.ViewHolder currentHolder,
                                       final RecyclerView.ViewHolder newCurrentHolder) {
            if (Math.abs(positionOffset) >= 0.5f && currentHolder != null) {
                TicketPreviewViewHolder holder = (TicketPreviewViewHolder) currentHolder;
                ((TicketPreviewViewHolder) currentHolder).setLiveMode(false);
                holder.resetFlip();
            }
        }
    }

    // Runs a task on the main thread after a delay, until cancelled
    private class DelayedTask {
        private Handler handler;
        private Runnable task;

        /**
         * Posting happens in the constructor, so creating the task starts the countdown; it can't
         * be restarted.
         */
        public DelayedTask(Runnable task, long delay) {
            handler = new Handler(Looper.getMainLooper());
            this.task = task;
            handler.postDelayed(this.task, delay);
        }

        /**
         * Removes the pending run if it hasn't happened yet; once the task has run, this does
         * nothing.
         */
        public void cancel() {
            if (handler != null && task != null) {
                handler.removeCallbacks(task);
            }
        }
    }
}
