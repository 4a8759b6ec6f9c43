/*
 * Robolectric tests of session reminders driven through the app component's
 * SessionNotificationInteractor. Scheduling stores a row and sets an AlarmManager alarm an hour
 * before the session. The receiver turns the fired intent into a notification, and
 * SessionNotificationJobIntentService jobs delete rows or resync them after boot. The blocking
 * helpers run Rx work on the io scheduler and wait for it, so each assertion sees finished work.
 * EventInfo dates are in seconds while alarm times are in milliseconds, which is why the
 * expectations multiply by 1000.
 */
package ru.rambler.buyticket.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import ru.rambler.buyticket.checkout.model.SessionNotificationInteractor;
import ru.rambler.buyticket.data.database.entity.SessionNotification;
import ru.rambler.buyticket.data.vo.EventInfo;
import ru.rambler.buyticket.di2.AppComponentHolder;
import rx.Completable;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class SessionRemindersTest {
    private static final long HOUR = 3600000L;
    private final Application app = RuntimeEnvironment.getApplication();
    private final SessionNotificationInteractor interactor = AppComponentHolder.getAppComponent().getSessionManager();

    private static void run(Completable work) {
        // Blocks the test thread until the work completes.
        work.subscribeOn(Schedulers.io()).await();
    }

    private boolean needs(EventInfo ticket) {
        // Blocks until the single answer arrives: true when the ticket still needs a reminder to
        // be scheduled.
        return interactor.checkNeedsNotification(ticket).subscribeOn(Schedulers.io()).toBlocking().value();
    }

    /** Runs a job as JobIntentService does, off the main thread. */
    private void work(Intent job) throws InterruptedException {
        SessionNotificationJobIntentService service = Robolectric.buildService(SessionNotificationJobIntentService.class).create().get();
        // A separate thread keeps onHandleWork off the test's main thread, and join makes the job
        // finish before the test goes on.
        Thread worker = new Thread(() -> service.onHandleWork(job));
        worker.start();
        worker.join();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class));
    }

    private String remind(long sessionInMillis) {
        // The timestamp is set an hour before the session, so the text reports exactly
        // sessionInMillis ahead. For example, remind(HOUR) stores the current time and expects the
        // one-hour wording.
        Intent alarm = new Intent().putExtra("key_id", 7L).putExtra("key_event_title", "Чайка").putExtra("key_place_title", "Театр")
                .putExtra("key_timestamp", System.currentTimeMillis() + sessionInMillis - HOUR);
        new SessionNotificationReceiver().onReceive(app, alarm);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Reads the body text (the android.text extra) of the first notification the shadow
        // manager holds.
        return shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence("android.text").toString();
    }

    // A reminder an hour before a session 3 hours ahead is stored and set; once it fires the row is gone.
    @Test
    public void reminderIsScheduledFiresAndIsCleared() throws InterruptedException {
        // In seconds: for now = 1000 s the session is at 11800 s, and the expected alarm is
        // 11800000 − 3600000 = 8200000 ms.
        long session = System.currentTimeMillis() / 1000 + 3 * 3600;
        EventInfo ticket = new EventInfo.Builder().setCode("ORD1").setDate(session).setName("Чайка").setImageUrl("Театр").build();
        // This session is 59 minutes away, so its one-hour-before moment has already passed and it
        // needs no reminder.
        EventInfo soon = new EventInfo.Builder().setCode("ORD2").setDate(session - 2 * 3600 - 60).build();
        assertFalse(needs(soon));
        assertTrue(needs(ticket));
        run(interactor.scheduleNotification(ticket));
        // A stored reminder makes the same ticket no longer need one.
        assertFalse(needs(ticket));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(session * 1000 - HOUR, alarm.triggerAtTime);

        // The intent the alarm's PendingIntent would deliver, so the receiver gets exactly what
        // was scheduled.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new SessionNotificationReceiver().onReceive(app, fired);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).size());
        // Deletes by the key_id the alarm carried; -1 is only the fallback when the extra is
        // missing.
        work(new Intent(SessionNotificationJobIntentService.Companion.getActionDelete())
                .putExtra("id", fired.getLongExtra("key_id", -1)));
        assertTrue(needs(ticket));
    }

    // The reminder text rounds 59 minutes up to an hour and picks the one-minute and one-hour wordings, and the Russian plural forms.
    @Test
    public void reminderTextWording() {
        // 150 min is 2 h 30; 488 min is 8 h 8; 1281 min is 21 h 21, each checked with its own
        // plural ending.
        assertEquals("«Чайка» начнётся через 2 часа 30 минут", remind(150 * 60000L));
        assertEquals("«Чайка» начнётся через 8 часов 8 минут", remind(488 * 60000L));
        assertEquals("«Чайка» начнётся через 21 час 21 минуту", remind(1281 * 60000L));
        assertEquals("«Чайка» начнётся через час", remind(HOUR));
        assertEquals("«Чайка» начнётся через час", remind(59 * 60000L + 30000));
        // 50 seconds, less than a minute, still reads as one minute.
        assertEquals("«Чайка» начнётся через минуту", remind(50000));
    }

    // After boot: the resync drops a reminder whose time has passed and sets again the one still ahead.
    @Test
    public void bootResyncDropsPastAndReschedulesFuture() throws InterruptedException {
        long now = System.currentTimeMillis() / 1000;
        // PAST's reminder time is now + 600 − 3600 = now − 3000 s, already gone; NEXT's is now +
        // 7200 s. Both are still given alarms here.
        run(interactor.scheduleNotification(new EventInfo.Builder().setCode("PAST").setDate(now + 600).setName("A").setImageUrl("B").build()));
        run(interactor.scheduleNotification(new EventInfo.Builder().setCode("NEXT").setDate(now + 3 * 3600).setName("A").setImageUrl("B").build()));
        assertEquals(2, alarms().getScheduledAlarms().size());

        // A reminder fired earlier in the same process queued a delete job: the sync must queue beside it.
        SessionNotificationJobIntentService.Companion.enqueueDelete(app, -1);
        // The boot receiver is called directly; the resync itself then runs through work with the
        // add action, on its own thread.
        new BootCompletedReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        work(new Intent(SessionNotificationJobIntentService.Companion.getActionAdd()));
        List<SessionNotification> left = interactor.getNotifications().subscribeOn(Schedulers.io()).toBlocking().value();
        assertEquals(1, left.size());
        assertEquals("NEXT", left.get(0).getEventId());
        assertEquals(1, alarms().getScheduledAlarms().size());
        // Only NEXT's alarm is left: (now + 10800 − 3600) × 1000 ms.
        assertEquals((now + 2 * 3600) * 1000, alarms().getNextScheduledAlarm().triggerAtTime);
    }
}
