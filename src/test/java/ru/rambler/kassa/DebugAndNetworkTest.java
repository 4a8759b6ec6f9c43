package ru.rambler.kassa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.debug.BuyTicketDebugActivity;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.api.services.NetworkStateReceiver;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;

@RunWith(RobolectricTestRunner.class)
public class DebugAndNetworkTest {
    // K1: the debug screen lists every API server (picking one saves it and exits the process, which a test cannot).
    @Test
    public void debugScreenListsEveryServer() {
        BuyTicketDebugActivity activity = Robolectric.buildActivity(BuyTicketDebugActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.content);
        assertEquals(ApiConfig.ApiServer.values().length, list.getAdapter().getItemCount());
    }

    // K12: the manifest's connectivity receiver tells the listeners when connected, and nobody when offline.
    @Test
    public void connectivityReceiverNotifiesOnlyWhenConnected() {
        Application app = RuntimeEnvironment.getApplication();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        assertEquals(NetworkStateReceiver.class.getName(), app.getPackageManager()
                .queryBroadcastReceivers(change.setPackage(app.getPackageName()), 0).get(0).activityInfo.name);
        NetworkStateManager state = SdkComponentHolder.getComponent().getNetworkState();
        AtomicInteger calls = new AtomicInteger();
        state.addListener(calls::incrementAndGet);
        new NetworkStateReceiver().onReceive(app, change);
        assertEquals(1, calls.get());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new NetworkStateReceiver().onReceive(app, change);
        assertEquals(1, calls.get());
    }
}
