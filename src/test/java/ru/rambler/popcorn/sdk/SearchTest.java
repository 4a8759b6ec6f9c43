/*
 * Checks the search use case against the StubServer, which is started once before any test in the
 * class. The test selects a city in the app's city repository, then runs text queries through the
 * search use case with remote and cache fetch policies. It compares the titles of the first result
 * list as a string. The repository and the use case both come from App.get by name, so the city
 * chosen through one is the city the other searches in.
 */
package ru.rambler.popcorn.sdk;

import static org.junit.Assert.assertEquals;
import static ru.rambler.popcorn.sdk.App.await;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.model2.ModelInfo;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher.FetchPolicy;
import ru.rambler.popcorn.sdk.domain.search.LatLngSearchUseCase;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /**
     * Runs one search and collects the titles of the first list the call emitted, in the order
     * given. await blocks until the call finishes, so the emitted values are complete when read,
     * and get(0) throws if nothing was emitted.
     */
    private static List<String> titles(LatLngSearchUseCase search, FetchPolicy policy, String text) {
        List<String> titles = new ArrayList<>();
        for (ModelInfo item : await(search.createParams(policy).setSearchQuery(text).execute()).getOnNextEvents().get(0)) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    // The text finds the chosen city's events and venues by title; the answer is kept, so the
    // same search is then served from the cache.
    @Test
    public void searchFindsTitlesInTheCityAndIsCached() throws Exception {
        CityRepository cities = App.get("cityRepository");
        // The city has to be selected before the searches run, since they search in whatever city
        // the repository holds at that moment.
        cities.selectCity(new City.CityBuilder().withId(11).withName("Ростов-на-Дону").withLatitude(47.2357).withLongitude(39.7015).build());
        LatLngSearchUseCase search = App.get("latLngSearchUseCase");
        assertEquals("[Чайка]", titles(search, FetchPolicy.REMOTE, "чайка").toString());
        // The query is a lower-case prefix, "звезд" for "Звезда", so matching ignores case and
        // does not need the whole word.
        assertEquals("[Звезда]", titles(search, FetchPolicy.REMOTE, "звезд").toString());
        // Must follow the REMOTE call with the same text: CACHE can only return what that call
        // stored.
        assertEquals("[Звезда]", titles(search, FetchPolicy.CACHE, "звезд").toString());
    }
}
