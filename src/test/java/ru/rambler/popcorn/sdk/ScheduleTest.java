/*
 * Tests that EventCardFetcherTertiary, asked for an event from a given day, returns one Schedule
 * per venue of the selected city. The sessions in each Schedule are in day order, and each session
 * names its day in the dd.MM.yyyy format the key uses. The city must be selected before the
 * request, because the request is made for it. The expected days are computed in the Europe/Moscow
 * zone, starting the day after today.
 */
package ru.rambler.popcorn.sdk;

import static org.junit.Assert.assertEquals;
import static ru.rambler.popcorn.sdk.App.await;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.data.model.Session;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher.FetchPolicy;
import ru.rambler.popcorn.sdk.domain.fetch.eventcard.EventCardFetcherTertiary;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    // An event's schedule from a date has one entry per venue of the chosen city, its sessions in
    // day order, each carrying the date of its day.
    @Test
    public void eventScheduleGroupsSessionsByVenueAndDay() throws Exception {
        CityRepository cities = App.get("cityRepository");
        // Selects city 11 with its coordinates; the schedule is requested for this city.
        cities.selectCity(new City.CityBuilder().withId(11).withName("Ростов-на-Дону").withLatitude(47.2357).withLongitude(39.7015).build());
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd.MM.yyyy");
        // The start day is tomorrow in the Europe/Moscow zone, formatted with the same pattern as
        // the key.
        LocalDate from = LocalDate.now(ZoneId.of("Europe/Moscow")).plusDays(1);
        EventCardFetcherTertiary fetcher = App.get("eventCardFetcherTertiary");
        // REMOTE makes the fetcher call the server for event 2001.
        List<Schedule> schedules = await(fetcher.createEventCardRequest(FetchPolicy.REMOTE).setEventId(2001)
                .setKey(from.format(day)).execute()).getOnNextEvents().get(0);

        assertEquals(1, schedules.size());
        assertEquals("Драматический театр", schedules.get(0).getVenue().getTitle());
        List<String> dates = new ArrayList<>();
        List<String> expected = new ArrayList<>();
        // Each session's location full name carries the date of its day.
        for (Session session : schedules.get(0).getSessions()) dates.add(session.getLocation().getFullName());
        // The expected list covers six days, from the start day up to five days after it.
        for (LocalDate d = from; d.isBefore(from.plusDays(6)); d = d.plusDays(1)) expected.add(d.format(day));
        assertEquals(expected, dates);
    }
}
