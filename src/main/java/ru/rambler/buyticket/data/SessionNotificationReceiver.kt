/*
 * Turns a scheduled alarm broadcast into a single reminder notification for an event. onReceive
 * reads the extras the scheduler put on the alarm intent and builds a tap intent for the event
 * screen action. It then works out how long remains until the alarm time plus the scheduler's
 * default delay, and renders that span as hour and minute text. After posting, it asks
 * SessionNotificationJobIntentService to delete the stored entry by its row id. Nothing happens
 * when either the intent or the context is null.
 */
package ru.rambler.buyticket.data

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.support.v4.app.NotificationCompat
import ru.rambler.buyticket.R
import ru.rambler.buyticket.data.scheduler.SessionNotificationScheduler
import ru.rambler.buyticket.utils.DisplayUtils
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

class SessionNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            val notificationId = it.getLongExtra("key_id", -1)
            val eventId = it.getStringExtra("key_event_id")
            val eventTitle = it.getStringExtra("key_event_title")
            val placeTitle = it.getStringExtra("key_place_title")
            val notificationTimestamp = it.getLongExtra("key_timestamp", -1)

            // A fresh random request code per broadcast gives each tap PendingIntent its own
            // identity instead of updating the extras of an earlier one.
            val requestCode = Math.abs(UUID.randomUUID().hashCode())

            val contentIntent = Intent("ru.rambler.popcorn.sdk.notification.EVENTS")
            contentIntent.putExtra("key_event_id", eventId)
            contentIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

            val notificationPendingIntent = PendingIntent.getActivity(context, requestCode,
                contentIntent, PendingIntent.FLAG_UPDATE_CURRENT)

            context?.let {
                val builder = NotificationCompat.Builder(it, "session_notification_id")
                    .setSmallIcon(R.drawable.ic_session_notification)
                    .setStyle(NotificationCompat.BigTextStyle())
                    .setContentTitle(getNotificationTitle(it))
                    .setContentIntent(notificationPendingIntent)
                    .setAutoCancel(true)

                // The remaining span is the alarm timestamp plus the default one hour, minus now.
                // Fired exactly on time it is 3,600,000 ms, and with the 20,000 ms added below,
                // 3,620,000 ms reads as 1 h 0 min. Fired 30 s late it is 3,590,000 ms, which is 0
                // h 59 min, and the rounding in buildNotificationText turns that into 1 h 0 min.
                val intervalMillis = SessionNotificationScheduler.getDefaultDelayMillis() + notificationTimestamp - System.currentTimeMillis()
                val notification = builder
                    .setContentText(buildNotificationText(it, eventTitle, placeTitle, intervalMillis + REMIND_DELAY_MILLIS))
                    .build()

                val notificationManager: NotificationManager = it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // A fixed id means each new reminder replaces the one already shown rather than
                // stacking.
                notificationManager.notify(NOTIFICATION_ID, notification)

                // Runs only after the notification is posted. The row id comes from the key_id
                // extra, which defaults to -1 when absent.
                SessionNotificationJobIntentService.Companion.enqueueDelete(it, notificationId)
            }
        }
    }

    private fun getNotificationTitle(context: Context): String {
        return context.getString(R.string.session_notification)
    }

    private fun buildNotificationText(context: Context, eventTitle: String, placeTitle: String, millis: Long): String {
        // Hours are truncated, and minutes are the truncated remainder after those whole hours, so
        // seconds are dropped: 5,430,000 ms gives 1 h 30 min.
        var hours = TimeUnit.MILLISECONDS.toHours(millis).toInt()
        var minutes = (TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours.toLong())).toInt()

        // 59 minutes are shown as the next full hour
        if (minutes == 59) {
            hours++
            minutes = 0
        }

        // Plural forms by Russian rules whatever the device's language, as the seat screens count tickets.
        val russian = DisplayUtils.getLocalizedResources(context, Locale("ru", "RU"))
        val hoursText = russian.getQuantityString(R.plurals.hours, hours, hours)
        val minutesText = russian.getQuantityString(R.plurals.minutes, minutes, minutes)
        // Branches are checked in order, so the exact 1 h 0 min case is caught before the general
        // one-hour case, and 0 h 0 min falls into the hours == 0 branch with a zero-minute text.
        return when {
            hours == 0 && minutes == 1 -> context.getString(R.string.session_notification_specific_zero_hours_one_minute, eventTitle)
            hours == 1 && minutes == 0 -> context.getString(R.string.session_notification_specific_one_hour_zero_minutes, eventTitle)
            hours == 1 -> context.getString(R.string.session_notification_specific_one_hour, eventTitle, minutesText)
            hours == 0 -> context.getString(R.string.session_notification_hours_or_minutes, eventTitle, minutesText)
            // Only whole hours remain here, so the same single-quantity template is reused with
            // the hours text.
            minutes == 0 -> context.getString(R.string.session_notification_hours_or_minutes, eventTitle, hoursText)
            else -> context.getString(R.string.session_notification_hour_minutes, eventTitle, hoursText, minutesText)
        }
    }

    companion object {
        /**
         * Added to the remaining span before formatting. Being an Int, it is widened to Long in
         * that sum.
         */
        private var REMIND_DELAY_MILLIS = 20000
        private var NOTIFICATION_ID = 539
    }
}
