/*
 * Static helpers shared by the SDK screens: opening screens with a toast fallback, picking the
 * detail screen for an item, formatting times, checking the network, validating e-mail, measuring
 * the screen and building a photo dialog. None of them keeps state.
 */
package ru.rambler.kassa.sdk.ui3;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Address;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.kassa.sdk.CinemaActivity;
import ru.rambler.kassa.sdk.ConcertsActivity;
import ru.rambler.kassa.sdk.MovieActivity;
import ru.rambler.kassa.sdk.PerformanceActivity;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.TheathreActivity;
import ru.rambler.kassa.sdk.domain.Item;
import ru.rambler.kassa.sdk.domain.vo.Event;
import ru.rambler.kassa.sdk.domain.vo.Place;
import ru.rambler.kassa.sdk.domain.vo.RamblerUser;

/** Small helpers of the SDK's screens. */
public class AppUtils {

    public static void startIntentSafely(Context context, Intent intent) {
        // Only ActivityNotFoundException is caught and turned into a toast; any other failure from
        // startActivity propagates to the caller.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_app_for_action, Toast.LENGTH_SHORT).show();
        }
    }

    public static void startActivityWithSection(Activity activity, Intent intent) {
        // Adds nothing to the intent; it only passes the activity as a Context.
        startIntentSafely(activity, intent);
    }

    /** Opens the page of an event or a venue; info asks for the event's page before its schedule. */
    public static void startDetailsActivity(Activity activity, Item item, boolean info) {
        Class<?> screen;
        // An event of type PERFORMANCE opens PerformanceActivity and CONCERT opens
        // ConcertsActivity. Any other type, null included, opens MovieActivity.
        if (item instanceof Event) {
            Event.EventType type = ((Event) item).getEventType();
            screen = type == Event.EventType.PERFORMANCE ? PerformanceActivity.class
                    : type == Event.EventType.CONCERT ? ConcertsActivity.class : MovieActivity.class;
        } else if (item instanceof Place) {
            // A place of type CINEMA opens CinemaActivity; every other place type opens
            // TheathreActivity.
            screen = ((Place) item).getPlaceType() == Place.PlaceType.CINEMA ? CinemaActivity.class : TheathreActivity.class;
        } else {
            // Items that are neither an Event nor a Place start nothing.
            return;
        }
        // The item, the info flag and the title travel as extras under the keys data, info and
        // title.
        Intent intent = new Intent(activity, screen).putExtra("data", item).putExtra("info", info)
                .putExtra("title", getItemTitle(item, activity));
        startActivityWithSection(activity, intent);
    }

    public static String getItemTitle(Item item, Context context) {
        if (item instanceof Event) {
            return ((Event) item).getTitle();
        }
        // Null for any item that is neither an Event nor a Place.
        return item instanceof Place ? ((Place) item).getTitle() : null;
    }

    public static Date getEventDate(Event event) {
        return new Date(parseDateOrNow(event.getFirstSessionDate()));
    }

    public static long parseDateOrNow(String date) {
        return DisplayUtils.getDateMillisOrNow(date);
    }

    public static boolean isSameDayAndMonth(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        other.setTime(date);
        // Only day of month and month are compared, so the same calendar day in another year also
        // returns true.
        return now.get(Calendar.DAY_OF_MONTH) == other.get(Calendar.DAY_OF_MONTH)
                && now.get(Calendar.MONTH) == other.get(Calendar.MONTH);
    }

    /** A session start (seconds or millis) as its time of day. */
    public static String formatDate(long timestamp) {
        // Values below 1e10 count as seconds, so 1700000000 becomes 1700000000000 ms. The time is
        // shown in the device's default zone, not the venue's offset. A new formatter is made on
        // each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(DateFormatter.toMillis(timestamp)));
    }

    public static String getAddressTitle(Address address) {
        // getMaxAddressLineIndex is -1 when the address has no lines; the feature name is used
        // then, and it can be null.
        return address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : address.getFeatureName();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both give false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showConnectionInfo(Context context) {
        Toast.makeText(context, R.string.no_connection, Toast.LENGTH_SHORT).show();
    }

    public static boolean isValidEmail(CharSequence text) {
        // Null and empty text are rejected before the pattern runs.
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    public static String getUserDisplayName(RamblerUser user) {
        // The e-mail is used when the display name is null or empty.
        return TextUtils.isEmpty(user.getDisplayName()) ? user.getEmail() : user.getDisplayName();
    }

    public static Point getScreenSize(Context context) {
        return new Point(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
    }

    public static int getScreenWidth(Context context) {
        return getScreenSize(context).x;
    }

    /** The screen height less the status bar. */
    public static int getAvailableHeight(Context context) {
        // getIdentifier returns 0 when the dimen is not found, and then nothing is subtracted. For
        // example, a height of 1920 with a 63 px status bar gives 1857.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return getScreenSize(context).y - (id > 0 ? context.getResources().getDimensionPixelSize(id) : 0);
    }

    public static void hideKeyboard(View view, Context context) {
        DisplayUtils.hideKeyboard(view, context);
    }

    public static void showKeyboard(EditText editText, Context context) {
        DisplayUtils.showKeyboard(editText, context);
    }

    public static void removeLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        DisplayUtils.removeLayoutListener(view, listener);
    }

    /** The avatar choice: take a photo or pick one from the gallery. */
    public static Dialog createAboutDialog(Activity activity) {
        // The dialog is returned with only its layout set; the caller must show it.
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_kassa_photo);
        return dialog;
    }
}
