/*
 * Broadcast receiver that, for each broadcast received, injects its NetworkStateManager from the
 * SDK component and then notifies the manager's listeners only while it reports a connection.
 */
package ru.rambler.kassa.sdk.api.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;

public class NetworkStateReceiver extends BroadcastReceiver {

  NetworkStateManager networkState;

  @Override
  public void onReceive(final Context context, final Intent intent) {
    SdkComponentHolder.getComponent().inject(this);

    if (networkState.isConnected()) {
      networkState.notifyListeners();
    }
  }
}
