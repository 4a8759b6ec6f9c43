package ru.rambler.kassa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.kassa.sdk.CinemaActivity;
import ru.rambler.kassa.sdk.MovieActivity;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.featured.FeaturedFragment;
import ru.rambler.kassa.sdk.featured.NowShowingFragment;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class FeaturedListsTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** The screen in its activity, once the city has been detected (K2). */
    private static FragmentActivity show(Fragment screen) {
        SearchTest.detectCity(55.75, 37.62);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        return host;
    }

    // K3 featured: the featured events near the detected place under the server's banner; a tap opens the movie's page.
    @Test
    public void featuredItemOpensMovie() throws Exception {
        FeaturedFragment featured = new FeaturedFragment();
        FragmentActivity host = show(featured);
        RecyclerView list = featured.getView().findViewById(R.id.recycler_view);
        SignInScreensTest.waitFor(() -> list.getChildCount() > 0);
        SignInScreensTest.waitFor(() -> featured.getView().findViewById(R.id.bannerViewItem) != null);
        list.getChildAt(0).performClick();
        Intent movie = shadowOf(host).getNextStartedActivity();
        assertEquals(MovieActivity.class.getName(), movie.getComponent().getClassName());
    }

    // K3 now showing: a row opens its movie from the title and its cinema from the schedule.
    @Test
    public void nowShowingRowOpensMovieAndCinema() throws Exception {
        NowShowingFragment now = new NowShowingFragment();
        FragmentActivity host = show(now);
        ListView list = now.getListView();
        SignInScreensTest.waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.event_wrap).performClick();
        assertEquals(MovieActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        list.getChildAt(0).findViewById(R.id.schedule_wrap).performClick();
        assertEquals(CinemaActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
