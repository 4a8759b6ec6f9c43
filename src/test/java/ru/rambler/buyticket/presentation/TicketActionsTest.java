/*
 * Exercises the tickets tab of the main activity after orders are paid through
 * TicketsTest.payOrder. It covers the per-ticket menu (calendar, remove, convert a live ticket),
 * the reminder prompt and its alarm, attaching tickets by order number, and the rate-app dialog.
 * The static helpers are shared with other tests: ticketsTab selects the tab and waits for a
 * listed ticket, openMenu flips the centred card to its menu, yes confirms the latest dialog, and
 * snackbar finds the last snackbar text in a view tree. Each test pays its orders first and then
 * builds a fresh MainActivity, so the tab loads those orders from the stub server. Started
 * activities queue up on the shadow, so tests drain them before checking the one they expect.
 */
package ru.rambler.buyticket.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.CalendarContract;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.wajahatkarim3.easyflipview.EasyFlipView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.SharedPreferencesStorage;
import ru.rambler.buyticket.presentation.screens.tickets.TicketsFragment;
import ru.rambler.buyticket.presentation.screens.tickets.bonus_ticket.AddBonusTicketActivity;
import ru.rambler.popcorn.sdk.presentation.screens.main.MainActivity;
import stubserver.StubServer;

/** Calendar, remove and convert on a ticket of the tickets tab, the rate-app dialog; attaching tickets by order number and e-mail; the reminder prompt. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class TicketActionsTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** Opens the tickets tab and waits until it lists a ticket. */
    static TicketsFragment ticketsTab(MainActivity activity) {
        ((BottomNavigationView) activity.findViewById(ru.rambler.kassacharlye.R.id.tab_bar)).setSelectedItemId(3);
        // The one-element array lets the lambda pass the fragment it found back out, since locals
        // captured by a lambda must be effectively final.
        TicketsFragment[] tab = new TicketsFragment[1];
        try {
            // The tab counts as ready only when the container holds a TicketsFragment whose view
            // has a list with at least one child. Each check re-reads the fragment, because the
            // container's fragment is replaced as the tab opens.
            TicketsTest.waitFor(() -> {
                Object f = activity.getSupportFragmentManager().findFragmentById(ru.rambler.kassacharlye.R.id.container);
                tab[0] = f instanceof TicketsFragment ? (TicketsFragment) f : null;
                RecyclerView list = tab[0] != null && tab[0].getView() != null ? tab[0].getView().findViewById(R.id.tickets_discrete_scroll_view) : null;
                return list != null && list.getChildCount() > 0;
            });
        } catch (InterruptedException e) {
            // waitFor declares InterruptedException; rethrowing it as an AssertionError fails the
            // test without forcing throws clauses on every caller.
            throw new AssertionError(e);
        }
        return tab[0];
    }

    /** Taps the view with id that the tab shows (scrolled to). */
    static void tap(View tickets, int id) {
        BuyFlowTest.tapOnScreen(tickets, id);
    }

    /**
     * button1 is the platform dialog's positive button, so this confirms whichever dialog was
     * shown last.
     */
    static void yes() {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.button1);
    }

    /** The centred ticket's card, with its menu opened by its button (the card flips to its back). */
    static View openMenu(View tickets) {
        DiscreteScrollView list = tickets.findViewById(R.id.tickets_discrete_scroll_view);
        // Only the centred item's view holder is used, found through the scroll view's current
        // position; the lookup gives null if that item is not laid out.
        View current = list.findViewHolderForAdapterPosition(list.getCurrentItem()).itemView;
        tap(current, R.id.ticket_open_menu_image_view);
        // The menu sits on the card's back side, and the assertion ensures the tap really flipped
        // the card.
        assertTrue(((EasyFlipView) current.findViewById(R.id.easy_flip_view)).isBackSide());
        return current;
    }

    /** The text of the snackbar shown last in the view tree, or null. */
    static String snackbar(View view) {
        // A match at the root is returned at once. Otherwise every child is searched and a later
        // hit overwrites an earlier one, so the last snackbar text in tree order wins; for a view
        // that is not a group the loop never runs.
        if (view.getId() == android.support.design.R.id.snackbar_text) return ((TextView) view).getText().toString();
        String found = null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String s = snackbar(((ViewGroup) view).getChildAt(i));
            if (s != null) found = s;
        }
        return found;
    }

    /** Opens the centred ticket's menu and adds the ticket to the calendar, confirmed. */
    static Intent addToCalendar(MainActivity activity, View tickets) {
        View card = openMenu(tickets);
        tap(card, R.id.ticket_menu_add_to_calendar_text_view);
        yes();
        // After the confirmation, the card has flipped back to its front.
        assertTrue(((EasyFlipView) card.findViewById(R.id.easy_flip_view)).isFrontSide());
        // The calendar insert is the next activity the shadow recorded as started, so the caller
        // must have drained earlier ones.
        return shadowOf(activity).getNextStartedActivity();
    }

    // With two paid tickets, the second a live one: on first opening the reminder is agreed to; once its note closes, the centred ticket's menu opens and the calendar insert
    // carries the session; removing asks and confirms, the list reloads with the other ticket alone, asking about it, whose menu works too; its live icon offers to convert it, confirmed, and it comes back as a regular ticket.
    @Test
    public void calendarRemoveAndConvert() throws Exception {
        // The second order pays only seat main-3-7, which the server makes a live ticket, so the
        // tab holds one regular ticket and one live ticket.
        TicketsTest.payOrder("Ночной дозорный", 0);
        TicketsTest.payOrder("Ночной дозорный", 1, "main-3-7");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tickets = ticketsTab(activity).getView();
        assertEquals(2, ((RecyclerView) tickets.findViewById(R.id.tickets_discrete_scroll_view)).getAdapter().getItemCount());
        // The prompt's first child group holds the question text as its own first child.
        ViewGroup prompt = (ViewGroup) ((ViewGroup) tickets.findViewById(R.id.easy_flip_view_notif)).getChildAt(0);   // the prompt asks its question
        assertEquals(activity.getString(R.string.ticket_reminder_question), ((TextView) prompt.getChildAt(0)).getText().toString());
        tap(tickets, R.id.ticket_notif_btn_ok);                                   // a reminder
        // Advancing the looper two seconds lets the note shown after agreeing close, so the card
        // menu can be reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));         // its note closes
        while (shadowOf(activity).getNextStartedActivity() != null) continue;   // the buy flow's screens
        Intent calendar = addToCalendar(activity, tickets);
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals("Ночной дозорный", calendar.getStringExtra(CalendarContract.Events.TITLE));
        // 24 * 3600000 ms is one day, so the session must begin more than a day from now.
        assertTrue(calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) > System.currentTimeMillis() + 24 * 3600000L);

        tap(openMenu(tickets), R.id.ticket_menu_remove_text_view);
        yes();
        // The snackbar is searched from the root view because it is attached above the tab's own
        // view.
        TicketsTest.waitFor(() -> activity.getString(R.string.remove_ticket_success).equals(snackbar(tickets.getRootView())));
        TicketsTest.waitFor(() -> tickets.findViewById(R.id.easy_flip_view_notif).getVisibility() == View.VISIBLE);
        assertEquals(1, ((RecyclerView) tickets.findViewById(R.id.tickets_discrete_scroll_view)).getAdapter().getItemCount());
        tap(tickets, R.id.ticket_notif_btn_discard);                             // the other ticket: no reminder
        assertEquals(View.GONE, tickets.findViewById(R.id.easy_flip_view_notif).getVisibility());   // the prompt goes with its buttons
        assertEquals(Intent.ACTION_INSERT, addToCalendar(activity, tickets).getAction());
        tap(tickets, R.id.live_ticket_icon_image_view);                          // the live ticket's note
        tap(tickets, R.id.convert_live_ticket_text_view);
        // The confirmation dialog appears asynchronously, so the test waits for a showing
        // AlertDialog before it confirms.
        TicketsTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        yes();
        TicketsTest.waitFor(() -> activity.getString(R.string.convert_live_ticket_success).equals(snackbar(tickets.getRootView())));
        // Only after the progress bar goes away has the reload ended, and only then does the
        // icon's visibility reflect the converted ticket.
        TicketsTest.waitFor(() -> tickets.findViewById(R.id.tickets_loading_progress_bar).getVisibility() == View.GONE);   // the tab reloads
        assertEquals(View.GONE, tickets.findViewById(R.id.live_ticket_icon_image_view).getVisibility());                 // a regular ticket now
    }

    // The tab asks about a reminder for the live ticket; agreeing sets it an hour before the session.
    @Test
    public void reminderPromptSchedulesTheReminder() throws Exception {
        TicketsTest.payOrder("Ночной дозорный", 0);                         // in three days at 10:00 (Moscow)
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tickets = ticketsTab(activity).getView();
        // The prompt is visible for a fresh ticket before any answer is given.
        assertEquals(View.VISIBLE, tickets.findViewById(R.id.easy_flip_view_notif).getVisibility());
        tap(tickets, R.id.ticket_notif_btn_ok);
        // Agreeing swaps the prompt for the approved note.
        assertEquals(View.VISIBLE, tickets.findViewById(R.id.easy_flip_view_notif_approved).getVisibility());
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        // The test waits until exactly one alarm is scheduled, since scheduling may happen after
        // the tap returns.
        TicketsTest.waitFor(() -> alarms.getScheduledAlarms().size() == 1);
        ZoneId moscow = ZoneId.of("Europe/Moscow");
        // One hour before a 10:00 session three days ahead in Moscow time is 09:00 that day;
        // toEpochSecond times 1000 gives the millisecond trigger time the alarm manager stores.
        assertEquals(LocalDate.now(moscow).plusDays(3).atTime(9, 0).atZone(moscow).toEpochSecond() * 1000, alarms.getNextScheduledAlarm().triggerAtTime);
    }

    // The tab's menu opens the form, under its one bar each field with its hint and the box and button with their words, in the order filled (sending to another
    // address warns first); a wrong order number gets the server's refusal, the paid order's number attaches it.
    @Test
    public void ticketsAttachByOrderNumberAndEmail() throws Exception {
        // The order number the form accepts is the key without its first three characters.
        String key = TicketsTest.payOrder("Ночной дозорный", 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ticketsTab(activity);
        while (shadowOf(activity).getNextStartedActivity() != null) continue;   // the buy flow's screens
        shadowOf(activity).clickMenuItem(R.id.menu_add_ticket);
        // The form is built from the intent the menu started, so it receives whatever extras the
        // tab put there.
        AddBonusTicketActivity form = Robolectric.buildActivity(AddBonusTicketActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Добавить билеты", form.getTitle().toString());                        // the form's own title, not the app's
        // form joins the texts of the listed views with " | " in the given order, so the assertion
        // checks both the wording and the order of the fields.
        assertEquals("Добавить билеты | Номер заказа | E-mail, на который куплены билеты | Билеты для меня: оставить их на этом e-mail | Новый e-mail для билетов | Добавить билеты",
                AddBonusCardTest.form(form, R.id.cardNumberTextInputLayout, R.id.currentEmailTextInputLayout, R.id.checkBoxTicketForMe, R.id.newEmailTextInputLayout, R.id.btnAddBonusTicket));
        tap(form.getWindow().getDecorView(), R.id.checkBoxTicketForMe);
        tap(form.getWindow().getDecorView(), R.id.checkBoxTicketForMe);         // to another address: the warning, closed by its button
        // The warning is the latest dialog, and it closes only through its own confirm button.
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(warning.getWindow().getDecorView(), R.id.btnConfirmWarning);
        assertFalse(warning.isShowing());
        // The first number puts "1" in front of the real order number, so the server refuses it;
        // the second is the real one. The refusal must come first, because an accepted number
        // finishes the form.
        for (String number : new String[]{"1" + key.substring(3), key.substring(3)}) {
            ((EditText) form.findViewById(R.id.ticketIdEditText)).setText(number);
            ((EditText) form.findViewById(R.id.currentEmailEditText)).setText("tickets@mail.example");
            // With both fields filled, the button is enabled before each submission.
            assertTrue(form.findViewById(R.id.btnAddBonusTicket).isEnabled());
            tap(form.getWindow().getDecorView(), R.id.btnAddBonusTicket);
            // The progress layout going back to GONE marks the server's answer.
            TicketsTest.waitFor(() -> form.findViewById(R.id.progressLayout).getVisibility() == View.GONE);
            // Only the real number finishes the form; the wrong one leaves the form open for the
            // second try.
            assertEquals(number.equals(key.substring(3)), form.isFinishing());
        }
        // The refusal text is read from the toasts after the loop, so the check relies on no later
        // toast replacing it.
        assertEquals("Заказ не найден", ShadowToast.getTextOfLatestToast());
    }

    // The reminder notification opens the tab on its ticket; once the reminder is set, it brings the rate-app dialog, whose five stars open the store page.
    @Test
    public void rateDialogOpensTheStore() throws Exception {
        String key = TicketsTest.payOrder("Ночной дозорный", 2);
        // The intent carries the paid order's key under key_event_id, and the activity it starts
        // opens on the tickets list.
        Intent reminder = new Intent("ru.rambler.popcorn.sdk.notification.EVENTS").putExtra("key_event_id", key);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, reminder).setup();
        // The activity opens the list by itself, so the test waits on the list view in the window
        // instead of going through ticketsTab.
        TicketsTest.waitFor(() -> main.get().findViewById(R.id.tickets_discrete_scroll_view) instanceof RecyclerView
                && ((RecyclerView) main.get().findViewById(R.id.tickets_discrete_scroll_view)).getChildCount() > 0);
        tap(main.get().getWindow().getDecorView(), R.id.ticket_notif_btn_ok);    // the prompt on this ticket: a reminder
        // The last-show time is set two days back, so the dialog is allowed to show now.
        new SharedPreferencesStorage(main.get()).putLong("RATE_STARS_DIALOG_LAST_SHOW_TIME", System.currentTimeMillis() - 2 * 86400000L);   // last asked two days ago
        IntentFilter store = new IntentFilter(Intent.ACTION_VIEW);
        store.addDataScheme("market");
        // Registering an activity for market view intents gives the five-star answer a store that
        // can be started.
        ComponentName app = new ComponentName("store.example", "Store");                 // a store app is installed
        shadowOf(main.get().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(main.get().getPackageManager()).addIntentFilterForActivity(app, store);
        int[] tries = {0};
        TicketsTest.waitFor(() -> {
            // Every 25th poll, the first included since 0 % 25 is 0, resends the reminder intent,
            // which at 20 ms per poll is roughly every half second.
            if (tries[0]++ % 25 == 0) main.newIntent(reminder);                // tapped again until the answer is stored
            return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        AlertDialog rating = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(5);
        while (shadowOf(main.get()).getNextStartedActivity() != null) continue;
        tap(rating.getWindow().getDecorView(), android.R.id.button1);
        // The store link carries the app's own package name under the market scheme.
        assertEquals("market://details?id=" + main.get().getPackageName(), shadowOf(main.get()).getNextStartedActivity().getDataString());
        assertFalse(rating.isShowing());
    }
}
