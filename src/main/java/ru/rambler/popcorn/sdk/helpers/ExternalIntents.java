/*
 * Starts other apps from an Activity through implicit intents: the phone dialer, an email composer
 * chosen by the user, and a browser. canHandle checks whether any installed app resolves an
 * intent, and sendEmail consults it before launching.
 */
package ru.rambler.popcorn.sdk.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import ru.rambler.popcorn.sdk.R;

public class ExternalIntents {

    public static void dial(Activity activity, String phoneNum) {
        // The number is appended as given, with no formatting.
        String uri = "tel:" + phoneNum;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        activity.startActivity(intent);
    }

    public static void sendEmail(final Activity context, final String title, final String email,
                                 final String text) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:" + email));
        // The address goes both into the mailto URI and into EXTRA_EMAIL.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, email);
        emailIntent.putExtra(Intent.EXTRA_TEXT, text);

        // Checking first avoids an ActivityNotFoundException when no mail app exists; in that case
        // the user sees a short toast instead.
        if (canHandle(context, emailIntent))
            context.startActivity(Intent.createChooser(emailIntent, title));
        else
            Toast.makeText(context, context.getString(R.string.error_mail_app_not_found), Toast.LENGTH_SHORT).show();
    }

    public static void openBrowser(Activity activity, String uriToOpen) {
        // The address is normalized first so that a bare host still opens as a web page.
        Intent intent = new Intent(Intent.ACTION_VIEW, toHttpUri(uriToOpen));

        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If no browser is installed, the failure is only printed and the caller is not told.
            e.printStackTrace();
        }
    }

    private static Uri toHttpUri(String uri) {
        if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
            uri = "http://" + uri;
        }
        return Uri.parse(uri);
    }

    // True when some installed app can take the intent
    public static boolean canHandle(Context context, Intent intent) {
        // resolveActivity returns null when no installed activity matches the intent's action and
        // data.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
