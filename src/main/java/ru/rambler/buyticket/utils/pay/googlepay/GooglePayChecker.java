/*
 * Answers whether the device can use the Google wallet app and handles opening it. pay() launches
 * the installed app or falls back to the store page. A timestamp in the default shared preferences
 * throttles an info prompt: markInfoHidden() records when the prompt was dismissed, and
 * shouldShowInfo() reads that time back under the same key.
 */
package ru.rambler.buyticket.utils.pay.googlepay;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.concurrent.TimeUnit;

import ru.rambler.buyticket.R;

public class GooglePayChecker {

    private final Context context;
    private final PackageManager packageManager;
    private final SharedPreferences preferences;

    public GooglePayChecker(Context context) {
        this.context = context;
        packageManager = context.getPackageManager();
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public boolean isSupportedOs() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public boolean isWalletInstalled() {
        return packageManager.getLaunchIntentForPackage("com.google.android.apps.walletnfcrel") != null;
    }

    /**
     * Opens the wallet app where it is installed, else its store page.
     */
    public void pay() {
        Intent wallet = packageManager.getLaunchIntentForPackage("com.google.android.apps.walletnfcrel");
        if (wallet == null) {
            launchGooglePayInstall();
        } else {
            // FLAG_ACTIVITY_NEW_TASK lets the launch work when the held context is not an
            // Activity.
            context.startActivity(wallet.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void launchGooglePayInstall() {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.android_play_market_url)))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public boolean shouldShowInfo() {
        // With nothing stored, the default 0 makes the difference the whole epoch time, so the
        // prompt shows until markInfoHidden() has run once.
        long ownTime = preferences.getLong("KEY_HIDE_TIME_INFO_GOOGLE_PAY", 0);
        long currentTime = System.currentTimeMillis();

        long diff = currentTime - ownTime;
        // toDays truncates, so a time hidden 30 days and some hours ago gives 30, which is not
        // above 30 and keeps the prompt hidden; 31 days shows it again.
        return TimeUnit.MILLISECONDS.toDays(diff) > 30;
    }

    public void markInfoHidden() {
        preferences.edit().putLong("KEY_HIDE_TIME_INFO_GOOGLE_PAY", System.currentTimeMillis()).apply();
    }

}
