package ru.rambler.buyticket.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.addbonuscard.AddBonusCardActivity;
import stubserver.StubServer;

/** B19: an issued loyalty card with its PIN is added to the user's cards. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class AddBonusCardTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void cardIsAdded() {
        AddBonusCardActivity screen = Robolectric.buildActivity(AddBonusCardActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.cardNumberEditText)).setText("5555666677778888");
        ((TextView) screen.findViewById(R.id.pinCodeEditText)).setText("0000");
        BuyFlowTest.tapOnScreen(screen.getWindow().getDecorView(), R.id.addButton);
        PromocodeTest.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
