/*
 * Robolectric tests that drive the profile side of the app: the splash with no city, web sign-in,
 * the profile for a guest and for a signed-in user, and the loyalty-card list. Each test seeds
 * state first, through the shared city store and `await`/`row`/`shows` helpers of
 * PopcornScreensTest, the tab and tap helpers of PopcornTabsTest, and the checkout's API client
 * taken out of OrderInteractor by reflection. It then works the screens on the main looper and
 * asserts what they show or which activity they start. `payAndSaveCard` books and pays a seat with
 * saving switched on, so a card exists for the profile to list. The server started once per class
 * answers both the sign-in and the checkout calls.
 */
package ru.rambler.popcorn.sdk.presentation.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.await;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.row;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.selectRostov;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.shows;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornTabsTest.tab;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.net.URL;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.rambler.buyticket.api.service.BuyTicketApiService;
import ru.rambler.buyticket.data.bonuscards.mapping.BonusCardsMapper;
import ru.rambler.buyticket.data.bonuscards.repository.BonusCardsRepository;
import ru.rambler.buyticket.data.dto.BookingRequest;
import ru.rambler.buyticket.data.dto.PaymentRequest;
import ru.rambler.buyticket.data.dto.PlaceRequest;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.presentation.screens.webview.BonusViewActivity;

import ru.rambler.id.client.RamblerIdClient;
import ru.rambler.id.client.model.external.pair.LoginPair;
import ru.rambler.kassa.sdk.config.AppConfig;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.kassa.sdk.ui3.SessionManager;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.auth.WebAuthActivity;
import ru.rambler.popcorn.sdk.presentation.screens.bonuscards.BonusCardsListFragment;
import ru.rambler.popcorn.sdk.presentation.screens.citypicker.CityPickerActivity;
import ru.rambler.popcorn.sdk.presentation.screens.invite.InviteActivity;
import ru.rambler.popcorn.sdk.presentation.screens.main.MainActivity;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class PopcornProfileTest {
    @BeforeClass
    public static void startServer() {
        // Started once before any test of the class, since every test here reaches the server
        // through the SDK or the checkout client.
        StubServer.start();
    }

    // On a first start with no city stored and none from the host app (this app gives one; here the SDK is
    // configured as for a host that gives none), the splash asks for the location permission; refused, it takes
    // the city by IP and offers the city picker. (Under the splash the tickets tab: the featured tab cannot load
    // without a city.)
    @Test
    public void splashWithoutCityAsksThenOffersPicker() {
        // The builder is only constructed, never built, with a null city; the test relies on this
        // to leave the SDK with no city from the host.
        new AppConfig.Builder(RuntimeEnvironment.getApplication(), (City) null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("extra_tab", "tickets")).setup().get();
        // The splash asks for the permission after it loads, so the test polls until a request has
        // been recorded.
        await(() -> shadowOf(activity).getLastRequestedPermission() != null);
        Fragment splash = activity.getSupportFragmentManager().findFragmentById(R.id.splash_container);
        // The refusal goes straight to the splash fragment rather than through the activity, with
        // two denied results for the requested permissions.
        splash.onRequestPermissionsResult(77, shadowOf(activity).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        View decor = activity.getWindow().getDecorView();
        // The expected text comes from the same string resource with the city filled in, so a
        // change of wording keeps the check valid; the IP lookup here yields Rostov-on-Don.
        await(() -> shows(decor, activity.getString(R.string.snackbar_city_selected, "Ростов-на-Дону")));
        PopcornTabsTest.tap(decor, R.id.snackbar_action);
        // Only the class of the started intent is checked; the picker itself is not built.
        assertEquals(CityPickerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // The sign-in page asks for the redirect scheme and the providers; its redirect with rsid stores the token and
    // the user and closes; an rsid the ID
    // server does not know reloads the sign-in page.
    @Test
    public void webSignInStoresTokenFromRedirect() throws Exception {
        WebAuthActivity activity = Robolectric.buildActivity(WebAuthActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.web_view);
        // The first URL is kept so the reload after an unknown rsid can be compared with it.
        String start = web.getUrl();
        assertEquals("https://id.example/login?&redirect_to_scheme=popcornsdk&providers=vkontakte,facebook,odnoklassniki,mailru,google,"
                + "twitter,instagram,pgumosru,livejournal,vkontakte-afisha-standalone,facebook-standalone", start);
        redirect(web, "popcornsdk://auth?rsid=unknown");
        // An unknown rsid must bring the web view back to exactly the starting URL, not merely to
        // some other page.
        await(() -> start.equals(web.getUrl()));
        // A real web session is created on the ID server, so this rsid is one the server knows,
        // unlike "unknown" above.
        String rsid = new RamblerIdClient("client", "secret").createWebSession(new LoginPair("profile@rambler.ru", "secret1"));
        redirect(web, "popcornsdk://auth?rsid=" + rsid);
        await(activity::isFinishing);
        // The token and the user are read back from the SDK's preferences, the store the sign-in
        // writes to.
        SessionManager session = SdkComponentHolder.getComponent().getPreferences();
        assertEquals(rsid, session.getAccessToken());
        assertEquals("profile", session.getCurrentUser().getName());
    }

    // The profile for a guest: the header offers the sign-in page (this app's is_native_auth is off), the card a paid order
    // saved on this device is listed by its last four digits and its menu removes it; the city row opens the picker, the bonus line the bonuses
    // page, the friend-bonus block the invite screen. The avatar and the location icons show their pictures.
    @Test
    public void guestProfileRemovesSavedCard() throws Exception {
        // Moscow is stored first and Rostov selected after it, leaving two known cities with
        // Rostov current.
        PopcornScreensTest.cities().selectCity(new City.CityBuilder().withId(2).withName("Москва").withLatitude(55.7558).withLongitude(37.6173).build());
        selectRostov(); // with a city picked before there is another to choose, so the city row is enabled (one known city disables it)
        // Each test books a different seat of the same session ("main-7-7" here, "main-7-8"
        // below).
        payAndSaveCard("main-7-7");

        MainActivity main = tab(4);
        View profile = main.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        RecyclerView cards = profile.findViewById(R.id.card_recycler_view);
        // Waits until exactly one card is listed and the invite block is visible, so the later
        // taps find both on screen.
        await(() -> cards.getAdapter().getItemCount() == 1 && profile.findViewById(R.id.add_friend_layout).getVisibility() == View.VISIBLE);
        // `row` with an empty string returns the first row holding any text view, because every
        // text contains "".
        String shown = ((TextView) row(cards, "").findViewById(R.id.card_text_view)).getText().toString();
        // The number is masked and its last four digits come from the server, so only the shape is
        // checked; the text is the failure message.
        assertTrue(shown, shown.matches("•••• •••• •••• \\d{4}"));
        cards.requestLayout(); // back to the window's own layout of the list
        ImageButton menu = (ImageButton) PopcornTabsTest.onScreen(profile, R.id.more_image_button);
        assertNotNull(menu.getDrawable());
        PopcornTabsTest.tap(menu);
        // The first entry of the card's popup menu is the remove action.
        PopcornTabsTest.tap(((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0));
        await(() -> { // the list takes the tap once a frame has shown its row pressed
            // Each pass advances the looper 20 ms so that the pressed-state frame passes and the
            // list delivers the click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return cards.getAdapter().getItemCount() == 0;
        });
        // Each picture must have a drawable once the profile is on screen, not just an empty
        // ImageView.
        for (int picture : new int[]{R.id.user_avatar_image_view, R.id.geo_icon, R.id.current_city_icon}) {
            assertNotNull(((ImageView) PopcornTabsTest.onScreen(profile, picture)).getDrawable());
        }
        // The labels only have to be non-empty; their wording is not fixed here.
        for (int label : new int[]{R.id.profile_auth_description_text_view, R.id.geo_text, R.id.city_text, R.id.support_text_view, R.id.invite_friend_text_view}) {
            assertFalse(((TextView) PopcornTabsTest.onScreen(profile, label)).getText().toString().isEmpty());
        }

        TextView header = (TextView) PopcornTabsTest.onScreen(profile, R.id.profile_header_text_view);
        // For a guest the header shows the sign-in prompt, and tapping it starts the web sign-in
        // rather than a native form.
        assertEquals(main.getString(R.string.profile_auth), header.getText().toString());
        PopcornTabsTest.tap(header);
        // `getNextStartedActivity` consumes the intent, so each following assertion sees only the
        // activity its own tap started.
        assertEquals(WebAuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        PopcornTabsTest.tap(profile, R.id.current_city_layout);
        assertEquals(CityPickerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click guard is re-armed on the looper
        PopcornTabsTest.tap(profile, R.id.bonuses_number_text_view);
        assertEquals(BonusViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Idled again so the click guard is re-armed before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        PopcornTabsTest.tap(profile, R.id.add_friend_layout);
        assertEquals(InviteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // The profile signed in (this app runs the SDK in debug mode, where the profile lists the account's cards but not the
    // ID user): the card the account's paid order saved is listed; logging out, confirmed, ends the session and
    // empties the list.
    @Test
    public void signedInProfileLogsOut() throws Exception {
        selectRostov();
        // Signs in without the web page: the ID server's session token is handed straight to the
        // SDK's login, which blocks until it completes.
        String rsid = new RamblerIdClient("client", "secret").createWebSession(new LoginPair("profile@rambler.ru", "secret1"));
        SdkComponentHolder.getComponent().getAdService().loginWithToken(rsid).toBlocking().single();
        // Paid after sign-in, so the saved card belongs to the account.
        payAndSaveCard("main-7-8");
        MainActivity main = tab(4);
        View profile = main.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        RecyclerView cards = profile.findViewById(R.id.card_recycler_view);
        await(() -> cards.getAdapter().getItemCount() == 1);
        TextView logout = (TextView) PopcornTabsTest.onScreen(profile, R.id.logout_text_view);
        assertEquals(main.getString(R.string.profile_logout), logout.getText().toString());
        PopcornTabsTest.tap(logout);
        // The positive button of the confirmation dialog confirms the logout.
        PopcornTabsTest.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Logout runs through the looper, so it is drained before the list and the session are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, cards.getAdapter().getItemCount());
        // The list must be hidden as well as empty once signed out.
        assertEquals(View.GONE, cards.getVisibility());
        assertFalse(SdkComponentHolder.getComponent().getPreferences().isLoggedIn());
    }

    // The loyalty cards are listed, the default first; swiped to the other card, the switch makes it the default
    // (it then leads the list); removing a card, confirmed, leaves one card and no switch.
    @Test
    public void bonusCardsListSetsDefaultAndRemoves() throws Exception {
        selectRostov();
        // The repository is built over the checkout's own API client, so the cards it adds reach
        // the same server the screen later reads from.
        BonusCardsRepository repository = new BonusCardsRepository(checkoutApi(), new BonusCardsMapper(), MainComponentHolder.getMainComponent().getNetworkState());
        // The two cards are added in order and each call waits; the first is expected to lead the
        // list as the default.
        repository.fetchOrderBy("1111222233334444", "1234").await();
        repository.fetchOrderBy("5555666677778888", "0000").await();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment fragment = new BonusCardsListFragment();
        // `commitNow` attaches the fragment at once, so its view exists on the next line.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        View page = fragment.getView();
        RecyclerView cards = page.findViewById(R.id.bonusCardsRecyclerView);
        // Waits for both cards, and for the first card's row to be found by its number.
        await(() -> cards.getAdapter().getItemCount() == 2 && row(cards, "1111222233334444") != null);
        // Scrolls to the second card and advances two seconds so the scroll settles; the state
        // label then describes that card, which is not yet the default.
        cards.smoothScrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView state = page.findViewById(R.id.isDefaultTitleTextView);
        assertEquals(main.getString(R.string.bonus_card_make_default), state.getText().toString());
        PopcornTabsTest.tap(page, R.id.setDefaultSwitchCompat);
        // After the switch the second card must move to position 0 and the label must change to
        // the default state; both are polled, since the update comes back from the server.
        await(() -> shows(cards.getLayoutManager().findViewByPosition(0), "5555666677778888")
                && state.getText().toString().equals(main.getString(R.string.bonus_card_default_state)));

        // Removes the first card, which is no longer the default.
        PopcornTabsTest.tap(row(cards, "1111222233334444").findViewById(R.id.bonus_card_remove));
        // Lets the confirmation dialog appear before its button is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        PopcornTabsTest.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> cards.getAdapter().getItemCount() == 1);
        // The toast confirms the removal.
        assertEquals(main.getString(R.string.bonus_card_removed), ShadowToast.getTextOfLatestToast());
        // With one card left there is nothing to switch to, so the container is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.defaultCardSwitchContainer).getVisibility());
    }

    /** The checkout's own API client. */
    static BuyTicketApiService checkoutApi() throws Exception {
        // Reads the private `apiService` field declared on OrderInteractor from the object
        // returned by `getCoreRepository()`; that object must be an OrderInteractor, or the read
        // throws. A renamed field throws NoSuchFieldException.
        Field api = OrderInteractor.class.getDeclaredField("apiService");
        api.setAccessible(true);
        return (BuyTicketApiService) api.get(MainComponentHolder.getMainComponent().getCoreRepository());
    }

    /** Pays a seat of a session days ahead through the checkout's own client, the card saved for whoever is signed in. */
    static void payAndSaveCard(String seat) throws Exception {
        BuyTicketApiService buy = checkoutApi();
        // Books one adult seat on level "main" of session 70020; the blocking `first()` waits for
        // the reply, and the order key is passed on to the payment.
        String key = buy.postOrder(new BookingRequest.BookingRequestBuilder().withSessionId(70020).withPlaces(Collections.singletonList(
                new PlaceRequest.PlaceRequestBuilder().withLevelId("main").withPlaceId(seat).withTicketTypeId("std-adult").build())).build())
                .toBlocking().first().getOrder().getOrderKey();
        // Asks for payment with `shouldSave` on, so the card is kept after paying; the reply
        // carries the URL to pay at.
        String pay = buy.postPayment(new PaymentRequest.PaymentRequestBuilder().withEmail("profile@cinema.example").withShouldSave(true).build(), key)
                .toBlocking().first().getPayUrl();
        // Fetching the pay URL's "/done" path completes the payment; the stream is only opened and
        // closed, and any I/O failure fails the test.
        new URL(pay + "/done").openStream().close();
    }

    /** The sign-in page's web view moves to url. */
    static void redirect(WebView web, String url) {
        // Loading the URL alone does not reach the activity's client, so the history update is
        // delivered to that client by hand with the same URL; the sign-in screen reacts to the
        // redirect there.
        web.loadUrl(url);
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, url, false);
    }
}
