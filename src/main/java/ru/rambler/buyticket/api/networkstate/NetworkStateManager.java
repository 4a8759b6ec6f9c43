/*
 * Tracks device connectivity for listeners: adding the first listener registers a
 * connectivity-change broadcast receiver on the stored context, and removing the last one
 * unregisters it. The receiver calls notifyListeners, and isConnected queries the system
 * ConnectivityManager.
 */
package ru.rambler.buyticket.api.networkstate;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class NetworkStateManager {

    /*
    * Listeners.
    */
    public interface NetworkStateListener {
        void onNetworkStateChanged();
    }

    private final Context context;
    private final ConnectivityManager connectivityManager;
    private NetworkStateReceiver receiver;
    /**
     * A set, so adding one listener twice stores it once, and a single removal drops it.
     */
    private Set<NetworkStateListener> listeners = new HashSet<>();
    private IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

    public NetworkStateManager(Context context) {
        this.context = context;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void addListener(NetworkStateListener listener) {
        listeners.add(listener);
        updateReceiverRegistration();
    }

    public void removeListener(NetworkStateListener listener) {
        listeners.remove(listener);
        updateReceiverRegistration();
    }

    /**
     * Runs each listener's callback in turn on the caller's thread, in HashSet iteration order,
     * which is unspecified.
     */
    public void notifyListeners() {
        Iterator<NetworkStateListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onNetworkStateChanged();
        }
    }

    /**
     * Returns false when there is no active network, when that network is not connected, or when
     * the lookup throws.
     */
    public boolean isConnected() {
        boolean connected = false;
        try {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                connected = true;
            }
        } catch (Exception ignored) {
            // do nothing
        }
        return connected;
    }

    /**
     * Keeps at most one receiver registered. The null check prevents a second registration, and
     * clearing the field after unregistering lets a later add register a fresh receiver.
     */
    private void updateReceiverRegistration() {
        if (listeners.size() > 0) {
            if (receiver == null) {
                receiver = new NetworkStateReceiver();
                context.registerReceiver(receiver, intentFilter);
            }
        } else {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
                receiver = null;
            }
        }
    }

}
