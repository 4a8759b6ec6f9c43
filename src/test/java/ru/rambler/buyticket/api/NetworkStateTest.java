/*
 * Robolectric test that the app's NetworkStateManager notifies its listeners through the
 * connectivity broadcast. The helper fakes the active network and then delivers the broadcast.
 */
package ru.rambler.buyticket.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.di2.MainComponentHolder;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateTest {
    /**
     * JUnit makes a new instance per test, so the count starts at 0 in each one.
     */
    private int calls;

    /** Tells the app the connection went or came back. */
    public static void network(boolean connected) {
        Application app = RuntimeEnvironment.getApplication();
        // Replaces the active Wi-Fi network info seen by ConnectivityManager, so receivers that
        // query it after the broadcast read the new state.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs the queued broadcast receivers on the main looper before returning, so callers can
        // assert right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Listeners hear when the connection comes back, not when it goes (the manifest's kassa receiver, for old systems, reaches the same manager); none are called once removed.
    @Test
    public void listenersHearTheConnectionComeBack() {
        NetworkStateManager manager = MainComponentHolder.getMainComponent().getNetworkState();
        NetworkStateManager.NetworkStateListener listener = () -> calls++;
        manager.addListener(listener);
        network(false);
        assertEquals(0, calls);
        network(true);
        int heard = calls;
        // Asserts at least one call rather than exactly one, because more than one receiver may
        // pass the same broadcast to the manager.
        assertTrue(heard > 0);
        manager.removeListener(listener);
        network(true);
        // Once the listener is removed, the count must stay at the value taken before.
        assertEquals(heard, calls);
    }
}
