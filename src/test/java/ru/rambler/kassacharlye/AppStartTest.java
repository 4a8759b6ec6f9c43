/*
 * Starts MainActivity as the launcher would and walks its bottom tab bar. For each tab it checks
 * the title and the fragment in the container, then prints that fragment's visible texts. If the
 * start.activity system property names another activity class, that activity is started instead.
 * Its visible texts are printed and the test returns without asserting. settle and print serve
 * both paths.
 */
package ru.rambler.kassacharlye;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesFragment;
import ru.rambler.popcorn.sdk.presentation.screens.kassa.HtmlTicketsFragment;
import ru.rambler.popcorn.sdk.presentation.screens.main.MainActivity;
import ru.rambler.popcorn.sdk.presentation.screens.places.PlacesFragment;
import ru.rambler.popcorn.sdk.presentation.screens.profile.ProfileFragment;
import stubserver.StubServer;

/** The app starts as Android starts it and shows its five tabs; the README's start command. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AppStartTest {
    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void startsWithFiveTabsAndEachShowsItsScreen() throws Exception {
        String other = System.getProperty("start.activity");
        if (other != null) {
            // The class is loaded by name and must be an Activity subclass, or asSubclass throws
            // ClassCastException.
            android.app.Activity shown = Robolectric.buildActivity(Class.forName(other).asSubclass(android.app.Activity.class)).setup().get();
            settle();
            System.out.println("== " + other);
            print(shown.getWindow().getDecorView(), "  ");
            return;
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView tabs = activity.findViewById(R.id.tab_bar);
        String[] titles = {"Главное", "Кино", "Кинотеатры", "Билеты", "Профиль"};
        Class<?>[] screens = {null, MoviesFragment.class, PlacesFragment.class, HtmlTicketsFragment.class, ProfileFragment.class};
        // Five titles and five screen classes, matched to the menu by position.
        assertEquals(titles.length, tabs.getMenu().size());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getMenu().getItem(i).getTitle().toString());
            // The id passed is the loop index, so this relies on the tab items' ids being 0 to 4
            // in menu order.
            tabs.setSelectedItemId(i);
            settle();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            // The first tab's fragment class is not checked, only printed.
            if (screens[i] != null) {
                assertEquals(screens[i], shown.getClass());
            }
            System.out.println("== tab " + tabs.getMenu().getItem(i).getTitle() + ": " + shown.getClass().getSimpleName());
            print(shown.getView(), "  ");
        }
    }

    /** Lets the screen's loads from the stub server come back. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of idling with 100 ms sleeps between them, about 2 s of real time, with no
        // condition checked.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped along with all its children.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children print at the same indent, so the output is a flat list of texts in tree
                // order.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
