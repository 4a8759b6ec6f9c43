/*
 * Robolectric tests of the screens that show web pages, the invite screen and the promo dialog,
 * all run against the StubServer, which is started once for the class. They share the finding,
 * scrolling and tapping helpers of PopcornTabsTest and the waiting helpers of PopcornScreensTest,
 * so views are touched as a finger would touch them. Each test builds its screen, waits for server
 * data where the data comes asynchronously, and then checks what the web view loaded, what was
 * copied or shared, and which activity was started or finished.
 */
package ru.rambler.popcorn.sdk.presentation.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.await;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.selectRostov;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.shows;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.rambler.buyticket.api.NetworkStateTest;
import ru.rambler.buyticket.presentation.screens.webview.BonusViewActivity;
import ru.rambler.buyticket.data.vo.EventInfo;
import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.invite.InviteActivity;
import ru.rambler.popcorn.sdk.presentation.screens.main.MainActivity;
import ru.rambler.popcorn.sdk.presentation.screens.weblink.WebLinkFragment;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class PopcornWebPagesTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    // Offline, the bonuses page waits; when the connection comes back it loads the bonus programme page, which fills
    // the screen under the bar with the page's title; the bar's up arrow closes it.
    @Test
    public void bonusesPageLoadsOnceOnline() {
        // The network is switched off before the activity is built, so the screen starts offline.
        NetworkStateTest.network(false);
        BonusViewActivity activity = Robolectric.buildActivity(BonusViewActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.content);
        assertEquals(null, shadowOf(web).getLastLoadedUrl());
        // The load is asserted straight after this call, with no idle or await, so the page must
        // start loading while the connection change is being reported.
        NetworkStateTest.network(true);
        assertEquals(activity.getString(R.string.bonus_info_url), shadowOf(web).getLastLoadedUrl());
        Toolbar bar = (Toolbar) PopcornTabsTest.onScreen(activity.getWindow().getDecorView(), R.id.toolbar);
        assertEquals("Бонусная программа", bar.getTitle().toString());
        // The web view must fill all of its parent below the bar's bottom edge, with no margin or
        // frame.
        assertEquals(((View) web.getParent()).getHeight() - bar.getBottom(), web.getMeasuredHeight()); // a web view takes no frame here
        // Taps every ImageButton among the toolbar's children. The toolbar's navigation button is
        // one of them.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) PopcornTabsTest.tap(bar.getChildAt(i)); // the up arrow
        }
        assertTrue(activity.isFinishing());
    }

    // The invite screen, under its own title, shows the user's referral code from the server and shares it.
    @Test
    public void inviteShowsAndSharesReferralCode() {
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        TextView code = activity.findViewById(R.id.text_title);
        // The code comes from the server, so the screen shows it only after the wait.
        await(() -> code.getText().toString().startsWith("FRIEND-"));
        assertEquals("Поделитесь кодом с другом", ((TextView) activity.findViewById(R.id.text_description)).getText().toString());
        assertEquals("Пригласить друга", ((android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        TextView share = (TextView) PopcornTabsTest.laidOut(activity.getWindow().getDecorView(), R.id.button_share);
        assertEquals(activity.getString(R.string.invite_share), share.getText().toString());
        PopcornTabsTest.tap(share);
        // The share button starts a chooser. The intent that is shared is inside it, under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The shared text must be the exact code that the screen shows.
        assertEquals(code.getText().toString(), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    // A checkout opened from the featured tab finishes; the main screen then shows the server's promo code dialog
    // with the code's condition and description; the copy button puts the code on the clipboard, says so and closes.
    @Test
    public void promoDialogCopiesCode() {
        selectRostov();
        MainActivity host = PopcornTabsTest.tab(0);
        PopcornTabsTest.tap(PopcornTabsTest.featuredSession(host));
        // Checkout must be started for a result, since its result is delivered back below.
        ShadowActivity.IntentForResult checkout = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(OrderActivity.class.getName(), checkout.intent.getComponent().getClassName());
        // Sends RESULT_OK with an order under "ticket_key" to the main screen's onActivityResult.
        // This result is what leads the screen to ask for the promo dialog.
        shadowOf(host).receiveResult(checkout.intent, Activity.RESULT_OK, new Intent().putExtra("ticket_key", new EventInfo.Builder().setCode("ORD1").build()));
        // The dialog shows only after a server answer, so the test waits until it is showing.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "WELCOME10"));
        assertTrue(shows(dialog.getWindow().getDecorView(), "Один раз на устройство"));
        assertTrue(shows(dialog.getWindow().getDecorView(), "Скидка 10 % на первый заказ"));
        View copy = PopcornTabsTest.laidOut(dialog.getWindow().getDecorView(), R.id.buttonCopyPromo);
        assertTrue(shows(copy, host.getString(R.string.promo_copy)));
        PopcornTabsTest.tap(copy);
        // The clipboard's first item must hold the promo code itself, not the button label.
        assertEquals("WELCOME10", ((ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(host.getString(R.string.copied_promo_text), ShadowToast.getTextOfLatestToast());
        // Tapping copy must also dismiss the dialog.
        assertFalse(dialog.isShowing());
    }

    // The in-app page opens its link under its title, and links on it stay in the app.
    @Test
    public void webLinkLoadsItsLinkInApp() {
        selectRostov();
        // The main activity only hosts the fragment, which replaces whatever its container held.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment page = new WebLinkFragment();
        Bundle args = new Bundle();
        args.putString("LINK_ARG", "https://tickets.example/info.html");
        args.putString("TITLE_ARG", "Правила");
        page.setArguments(args);
        // commitNow attaches the fragment synchronously, so getView() returns its view on the next
        // line.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commitNow();
        WebView web = page.getView().findViewById(R.id.content);
        assertEquals("https://tickets.example/info.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("Правила", ((Toolbar) page.getView().findViewById(R.id.toolbar)).getTitle().toString());
        // true means the app handles the link itself. The next line then shows that it loaded the
        // link in the same web view, not somewhere outside the app.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://tickets.example/rules.html"));
        assertEquals("https://tickets.example/rules.html", shadowOf(web).getLastLoadedUrl());
    }
}
