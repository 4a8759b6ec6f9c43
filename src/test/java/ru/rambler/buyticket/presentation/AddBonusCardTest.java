/*
 * Robolectric test of the add-bonus-card screen against a stub server started once per class. The
 * form helper checks the screen's layout and wording. The test then fills the card number and PIN,
 * taps add and waits until the activity finishes with an OK result.
 */
package ru.rambler.buyticket.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.addbonuscard.AddBonusCardActivity;
import ru.rambler.popcorn.sdk.presentation.receiver.PopcornTabsTest;
import stubserver.StubServer;

/** Under its one bar the form asks for the card number and PIN; an issued loyalty card with its PIN is added to the user's cards. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class AddBonusCardTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** The screen's one bar's title, then what it shows top to bottom in the views with ids (a field's hint, else its text), joined by " | ". */
    static String form(AppCompatActivity screen, int... ids) {
        // Reads the decor view, which contains the toolbar as well as the content.
        View root = screen.getWindow().getDecorView();
        // The screen must draw its title in its own toolbar, not in a window action bar.
        assertNull("no bar of the window's", screen.getSupportActionBar());
        StringBuilder words = new StringBuilder(((Toolbar) PopcornTabsTest.onScreen(root, R.id.toolbar)).getTitle());
        // Reused for each view's screen position. It starts at y = 0, so even the first view must
        // lie strictly below the top edge.
        int[] at = new int[2];
        for (int id : ids) {
            View view = PopcornTabsTest.onScreen(root, id);
            int above = at[1];
            view.getLocationOnScreen(at);
            assertTrue(view + " is below the one before", at[1] > above);
            // Input layouts and edit texts give their hints, which is what an empty field shows;
            // other views give their text.
            words.append(" | ").append(view instanceof TextInputLayout ? ((TextInputLayout) view).getHint()
                    : view instanceof EditText ? ((EditText) view).getHint() : ((TextView) view).getText());
        }
        return words.toString();
    }

    @Test
    public void cardIsAdded() {
        AddBonusCardActivity screen = Robolectric.buildActivity(AddBonusCardActivity.class).setup().get();
        // The toolbar title, two field hints, then the button label, strictly in that vertical
        // order.
        assertEquals("Добавить бонусную карту | Номер бонусной карты | PIN-код | Добавить бонусную карту",
                form(screen, R.id.cardNumberEditText, R.id.pinCodeEditText, R.id.addButton));
        ((TextView) screen.findViewById(R.id.cardNumberEditText)).setText("5555666677778888");
        ((TextView) screen.findViewById(R.id.pinCodeEditText)).setText("0000");
        BuyFlowTest.tapOnScreen(screen.getWindow().getDecorView(), R.id.addButton);
        // The screen finishes only after the stub server accepts the card.
        PromocodeTest.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
