package ru.rambler.popcorn.sdk.presentation.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.await;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.opened;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.row;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.selectRostov;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornScreensTest.shows;
import static ru.rambler.popcorn.sdk.presentation.receiver.PopcornTabsTest.tab;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import org.joda.time.DateTime;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import ru.rambler.id.client.activity.AuthGoogleNetworkActivity;
import ru.rambler.kassa.debug.BuyTicketDebugActivity;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.auth.WebAuthActivity;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.CardActivity;
import ru.rambler.popcorn.sdk.presentation.screens.geo.GeoActivity;
import ru.rambler.popcorn.sdk.presentation.screens.main.MainActivity;
import ru.rambler.popcorn.sdk.presentation.widgets.NoTitleDatePickerDialog;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class PopcornCardsMenusTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    // P4: the featured tab's debug item opens the checkout debug screen; its OK result rebuilds the tab.
    @Test
    public void featuredDebugMenuOpensDebugScreen() {
        selectRostov();
        MainActivity main = tab(0);
        await(() -> shows(main.getWindow().getDecorView(), "Долгое плавание"));
        Object featured = main.getSupportFragmentManager().findFragmentById(R.id.container);
        shadowOf(main).clickMenuItem(R.id.menu_debug);
        ShadowActivity.IntentForResult debug = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BuyTicketDebugActivity.class.getName(), debug.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(debug.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(featured != main.getSupportFragmentManager().findFragmentById(R.id.container));
    }
}
