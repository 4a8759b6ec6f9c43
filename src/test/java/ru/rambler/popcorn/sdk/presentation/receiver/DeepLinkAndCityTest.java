package ru.rambler.popcorn.sdk.presentation.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.citypicker.CityPickerActivity;
import ru.rambler.popcorn.sdk.presentation.screens.main.MainActivity;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class DeepLinkAndCityTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /** The city store the app's screens share. */
    static CityRepository cities() {
        DeepLinkActivity links = new DeepLinkActivity();
        ComponentHolder.getComponent().inject(links);
        return links.cityRepository;
    }

    static void selectRostov() {
        cities().selectCity(new City.CityBuilder().withId(11).withName("Ростов-на-Дону").withLatitude(47.2357).withLongitude(39.7015).build());
    }

    /** Opens the link; returns the activity it started. */
    static Intent open(String link) {
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        return shadowOf(activity).getNextStartedActivity();
    }

    // P25: without a city the app restarts from its launcher; with one, a session goes to checkout,
    // "movies" to the events tab, anything else to the main screen.
    @Test
    public void linksRouteByCityAndKind() {
        Intent restart = open("https://kassa.example/movies");
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getExtras() == null || restart.getExtras().isEmpty());

        selectRostov();
        assertEquals(OrderActivity.class.getName(), open("https://kassa.example/?sessionid=70001").getComponent().getClassName());
        Intent movies = open("https://kassa.example/movies");
        assertEquals(MainActivity.class.getName(), movies.getComponent().getClassName());
        assertEquals("movies", movies.getStringExtra("extra_tab"));
        Intent other = open("https://kassa.example/concert/3001");
        assertEquals(MainActivity.class.getName(), other.getComponent().getClassName());
        assertEquals(null, other.getStringExtra("extra_tab"));
    }

    // P15: the stored cities are listed with the chosen one checked; a query with no match shows the
    // empty state; a tap stores the choice and closes the picker.
    @Test
    public void cityPickerFiltersAndSelects() {
        selectRostov();
        CityPickerActivity activity = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.content);
        await(() -> list.getAdapter().getItemCount() == 1);
        EditText query = activity.findViewById(R.id.edit_query);
        query.setText("мос");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_results_text_view).getVisibility());
        query.setText("рос");
        assertEquals(View.VISIBLE, list.getVisibility());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.city_checkmark_image_view).getVisibility());
        list.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("Ростов-на-Дону", cities().getSelectedCity().getName());
    }
}
