/*
 * Robolectric tests against a stub server. They call kassa's ApiService for cities and tomorrow's
 * schedule, book seats through BuyTicketApiService, and check payment, promo code, bonus card and
 * loyalty card answers through the order interactor and the bonus-cards repository. Every call
 * blocks on its Observable, and error unwraps a failing call's exception so the tests can read the
 * server's message.
 */
package ru.rambler.buyticket.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.buyticket.api.service.BuyTicketApiService;
import ru.rambler.buyticket.data.bonuscards.mapping.BonusCardsMapper;
import ru.rambler.buyticket.data.bonuscards.repository.BonusCardsRepository;
import ru.rambler.buyticket.data.dto.BookingRequest;
import ru.rambler.buyticket.data.dto.CardRequest;
import ru.rambler.buyticket.data.dto.PaymentRequest;
import ru.rambler.buyticket.data.dto.Place2;
import ru.rambler.buyticket.data.dto.PlaceRequest;
import ru.rambler.buyticket.data.error.ApiException;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.data.vo.bonus.BonusCard;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.kassa.sdk.api.services.ApiService;
import ru.rambler.kassa.sdk.component.ApplicationComponent;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.di.module.ApiServiceFactory;
import ru.rambler.kassa.sdk.di.module.NetworkModule;
import ru.rambler.kassa.sdk.di.module.RetrofitFactory;
import ru.rambler.kassa.sdk.domain.dto.SessionDto;
import ru.rambler.kassa.sdk.domain.vo.City;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class ApiServicesOrderTest {
    @BeforeClass
    public static void startServer() {
        // Runs once before any test of the class, so all its tests talk to one server.
        StubServer.start();
    }

    private static ApplicationComponent kassa() {
        return SdkComponentHolder.getComponent();
    }

    /** Tomorrow's sessions of the movie 1001 near Rostov, from kassa's ApiService as its component builds it. */
    private static List<SessionDto> tomorrowSessions() {
        // kassa() is called now, but getBookingRepository and getHttpClient run only when the
        // factory invokes the references.
        ApiService api = ApiServiceFactory.create(new NetworkModule(),
                RetrofitFactory.create(new NetworkModule(), kassa()::getBookingRepository, kassa()::getHttpClient)).get();
        SimpleDateFormat day = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        // A fixed zone gives the same date whatever the JVM's default zone. Adding 86,400,000 ms
        // (24 hours) to now and formatting as dd.MM.yyyy yields tomorrow's date there.
        day.setTimeZone(TimeZone.getTimeZone("Europe/Moscow"));
        String tomorrow = day.format(System.currentTimeMillis() + 86400000L);
        // Takes the first schedule entry and its first session group; an empty list at any step
        // throws IndexOutOfBoundsException and fails the test.
        return api.getMovieSchedules(1001, 47.2357, 39.7015, tomorrow, true).toBlocking().first()
                .getSchedule().get(0).getSessions().get(0).getSessions();
    }

    /**
     * Each seat id becomes one PlaceRequest at level main with ticket type std-adult, so two ids
     * give a two-seat order. The returned order key is what the payment and discount calls take.
     */
    private static String book(BuyTicketApiService buy, long session, String... places) {
        List<PlaceRequest> seats = new ArrayList<>();
        for (String seat : places) {
            seats.add(new PlaceRequest.PlaceRequestBuilder().withLevelId("main").withPlaceId(seat).withTicketTypeId("std-adult").build());
        }
        return buy.postOrder(new BookingRequest.BookingRequestBuilder().withSessionId(session).withPlaces(seats).build())
                .toBlocking().first().getOrder().getOrderKey();
    }

    /**
     * Returns null when the call emits. Otherwise it returns the RuntimeException's cause when it
     * has one, else the exception itself, which the tests cast to ApiException.
     */
    private static Throwable error(rx.Observable<?> call) {
        try {
            call.toBlocking().first();
            return null;
        } catch (RuntimeException e) {
            return e.getCause() != null ? e.getCause() : e;
        }
    }

    // Cities, a movie schedule, an order for two seats paid with a Google Pay token: the seats come back taken.
    @Test
    public void citiesScheduleOrderAndPayment() {
        List<String> names = new ArrayList<>();
        for (City city : kassa().getServiceHelper().getCities().toBlocking().first()) names.add(city.getName());
        assertTrue(names.contains("Москва"));

        long session = tomorrowSessions().get(0).getId();
        BuyTicketApiService buy = MainComponentHolder.getMainComponent().getCoreRepository().apiService;
        // Seats taken before booking are kept aside so the final check sees only this test's
        // seats.
        List<String> takenBefore = taken(buy, session);
        String key = book(buy, session, "main-4-3", "main-4-4");
        assertFalse(buy.postPayment(new PaymentRequest.PaymentRequestBuilder().withEmail("user@cinema.example")
                .withAndroidPayToken("gpay-token").build(), key).toBlocking().first().isPaymentWebViewRequired());

        List<String> taken = taken(buy, session);
        // If main-1-1 was taken before and main-4-3 and main-4-4 after, removing the earlier list
        // leaves just the two booked ids, in the scheme's order.
        taken.removeAll(takenBefore);
        assertEquals(Arrays.asList("main-4-3", "main-4-4"), taken);
    }

    /** The seats the hall scheme shows taken; other tests in this JVM book on the same server. */
    private static List<String> taken(BuyTicketApiService buy, long session) {
        List<String> taken = new ArrayList<>();
        // Only the first level of the scheme is read; a place counts as taken when isAvailable is
        // false.
        for (Place2 place : buy.getHallScheme(session, null).toBlocking().first().getLevels().get(0).getPlaces()) {
            if (!place.isAvailable()) taken.add(place.getPlaceId());
        }
        return taken;
    }

    // Order prices as the order interactor maps them: a wrong promo code is refused, a wrong card PIN with the
    // server's message; PROMO10 takes 10 % off the tickets, the bonus card 5 % more, removing the code gives it back.
    @Test
    public void promoCodeAndBonusCardChangeTheSum() {
        OrderInteractor orders = MainComponentHolder.getMainComponent().getCoreRepository();
        String key = book(orders.apiService, tomorrowSessions().get(1).getId(), "main-5-1", "main-5-2");

        // An unknown code fails with an ApiException carrying the server's message.
        assertEquals("Промокод не найден", ((ApiException) error(orders.applyPromoCode(key, "NOPE"))).getErrorMessage());
        Trip promo = orders.applyPromoCode(key, "promo10").toBlocking().first().getContact();
        // In the mapped Trip an applied promo code shows as isReturnTrip and the sum as
        // getMinPrice; the first passenger type holds 70 marked promocode.
        assertTrue(promo.isReturnTrip());
        assertEquals(690, promo.getMinPrice(), 0.001);
        assertEquals(70, promo.getPassengerTypes().get(0).getScore(), 0.001);
        assertEquals("promocode", promo.getPassengerTypes().get(0).getAuthor());

        CardRequest.CardRequestBuilder card = new CardRequest.CardRequestBuilder().withCardCode("1111222233334444");
        assertEquals("Неверный номер карты или PIN", ((ApiException) error(orders.updateBonusCard(key, card.withCardPin("0000").build()))).getErrorMessage());
        // With the correct PIN the card goes on: isGuided turns true and the sum moves from 690 to
        // 655.
        Trip carded = orders.updateBonusCard(key, card.withCardPin("1234").build()).toBlocking().first();
        assertTrue(carded.isGuided());
        assertEquals(655, carded.getMinPrice(), 0.001);

        // Removing the code clears the promo flag and the sum rises to 725.
        Trip back = orders.removePromoCode(key).toBlocking().first().getContact();
        assertFalse(back.isReturnTrip());
        assertEquals(725, back.getMinPrice(), 0.001);
    }

    // Loyalty cards through the repository as the service module builds it: a wrong PIN is refused, the
    // default card is listed first, and removing it leaves the other.
    @Test
    public void bonusCardsDefaultFirst() {
        BonusCardsRepository cards = new BonusCardsRepository(MainComponentHolder.getMainComponent().getCoreRepository().apiService,
                new BonusCardsMapper(), MainComponentHolder.getMainComponent().getNetworkState());
        // Turned into an Observable so error can block on it and read the refusal.
        assertEquals("Неверный номер карты или PIN", ((ApiException) error(cards.fetchOrderBy("1111222233334444", "9999").toObservable())).getErrorMessage());
        // await blocks until each card is added, so the list read next holds both.
        cards.fetchOrderBy("1111222233334444", "1234").await();
        cards.fetchOrderBy("5555666677778888", "0000").await();
        List<BonusCard> list = cards.fetchAllOrders().toBlocking().first();
        assertEquals("1111222233334444", list.get(0).getCardCode());

        // Cancels by the second entry's id. The test then expects 5555666677778888 to be first and
        // default, and after fetchOrder with that id, a single card still marked default.
        cards.cancelOrder(list.get(1).getId()).await();
        list = cards.fetchAllOrders().toBlocking().first();
        assertEquals("5555666677778888", list.get(0).getCardCode());
        assertTrue(list.get(0).isDefault());
        cards.fetchOrder(list.get(0).getId()).await();
        list = cards.fetchAllOrders().toBlocking().first();
        assertEquals(1, list.size());
        assertTrue(list.get(0).isDefault());
    }
}
