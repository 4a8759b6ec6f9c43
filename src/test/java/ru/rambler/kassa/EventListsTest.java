package ru.rambler.kassa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.widget.ListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.kassa.sdk.MovieActivity;
import ru.rambler.kassa.sdk.featured.MoviesActivity;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class EventListsTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** The list fragment shown in a host activity, once its list has a row past the header. */
    static FragmentActivity show(ListFragment list) throws Exception {
        SearchTest.detectCity(47.23, 39.70);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        SignInScreensTest.waitFor(() -> list.getListView().getCount() > 2);
        return host;
    }

    /** The activity a tap on the list row opens. */
    static String tap(FragmentActivity host, ListFragment list, int position) {
        ListView view = list.getListView();
        view.performItemClick(view.getChildAt(position), position, 0);
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    // K4: the movies list shows the city's films; a tap opens the film's screen.
    @Test
    public void moviesListOpensMovie() throws Exception {
        MoviesActivity movies = new MoviesActivity();
        FragmentActivity host = show(movies);
        for (int i = 0; i < movies.getListView().getCount(); i++) System.out.println(i + " " + movies.getListView().getItemAtPosition(i));
        assertEquals(MovieActivity.class.getName(), tap(host, movies, 2));
    }
}
