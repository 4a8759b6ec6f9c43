/*
 * Robolectric tests that carry an order from the seat choice through the checkout to the payment
 * web page and then follow the page's pay or cancel link. A stub server answers the app for the
 * whole class. paymentPage builds the payment activity from the intent the order screen started,
 * then pumps the main looper until the web fragment has a view. follow fetches the shown page and
 * the target of its link over plain HTTP, takes the redirect URL from that answer, and hands it to
 * the web view client the way a real web view would. Every step idles the main looper before the
 * next assertion.
 */
package ru.rambler.buyticket.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.discount.DiscountFragment;
import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import ru.rambler.buyticket.presentation.screens.order.OrderFragment;
import ru.rambler.buyticket.presentation.screens.payment.PaymentActivity;
import ru.rambler.buyticket.presentation.screens.payment.PaymentIntention;
import ru.rambler.buyticket.presentation.screens.payment_webview.WebViewPaymentFragment;
import stubserver.StubServer;

/** Without Google Pay the order is paid on the web page, whose return URL leads to the result screen; cancelled there, back to the order. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    @BeforeClass
    public static void startServer() {
        // Started once for the class, before any test creates an activity, so the screens'
        // requests have a server to answer them.
        StubServer.start();
    }

    /** The payment screen the checkout's pay button started (request 424): waits for its web page; returns the web view. */
    static WebView paymentPage(OrderActivity order) {
        // The intent the order screen started under request code 424 is reused, so the payment
        // activity gets the same extras it would get on a device.
        Intent intent = CheckoutTest.started(order, PaymentActivity.class, 424);
        // setup() runs create, start and resume, so the activity's first fragment transaction is
        // queued on the main looper.
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        Fragment page = null;
        // Polls for at most 10 seconds of wall-clock time and stops early once the container holds
        // the web fragment and its view exists. On timeout the assertion below fails instead of
        // the loop hanging.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            page = pay.getSupportFragmentManager().findFragmentById(R.id.container);
            if (page instanceof WebViewPaymentFragment && page.getView() != null) break;
        }
        assertTrue(page instanceof WebViewPaymentFragment);
        // The web view's context is the payment activity, which the tests cast it back to.
        return page.getView().findViewById(R.id.webView);
    }

    /**
     * Reads the whole answer as one string, because the delimiter "\\A" matches only at the start
     * of input. An empty body makes hasNext() false and gives "". The scanner and the stream are
     * both closed on return.
     */
    static String read(URL url) throws IOException {
        try (InputStream in = url.openStream(); Scanner all = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return all.hasNext() ? all.next() : "";
        }
    }

    /** Taps the page's link (pay or cancel) as the web view would: the server's answer redirects, and the web view hands that URL to the app. */
    static void follow(WebView web, String link) throws IOException {
        // The URL the web view last loaded is the base that the relative link is resolved against
        // below.
        URL loaded = new URL(shadowOf(web).getLastLoadedUrl());
        // The id attribute must come right before href, with double quotes, or nothing matches and
        // the assertion fails. For link "pay" the group is the text of the href that follows
        // id="pay", up to the next quote.
        Matcher href = Pattern.compile("id=\"" + link + "\" href=\"([^\"]+)\"").matcher(read(loaded));
        assertTrue(href.find());
        // The link's target is fetched directly, not through the web view, and the redirect is
        // taken as the first text after "url=" up to a double quote.
        Matcher redirect = Pattern.compile("url=([^\"]+)\"").matcher(read(new URL(loaded, href.group(1))));
        assertTrue(redirect.find());
        // Calling the client's shouldOverrideUrlLoading is what gives the app the return URL. Its
        // return value is ignored.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect.group(1));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the launcher: two seats of the show, on through goods and ticket types to the checkout, whose pay button opens the payment page. */
    static WebView checkoutAndPay(OrderActivity order, String email) {
        // The email field is on the checkout fragment's view, so the test waits for that fragment
        // before typing.
        View page = BuyFlowTest.await(CheckoutTest.toCheckout(order), OrderFragment.class).getView();
        ((TextView) page.findViewById(R.id.edit_text_email)).setText(email);
        // Tapping pay starts the payment activity, and paymentPage picks up the intent of that
        // start.
        BuyFlowTest.tapOnScreen(page, R.id.button_pay);
        return paymentPage(order);
    }

    @Test
    public void webPaymentReturnsTheTicket() throws Exception {
        OrderActivity order = BuyFlowTest.fromMain("Долгое плавание", 1);
        WebView web = checkoutAndPay(order, "buyer@mail.example");
        PaymentActivity pay = (PaymentActivity) web.getContext();
        // The order key from the activity's intention must be the last path segment of the page
        // URL checked next.
        String key = pay.getIntention().getOrderKey();
        assertEquals("https://mapi.kassa.rambler.ru/pay/" + key, shadowOf(web).getLastLoadedUrl());    // the page is loaded
        follow(web, "pay");                                                  // the buyer pays on the server's page
        // The status is read after follow has idled the looper, so the app's handling of the
        // return URL has already run.
        assertEquals(PaymentIntention.PaymentStatus.SUCCESS, pay.getIntention().getStatus());
        assertTrue(pay.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof ru.rambler.buyticket.presentation.screens.paymentresult.PaymentFragment);   // the result screen
    }

    // Cancelling on the page cancels the order and returns to the order's screen before the checkout.
    @Test
    public void cancelOnThePageReturnsToTheOrder() throws Exception {
        OrderActivity order = BuyFlowTest.fromMain("Долгое плавание", 2);
        WebView web = checkoutAndPay(order, "buyer@mail.example");
        PaymentActivity pay = (PaymentActivity) web.getContext();
        follow(web, "cancel");
        // finish() takes effect on a later looper pass, so the test polls until the activity
        // reports that it is finishing.
        PromocodeTest.waitFor(pay::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
        // Activities built separately in Robolectric do not pass results to each other, so the
        // test delivers it. Passing the payment screen's own intent lets the shadow match it to
        // the request the order screen made.
        shadowOf(order).receiveResult(pay.getIntent(), Activity.RESULT_CANCELED, null);          // the payment screen's result comes back
        // await returns the fragment shown, so comparing its class checks which screen came back.
        assertEquals(DiscountFragment.class, BuyFlowTest.await(order, DiscountFragment.class).getClass());
    }
}
