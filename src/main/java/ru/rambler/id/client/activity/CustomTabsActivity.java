/*
 * Opens the GOOGLE login page in a Custom Tab and relays the outcome as broadcasts. When it is
 * started, or re-delivered an Intent, with a data URI, it sends ACTION_CODE with that URI to
 * AuthGoogleResultReceiver and finishes. Without a data URI it opens the tab on first creation.
 * When the user returns to this activity without such a URI, onResume or onWindowFocusChanged
 * sends ACTION_EMPTY and finishes. The flag needCloseActivity gates the focus-based path: onResume
 * sets it, onPause clears it, and it is saved across recreation.
 */
package ru.rambler.id.client.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;

import ru.rambler.id.R;
import ru.rambler.id.client.broadcast.AuthGoogleResultReceiver;

public class CustomTabsActivity extends Activity {

    /**
     * ACTION_CODE broadcasts carry the data URI; ACTION_EMPTY broadcasts carry no data.
     */
    public static String ACTION_CODE = "ru.rambler.id.broadcast.code";
    public static String ACTION_EMPTY = "ru.rambler.id.broadcast.empty";

    private static final Uri LOGIN_URI = Uri.parse("https://id.rambler.ru/oauth-20/" +
                                                       "?action=login" +
                                                       "&redirect_to_scheme=sdk" +
                                                       "&provider=google");

    /**
     * True only between onResume and onPause, so focus changes while the activity is paused never
     * send the empty broadcast.
     */
    private boolean needCloseActivity = false;


    public static Intent createIntent(Context context) {
        return new Intent(context, CustomTabsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_google_network);
        Uri data = getIntent().getData();
        if (data != null) {
            sendCodeBroadcast(data);
        } else {
            // On recreation the tab is not opened again; only the saved flag is restored.
            if (savedInstanceState == null) {
                openCustomTab();
            } else {
                needCloseActivity = savedInstanceState.getBoolean("need_close_activity");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        needCloseActivity = true;
        // Covers resuming while the window already has focus; otherwise the empty broadcast waits
        // for onWindowFocusChanged.
        if (hasWindowFocus()) {
            sendEmptyBroadcast();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        needCloseActivity = false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The isFinishing check stops a second broadcast after another path has already sent one
        // and called finish.
        if (needCloseActivity && hasFocus && !isFinishing()) {
            sendEmptyBroadcast();
        }
    }

    @Override
    public void onBackPressed() {
        sendEmptyBroadcast();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("need_close_activity", needCloseActivity);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            sendCodeBroadcast(data);
        }
    }

    private void openCustomTab() {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
            .setShowTitle(true)
            .enableUrlBarHiding()
            .setStartAnimations(
                this,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right)
            .setExitAnimations(
                this,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right)
            .build();
        customTabsIntent.launchUrl(this, LOGIN_URI);
    }

    private void sendCodeBroadcast(Uri uri) {
        Intent broadcastIntent = new Intent();
        // The code broadcast names its receiver class explicitly; the empty broadcast below is
        // matched by action only.
        broadcastIntent.setClass(this, AuthGoogleResultReceiver.class);
        broadcastIntent.setAction(ACTION_CODE);
        broadcastIntent.setData(uri);
        sendBroadcast(broadcastIntent);
        finish();
    }

    private void sendEmptyBroadcast() {
        Intent broadcastIntent = new Intent();
        // With no target class set, this reaches whatever receivers are registered for
        // ACTION_EMPTY.
        broadcastIntent.setAction(ACTION_EMPTY);
        sendBroadcast(broadcastIntent);
        finish();
    }

}
