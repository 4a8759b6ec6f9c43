/*
 * Tests the onboarding, tickets, more, bonus-cards and coming-soon screens under Robolectric
 * against the StubServer. Each test builds or opens an activity, taps through PopcornTabsTest
 * helpers, and idles the main looper so queued clicks and fragment changes run. It then checks
 * titles, saved preferences and the activity started next. Activities started by a tap are read
 * from the shadow's intent queue, and built from that intent when the test needs to look inside
 * them.
 */
package ru.rambler.popcorn.sdk.presentation.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.await;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.row;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.selectRostov;

import android.content.Context;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.robohorse.pagerbullet.PagerBullet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.buyticket.presentation.screens.tickets.bonus_ticket.AddBonusTicketActivity;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.bonuscards.BonusCardsListFragment;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.CardActivity;
import ru.rambler.popcorn.sdk.presentation.screens.kassa.HtmlTicketsFragment;
import ru.rambler.popcorn.sdk.presentation.screens.main.MainActivity;
import ru.rambler.popcorn.sdk.presentation.screens.more.MoreActivity;
import ru.rambler.popcorn.sdk.presentation.screens.movies_soon.screen.MoviesSoonActivity;
import ru.rambler.popcorn.sdk.presentation.screens.onboarding.OnBoardingActivity;
import ru.rambler.popcorn.sdk.presentation.screens.places.PlacesFragment;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class PopcornMoreTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    // The tutorial's "next" walks the three pages, the last one labelled "start" (the others "next"); finishing marks the tutorial shown
    // and opens the main screen.
    @Test
    public void onboardingFinishesIntoMain() {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        // The button must be laid out to be tapped. It starts out labelled onboarding_next.
        Button next = (Button) PopcornTabsTest.laidOut(activity.getWindow().getDecorView(), R.id.button_next);
        assertEquals(activity.getString(R.string.onboarding_next), next.getText().toString());
        ViewPager pager = ((PagerBullet) activity.findViewById(R.id.pager)).getViewPager();
        // Two taps move the pager from page 0 to page 2, the last.
        for (int i = 0; i < 2; i++) {
            PopcornTabsTest.tap(next);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.onboarding_start), next.getText().toString());
        // The third tap, on the last page, finishes the tutorial.
        PopcornTabsTest.tap(next);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click guard is re-armed on the looper
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Finishing stores tutorial_shown as true in the "kassa_preferences" file. The false
        // default makes a missing key fail the check.
        assertTrue(activity.getSharedPreferences("kassa_preferences", Context.MODE_PRIVATE).getBoolean("tutorial_shown", false));
    }

    // The tickets tab (opened after the cinemas tab) is titled with its own name; opening it marks its one-time
    // "add ticket" highlight shown; the item opens the add-ticket screen.
    @Test
    public void ticketsTabOpensAddTicket() {
        selectRostov();
        // The cinemas tab is opened first, then the bottom bar moves to item id 3, which the next
        // lines expect to be the tickets screen.
        MainActivity main = PopcornTabsTest.tab(2);
        ((BottomNavigationView) main.findViewById(R.id.tab_bar)).setSelectedItemId(3);
        shadowOf(Looper.getMainLooper()).idle();
        HtmlTicketsFragment tickets = (HtmlTicketsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(main.getString(R.string.main_tickets), ((Toolbar) tickets.getView().findViewById(R.id.toolbar)).getTitle().toString());
        // Opening the tickets screen is what sets the add-ticket highlight flag in its settings.
        assertTrue(tickets.getSettings().isAddTicketTapShown());
        shadowOf(main).clickMenuItem(R.id.menu_add_ticket);
        assertEquals(AddBonusTicketActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // The more screen (in the main screen) lists the app's screens; a row opens its screen, titled with its name:
    // the cinemas, and the tickets, whose screen takes its own app bar.
    @Test
    public void moreListsScreensAndOpensOne() {
        selectRostov();
        MainActivity host = PopcornTabsTest.tab(0);
        PopcornTabsTest.screen(host, "more");
        LinearLayout list = host.findViewById(R.id.list);
        // Five rows are expected. Row 2 is the cinemas and row 3 the tickets.
        assertEquals(5, list.getChildCount());
        assertEquals(host.getString(R.string.cinemas), ((TextView) list.getChildAt(2)).getText().toString());
        PopcornTabsTest.tap(list.getChildAt(2));
        // MoreActivity is built from the intent the row started. Its title and fragment show which
        // screen the row chose.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(host.getString(R.string.cinemas), more.getTitle().toString());
        assertEquals(PlacesFragment.class, more.getSupportFragmentManager().findFragmentById(R.id.container).getClass());

        // The host's list is still in place, so the tickets row is tapped on the same host.
        PopcornTabsTest.tap(list.getChildAt(3));
        MoreActivity tickets = Robolectric.buildActivity(MoreActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(host.getString(R.string.main_tickets), tickets.getTitle().toString());
        HtmlTicketsFragment screen = (HtmlTicketsFragment) tickets.getSupportFragmentManager().findFragmentById(R.id.container);
        // The host activity hides its toolbar, and the tickets fragment shows its own toolbar with
        // the title.
        assertEquals(View.GONE, tickets.findViewById(R.id.toolbar).getVisibility()); // the host's own bar
        assertEquals(host.getString(R.string.main_tickets), ((Toolbar) screen.getView().findViewById(R.id.toolbar)).getTitle().toString());
    }

    // With no loyalty cards, the list shows its onboarding pages, the first titled as such.
    @Test
    public void emptyBonusCardsListShowsOnboarding() {
        // MainActivity is built directly, without choosing a city, and the fragment is placed with
        // commitNow so its view exists on the next line.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment fragment = new BonusCardsListFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        View page = fragment.getView();
        // The cards load asynchronously, and the onboarding title is read only once it is laid
        // out.
        await(() -> PopcornTabsTest.laidOut(page, R.id.titleTextView) != null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.onboardingRelativeLayout).getVisibility());
        assertEquals(main.getString(R.string.bonus_card_onboarding_title_1),
                ((TextView) PopcornTabsTest.laidOut(page, R.id.titleTextView)).getText().toString());
    }

    // The coming-soon screen lists the city's films not yet showing; a tap opens the card.
    @Test
    public void soonMoviesOpenCard() {
        selectRostov();
        MoviesSoonActivity activity = Robolectric.buildActivity(MoviesSoonActivity.class).setup().get();
        RecyclerView movies = activity.findViewById(R.id.recycler);
        // Waits for the coming film to be listed.
        await(() -> row(movies, "Ночной дозорный") != null);
        // Долгое плавание is listed elsewhere as already showing, so it must be absent here.
        assertEquals(null, row(movies, "Долгое плавание"));
        // The tap goes to the row's movie_container, the view that takes clicks, and the looper
        // then runs it.
        PopcornTabsTest.tap(row(movies, "Ночной дозорный").findViewById(R.id.movie_container));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
