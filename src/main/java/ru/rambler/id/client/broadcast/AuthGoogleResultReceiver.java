/*
 * Forwards every broadcast intent it receives, unchanged, to the shared ChangeNotifier instance,
 * with no filtering or work of its own.
 */
package ru.rambler.id.client.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.rambler.id.api.ChangeNotifier;

public class AuthGoogleResultReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, final Intent intent) {
		ChangeNotifier.getInstance().publish(intent);
	}

}
