/*
 * Keeps reminder entries in the app database and drives the alarms that wake
 * SessionNotificationReceiver. Database calls are wrapped in lazy Rx sources that run the DAO call
 * only when subscribed, on whatever scheduler the caller chooses. updateEntry arms an exact
 * wake-up alarm that carries the entry's data as extras. deleteEntry cancels that alarm by
 * rebuilding a matching PendingIntent from the same row id. The receiver reads the companion's
 * delay to compute the time shown in its text.
 */
package ru.rambler.buyticket.data.scheduler

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.support.v4.app.AlarmManagerCompat
import ru.rambler.buyticket.data.SessionNotificationReceiver
import ru.rambler.buyticket.data.database.AppDatabase
import ru.rambler.buyticket.data.database.entity.SessionNotification
import ru.rambler.buyticket.storage.TicketDao
import rx.Completable
import rx.Single
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class SessionNotificationScheduler(
    private val context: Context,
    private val appDatabase: AppDatabase
) : TicketDao {

    override fun insertEntry(eventId: String, eventTitle: String, placeTitle: String, timestamp: Long): Single<Long> =
        Single.fromCallable(Callable { appDatabase.getSessionNotificationDao().insert(SessionNotification(eventId, eventTitle, placeTitle, timestamp)) })

    /**
     * The alarm fires at timestamp as wall-clock time and may wake the device even while idle.
     * Calling again for the same row id matches the same PendingIntent, so the extras are updated
     * and the earlier alarm is replaced.
     */
    override fun updateEntry(rowId: Long, eventId: String, eventTitle: String, placeTitle: String, timestamp: Long) {
        val intent = Intent(context, SessionNotificationReceiver::class.java)
        intent.putExtra("key_id", rowId)
        intent.putExtra("key_event_id", eventId)
        intent.putExtra("key_event_title", eventTitle)
        intent.putExtra("key_place_title", placeTitle)
        intent.putExtra("key_timestamp", timestamp)

        val pendingIntent = PendingIntent.getBroadcast(context, requestCodeFor(rowId), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, timestamp, pendingIntent)
    }

    override fun getAllEntries(): Single<List<SessionNotification>> =
        Single.fromCallable(Callable { appDatabase.getSessionNotificationDao().getAll() })

    override fun getEntryById(eventId: String): Single<SessionNotification> =
        Single.fromCallable(Callable { appDatabase.getSessionNotificationDao().findByEventId(eventId) })

    /**
     * Extras are left out because PendingIntent matching ignores them. The same receiver class and
     * request code are enough to find and cancel the alarm set by updateEntry.
     */
    override fun deleteEntry(rowId: Long) {
        val intent = Intent(context, SessionNotificationReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(context, requestCodeFor(rowId), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }

    override fun observeEntry(rowId: Long): Completable {
        // Removes only the database row, and only once subscribed. Any alarm for that row is
        // cancelled separately through deleteEntry.
        return Completable.fromAction { appDatabase.getSessionNotificationDao().deleteById(rowId) }
    }

    /**
     * Long.hashCode folds the high and low 32 bits together, so row ids below 2^31 map to
     * themselves: row 7 gives request code 7.
     */
    private fun requestCodeFor(rowId: Long): Int = rowId.hashCode()

    companion object {
        private val oneHourMillis =  TimeUnit.HOURS.toMillis(1) + TimeUnit.MINUTES.toMillis(0)
        fun getDefaultDelayMillis(): Long = oneHourMillis
    }
}
