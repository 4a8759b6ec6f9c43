/*
 * Handles connectivity broadcasts: it gets the shared NetworkStateManager injected from the main
 * component and, when the device is connected, notifies that manager's listeners.
 */
package ru.rambler.buyticket.api.networkstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.rambler.buyticket.di2.MainComponentHolder;

public class NetworkStateReceiver extends BroadcastReceiver {

    NetworkStateManager networkStateManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a main component nothing can be injected, so the broadcast is ignored.
        if (MainComponentHolder.getMainComponent() != null) {
            MainComponentHolder.getMainComponent().injectReceiver(this);
            if (networkStateManager.isConnected()) {
                networkStateManager.notifyListeners();
            }
        }
    }

}
