/*
 * Drives the debug screen. On start it shows the content and hands the view every ApiServer value.
 * When the user picks one, it calls refresh on the PaymentSession and saves the choice in
 * StageSettings. It then schedules a relaunch of the app and ends the process. Because retry is
 * empty, a network change only hides the progress.
 */
package ru.rambler.kassa.debug;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.config.StageSettings;
import ru.rambler.buyticket.payment.PaymentSession;
import ru.rambler.kassa.ApiConfig.ApiServer;
import ru.rambler.kassa.base.NetworkAwarePresenter;

public class DebugPresenter extends NetworkAwarePresenter<DebugView> {

    private final StageSettings repository;
    private final PaymentSession tracker;
    private final Context context;

    public DebugPresenter(Context context, StageSettings repository, PaymentSession tracker, NetworkStateManager networkState) {
        super(networkState);
        this.context = context;
        this.repository = repository;
        this.tracker = tracker;
    }

    /**
     * Left empty, so onNetworkStateChanged only hides the progress and redirect does nothing.
     */
    @Override
    protected void retry() {

    }

    @Override
    public void onStart2() {
        super.onStart2();
        getView2().showContent();
        loadStages();
    }

    private void loadStages() {
        // values() gives every server in declaration order; the fixed-size list is safe to pass,
        // because the adapter copies it.
        List<ApiServer> sourceList = Arrays.asList(ApiServer.values());
        getView2().showStages(sourceList);
    }

    void selectStage(ApiServer stage) {
        // These steps must run before restartApp, because System.exit ends the process and no
        // later code would run.
        tracker.refresh();
        repository.setStage(stage);
        restartApp();
    }

    // Schedules a relaunch of the app shortly after the process is killed.
    private void restartApp() {
        Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Request code for the PendingIntent; FLAG_CANCEL_CURRENT drops any earlier pending intent
        // that matches it before creating this one.
        int mPendingIntentId = -1;
        PendingIntent mPendingIntent = PendingIntent.getActivity(context, mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        // The RTC alarm is held by the system, so it still fires 100 ms later, after System.exit
        // has ended the process on the next line.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
        System.exit(0);
    }

}
