package ru.rambler.buyticket.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.presentation.screens.bonus.BonusCardActivity;
import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import stubserver.StubServer;

/** B13: a loyalty card with its PIN is put on the order; a wrong PIN leaves the form open. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class BonusCardTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void cardGoesOnTheOrder() {
        OrderActivity order = BuyFlowTest.open(BuyFlowTest.MOVIE + 3);
        SeatOrderTest.pickTwoAndBuy(order);
        BonusCardActivity screen = Robolectric.buildActivity(BonusCardActivity.class,
                BonusCardActivity.newIntent(order, order.getRouter().getEvent())).setup().get();
        View form = screen.findViewById(R.id.text_bonus_card_number).getRootView();
        ((TextView) form.findViewById(R.id.text_bonus_card_number)).setText("1111222233334444");
        ((TextView) form.findViewById(R.id.text_bonus_card_pin)).setText("9999");
        form.findViewById(R.id.layout_done).performClick();
        PromocodeTest.waitFor(() -> form.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        assertFalse(screen.isFinishing());
        ((TextView) form.findViewById(R.id.text_bonus_card_pin)).setText("1234");
        form.findViewById(R.id.layout_done).performClick();
        PromocodeTest.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Trip updated = (Trip) shadowOf(screen).getResultIntent().getSerializableExtra("extra_order");
        assertEquals(order.getRouter().getEvent().getTitle(), updated.getTitle());
    }
}
