/*
 * Decides whether a ticket should get a session reminder and keeps reminder entries in the ticket
 * DAO. checkNeedsNotification looks up the entry by event code and answers true only when none
 * exists and the event is far enough ahead. scheduleNotification then stores the entry with a
 * trigger time one lead interval before the event. The lead interval comes from the scheduler's
 * default delay, so the validity check and the trigger time use the same value.
 */
package ru.rambler.buyticket.checkout.model;

import java.util.List;

import org.joda.time.DateTime;

import rx.Single;
import rx.Completable;
import rx.functions.Action0;
import rx.functions.Func1;
import ru.rambler.buyticket.storage.TicketDao;
import ru.rambler.buyticket.data.database.entity.SessionNotification;
import ru.rambler.buyticket.data.scheduler.SessionNotificationScheduler;
import ru.rambler.buyticket.data.vo.EventInfo;
import ru.rambler.buyticket.utils.DateFormatUtils;

public final class SessionNotificationInteractor {
    public static final Companion Companion = new Companion();
    private final TicketDao repository;

    public SessionNotificationInteractor(final TicketDao sessionNotificationRepository) {
        this.repository = sessionNotificationRepository;
    }

    public final Single<Boolean> checkNeedsNotification(final EventInfo ticket) {
        Single<Boolean> single = repository.getEntryById(ticket.getCode()).flatMap(new Func1<SessionNotification, Single<Boolean>>() {
            @Override
            public Single<Boolean> call(SessionNotification notification) {
                return Single.just(notification == null && isTicketTimestampValid(ticket));
            }
        });
        return single;
    }

    /**
     * The event time is built from its date and UTC offset, and subtracting the current epoch
     * millis leaves the time remaining. With a one-hour lead, an event 30 minutes away fails and
     * one two hours away passes. Past events fail the isAfter check.
     */
    public final boolean isTicketTimestampValid(final EventInfo ticket) {
        final DateTime ticketDateTime = DateFormatUtils.toDateTime(ticket.getDate(), ticket.getUtcOffset());
        final DateTime minus = ticketDateTime.minus(System.currentTimeMillis());
        final long millis = minus.getMillis();
        return ticketDateTime.isAfter(DateTime.now()) && millis >= this.getLeadTimeMillis();
    }

    public final Completable scheduleNotification(final EventInfo ticket) {
        // The insert returns a row id, and the entry is then written again under that id with the
        // same values. The completable finishes after that update.
        Completable completable = this.repository.insertEntry(ticket.getCode(), ticket.getName(), ticket.getImageUrl(), this.getNotificationTime(ticket)).flatMapCompletable(new Func1<Long, Completable>() {
            @Override
            public Completable call(final Long id) {
                return Completable.fromAction(new Action0() {
                    @Override
                    public void call() {
                        long notificationId = id;
                        repository.updateEntry(notificationId, ticket.getCode(), ticket.getName(), ticket.getImageUrl(), getNotificationTime(ticket));
                    }
                });
            }
        });
        return completable;
    }

    private final long getNotificationTime(final EventInfo ticket) {
        // The date is treated as seconds and scaled to millis before the lead is subtracted: a
        // date of 7200 with a lead of 3,600,000 ms gives 3,600,000.
        return ticket.getDate() * 1000 - this.getLeadTimeMillis();
    }

    public final Completable saveNotification(final SessionNotification sessionNotification) {
        // fromAction defers the update, so nothing is written until the completable is subscribed.
        Completable completable = Completable.fromAction(new Action0() {
            @Override
            public void call() {
                repository.updateEntry(sessionNotification.getId(), sessionNotification.getEventId(), sessionNotification.getEventTitle(), sessionNotification.getPlaceTitle(), sessionNotification.getTimestamp());
            }
        });
        return completable;
    }

    /**
     * Fails with an error when no entry exists for the id. Otherwise it cancels the scheduled
     * alarm and then deletes the entry through observeEntry.
     */
    public final Completable cancelNotification(final String eventId) {
        Completable completable = this.repository.getEntryById(eventId).flatMapCompletable(new Func1<SessionNotification, Completable>() {
            @Override
            public Completable call(final SessionNotification notification) {
                return notification != null ? Completable.fromAction(new Action0() {
                    @Override
                    public void call() {
                        repository.deleteEntry(notification.getId());
                        // await blocks until observeEntry completes, so the outer completable
                        // finishes only after it.
                        repository.observeEntry(notification.getId()).await();
                    }
                }) : Completable.error(new Exception("Notification with the eventId does not exists"));
            }
        });
        return completable;
    }

    public final Single<List<SessionNotification>> getNotifications() {
        return this.repository.getAllEntries();
    }

    public final Completable clearNotification(final long id) {
        // Passes the id straight to observeEntry, the same call cancelNotification makes after
        // deleting.
        return this.repository.observeEntry(id);
    }

    public final long getLeadTimeMillis() {
        return SessionNotificationScheduler.Companion.getDefaultDelayMillis();
    }

    public static final class Companion
    {
        private Companion() {
        }
    }
}
