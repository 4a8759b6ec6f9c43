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
import ru.rambler.buyticket.data.dto.BookingRequest;
import ru.rambler.buyticket.data.dto.PaymentRequest;
import ru.rambler.buyticket.data.dto.Place2;
import ru.rambler.buyticket.data.dto.PlaceRequest;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.kassa.sdk.api.services.ApiService;
import ru.rambler.kassa.sdk.component.ApplicationComponent;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.di.module.ApiServiceFactory;
import ru.rambler.kassa.sdk.di.module.NetworkModule;
import ru.rambler.kassa.sdk.di.module.RetrofitFactory;
import ru.rambler.kassa.sdk.domain.vo.City;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class ApiServicesOrderTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    // Cities, a movie schedule, an order for two seats paid with a Google Pay token: the seats come back taken.
    @Test
    public void citiesScheduleOrderAndPayment() {
        ApplicationComponent kassa = SdkComponentHolder.getComponent();
        List<String> names = new ArrayList<>();
        for (City city : kassa.getServiceHelper().getCities().toBlocking().first()) names.add(city.getName());
        assertTrue(names.contains("Москва"));

        ApiService api = ApiServiceFactory.create(new NetworkModule(),
                RetrofitFactory.create(new NetworkModule(), kassa::getBookingRepository, kassa::getHttpClient)).get();
        SimpleDateFormat day = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("Europe/Moscow"));
        String tomorrow = day.format(System.currentTimeMillis() + 86400000L);
        long session = api.getMovieSchedules(1001, 47.2357, 39.7015, tomorrow, true).toBlocking().first()
                .getSchedule().get(0).getSessions().get(0).getSessions().get(0).getId();

        BuyTicketApiService buy = MainComponentHolder.getMainComponent().getCoreRepository().apiService;
        List<PlaceRequest> seats = new ArrayList<>();
        for (String seat : Arrays.asList("main-2-3", "main-2-4")) {
            seats.add(new PlaceRequest.PlaceRequestBuilder().withLevelId("main").withPlaceId(seat).withTicketTypeId("std-adult").build());
        }
        String key = buy.postOrder(new BookingRequest.BookingRequestBuilder().withSessionId(session).withPlaces(seats).build())
                .toBlocking().first().getOrder().getOrderKey();
        assertFalse(buy.postPayment(new PaymentRequest.PaymentRequestBuilder().withEmail("user@cinema.example")
                .withAndroidPayToken("gpay-token").build(), key).toBlocking().first().isPaymentWebViewRequired());

        List<String> taken = new ArrayList<>();
        for (Place2 place : buy.getHallScheme(session, null).toBlocking().first().getLevels().get(0).getPlaces()) {
            if (!place.isAvailable()) taken.add(place.getPlaceId());
        }
        assertEquals(Arrays.asList("main-2-3", "main-2-4"), taken);
    }
}
