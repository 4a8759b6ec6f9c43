/*
 * Turns any received broadcast into an enqueued notification sync job. The intent is not
 * inspected, and a null context is ignored.
 */
package ru.rambler.buyticket.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class BootCompletedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        SessionNotificationJobIntentService.Companion.enqueueSync(context);
    }

}
