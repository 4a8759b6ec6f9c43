package ru.rambler.buyticket.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.identification.FanIdentifyFragment;
import ru.rambler.buyticket.presentation.screens.levelmap.preview.PreviewFragment;
import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import ru.rambler.buyticket.presentation.screens.order.OrderSportFragment;
import ru.rambler.buyticket.presentation.screens.stadium.StadiumFragment;
import ru.rambler.buyticket.presentation.screens.ticketholders.TicketHoldersFragment;
import ru.rambler.popcorn.sdk.presentation.receiver.PopcornTabsTest;
import stubserver.StubServer;

/** The stadium sector from the scheme's sector:// links; the fan id check and ticket holders (FanResolver), on to the sport checkout. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class StadiumFanTest {
    /**
     * The stub server starts once for the class, before any test, and every test reads its scheme,
     * orders and fan checks from it.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void schemeSectorLinkPreviewsTheSector() {
        // Index 0 picks the session of this match whose scheme the server serves with sector
        // links.
        OrderActivity match = BuyFlowTest.fromMain("Ростов — Москва", 0);
        WebView scheme = BuyFlowTest.await(match, StadiumFragment.class).getView().findViewById(R.id.wvStScheme);
        // The scheme HTML loads asynchronously, so the test polls the shadow until
        // loadDataWithBaseURL has been called before it reads the data.
        SeatPickersTest.until(() -> shadowOf(scheme).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(scheme).getLastLoadDataWithBaseURL().data.contains("sector://B"));
        // A false result lets the web view load ordinary https links itself; only the sector
        // scheme is taken over.
        assertFalse(shadowOf(scheme).getWebViewClient().shouldOverrideUrlLoading(scheme, "https://kassa.example/")); // other links load
        // A true result means the client consumed the link, which starts the sector selection that
        // the next lines wait for.
        assertTrue(shadowOf(scheme).getWebViewClient().shouldOverrideUrlLoading(scheme, "sector://B"));
        BuyFlowTest.await(match, PreviewFragment.class);                                   // the "Stadium" plan previews the sector
        // The router gets a session only after the sector loads, so reading it earlier would give
        // null.
        SeatPickersTest.until(() -> match.getRouter().getSession() != null);
        assertEquals("B", match.getRouter().getSession().getOrderCode());
        assertEquals(48, match.getRouter().getSession().getPassengers().size());
    }

    // The ticket holders, then the sport checkout lists each holder's ticket, and the payment page loads.
    @Test
    public void ticketHoldersNameEachTicketAndTheOrderIsPaidOnThePage() {
        OrderActivity match = BuyFlowTest.fromMain("Ростов — Москва", 0);
        WebView scheme = BuyFlowTest.await(match, StadiumFragment.class).getView().findViewById(R.id.wvStScheme);
        SeatPickersTest.until(() -> shadowOf(scheme).getLastLoadDataWithBaseURL() != null);
        // Calling the client directly has the same effect as the user tapping sector A in the
        // page.
        shadowOf(scheme).getWebViewClient().shouldOverrideUrlLoading(scheme, "sector://A");    // the sector the user taps on the scheme
        // pickTwoAndBuy selects two seats, so the holders screen below lists exactly two ticket
        // rows.
        SeatOrderTest.pickTwoAndBuy(match);
        View page = BuyFlowTest.await(match, TicketHoldersFragment.class).getView();
        Button pay = page.findViewById(R.id.button_pay);
        // Pay stays disabled until every ticket row has both its first and last name filled.
        assertFalse(pay.isEnabled());                                                     // two names per ticket still empty
        ViewGroup tickets = page.findViewById(R.id.lvTickets).findViewById(R.id.lnRoot);
        assertEquals(2, tickets.getChildCount());
        // laidOut returning null means the picker row is either absent or not laid out.
        assertNull(PopcornTabsTest.laidOut(tickets, R.id.tvIdPicker));                    // no holders to pick from: no empty picker row
        for (int i = 0; i < 2; i++) {                                                     // typed into the fields their hints name
            // Each row's fields are fetched through onScreen before typing, and the hint check
            // guards that the first name goes into the right field.
            EditText name = (EditText) PopcornTabsTest.onScreen(tickets.getChildAt(i).findViewById(R.id.etName));
            assertEquals("Имя", name.getHint().toString());
            name.setText("Иван");
            ((EditText) PopcornTabsTest.onScreen(tickets.getChildAt(i).findViewById(R.id.etLastName))).setText("Болельщик " + i);
        }
        // Once both rows are filled, pay enables without any further tap.
        assertTrue(pay.isEnabled());
        PopcornTabsTest.tap(pay);
        // Index 1 holds the second row's last name, "Болельщик 1", so the typed names reach the
        // router's seat list in row order.
        assertEquals("Болельщик 1", match.getRouter().getSeatList().get(1).getLastName());

        View order = BuyFlowTest.await(match, OrderSportFragment.class).getView();
        // Rows are read only after the selected payment method becomes non-null, which marks the
        // order as loaded.
        SeatPickersTest.until(() -> match.getRouter().getSelectedPaymentMethod() != null);       // the order is loaded
        ViewGroup holders = order.findViewById(R.id.lnContainer);
        assertEquals(2, holders.getChildCount());                                        // a row per holder: name, seat, price
        // The second holder row shows row 1, place 2, priced by the server at 830.
        assertEquals("Ряд 1, место 2", ((TextView) holders.getChildAt(1).findViewById(R.id.tvPlace)).getText().toString());
        assertEquals("830 ₽", ((TextView) holders.getChildAt(1).findViewById(R.id.tvItemPrice)).getText().toString());
        ((TextView) order.findViewById(R.id.edit_text_email)).setText("fan@mail.example");
        ((TextView) order.findViewById(R.id.edit_text_phone)).setText("+79001234567");           // a phone too, for all but films
        // Paying opens the payment page in its own screen, which paymentPage waits for.
        BuyFlowTest.tapOnScreen(order, R.id.button_pay);
        WebView web = PaymentTest.paymentPage(match);
        // The URL ends with the event title read back from the router, so the check holds whatever
        // title the server returns.
        assertEquals("https://mapi.kassa.rambler.ru/pay/" + match.getRouter().getEvent().getTitle(), shadowOf(web).getLastLoadedUrl());
    }

    /** Submits the fan form (no code builds the sport order that makes FanResolver open it first, so it is shown as the resolver would). */
    static FanIdentifyFragment submit(OrderActivity match, String id, String phone) {
        // The form is taken from whatever fragment is currently shown, so the caller must show a
        // FanIdentifyFragment first or the cast fails.
        FanIdentifyFragment form = (FanIdentifyFragment) BuyFlowTest.shown(match);
        EditText fanId = form.getView().findViewById(R.id.etId);
        fanId.setText(id);
        // The error is cleared before submitting, so an error left over from an earlier submit
        // cannot end the wait below.
        fanId.setError(null);
        ((EditText) form.getView().findViewById(R.id.edit_text_phone)).setText(phone);
        BuyFlowTest.tapOnScreen(form.getView(), R.id.btWith);
        // Two outcomes end the wait: the form is replaced because the id was accepted, or the id
        // field gets an error because it was rejected. The same form is returned either way, so
        // the caller can read its error.
        SeatPickersTest.until(() -> BuyFlowTest.shown(match) != form || fanId.getError() != null);
        return form;
    }

    @Test
    public void fanIdIsCheckedBeforeTheSectors() {
        // Session index 1 is the one whose order goes through fan identification.
        OrderActivity match = BuyFlowTest.fromMain("Ростов — Москва", 1);
        BuyFlowTest.await(match, StadiumFragment.class);
        // The form is shown after the stadium screen has appeared, so an accepted submit must lead
        // back to the stadium screen, which the last line checks.
        match.showFragment(new FanIdentifyFragment());
        View form = BuyFlowTest.shown(match).getView();
        assertEquals("Продолжить без карты болельщика", ((TextView) PopcornTabsTest.onScreen(form, R.id.btWithout)).getText().toString());
        assertNull(PopcornTabsTest.laidOut(form, R.id.tvLoyalty));                  // no loyalty text from the server: no empty link
        ((EditText) form.findViewById(R.id.edit_text_phone)).setText("+79123456789");
        // Typing only the phone leaves the submit button disabled.
        assertFalse(form.findViewById(R.id.btWith).isEnabled());                 // without a card number there is nothing to submit
        // The server rejects "AB-12" with the not-found message, and the form stays shown.
        assertEquals("Болельщик не найден", ((EditText) submit(match, "AB-12", "+79123456789").getView().findViewById(R.id.etId)).getError().toString());
        // A rejected id sets no buyer on the router.
        assertNull(match.getRouter().getBuyer());
        // The phone here is formatted with spaces and dashes, and this second submit with a
        // numeric id is accepted.
        submit(match, "123456", "+7 912 345-67-89");
        assertTrue(match.getRouter().getBuyer().getTitle().startsWith("fg-"));               // the fans group the hall scheme is loaded with
        assertEquals(StadiumFragment.class, BuyFlowTest.await(match, StadiumFragment.class).getClass());
    }
}
