/*
 * Runs the GOOGLE sign-in as an activity that waits for its outcome. It starts CustomTabsActivity,
 * listens on the shared ChangeNotifier, and turns the Intent it is notified with into an activity
 * result. A cancelled result is set before anything else, so finishing by any path without a later
 * result still reports RESULT_CANCELED tagged with the provider. A success carries the "code"
 * query parameter of the Intent's data URI as the "oauth_token" extra.
 */
package ru.rambler.id.client.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.Observable;
import java.util.Observer;

import ru.rambler.id.R;
import ru.rambler.id.api.ChangeNotifier;
import ru.rambler.id.client.model.external.SocialProvider;

public class AuthGoogleNetworkActivity extends Activity implements Observer {

    public static Intent createIntent(Context context) {
        return new Intent(context, AuthGoogleNetworkActivity.class);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_google_network);

        // Preset the cancelled result so that if the activity ends before update or onNewIntent
        // replaces it, the caller still gets RESULT_CANCELED with the GOOGLE extra.
        setCancelledResult();
        // The observer is registered on every creation; the tab is started only on first
        // creation. A recreated activity does not start it again.
        ChangeNotifier.getInstance().addObserver(this);
        if (savedInstanceState == null) {
            Intent customTabsIntent = CustomTabsActivity.createIntent(this);
            startActivity(customTabsIntent);
        }
    }

    @Override
    public void onBackPressed() {
        setCancelledResult();
        // deleteObservers removes every observer registered on the shared notifier, not only this
        // activity.
        ChangeNotifier.getInstance().deleteObservers();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Only this instance is removed here, pairing with the addObserver in onCreate so a
        // destroyed activity stops receiving notifications.
        ChangeNotifier.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // This replaces the result with success but does not finish; the activity stays open until
        // update, back or another finish call.
        if (intent.getData() != null) {
            setSuccessResult(intent.getData());
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // The notification payload must be an Intent: any other type throws ClassCastException,
        // and a null payload throws NullPointerException on the next line.
        Intent intent = (Intent) data;
        if (intent.getData() != null) {
            setSuccessResult(intent.getData());
        } else {
            setCancelledResult();
        }
        // All observers are cleared after one notification, so each sign-in is handled at most
        // once.
        ChangeNotifier.getInstance().deleteObservers();
        finish();
    }

    private void setSuccessResult(Uri uri) {
        // getQueryParameter returns null when "code" is absent, so RESULT_OK can carry a null
        // "oauth_token"; for a data URI ending "?code=abc" the token is "abc".
        String token = uri.getQueryParameter("code");
        Intent result = new Intent();
        result.putExtra("social_network", SocialProvider.GOOGLE);
        result.putExtra("oauth_token", token);
        setResult(Activity.RESULT_OK, result);
    }

    private void setCancelledResult() {
        Intent result = new Intent();
        result.putExtra("social_network", SocialProvider.GOOGLE);
        setResult(Activity.RESULT_CANCELED, result);
    }

}
