/*
 * Covers two app-level pieces: the debug server picker and the connectivity broadcast receiver.
 * The picker test taps a server other than the current one. It then reads back what the pick left
 * behind, the saved stage preference and the scheduled relaunch alarm, after turning the process
 * exit into an exception. The receiver test checks that the manifest routes connectivity changes
 * to it, and counts the calls a listener gets through the SDK component's NetworkStateManager.
 */
package ru.rambler.kassa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;

import java.security.Permission;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.debug.BuyTicketDebugActivity;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.api.services.NetworkStateReceiver;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.popcorn.sdk.presentation.receiver.PopcornTabsTest;

@RunWith(RobolectricTestRunner.class)
public class DebugAndNetworkTest {
    // The debug screen lists every API server; a pick saves the stage and schedules the app's relaunch, then exits the
    // process (refused here by a test-only security manager, so the JVM lives on).
    @Test
    public void debugScreenListsServersAndPickSavesStage() {
        BuyTicketDebugActivity activity = Robolectric.buildActivity(BuyTicketDebugActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.content);
        // The list has one row per ApiServer constant.
        assertEquals(ApiConfig.ApiServer.values().length, list.getAdapter().getItemCount());
        // Uses index 1 when the current server is the first constant and index 0 otherwise, so the
        // tap always changes the stage; for example, current = values()[0] gives other = 1.
        int other = ApiConfig.getCurrentServer() == ApiConfig.ApiServer.values()[0] ? 1 : 0;
        // checkPermission is overridden to do nothing, so every other check passes and only exit
        // is refused.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            // The exception message carries the exit status, so "exit 0" shows that the picker
            // exited with status 0.
            assertEquals("exit 0", assertThrows(SecurityException.class, () -> PopcornTabsTest.tap(list.getChildAt(other))).getMessage());
        } finally {
            // Cleared in finally, so no later code runs under this manager even if the assertion
            // fails.
            System.setSecurityManager(null);
        }
        // The stage is saved as the picked constant's name under key_stage.
        assertEquals(ApiConfig.ApiServer.values()[other].name(),
                PreferenceManager.getDefaultSharedPreferences(activity).getString("key_stage", null));
        ShadowAlarmManager.ScheduledAlarm relaunch = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The relaunch alarm's PendingIntent must target the package's launcher activity.
        assertEquals(activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()).getComponent(),
                shadowOf(relaunch.operation).getSavedIntent().getComponent());
    }

    // The manifest's connectivity receiver tells the listeners when connected, and nobody when offline.
    @Test
    public void connectivityReceiverNotifiesOnlyWhenConnected() {
        Application app = RuntimeEnvironment.getApplication();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        assertEquals(NetworkStateReceiver.class.getName(), app.getPackageManager()
                .queryBroadcastReceivers(change.setPackage(app.getPackageName()), 0).get(0).activityInfo.name);
        NetworkStateManager state = SdkComponentHolder.getComponent().getNetworkState();
        AtomicInteger calls = new AtomicInteger();
        state.addListener(calls::incrementAndGet);
        // Robolectric's default active network is connected, so this broadcast notifies the
        // listener once.
        new NetworkStateReceiver().onReceive(app, change);
        assertEquals(1, calls.get());
        // With no active network, the second broadcast must leave the count at 1.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new NetworkStateReceiver().onReceive(app, change);
        assertEquals(1, calls.get());
    }
}
