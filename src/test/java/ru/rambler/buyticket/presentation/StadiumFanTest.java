package ru.rambler.buyticket.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.identification.FanIdentifyFragment;
import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import ru.rambler.buyticket.presentation.screens.pickers.RowPickerFragment;
import ru.rambler.buyticket.presentation.screens.stadium.StadiumFragment;
import stubserver.StubServer;

/** B6 stadium sector from the scheme's sector:// links; B7 fan id check (FanResolver). */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class StadiumFanTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void schemeSectorLinkOpensItsRows() {
        OrderActivity match = BuyFlowTest.open(BuyFlowTest.MATCH);
        WebView scheme = BuyFlowTest.await(match, StadiumFragment.class).getView().findViewById(R.id.wvStScheme);
        SeatPickersTest.until(() -> shadowOf(scheme).getLastLoadData() != null);
        assertTrue(shadowOf(scheme).getLastLoadData().data.contains("sector://B"));
        assertFalse(shadowOf(scheme).getWebViewClient().shouldOverrideUrlLoading(scheme, "https://kassa.example/")); // other links load
        assertTrue(shadowOf(scheme).getWebViewClient().shouldOverrideUrlLoading(scheme, "sector://B"));
        ListView rows = SeatPickersTest.list(match, RowPickerFragment.class, R.id.content);
        assertEquals("B", match.getRouter().getSession().getOrderCode());
        assertEquals(4, rows.getAdapter().getCount());
    }

    /** Submits the fan form (no code builds the sport order that makes FanResolver open it first, so it is shown as the resolver would). */
    static FanIdentifyFragment submit(OrderActivity match, String id, String phone) {
        FanIdentifyFragment form = (FanIdentifyFragment) BuyFlowTest.shown(match);
        EditText fanId = form.getView().findViewById(R.id.etId);
        fanId.setText(id);
        fanId.setError(null);
        ((EditText) form.getView().findViewById(R.id.edit_text_phone)).setText(phone);
        form.getView().findViewById(R.id.btWith).performClick();
        SeatPickersTest.until(() -> BuyFlowTest.shown(match) != form || fanId.getError() != null);
        return form;
    }

    @Test
    public void fanIdIsCheckedBeforeTheSectors() {
        OrderActivity match = BuyFlowTest.open(BuyFlowTest.MATCH);
        BuyFlowTest.await(match, StadiumFragment.class);
        match.showFragment(new FanIdentifyFragment());
        String empty = ((EditText) submit(match, "", "+79123456789").getView().findViewById(R.id.etId)).getError().toString();
        assertEquals(match.getString(R.string.war_wrong_id), empty);
        assertEquals("Болельщик не найден", ((EditText) submit(match, "AB-12", "+79123456789").getView().findViewById(R.id.etId)).getError().toString());
        assertNull(match.getRouter().getBuyer());
        submit(match, "123456", "+7 912 345-67-89");
        assertTrue(match.getRouter().getBuyer().getTitle().startsWith("fg-"));               // the fans group the hall scheme is loaded with
        assertEquals(StadiumFragment.class, BuyFlowTest.await(match, StadiumFragment.class).getClass());
    }
}
