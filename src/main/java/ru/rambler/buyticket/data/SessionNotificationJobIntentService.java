/*
 * Background job that keeps stored session notifications in step with the clock. A delete intent
 * clears one notification by id, and an add intent walks every stored notification, saving future
 * ones again and cancelling past ones. Callers enqueue work through the Companion, which builds
 * the intent and passes the shared job id to enqueueWork. Each job first injects the interactor
 * and then subscribes, and both kinds of subscription go into one CompositeSubscription that
 * onDestroy clears.
 */
package ru.rambler.buyticket.data;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.JobIntentService;

import ru.rambler.buyticket.data.database.entity.SessionNotification;
import ru.rambler.buyticket.di2.AppComponentHolder;
import ru.rambler.buyticket.checkout.model.SessionNotificationInteractor;

public final class SessionNotificationJobIntentService extends JobIntentService {

    /**
     * Intent actions read by onHandleWork. Any other action, or none, makes the job do nothing.
     */
    private static String ACTION_DELETE = "action_delete";
    private static String ACTION_ADD = "action_add";
    private static String extraIdKey = "id";

    /**
     * JobIntentService takes one job id per service class, so both actions share it.
     */
    private static int deleteJobId = 135;
    private static int addJobId = 135;

    public static final Companion Companion = new Companion();

    public SessionNotificationInteractor interactor;
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public final SessionNotificationInteractor getInteractor() {
        return interactor;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Sets up the holder before any work arrives, since onHandleWork reads its component to
        // inject the interactor.
        AppComponentHolder.initialize(getApplicationContext());
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Injection runs for every job, so interactor is replaced each time before use.
        AppComponentHolder.getAppComponent().injectService(this);
        final String action = intent.getAction();
        if (ACTION_DELETE.equals(action)) {
            // An intent without the id extra deletes with id -1.
            deleteItem(intent.getLongExtra(extraIdKey, -1));
        } else if (ACTION_ADD.equals(action)) {
            syncEntries();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing unsubscribes any work still running when the service is destroyed.
        subscriptions.clear();
    }

    private void deleteItem(long id) {
        // Completion is ignored and errors only print a stack trace, so a failed delete is not
        // retried.
        subscriptions.add(interactor.clearNotification(id)
                        .subscribe(NoOpAction.INSTANCE, StackTracePrinter.INSTANCE)
        );
    }

    // Reschedules notifications that are still ahead and cancels the expired ones
    private void syncEntries() {
        subscriptions.add(interactor.getNotifications()
                        .toObservable()
                        .flatMap(FlattenListFunc.INSTANCE)
                        .flatMap(new rx.functions.Func1<SessionNotification, rx.Observable>() {
                            @Override
                            public rx.Observable call(SessionNotification notification) {
                                return toNotificationObservable(notification);
                            }

                            public final rx.Observable toNotificationObservable(SessionNotification it) {
                                rx.Observable observable;
                                // Example: with the clock at 1000 ms, a notification at 1500 is
                                // saved again, while one at 1000 or earlier is cancelled by its
                                // event id, because the test is strictly greater.
                                if (it.getTimestamp() > System.currentTimeMillis()) {
                                    observable = interactor.saveNotification(it).toObservable();
                                } else {
                                    observable = interactor.cancelNotification(it.getEventId()).toObservable();
                                }
                                return observable;
                            }
                        })
                        .subscribe(NoOpConsumer.INSTANCE, ErrorPrinter.INSTANCE)
        );
    }

    public static final class Companion {

        private Companion() {
        }

        public static String getActionDelete() {
            return ACTION_DELETE;
        }

        public static String getActionAdd() {
            return ACTION_ADD;
        }

        public static String getExtraIdKey() {
            return extraIdKey;
        }

        public static int getDeleteJobId() {
            return deleteJobId;
        }

        public static int getAddJobId() {
            return addJobId;
        }

        /**
         * Static, unlike enqueueSync, which must be called on the Companion instance.
         */
        public static void enqueueDelete(Context context, long id) {
            Intent intent = new Intent(context, SessionNotificationJobIntentService.class);
            intent.setAction(getActionDelete());
            intent.putExtra(getExtraIdKey(), id);
            enqueueWork(context, SessionNotificationJobIntentService.class, getDeleteJobId(), intent);
        }

        public void enqueueSync(Context context) {
            Intent intent = new Intent(context, SessionNotificationJobIntentService.class);
            intent.setAction(getActionAdd());
            enqueueWork(context, SessionNotificationJobIntentService.class, getAddJobId(), intent);
        }

    }
}
