/*
 * Checks what colours ResultHolder hands to a screen callback at each stage. Before
 * MainPresenter.onCreate the callback sees no colour. After it, the callback gets the bundled
 * ColorConfig. Once the profile loads from the server, the holder switches to the server's
 * colours, and the selected tab store keeps them too. The switch to server colours happens
 * asynchronously, so the test polls the holder.
 */
package ru.rambler.popcorn.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ru.rambler.popcorn.sdk.App.await;

import android.graphics.Color;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.rambler.popcorn.sdk.data.config.ColorConfig;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.domain.interactor.SelectedTabStore;
import ru.rambler.popcorn.sdk.domain.repository.ProfileSource;
import stubserver.StubServer;

// The JDK's TLS serves the stand-in server; Conscrypt cannot read its key.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class ColoursTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    // Screens get no colours before the main screen starts, then the bundled ones, then the
    // server's once they are loaded and kept (read back from the store).
    @Test
    public void serverColoursReplaceTheBundledOnes() throws Exception {
        ResultHolder holder = App.get("resultHolder");
        // shown[0] records kassa colour 23 and shown[1] tickets colour 22. An array is used
        // because the lambda can only write through an effectively final reference.
        int[] shown = new int[2];
        ResultHolder.ResultCallback screen = (kassa, tickets) -> {
            shown[0] = kassa.getKassaColor23();
            shown[1] = tickets.getTicketsColor22();
        };
        holder.dispatch(screen);
        // 0 is the array's default, so this holds whether the callback got a config with no colour
        // or was not called at all.
        assertEquals(0, shown[0]);

        ComponentHolder.getComponent().getMainPresenter().onCreate();
        // The bundled config is kept only to compare by identity, so the loop can tell when the
        // holder's result becomes a different object.
        ColorConfig bundled = holder.getResult();
        holder.dispatch(screen);
        assertEquals(Color.parseColor("#616161"), shown[0]);

        // Loads the profile directly from the server to learn the expected colours.
        ColorConfig server = await(((ProfileSource) App.get("profileSource")).getProfile()).getOnNextEvents().get(0);
        // Polls up to 500 times at 10 ms (about 5 s), idling the main looper each time so posted
        // work runs, and stops once the holder's result is no longer the bundled object.
        for (int i = 0; i < 500 && holder.getResult() == bundled; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        holder.dispatch(screen);
        assertEquals(server.getKassaConfig().getKassaColor23(), shown[0]);
        assertEquals(server.getTicketsSdkConfig().getTicketsColor22(), shown[1]);
        // The selected tab store holds the same server colour.
        assertEquals(server.getKassaConfig().getKassaColor23(), ((SelectedTabStore) App.get("selectedTabStore")).getSelectedTab().getKassaConfig().getKassaColor23());
    }
}
