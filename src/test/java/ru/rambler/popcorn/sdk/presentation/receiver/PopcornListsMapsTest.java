package ru.rambler.popcorn.sdk.presentation.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.await;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.row;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.selectRostov;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.shows;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.util.ReflectionHelpers;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.CardActivity;
import ru.rambler.popcorn.sdk.data.badge.Category;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.presentation.screens.categories.CategoriesFragment;
import ru.rambler.popcorn.sdk.presentation.screens.events.others.OtherEventsFragment;
import ru.rambler.popcorn.sdk.presentation.screens.places.PlacesListFragment;
import ru.rambler.popcorn.sdk.presentation.screens.main.MainActivity;
import ru.rambler.popcorn.sdk.presentation.screens.map.MapActivity;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class PopcornListsMapsTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** The markers the map stand-in keeps, once its fragment has handed it over. */
    static List<Marker> markers(Fragment map) {
        shadowOf(Looper.getMainLooper()).idle();
        return ReflectionHelpers.getField(ReflectionHelpers.getField(map, "map"), "markers");
    }

    /** Taps the info window of the marker titled title. */
    static void tap(Fragment map, String title) {
        GoogleMap googleMap = ReflectionHelpers.getField(map, "map");
        for (Marker marker : markers(map)) {
            if (title.equals(marker.getTitle())) {
                ((GoogleMap.OnInfoWindowClickListener) ReflectionHelpers.getField(googleMap, "onInfoWindowClickListener")).onInfoWindowClick(marker);
            }
        }
    }

    /** The first child of parent of the given class. */
    static <F extends Fragment> F child(Fragment parent, Class<F> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The categories screen's page of the category titled title, or null. */
    static Fragment page(Fragment categories, String title) {
        for (Fragment f : categories.getChildFragmentManager().getFragments()) {
            if (((Category) f.getArguments().getSerializable("category")).getTitle().equals(title)) return f;
        }
        return null;
    }

    // P7, P8, P14: the categories screen has a tab per category; the concerts page lists the city's
    // concerts and a tap opens the card; the halls page shows them on the map, whose marker opens the hall.
    @Test
    public void categoriesListEventsAndPlacesOnMap() {
        selectRostov();
        MainActivity main = PopcornTabsTest.tab(0);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, CategoriesFragment.newInstance()).commitNow();
        TabLayout tabs = main.findViewById(R.id.main_tab_layout);
        await(() -> tabs.getTabCount() == 4);
        assertEquals("Концерты", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        Fragment categories = main.getSupportFragmentManager().findFragmentById(R.id.container);
        await(() -> page(categories, "Концерты") != null && child(page(categories, "Концерты"), OtherEventsFragment.class) != null);
        RecyclerView concerts = child(page(categories, "Концерты"), OtherEventsFragment.class).getView().findViewById(R.id.recycler);
        await(() -> row(concerts, "Пятая симфония") != null);
        row(concerts, "Пятая симфония").findViewById(R.id.movie_container).performClick();
        assertEquals(CardActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tabs.getTabAt(0).select();
        Fragment movies = page(categories, "Кино");
        ViewPager pages = movies.getView().findViewById(R.id.pager_container);
        pages.setCurrentItem(1);
        await(() -> child(movies, PlacesListFragment.class) != null);
        RecyclerView cinemas = child(movies, PlacesListFragment.class).getView().findViewById(R.id.recycler);
        await(() -> row(cinemas, "Звезда") != null);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click guard is re-armed on the looper
        movies.getView().findViewById(R.id.map_fab).performClick();
        Intent map = shadowOf(main).getNextStartedActivity();
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, map).setup().get();
        Fragment mapView = activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("map");
        assertEquals(2, markers(mapView).size());
        tap(mapView, "Звезда");
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals("Звезда", ((Venue) card.getSerializableExtra("entity")).getTitle());
    }
}
